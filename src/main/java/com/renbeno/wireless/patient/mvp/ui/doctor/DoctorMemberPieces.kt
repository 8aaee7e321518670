package com.renbeno.wireless.patient.mvp.ui.doctor

import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMemberDetail

// Small pieces of the membership package screens and their view model.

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
internal class MemberSaveRequest(val member: DoctorMember, val rights: List<DoctorMember.Rights>)

/** The answer of the membership-setting notification call, wrapping its payload. */
data class NotificationWrapper<T>(val data: T? = null)

/** The notification call's payload: the server answers it untyped. */
internal typealias WorkQueue = Any

/** Adapters, listeners and orders of the package detail screen, made by their classes here. */
internal fun newBasicRightsAdapter(activity: MemberPackageDetailActivity) = BasicRightsAdapterFactory(activity)()

internal fun newPremiumRightsAdapter(activity: MemberPackageDetailActivity) =
    PremiumRightsAdapterFactory(activity)()

internal fun newPriceItemClickListener(adapter: MemberPackageDetailActivity.PriceAdapter, activity: MemberPackageDetailActivity) =
    PriceItemClickListener(adapter, activity)

internal fun newPriceItemChildClickListener(adapter: MemberPackageDetailActivity.PriceAdapter, activity: MemberPackageDetailActivity) =
    PriceItemChildClickListener(adapter, activity)

/** VIP-only rights first (the tie-break order of the premium rights). */
internal fun vipRightsFirstComparator(): Comparator<DoctorMember.Rights> = RightsRangeComparator()

/** Mandatory rights first (the main order of the premium rights). */
internal fun mandatoryRightsFirstComparator(): Comparator<DoctorMember.Rights> = RightsMandatoryComparator()
