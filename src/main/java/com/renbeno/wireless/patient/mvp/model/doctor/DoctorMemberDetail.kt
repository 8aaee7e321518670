/*
 * Models a doctor membership detail record: the user, the membership order, benefit lists, team
 * doctors and an optional patient remark. SerializedName maps the JSON keys allBenefits and
 * operatableBenefits onto allRights and premiumRights.
 */
package com.renbeno.wireless.patient.mvp.model.doctor

import com.google.gson.annotations.SerializedName
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.main.Disease
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import java.math.BigDecimal

data class DoctorMemberDetail(
        val userInfo: SimpleUserInfo,
        val membershipInfo: MemberInfo,
        @SerializedName("allBenefits") val allRights: List<DoctorMember.Rights> = listOf(),
        @SerializedName("operatableBenefits") val premiumRights: List<DoctorMember.Rights> = listOf(),
        val teamMembers: List<Doctor> = listOf(),
        val patientsRemarks: PatientRemark? = null
) {
    data class MemberInfo(
            val orderNumber: Long,
            val effectiveTime: Long,
            val expireTime: Long,
            val membershipType: OrderType = OrderType.Unknown,
            val price: BigDecimal = BigDecimal.ZERO,
            val orderStatus: Int
    ) {
        /**
         * Derives a duration label from the two millisecond timestamps. For example, 45 days gives
         * "1个月" because the remainder is dropped, and 20 days gives "20天".
         */
        val timesString: String get() {
            val diff = expireTime - effectiveTime
            // The divisor 86,400,000 still fits in an Int, and diff is a Long, so the result is
            // whole days truncated toward zero.
            val days = diff / (1000 * 60 * 60 * 24)
            val monthDays = 30
            return if (days >= monthDays) {
                "${days / monthDays}个月"
            } else {
                "${days}天"}
        }
    }

    /**
     * Every field is nullable with a null default, so a partial remark still constructs.
     */
    data class PatientRemark(
            val diseaseList: List<Disease>? = null,
            val doctorUid: Int? = null,
            val gmtModified: Long? = null,
            val id: Int? = null,
            val levelOfConcern: Int? = null,
            val patientId: Int? = null,
            val patientUid: Int? = null,
            val remark: String? = null
    )
}
