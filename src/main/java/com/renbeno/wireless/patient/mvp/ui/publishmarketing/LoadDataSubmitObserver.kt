/*
 * Observes the submit result. A success carrying data is read as a SpreadSubmitBean, and its
 * pay_status picks the next step. A failure is shown as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import android.app.Activity
import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed

class LoadDataSubmitObserver<T>(private val customer: FragmentPreciseCustomer) : Observer<T> {

    override fun onChanged(result: T) {

        if (result is Result.Success<*> && result.data != null) {

            // Status 2 passes alipay to onPayDataAnt; status 1 toasts, returns RESULT_OK to the
            // caller and closes the activity; any other status does nothing.
            val data = result.data as SpreadSubmitBean

            if(data.pay_status ==2){
                customer.onPayDataAnt(data.alipay)
            } else if(data.pay_status==1){

                customer.toast("发布成功")
                customer.activity?.setResult( Activity.RESULT_OK)
                customer.activity?.finish()
            }

        }

        (result as Result<*>).failed {

            customer.toast(it.message.toString())
        }
    }

}
