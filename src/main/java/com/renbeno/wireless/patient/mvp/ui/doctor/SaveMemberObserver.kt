/*
 * Handles a member save result, resetting edit flags on success and publishing the saved member
 * when requested.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.Observer
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

class SaveMemberObserver<T>(val activity: MemberPackageDetailActivity) :
    Observer<T> {
    override fun onChanged(value: T) {
        val result = (value as Result<DoctorMember>).loading(SaveMemberLoadingToggle(this))
        if (result is Result.Success) {
            // A success with null data does nothing further.
            result.data?.run {
                activity.toast("保存成功")
                activity.created = false
                activity.changed = false
                if (activity.onBackPressed) {
                    activity.onBackPressed()
                }
                if (activity.publish) {
                    // The flag is cleared before publishing so that a later save does not publish
                    // again, and the member returned by the save is the one that gets published.
                    activity.publish = false
                    activity.viewModel.putMember(this)
                }
            }
        }
        result.failed(SaveMemberErrorToast(this))
    }
}
