/*
 * Collects a patient's rating of an order on three criteria, plus optional text, and hands it to
 * the presenter for submission. Callers open the screen through actionEvaluation, which puts the
 * order number in the intent. initView wires three radio groups that turn each choice into a score
 * of 100, 90 or 80, stored in the score fields. onClick reads those fields when confirm is tapped
 * and builds the request. The presenter then reports back through reviewsSuccess, which closes the
 * screen, or reviewsFailed, which only shows the message.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.EvaluationContract
import com.renbeno.wireless.patient.mvp.presenter.EvaluationPresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.utils.showCenterToast

import java.util.HashMap

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class EvaluationActivity : BaseMVPActivity<EvaluationPresenter>(), EvaluationContract.View, View.OnClickListener {

    /**
     * Each score stays 0 until its radio group gets a selection, and onClick treats 0 as
     * unanswered and refuses to submit.
     */
    private var mResponseScore: Int = 0
    private var mPatienceScore: Int = 0
    private var mExplicationScore: Int = 0

    override fun handleMessage(message: Message) {
        // Names EvaluationContract.View explicitly, so that interface's handleMessage
        // implementation is the one that runs.
        super<EvaluationContract.View>.handleMessage(message)
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()

            com.renbeno.wireless.doctor.R.id.btn_confirm -> {
                // 提交参数
                // 响应	response
                // 耐心	patience
                // 详尽	explication
                // 评价内容	comment
                val requestMap = HashMap<String, Any>()

                // Each check returns before the request is sent, so any unanswered group stops
                // submission with the same toast; for example response 100, patience 90 and
                // explication 0 passes two checks and stops at the third.
                if (mResponseScore == 0) {
                    showCenterToast("请选择评价项~")
                    return
                }

                if (mPatienceScore == 0) {
                    showCenterToast("请选择评价项~")
                    return
                }

                if (mExplicationScore == 0) {
                    showCenterToast("请选择评价项~")
                    return
                }

                requestMap["patience"] = mPatienceScore
                requestMap["response"] = mResponseScore
                requestMap["explication"] = mExplicationScore

                val etEvaluationContent = findViewById<EditText>(R.id.ed_evaluation_content)
                val commentScore = etEvaluationContent.text.toString()

                // 评价内容为可选项
                if (!TextUtils.isEmpty(commentScore)) {
                    // When the text is empty the comment key is left out of the map entirely
                    // rather than sent as an empty string.
                    requestMap["comment"] = commentScore
                }

                // Falls back to 0 if the activity was started without the extra, so
                // actionEvaluation is the expected way in.
                val orderNumber = intent.getLongExtra(KEY_ORDER_NUM, 0L)
                requestMap["orderNumber"] = orderNumber
                // The safe call means that if no presenter exists, nothing is sent and the user
                // gets no feedback.
                mPresenter?.reviewsOrders(requestMap)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_evaluation
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener(this)
        val tvToolbarTitle = findViewById<AppCompatTextView>(R.id.tv_toolbar_title)
        tvToolbarTitle.text = resources.getString(R.string.txt_evaluation)

        val rgFastAnswerGroup = findViewById<RadioGroup>(R.id.rg_fast_answer)
        // A quick answer scores 100, normal 90 and slow 80; a checked id outside these three
        // leaves the previous score unchanged.
        rgFastAnswerGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.rb_quickly -> {
                    mResponseScore = 100
                }

                R.id.rb_slowly -> {
                    mResponseScore = 80
                }

                R.id.rb_normal -> {
                    mResponseScore = 90
                }
            }
        }

        val rgPatientGroup = findViewById<RadioGroup>(R.id.rg_patient)
        // Same 100/90/80 scale as the response group, with better, normal and bad mapped in that
        // order.
        rgPatientGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.rb_better_patient -> {
                    mPatienceScore = 100
                }

                R.id.rb_normal_patient -> {
                    mPatienceScore = 90
                }

                R.id.rb_bad_patient -> {
                    mPatienceScore = 80
                }
            }
        }

        val rgDetailGroup = findViewById<RadioGroup>(R.id.rg_detail)
        rgDetailGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.rb_better_detail -> {
                    mExplicationScore = 100
                }

                R.id.rb_normal_detail -> {
                    mExplicationScore = 90
                }

                R.id.rb_bad_detail -> {
                    mExplicationScore = 80
                }
            }
        }

        val etEvaluationContent = findViewById<EditText>(R.id.ed_evaluation_content)
        // Recomputes the counter from the whole text after every edit; for example, 37 characters
        // shows 37/200. The 200 is only displayed here and is not checked.
        etEvaluationContent.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val numberView = findViewById<TextView>(R.id.tv_input_size)
                val num = s?.length ?: 0
                numberView.text = "$num/200"
            }
        })
    }

    override fun obtainPresenter(): EvaluationPresenter {
        return EvaluationPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun reviewsSuccess() {
        // Closing after success returns the user to the screen that called actionEvaluation.
        showMessage("评价成功~")
        finish()
    }

    override fun reviewsFailed(message: String) {
        // On failure the screen stays open with its selections and text intact, so confirm can be
        // tapped again.
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    companion object {
        /**
         * The same key is written by actionEvaluation and read in onClick, so both must use this
         * constant.
         */
        private const val KEY_ORDER_NUM = "key_order_num"

        /**
         * 展示评论界面
         */
        fun actionEvaluation(activity: Activity, orderNumber: Long) {
            val intent = Intent(activity, EvaluationActivity::class.java)
            intent.putExtra(KEY_ORDER_NUM, orderNumber)
            activity.startActivity(intent)
        }
    }
}
