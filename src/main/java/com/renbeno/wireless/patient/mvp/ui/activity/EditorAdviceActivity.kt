/*
 * Shows a doctor's suggestion in five editable sections, saves it and then opens an assistant
 * chat. The launching screen calls actionEditAdvice with an order number and the suggestion
 * entity, and initData copies the entity into the section views. Tapping a section opens
 * InputContentActivity for a result, and onActivityResult writes the returned text back into that
 * section. Saving sends the non-empty sections through the presenter. saveSuccess then calls
 * applyChat, whose view-model result the onCreate observer turns into a ChatActivity launch.
 * mDoctorSuggestData is assigned only in initData, and both the save click and the chat observer
 * read it.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.createViewModelLazy
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.EditorAdviceContract
import com.renbeno.wireless.patient.mvp.model.entity.DoctorSuggestDataEntity
import com.renbeno.wireless.patient.mvp.presenter.EditorAdvicePresenter
import com.renbeno.wireless.patient.mvp.ui.chat.single.ChatActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorMembersViewModel
import com.renbeno.wireless.patient.utils.showVerifiedPopup
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * 建议编辑
 */
class EditorAdviceActivity : BaseMVPActivity<EditorAdvicePresenter>(), EditorAdviceContract.View,
    View.OnClickListener {
    companion object {
        private const val KEY_DATA = "key_data"
        const val REQUEST_CODE = 9852
        const val RESULT_CODE = 9851
        /**
         * Starts this screen with REQUEST_CODE. The entity travels as a Serializable extra under
         * KEY_DATA and is read back in initData. The order number goes under "orderNumber" for the
         * orderNumber property.
         */
        fun actionEditAdvice(
            activity: Activity,
            orderNumber: Long,
            data: DoctorSuggestDataEntity
        ) {
            val intent = Intent(activity, EditorAdviceActivity::class.java)
            intent.putExtra("orderNumber", orderNumber)
            intent.putExtra(KEY_DATA, data)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Scoped to this activity's viewModelStore. Its assistantChat LiveData is observed in onCreate
     * and triggered from applyChat.
     */
    private val viewModel: DoctorMembersViewModel by createViewModelLazy(
        DoctorMembersViewModel::class,
        { viewModelStore },
        null,
        { this }
    )

    /**
     * Read lazily on first use, and it falls back to 0 if the extra is absent.
     */
    internal val orderNumber: Long by lazy { intent.getLongExtra("orderNumber", 0L) }

    /**
     * Reading this before initData assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mDoctorSuggestData: DoctorSuggestDataEntity
    override fun handleMessage(message: Message) {
        // The qualified super call selects the EditorAdviceContract.View implementation of
        // handleMessage.
        super<EditorAdviceContract.View>.handleMessage(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it is already listening before any save can trigger
        // applyChat. A Success whose data is null does nothing.
        viewModel.assistantChat.observe(this, Observer { result ->
            if (result is Result.Success) {
                result.data?.let { data ->
					val patientId = mDoctorSuggestData.patientId
					val doctorId = mDoctorSuggestData.doctorUid
					val tv_drug_usage = findViewById<TextView>(R.id.tv_drug_usage).text.trim().toString()
					val tv_regular_diet = findViewById<TextView>(R.id.tv_regular_diet).text.trim().toString()
					// The record carries the patient and doctor ids, the order number and only the
					// drug-usage and diet text as they currently appear on screen. Any edits made
					// after saving are included too.
					ChatActivity.startChat(this, data.imGroupId, DoctorSuggestRecord(patientId,doctorId, orderNumber,tv_drug_usage,tv_regular_diet))
                    // Closes any open DoctorSuggestActivity as well as this screen once the chat
                    // has been started.
                    ActivityUtils.finishActivity(DoctorSuggestActivity::class.java)
                    finish()
                }
            }
            // A failed chat request leaves the user on this screen and shows only a toast.
            result.failed {
                toast(it.message)
            }
        })
    }

	/**
	 * The assistantChat request is sent only if showVerifiedPopup invokes its callback. The answer
	 * arrives through the observer set up in onCreate.
	 */
	private fun applyChat() {
		showVerifiedPopup(this) {
			viewModel.assistantChat(orderNumber)
		}
	}

    override fun onClick(v: View?) {
        // Built for every click but used only by the five section branches.
        val intent = Intent(this, InputContentActivity::class.java)
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()

            // Each section sends key_edit_type 99 and its own key_type from 3 to 7. Its request
            // code, from 1768 to 1772, is what onActivityResult uses to find the view to update.
            // For example, precautions sends key_type 4 with request 1769.
            com.renbeno.wireless.doctor.R.id.tv_drug_usage -> { //用药
                intent.putExtra("key_edit_type", 99)
                intent.putExtra("key_type", 3)
                startActivityForResult(intent, 1768)

            }
            com.renbeno.wireless.doctor.R.id.tv_precautions -> { //注意
                intent.putExtra("key_edit_type", 99)
                intent.putExtra("key_type", 4)
                startActivityForResult(intent, 1769)
            }
            com.renbeno.wireless.doctor.R.id.tv_regular_diet -> { //饮食
                intent.putExtra("key_edit_type", 99)
                intent.putExtra("key_type", 5)
                startActivityForResult(intent, 1770)
            }

            com.renbeno.wireless.doctor.R.id.tv_rehabilitation_guidance -> { //康复
                intent.putExtra("key_edit_type", 99)
                intent.putExtra("key_type", 6)
                startActivityForResult(intent, 1771)
            }
            com.renbeno.wireless.doctor.R.id.tv_special_notice -> { //其他
                intent.putExtra("key_edit_type", 99)
                intent.putExtra("key_type", 7)
                startActivityForResult(intent, 1772)
            }

            // id and patientId are always sent. Each section is added only if its trimmed text is
            // non-empty, so a cleared section is left out of the map rather than sent blank. For
            // example, if only the diet field holds text, the map contains id, patientId and
            // foodSuggestion.
            com.renbeno.wireless.doctor.R.id.tv_save_suggest -> {//保存
                val map = hashMapOf<String, Any>()
                map["id"] = mDoctorSuggestData.id
                map["patientId"] = mDoctorSuggestData.patientId
                val tv_drug_usage = findViewById<TextView>(R.id.tv_drug_usage).text.trim().toString()
                val tv_precautions = findViewById<TextView>(R.id.tv_precautions).text.trim()
                    .toString()
                val tv_regular_diet =
                    findViewById<TextView>(R.id.tv_regular_diet).text.trim().toString()
                val tv_rehabilitation_guidance =
                    findViewById<TextView>(R.id.tv_rehabilitation_guidance).text.trim().toString()
                val tv_special_notice =
                    findViewById<TextView>(R.id.tv_special_notice).text.trim().toString()
                if (!TextUtils.isEmpty(tv_drug_usage)) {
                    map["medication"] = tv_drug_usage
                }
                if (!TextUtils.isEmpty(tv_precautions)) {
                    map["attention"] = tv_precautions
                }
                if (!TextUtils.isEmpty(tv_regular_diet)) {
                    map["foodSuggestion"] = tv_regular_diet
                }
                if (!TextUtils.isEmpty(tv_rehabilitation_guidance)) {
                    map["recoveryGuide"] = tv_rehabilitation_guidance
                }
                if (!TextUtils.isEmpty(tv_special_notice)) {
                    map["otherSuggestion"] = tv_special_notice
                }
                // Nothing is sent if the presenter is null. The outcome comes back through
                // saveSuccess or saveFailed.
                mPresenter?.saveDoctorSuggest(map)
            }
        }
    }


    /**
     * Sets the title and registers this activity as the click listener for the back button, the
     * five sections and the save button.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        val toolbar_title = findViewById<AppCompatTextView>(R.id.tv_toolbar_title)
        toolbar_title.text = "编辑建议"
        val iv_toolbar_back = findViewById<AppCompatImageView>(R.id.iv_toolbar_back)
        iv_toolbar_back.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_drug_usage).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_precautions).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_regular_diet).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_rehabilitation_guidance).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_special_notice).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_save_suggest).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_suggest
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The cast throws if the extra is missing. Only non-empty fields overwrite the views, so
        // empty ones keep the layout's default text.
        mDoctorSuggestData = intent.getSerializableExtra(KEY_DATA) as DoctorSuggestDataEntity
        if (!TextUtils.isEmpty(mDoctorSuggestData.medication)) {
            val tv_drug_usage = findViewById<TextView>(R.id.tv_drug_usage)
            tv_drug_usage.text = mDoctorSuggestData.medication
        }
        if (!TextUtils.isEmpty(mDoctorSuggestData.attention)) {
            val tv_precautions = findViewById<TextView>(R.id.tv_precautions)
            tv_precautions.text = mDoctorSuggestData.attention
        }

        if (!TextUtils.isEmpty(mDoctorSuggestData.foodSuggestion)) {
            val tv_regular_diet = findViewById<TextView>(R.id.tv_regular_diet)
            tv_regular_diet.text = mDoctorSuggestData.foodSuggestion
        }

        if (!TextUtils.isEmpty(mDoctorSuggestData.recoveryGuide)) {
            val tv_rehabilitation_guidance = findViewById<TextView>(R.id.tv_rehabilitation_guidance)
            tv_rehabilitation_guidance.text = mDoctorSuggestData.recoveryGuide
        }

        if (!TextUtils.isEmpty(mDoctorSuggestData.otherSuggestion)) {
            val tv_special_notice = findViewById<TextView>(R.id.tv_special_notice)
            tv_special_notice.text = mDoctorSuggestData.otherSuggestion
        }
    }

    override fun obtainPresenter(): EditorAdvicePresenter {
        return EditorAdvicePresenter(
            ArtUtils.obtainAppComponentFromContext(this),
            this
        )
    }

    /**
     * A successful save leads straight into the chat flow instead of closing the screen.
     */
    override fun saveSuccess() {
		applyChat()
    }

    /**
     * Reports the failure as a snackbar through showMessage, and the user stays on the screen to
     * retry.
     */
    override fun saveFailed(message: String) {
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Falls back to an empty string when no data or no key_content comes back. A matching
        // result with no content therefore clears that section.
        val content = data?.getStringExtra("key_content") ?: ""
        // Only resultCode 1765 together with one of the five request codes updates a view. For
        // example, 1765 for request 1770 sets the diet text, while any other result, such as a
        // cancel, is ignored.
        if (resultCode == 1765 && requestCode == 1768) { //用药返回
            val tv_drug_usage = findViewById<TextView>(R.id.tv_drug_usage)
            tv_drug_usage.text = content
        } else if (resultCode == 1765 && requestCode == 1769) {//注意

            val tv_precautions = findViewById<TextView>(R.id.tv_precautions)
            tv_precautions.text = content


        } else if (resultCode == 1765 && requestCode == 1770) {//饮食
            val tv_regular_diet = findViewById<TextView>(R.id.tv_regular_diet)
            tv_regular_diet.text = content

        } else if (resultCode == 1765 && requestCode == 1771) {//康复
            val tv_rehabilitation_guidance =
                findViewById<TextView>(R.id.tv_rehabilitation_guidance)
            tv_rehabilitation_guidance.text = content
        } else if (resultCode == 1765 && requestCode == 1772) {//其他
            val tv_special_notice = findViewById<TextView>(R.id.tv_special_notice)
            tv_special_notice.text = content
        }

    }

    override fun finish() {
        super.finish()
        // Hides the soft keyboard whenever this screen is finished, whether by the back button or
        // after the chat opens.
        KeyboardUtils.hideSoftInput(this)
    }
}
