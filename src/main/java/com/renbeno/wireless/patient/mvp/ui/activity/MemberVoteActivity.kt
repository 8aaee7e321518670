/*
 * Rates an order on four questions and submits the ratings through the presenter. actionVote
 * passes the order number as a long extra, and initData loads nothing, so the form is only the
 * radio groups and comment box in the layout. On confirm, each group's checked button maps to 100,
 * 90 or 80, and 0 means nothing is chosen. The first group still at 0 stops submission with a
 * toast. Otherwise the scores, order number and optional comment go into a map for
 * mPresenter.vote, and the presenter answers through voteSuccess or voteFailed.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.MemberVoteContract
import com.renbeno.wireless.patient.mvp.presenter.MemberVotePresenter
import com.renbeno.wireless.patient.utils.showCenterToast
import me.jessyan.art.utils.ArtUtils
import java.util.HashMap

class MemberVoteActivity :
    BaseMVPActivity<MemberVotePresenter>(),
    MemberVoteContract.View, View.OnClickListener {
    companion object {
        private const val KEY_ORDER_NUM = "key_order_num"

        fun actionVote(activity: Activity, orderNumber: Long) {
            val intent = Intent(activity, MemberVoteActivity::class.java)
            // Stored as a Long and read back with getLongExtra, which gives 0 if the extra is
            // absent.
            intent.putExtra(KEY_ORDER_NUM, orderNumber)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm_vote).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text =
            resources.getString(R.string.txt_vote)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun obtainPresenter(): MemberVotePresenter {
        return MemberVotePresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_vote
    }

    /**
     * Messages from the presenter appear as a snackbar, while vote results use centred toasts.
     */
    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun voteSuccess() {
        // On success the screen closes after the toast, leaving the form.
        showCenterToast("投票成功")
        finish()
    }

    override fun voteFailed(message: String) {
        // The toast text is fixed and ignores the message argument; the form stays open with its
        // answers for another try.
        showCenterToast("投票失败")

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()
            com.renbeno.wireless.doctor.R.id.tv_confirm_vote -> {

                // checkedRadioButtonId is -1 when no button in the group is checked, and that
                // falls to the else branch as 0.
                val isOnTime = findViewById<RadioGroup>(R.id.rg_is_on_time)
                    .checkedRadioButtonId
                // Options score in layout order, for example rb_slightly_punctual gives 90 and
                // rb_seriously_late gives 80.
                val isOnTimeScore = when (isOnTime) {
                    R.id.rb_on_time -> 100
                    R.id.rb_slightly_punctual -> 90
                    R.id.rb_seriously_late -> 80
                    else -> 0
                }
                val isQuarrel = findViewById<RadioGroup>(R.id.rg_is_quarrel).checkedRadioButtonId
                val isQuarrelScore = when (isQuarrel) {
                    R.id.rb_happy -> 100
                    R.id.rb_sightly_excited -> 90
                    R.id.rb_seriously_excited -> 80
                    else -> 0
                }
                val isImpression =
                    findViewById<RadioGroup>(R.id.rg_is_impression).checkedRadioButtonId
                val isImpressionScore = when (isImpression) {
                    R.id.rb_honest -> 100
                    R.id.rb_dislike -> 90
                    R.id.rb_bad_impression -> 80
                    else -> 0
                }
                val isAdvisory =
                    findViewById<RadioGroup>(R.id.rg_is_advisory).checkedRadioButtonId
                val isAdvisoryScore = when (isAdvisory) {
                    R.id.rb_sure -> 100
                    R.id.rb_consider -> 90
                    R.id.rb_unwilling -> 80
                    else -> 0
                }
                // Checks run in form order and stop at the first gap, so with punctuality and
                // impression both unanswered only the punctuality prompt is shown.
                if (isOnTimeScore == 0) {
                    showCenterToast("请选择是否准时赴约")
                    return
                }
                if (isQuarrelScore == 0) {
                    showCenterToast("请选择情绪状态")
                    return
                }
                if (isImpressionScore == 0) {
                    showCenterToast("请选择印象度")
                    return
                }
                if (isAdvisoryScore == 0) {
                    showCenterToast("请选择是否接受邀请")
                    return
                }
                // Values mix a Long order number and Int scores, hence Any; the keys are the field
                // names passed on to the presenter's vote call.
                val map = HashMap<String, Any>()
                map["orderNumber"] = intent.getLongExtra(KEY_ORDER_NUM, 0)
                map["punctual"] = isOnTimeScore
                map["attitude"] = isQuarrelScore
                map["impression"] = isImpressionScore
                map["cooperation"] = isAdvisoryScore
                val comment =
                    findViewById<EditText>(R.id.ed_comment_to_patient).text.trim().toString()
                // A blank or whitespace-only comment leaves out the "comment" key entirely instead
                // of sending an empty string.
                if (comment.isNotEmpty()) {
                    map["comment"] = comment
                }
                // If mPresenter is null nothing is sent and no toast appears.
                mPresenter?.vote(map)


            }
        }
    }
}
