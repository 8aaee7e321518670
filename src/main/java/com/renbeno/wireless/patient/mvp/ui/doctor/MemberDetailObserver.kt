/*
 * Watches member-detail results. While a request runs, it drives the swipe-refresh spinner. On
 * success with non-null data, it hands the detail to the activity to display.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import androidx.lifecycle.Observer
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout
import com.renbeno.service.api.Result
import com.renbeno.service.api.loading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

internal class MemberDetailObserver<T>(private val activity: MemberPackageDetailActivity) :
    Observer<T> {
    override fun onChanged(t: T) {
        // The cast is unchecked, so the observed LiveData must carry Result<DoctorMember> values.
        val memberDetail = t as Result<DoctorMember>
        loading(
            memberDetail
        ) { isLoading ->
            (activity.findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh)).isRefreshing =
                isLoading
        }.apply {
            if (this is Result.Success && this.data != null) {
                activity.setUpMemberDetail(this.data)
            }
        }
    }
}
