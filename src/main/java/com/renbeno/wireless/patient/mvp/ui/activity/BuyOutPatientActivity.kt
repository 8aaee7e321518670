/*
 * Shows one outpatient slot of a doctor, passed in as a parcelable extra, and lets the patient
 * either pay for it or, when a benefit id is passed, book it for free. On creation a ticket is
 * requested from OrderViewModel and kept once it arrives; the free path sends that ticket with the
 * order, so it must be loaded first. Doctor details come from the presenter through
 * loadSimpleInfo, which answers through loadInfoSuccess or loadInfoFailed. A free order goes
 * through the presenter's createOrder, and createOrderSuccess opens the payment result page and
 * closes this screen; the paid path is handed to payOutpatientOrder.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.UnderlineClickableSpan
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.BuyOutPatientContract
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorOutpatient
import com.renbeno.wireless.patient.mvp.model.entity.OrderPayDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import com.renbeno.wireless.patient.mvp.model.order.OrderType
import com.renbeno.wireless.patient.mvp.presenter.BuyOutPatientPresenter
import com.renbeno.wireless.patient.mvp.ui.order.OrderPaymentResultActivity
import com.renbeno.wireless.patient.mvp.ui.order.OrderViewModel
import com.renbeno.wireless.patient.mvp.ui.order.payOutpatientOrder
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ReservateConfirmPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import me.jessyan.art.utils.ArtUtils

class BuyOutPatientActivity : BaseMVPActivity<BuyOutPatientPresenter>(), BuyOutPatientContract.View, View.OnClickListener {

    companion object {
        private const val KEY_OUTPATIENT_DATA = "key_outpatient_data"
        private const val KEY_BENEFIT_ID = "key_benefit_id"
        private const val KEY_ORDER_NUMBER = "key_order_number"
        private const val KEY_DOCTOR_ID = "key_doctor_id"

        /**
         * Starts this screen with every extra it reads later; pass benefitId 0 for the paid flow
         * and a non-zero id for the free booking flow.
         */
        fun actionBuyOutPatient(
            activity: Activity,
            data: DoctorOutpatient,
            doctorId: Int,
            benefitId: Int,
            orderNum: Long
        ) {
            val intent = Intent(activity, BuyOutPatientActivity::class.java).apply {
                putExtra(KEY_OUTPATIENT_DATA, data)
                putExtra(KEY_BENEFIT_ID, benefitId)
                putExtra(KEY_ORDER_NUMBER, orderNum)
                putExtra(KEY_DOCTOR_ID, doctorId)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Set only by a successful ticket response; onClick checks isInitialized before reading it, so
     * it is never read while still unset.
     */
    private lateinit var ticket: String
    private val viewModel by viewModels<OrderViewModel>()

    private lateinit var outPatientEntity: DoctorOutpatient

    /**
     * Zero means no benefit and the paid flow; any other value switches the button, the price text
     * and onClick to the free booking flow.
     */
    private var mBenefitId = 0
    private var mOrderNumber: Long = 0

    override fun getStatusBarColor(): Int =
        ContextCompat.getColor(this, R.color.color_bg)

    override fun getLayoutId(): Int = R.layout.activity_buy_outpatient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading toggles the progress view, success keeps a non-null ticket, and failure offers a
        // retry popup whose retry call re-triggers this same observer, while cancel closes the
        // screen.
        viewModel.ticket.observe(this, Observer {
            it.loading {
                loading.toggle(it)
            }.success {
                it?.let {
                    ticket = it
                }
            }.failed {
                showConfirmPopup(message = "创建订单失败，请重试", cancel = {
                    finish()
                }, confirmText = "重试", confirm = {
                    viewModel.ticket()
                })
            }
        })
        // Requested at once so the ticket is usually ready before the user confirms a free
        // booking.
        viewModel.ticket()
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).run { setOnClickListener(this@BuyOutPatientActivity) }
        findViewById<TextView>(R.id.tv_buy_outpatient).run {
            setOnClickListener(this@BuyOutPatientActivity)
        }
        // Missing extras fall back to 0, which selects the paid flow.
        mBenefitId = intent.getIntExtra(KEY_BENEFIT_ID, 0)
        mOrderNumber = intent.getLongExtra(KEY_ORDER_NUMBER, 0)

        if (mBenefitId != 0) {
            findViewById<TextView>(R.id.tv_buy_outpatient).text = resources.getString(R.string.txt_reservation)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val doctorId = intent.getIntExtra(KEY_DOCTOR_ID, 0)
        // A missing doctor id is sent to the presenter as 0.
        mPresenter?.loadSimpleInfo(doctorId)
        loadOutpatientData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.tv_buy_outpatient -> {
                if (mBenefitId != 0) {
                    XPopup.Builder(this)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(ReservateConfirmPopup(this) {
                            // If the ticket has not arrived yet, confirming only requests it again
                            // and no order is created, so the user has to confirm once more.
                            // Otherwise a free order is built from the slot id, the benefit id,
                            // the order number and the ticket.
                            if (!::ticket.isInitialized) viewModel.ticket() else mPresenter?.createOrder(HashMap<String, Any>().apply {
                                put("commodityId", outPatientEntity.id ?: 0)
                                put("orderTypeString", "superMemberoutPatient")
                                put("payChannelString", "free")
                                put("orderNumber", mOrderNumber)
                                put("usersBenefitId", mBenefitId)
                                put("ticket", ticket)
                            })

                        }).show()

                } else {
                    // The paid flow passes the slot id as an Int, using 0 when it is null, and
                    // passes the actual price as text.
                    this.payOutpatientOrder(outPatientEntity.id?.toInt() ?: 0,outPatientEntity.actualPrice.toString())
                }
            }
        }
    }

    private fun loadOutpatientData() {
        // Assigned here and read later by onClick, so the click handlers depend on initData having
        // run.
        outPatientEntity = intent.getParcelableExtra(KEY_OUTPATIENT_DATA)
        val consultationType = when (outPatientEntity.consultationType) {
            1 -> "在线咨询"
            2 -> "线下面诊"
            else -> "线上线下均可"
        }

        findViewById<TextView>(R.id.tv_consult_method).text = consultationType
        // A null start time falls back to 0 and is shown as the epoch date; the weekday name
        // follows Locale.CHINA.
        findViewById<TextView>(R.id.tv_consult_date).text =
            SimpleDateFormat("yyyy-MM-dd E", Locale.CHINA).format(Date(outPatientEntity.fromDateTime ?: 0L))

        findViewById<TextView>(R.id.tv_consult_time).text =
            "${TimeUtils.millis2String(outPatientEntity.fromDateTime ?: 0L, "HH:mm")} - ${TimeUtils.millis2String(outPatientEntity.toDateTime ?: 0L, "HH:mm")}"

        // A hospital outpatient is only booked here, so no price is shown
        val onlyConsult = (outPatientEntity.hospitalId ?: 0) > 0
        findViewById<TextView>(R.id.labelPrice).isVisible = !onlyConsult
        findViewById<TextView>(R.id.tv_consult_price).isVisible = !onlyConsult

        // The price text is set even when it is hidden; with a benefit it reads as free instead of
        // the actual price.
        findViewById<TextView>(R.id.tv_consult_price).text = if (mBenefitId != 0) "免费" else "¥${outPatientEntity.actualPrice}"
        findViewById<AppCompatTextView>(R.id.tv_toolbar_edit).run {
            visibility = View.VISIBLE
            // The booked count is total minus remaining inventory, so a total of 10 with 3 left
            // shows 7/10.
            text =
                Html.fromHtml("已预约${(outPatientEntity.totalAmount ?: 0) - (outPatientEntity.inventory ?: 0)}/${outPatientEntity.totalAmount}")
        }
        findViewById<TextView>(R.id.textProtocol).run {
            movementMethod = LinkMovementMethod.getInstance()
            text = SpannedString(SpannableStringBuilder().apply {
                append("购买即代表您已阅读并同意")
                val color = Color.parseColor("#0562CC")
                val foregroundColorSpan = ForegroundColorSpan(color)
                // Records where the agreement title starts, because the color span added below has
                // to cover the same range as the click span.
                val start = length
                // The start argument is read before the append runs, so the click span covers
                // exactly the appended title: after the 12-character prefix it spans 12 to 20.
                setSpan(object : UnderlineClickableSpan() {
                    override fun onClick(widget: View) {
                        CommonWebActivity.actionWeb(
                            this@BuyOutPatientActivity,
                            "https://api.clinic-app.example:9999/#/mine/set/agreement?tag=7"
                        )
                    }
                }, length, append("《用户购买协议》").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // append("") changes nothing and just returns the builder, so its length is the
                // current end, and the color span matches the click span.
                setSpan(foregroundColorSpan, start, append("").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            })

        }
        findViewById<TextView>(R.id.text).text = SpannedString(SpannableStringBuilder().apply {
            val color = Color.parseColor("#666666")
            val foregroundColorSpan = ForegroundColorSpan(color)
            val start = length
            // appendLine adds a newline, so the heading span below also covers that newline and
            // the body starts on the next line.
            appendLine(if (onlyConsult) "就诊须知" else "用户须知")
            setSpan(foregroundColorSpan, start, append("").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val bodyColor = Color.parseColor("#555555")
            val bodyColorSpan = ForegroundColorSpan(bodyColor)
            // Both body spans start where the heading ends, so only the notice text is shrunk to
            // 0.9 and given the body color.
            val bodyColorStart = length
            val relativeSizeSpan = RelativeSizeSpan(0.9f)
            val bodySizeStart = length
            append(
                if (onlyConsult) {
                    "1.线上仅提供医生门诊预约\n2.到医院后需按正常流程挂号看诊\n3.若医院门诊预约已饱和，可选择在平台的线上咨询"

                } else {
                    "1.与医生预约好的时间和地点后，请准时赴约\n2.如遇到紧急情况，请立即呼叫120或到医院就诊"
                })
            setSpan(relativeSizeSpan, bodySizeStart, append("").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(bodyColorSpan, bodyColorStart, append("").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        // This label depends only on whether the slot is a hospital booking, not on the benefit
        // id.
        findViewById<TextView>(R.id.tv_buy_outpatient).text = if (onlyConsult) "预约" else "购买"
    }

    override fun loadInfoSuccess(data: SimpleInfoEntity) {
        // A null avatar leaves the image view as it is.
        data.avatar?.let {
            findViewById<CircleImageView>(R.id.iv_doctor_avatar).run {
                ImageLoaderUtil.loadImg(this@BuyOutPatientActivity, this, it)
            }
        }
        // Falls back to the nickname when the name is null or empty.
        findViewById<TextView>(R.id.tv_doctor_name).text = if (!TextUtils.isEmpty(data.name)) data.name else data.nickname
        // The score is offset by 7 to get the star count: a score of 9 gives 2 full stars, and a
        // score of 7 or less hides the rating bar and leaves the rank text unset.
        val star = data.score - 7
        if (star > 0) {
            findViewById<AppCompatRatingBar>(R.id.rating_bar_doctor).apply {
                numStars = star
                rating = star.toFloat()
            }
            findViewById<TextView>(R.id.tv_doctor_rank).text = "狄普${data.score}级"
        } else {
            findViewById<AppCompatRatingBar>(R.id.rating_bar_doctor).isVisible = false
        }
        // Disease and treatment are joined with "&" only when both are present; if the disease is
        // empty, the view is left unchanged even when a treatment exists.
        if (!TextUtils.isEmpty(data.disease)) {
            if (!TextUtils.isEmpty(data.treatment)) {
                findViewById<TextView>(R.id.tv_doctor_disease).text = "${data.disease ?: ""}&${data.treatment ?: ""}"

            } else {
                findViewById<TextView>(R.id.tv_doctor_disease).text = data.disease
            }
        }
    }

    override fun loadInfoFailed(message: String) {
        showMessage(message)
    }

    override fun createOrderSuccess(data: OrderPayDataEntity?) {
        // Passes the order number from the response, which is null when the response itself is
        // null.
        OrderPaymentResultActivity.paymentSuccess(this,OrderType.OutPatient, data?.orderNumber)
        finish()
    }

    override fun createOrderFailed(message: String) {
        showMessage(message)
    }

    override fun obtainPresenter(): BuyOutPatientPresenter? {
        // Builds the presenter with the app component from this context and this activity as its
        // view, which receives the loadInfo and createOrder callbacks.
        return BuyOutPatientPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }
}
