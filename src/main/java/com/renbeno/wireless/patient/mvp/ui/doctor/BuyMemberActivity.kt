/*
 * Shows the confirmation screen for buying one doctor membership plan. start opens it only through
 * the verification popup's callback, passing the member and the chosen price as extras, which lazy
 * properties read back. onCreate requests the creator's user info, which fills the header when a
 * success arrives. It then fills the pricing fields at once. The buy button hands both objects to
 * payMemberOrder.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity
import com.renbeno.wireless.patient.mvp.ui.order.payMemberOrder
import com.renbeno.wireless.patient.utils.showVerifiedPopup
import kotlinx.android.synthetic.main.activity_doctor_member_buy.*
import java.util.Calendar
import kotlin.lazy

class BuyMemberActivity : BaseActivity() {

    companion object {

        fun start(activity: Activity, member: DoctorMember, price: DoctorMember.Price) {
            showVerifiedPopup(activity) {
                val intent = Intent(activity, BuyMemberActivity::class.java)
                intent.putExtra("member", member)
                intent.putExtra("price", price)
                activity.startActivity(intent)
            }
        }

    }

    override fun getLayoutId() = R.layout.activity_doctor_member_buy

    private val viewModel: DoctorMembersViewModel by viewModels()

    private val member: DoctorMember by lazy {
        // Throws when the extra is absent; the first read happens in onCreate, so a bad launch
        // fails there.
        intent?.getParcelableExtra<DoctorMember>("member") ?: throw IllegalArgumentException()
    }

    private val price: DoctorMember.Price by lazy {
        intent?.getParcelableExtra<DoctorMember.Price>("price") ?: throw IllegalArgumentException()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setNavigationOnClickListener { finish() }
        // Only Success results with non-null data update the header; loading or error results
        // change nothing on screen.
        viewModel.simpleUserInfo.observe(this) {
            if (it is Result.Success)
                it.data?.let(::setupSimpleUserInfo)
        }
        viewModel.simpleUserInfo(member.creatorUid.toLong())
        setupPricingInfo()
    }

    private fun setupPricingInfo() {
        textMemberType.text = member.type.title
        textDatePeriod.text = price.timesString
        val calendar = Calendar.getInstance()
        // The count is added in days because it uses Calendar.DATE, so 30 gives the date 30 days
        // from today.
        calendar.add(Calendar.DATE, price.expireMonth)
        textDeadline.text = "${TimeUtils.date2String(calendar.time)}"
        // toPlainString prints the amount without an exponent, so 1E+2 shows as 100.
        textPrice.text = "¥${price.actualPrice?.toPlainString()}"
        buttonBuy.setOnClickListener {
            payMemberOrder(member, price)
        }
        buttonProtocol.setOnClickListener {
            CommonWebActivity.actionWeb(
                    this@BuyMemberActivity,
                    "https://api.clinic.example:9999/#/mine/set/agreement?tag=7"
            )
        }
    }

    private fun setupSimpleUserInfo(simpleUserInfo: SimpleUserInfo) = with(simpleUserInfo) {
        imageAvatar.load(avatar.toString(), circle = true)
        textUserName.text = name ?: nickname
        textUserName.setCompoundDrawables(
                right = if (rating > 0) R.drawable.icon_certification else 0
        )
        if (rating > 0) {
            // Star count equals the rating so every star is filled, e.g. rating 3 shows three full
            // stars.
            ratingBar.numStars = rating
            ratingBar.rating = rating.toFloat()
            textUserRank.text = "狄普${score}级"
        } else {
            // With a rating of zero or less, the rank text is not set and keeps its layout value.
            ratingBar.visibility = View.GONE
        }
        // The kept entries are joined with " & ", so a single entry shows without a separator.
        textUserEntity.text = listOfNotEmpty(disease, treatment).joinToString(" & ")
        // Returned as the value of the with block, so the function yields the same object it was
        // given.
        simpleUserInfo
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_bg)
    }

}
