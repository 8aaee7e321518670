/*
 * Builds the fragment's outpatient list adapter with two click handlers. The first opens a share
 * popup and sends the clicked outpatient to every recipient picked there. The second starts either
 * a purchase or an area selection. The fragment supplies the context, doctorId and doctorInfo, so
 * it must still be attached when a handler runs.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.ui.activity.BenefitSelectAreaActivity
import com.renbeno.wireless.patient.mvp.ui.activity.BuyOutPatientActivity
import com.renbeno.wireless.patient.mvp.ui.share.showSharedFriendsPopup

internal class OutpatientsAdapterProvider(private val fragment: DoctorOutpatientListFragment) :
    () -> DoctorOutpatientListFragment.DoctorOutpatientAdapter {
    override fun invoke(): DoctorOutpatientListFragment.DoctorOutpatientAdapter {
        return DoctorOutpatientListFragment.DoctorOutpatientAdapter(
            { outpatient ->
                showSharedFriendsPopup(fragment.requireContext(), "分享门诊", false, null, {
                    // Each selected entry gets its own send call, so an empty selection sends
                    // nothing.
                    it.forEach { info -> fragment.sendOutpatientToUser(outpatient, info) }
                }) {
                    it.forEach { conversation ->
                        fragment.sendOutpatientToConversation(
                            outpatient,
                            conversation
                        )
                    }
                }
            },
            {
                // Only a positive hospitalId goes straight to buying. A null, zero or negative id,
                // for example hospitalId 0, opens BenefitSelectAreaActivity instead.
                if (it.hospitalId != null && it.hospitalId > 0) {
                    BuyOutPatientActivity.actionBuyOutPatient(
                        fragment.requireActivity(),
                        it,
                        fragment.doctorId.toInt(),
                        0,
                        0L
                    )
                } else {
                    BenefitSelectAreaActivity.actionBenefitArea(
                        fragment.requireActivity(),
                        fragment.doctorInfo.avatar?.path ?: "",
                        fragment.doctorId.toInt(),
                        it
                    )
                }
            })
    }
}
