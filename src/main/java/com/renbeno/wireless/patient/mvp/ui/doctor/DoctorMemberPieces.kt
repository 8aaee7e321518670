package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMemberDetail

// Small pieces of the membership package screens and their view model.

/** Publish / take down button of the package detail screen. */
internal typealias MemberConfirmClickListener = MemberPackageDetailActivitySetUpMemberDetail2

/** A patient's membership as the doctor sees it (GET /orders/doctor/memberships/{orderNumber}). */
typealias PatientMembershipDetailVM = DoctorMemberDetail

/** The order new prices are sent in when a package is saved. */
internal fun PriceComparator(): Comparator<DoctorMember.Price> = RecommendedPriceComparator

/** A premium right as the bind call sends it: its id (the ids are joined with commas). */
internal object SaveMemberRightTransform : (DoctorMember.Rights) -> CharSequence {
    override fun invoke(rights: DoctorMember.Rights): CharSequence = rights.id.toString()
}

/**
 * The package being saved, with the premium rights to bind to it: the steps of the save
 * (price upserts and deletes, rights binding, title update) read the member and rights from here.
 */
internal class SwitchMapLambda(val member: DoctorMember, val rights: List<DoctorMember.Rights>)

/** The answer of the membership-setting notification call, wrapping its payload. */
data class NotificationWrapper<T>(val data: T? = null)
