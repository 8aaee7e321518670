/*
 * Lets the user edit one free-text field and hands the trimmed text back to the screen that
 * launched it. The launching intent picks the field kind (KEY_TYPE), which sets the title, hint,
 * input type and character cap, and picks the caller kind (KEY_EDIT_TYPE), which decides whether a
 * result is returned at all. initData must read these extras before the cap is applied, because
 * the cap is only attached to the edit box at its end. On confirm, empty or whitespace-only text
 * is refused with a toast; otherwise the text goes back under KEY_CONTENT and the activity
 * finishes.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.outpatient.OutPatientSetActivity
import com.renbeno.wireless.patient.utils.showCenterToast

class InputContentActivity: BaseActivity(), View.OnClickListener {
    /**
     * Field kind read from KEY_TYPE, one of the TYPE_* content constants; it defaults to
     * TYPE_BRIEF when the extra is absent.
     */
    private var mType: Int = 0
    /**
     * Caller kind read from KEY_EDIT_TYPE, matched against the TYPE_EDIT_* values; it defaults to
     * 0, which matches none of them.
     */
    private var mEditType: Int = 0
    /**
     * Character cap; it stays 500 for TYPE_BRIEF and for any type the when block does not list.
     */
    private var maxLenght = 500

    companion object {
        const val KEY_EDIT_TYPE = "key_edit_type"
        const val KEY_TYPE = "key_type"
        const val KEY_CONTENT = "key_content"
        //文字来源
        const val TYPE_EDIT_PATIENT_INFO = 88
        const val TYPE_EDIT_ADDVICE_INFO = 99
        const val TYPE_EDIT_OUTPATIENT = 101
        //返回值
        const val RESULT_KEY = 1765
        const val EXTRA_DATA = "extra_data"
        //返回信息类型
        const val TYPE_BRIEF = 1   //门诊简介
        const val TYPE_SUGGEST = 2  //乘车建议
        const val TYPE_DRAG = 3  //药物用法
        const val TYPE_ATTENTION = 4  //待注意事项
        const val TYPE_FOOD = 5  //饮食
        const val TYPE_GUIDE = 6  //康复指导
        const val TYPE_OTHER = 7  //特别告知
        const val TYPE_RECORD = 8  //个人病史
        const val TYPE_ALLERGY = 9  //过敏史
        const val TYPE_MEDICTION = 10  //用药情况
        const val TYPE_DIAGNOSIS = 11  //初步诊断

        //个人信息修改
        const val TYPE_MOBILE = 12
        const val TYPE_NAME = 13

        //输出的请求码
        const val REQUEST_KEY_BRIEF = TYPE_BRIEF + RESULT_KEY   //门诊简介
        const val REQUEST_KEY_SUGGEST = TYPE_SUGGEST + RESULT_KEY  //乘车建议
        const val REQUEST_KEY_DRAG = TYPE_DRAG + RESULT_KEY  //药物用法
        const val REQUEST_KEY_ATTENTION = TYPE_ATTENTION + RESULT_KEY  //待注意事项
        const val REQUEST_KEY_FOOD = TYPE_FOOD + RESULT_KEY  //饮食
        const val REQUEST_KEY_GUIDE = TYPE_GUIDE + RESULT_KEY  //康复指导
        const val REQUEST_KEY_OTHER = TYPE_OTHER + RESULT_KEY  //特别告知
        const val REQUEST_KEY_HISTORY = TYPE_RECORD + RESULT_KEY  //个人病史
        const val REQUEST_KEY_ALLERGY = TYPE_ALLERGY + RESULT_KEY  //过敏史
        const val REQUEST_KEY_MEDICTION = TYPE_MEDICTION + RESULT_KEY  //用药情况
        const val REQUEST_KEY_DIAGNOSIS = TYPE_DIAGNOSIS + RESULT_KEY  //初步诊断
        const val REQUEST_KEY_MOBILE = TYPE_MOBILE + RESULT_KEY
        const val REQUEST_KEY_NAME = TYPE_NAME + RESULT_KEY
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_input_content
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<AppCompatTextView>(R.id.tv_toolbar_edit).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.tv_toolbar_edit).text =
            resources.getString(R.string.txt_confirm)
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_toolbar_edit).setOnClickListener(this)
        // Keeps the live counter in tv_input_size equal to the current length; a null Editable
        // counts as 0. Paired with tv_max_length it reads as count/cap.
        findViewById<AppCompatEditText>(R.id.ed_input_content).addTextChangedListener(object: BaseTextWatcher() {
            override fun afterTextChanged(sf: Editable?) {
                super.afterTextChanged(sf)
                findViewById<AppCompatTextView>(R.id.tv_input_size).text = (sf?.length?: 0).toString()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The type is read before the when block because every branch, and the filter set at the
        // end, depend on it.
        mType = intent.getIntExtra(KEY_TYPE, TYPE_BRIEF)
        mEditType = intent.getIntExtra(KEY_EDIT_TYPE, 0)
        val extraData = intent.getStringExtra(EXTRA_DATA)
        if (!TextUtils.isEmpty(extraData)) {
            findViewById<AppCompatEditText>(R.id.ed_input_content).setText(extraData)
        }
        // Each branch sets the title and hint and may lower maxLenght from 500. TYPE_SUGGEST sets
        // no hint, so the layout's default hint stays.
        when(mType) {
            TYPE_BRIEF-> {
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "简介"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写门诊的公告、通知、介绍等"
            }
            TYPE_SUGGEST -> {
                maxLenght = 64
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "乘车建议"
            }
            TYPE_DRAG -> {
                maxLenght = 200
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "药物用法"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写具体药物用法"
            }
            TYPE_ATTENTION -> {
                maxLenght = 200
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "注意事项"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写注意事项"
            }
            TYPE_FOOD -> {
                maxLenght = 200
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "常规饮食"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写常规饮食"
            }
            TYPE_GUIDE -> {
                maxLenght = 200
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "康复指导"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写康复指导"
            }
            TYPE_OTHER -> {
                maxLenght = 200
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "特别告知"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写特别告知"
            }
            // Phone input is capped at 11 characters and uses the phone keypad; the name branch
            // uses a 15-character cap with the person-name text variation.
            TYPE_MOBILE -> {
                maxLenght = 11
                findViewById<AppCompatEditText>(R.id.ed_input_content).inputType = InputType.TYPE_CLASS_PHONE
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "电话号码"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写正确的手机号码"
            }
            TYPE_NAME -> {
                maxLenght = 15
                findViewById<AppCompatEditText>(R.id.ed_input_content).inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "姓名"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写您的姓名"
            }
            TYPE_RECORD -> {
                maxLenght = 200
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "既往史"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写既往史"
            }
            TYPE_ALLERGY -> {
                maxLenght = 200
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "过敏史"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写过敏史"
            }
            TYPE_MEDICTION -> {
                maxLenght = 200
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "用药情况"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写用药情况"
            }
            TYPE_DIAGNOSIS -> {
                maxLenght = 200
                findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = "初步诊断"
                findViewById<AppCompatEditText>(R.id.ed_input_content).hint = "请填写初步诊断"
            }
        }
        // Applied after the when block, so the label and the LengthFilter both use the final cap.
        // For TYPE_DRAG the label reads "/200" and typing stops at 200 characters.
        findViewById<AppCompatTextView>(R.id.tv_max_length).text = "/$maxLenght"
        findViewById<AppCompatEditText>(R.id.ed_input_content).filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(maxLenght))
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> {
                finish()
            }
            com.renbeno.wireless.doctor.R.id.tv_toolbar_edit -> {
                // Trimming first means text made only of spaces counts as empty and is rejected
                // below.
                val content = findViewById<AppCompatEditText>(R.id.ed_input_content).text?.trim().toString()
                if (!TextUtils.isEmpty(content)) {
                    // Only the three TYPE_EDIT_* callers get a result. For any other mEditType,
                    // including the default 0, no result is set, but the activity still finishes,
                    // so the caller receives RESULT_CANCELED with no data.
                    when(mEditType) {
                        TYPE_EDIT_PATIENT_INFO -> {
                            val intent = Intent(this, EditPatientInfoActivity::class.java).apply {
                                putExtra(KEY_CONTENT, content)
                            }
                            // The result code is RESULT_KEY (1765), not RESULT_OK, so the caller
                            // must compare against RESULT_KEY to accept the text. The intent's
                            // target class is not used to start anything; it only carries the
                            // KEY_CONTENT extra back to the caller.
                            setResult(RESULT_KEY, intent)
                        }
                        TYPE_EDIT_ADDVICE_INFO -> {
                            val intent = Intent(this, EditorAdviceActivity::class.java).apply {
                                putExtra(KEY_CONTENT, content)
                            }
                            setResult(RESULT_KEY, intent)
                        }
                        TYPE_EDIT_OUTPATIENT -> {
                            val intent = Intent(this, OutPatientSetActivity::class.java).apply {
                                putExtra(KEY_CONTENT, content)
                            }
                            setResult(RESULT_KEY, intent)
                        }
                    }
                    // Runs after any result is set, so setResult is in place before the activity
                    // closes.
                    finish()
                } else {
                    showCenterToast("内容不能为空")
                }
            }
        }
    }
}
