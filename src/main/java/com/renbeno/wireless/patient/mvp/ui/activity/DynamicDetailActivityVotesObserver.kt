/*
 * Rebinds the vote section after a votes result. A non-null success is cast to Moment and passed
 * to bindVotes with the view found by R.id.layoutVotes. A failure shows its message as a toast.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.mvp.model.moments.Moment

class DynamicDetailActivityVotesObserver<T : Any>(val activity: DynamicDetailActivity) :
    Observer<T> {
    override fun onChanged(value: T) {
        val result = value as Result<*>
        if (result is Result.Success && result.data != null) {
            val data = result.data as Moment
            this.activity.bindVotes(activity.findViewById<View>(R.id.layoutVotes), data)
        }
        result.failed {
            this.activity.toast(it.message)
        }
    }

}
