/*
 * Turns a load result into the promotion submission. On success it gathers the selected doctors,
 * time slot, recommend type, amount and uploaded file names from the fragment's views and
 * adapters. It then dismisses the loading popup and calls the view model's spreadSubmit. The
 * success payload is cast to a Pair whose second element is a QiniuToken.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.cloud.QiniuToken

class FragmentPreciseCustomerLoadDataObserver<T>(private val fragment: FragmentPreciseCustomer) :
    Observer<T> {
    override fun onChanged(t: T) {
        val result = t as Result<*>
        if (result is Result.Success) {
            result.data?.let { f ->
                val list = fragment.mDoctorSelctAdapter.data.filter { it.isSelect }
                val idList = list.map { it.user_id }
                val ids = idList.joinToString(",")

                // Starts at the first slot, so an unchecked group or an unlisted id still yields
                // timeList[0]. The five buttons map in order to indices 0 through 4.
                var timeId = fragment.timeList[0].id
                when (fragment.view!!.findViewById<RadioGroup>(R.id.radio_group).getCheckedRadioButtonId()) {
                    com.renbeno.wireless.doctor.R.id.radioBtn -> timeId = fragment.timeList[0].id;
                    com.renbeno.wireless.doctor.R.id.radioBtn1 -> timeId = fragment.timeList[1].id;
                    com.renbeno.wireless.doctor.R.id.radioBtn2 -> timeId = fragment.timeList[2].id;
                    com.renbeno.wireless.doctor.R.id.radioBtn3 -> timeId = fragment.timeList[3].id;
                    com.renbeno.wireless.doctor.R.id.radioBtn4 -> timeId = fragment.timeList[4].id;
                }

                // Stays 1 unless radioFan is checked, which makes it 2.
                var recommendType = 1
                when (fragment.view!!.findViewById<RadioGroup>(R.id.radioRecommend).getCheckedRadioButtonId()) {
                    R.id.radioFan -> recommendType = 2
                }

                val uploadResponse = (f as Pair<*, *>).second as QiniuToken
                val keyPairs=uploadResponse.keyPairs
                val banner_image = keyPairs[0].uploadFileName
                // The first uploaded name is also the banner, while content holds every name, so
                // a.jpg and b.jpg give "a.jpg,b.jpg".
                val content = keyPairs.map { it.uploadFileName }.joinToString(",")

                // The money value drops the first character of textMoney, so "￥100" becomes "100".
                val map = hashMapOf(
                    "type" to "2",
                    "time_id" to timeId.toString(),
                    "recommend_type" to recommendType.toString(),
                    "money" to fragment.view!!.findViewById<TextView>(R.id.textMoney)
                        .getText().subSequence(1, fragment.view!!.findViewById<TextView>(R.id.textMoney)
                        .getText().length).toString(),
                    "banner_image" to banner_image,
                    "content" to content,
                    "doctor_ids" to ids,
                    "driver" to "payment.alipay.app"
                )
                fragment.loadingPopup?.dismiss()
                fragment.viewModel.spreadSubmit(map)
            }
        }
        result.failed(LoadDataErrorToast(this))
    }
}
