/*
 * Screen for writing a treatment-suggestion template, creating a new one or editing an existing
 * one depending on whether a TemplateEntity arrived in the intent. initData loads that entity,
 * keeps its id in mTemplateId and fills the two text fields. The toolbar save button checks both
 * texts and then calls the presenter's update or create method. The presenter answers through the
 * success callbacks, which post EventRefreshTemplate for subscribers and close the screen, or
 * through the failure callbacks, which show a snackbar.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.UpdateTemplateContract
import com.renbeno.wireless.patient.mvp.model.entity.TemplateEntity
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshTemplate
import com.renbeno.wireless.patient.mvp.presenter.UpdateTemplatePresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlinx.android.synthetic.main.activity_update_template.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

/**
 * description ：创建、修改治疗建议模板
 */
class UpdateTemplateActivity : BaseMVPActivity<UpdateTemplatePresenter>(), UpdateTemplateContract.View,View.OnClickListener {

    /**
     * A value of -1 means create mode; initData replaces it with the id of a passed-in template,
     * and onClick uses it to choose update over create.
     */
    private var mTemplateId = -1

    override fun handleMessage(message: Message) {
        super<UpdateTemplateContract.View>.handleMessage(message)
    }

    override fun createTemplateSuccess() {
        //创建完成跳回去刷新
        EventBus.getDefault().post(EventRefreshTemplate(true))
        finish()
    }

    override fun updateTemplateSuccess() {
        //更新完成跳回去刷新
        EventBus.getDefault().post(EventRefreshTemplate(true))
        finish()
    }

    override fun createTemplateFailed(message: String) {
        showMessage(message)
    }

    override fun updateTemplateFailed(message: String) {
        showMessage(message)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_toolbar_back->finish()
            R.id.tv_toolbar_edit->{
                // Leading and trailing whitespace is trimmed before every check, so "  ab " counts
                // as "ab" and fails the 3-character minimum below.
                val templateTitle = ed_template_title.text.trim().toString()
                val templateContent = ed_template_content.text.trim().toString()
                // The checks run in this order and stop at the first failure: empty title, empty
                // content, title length, then content length, each showing a centred toast.
                if(TextUtils.isEmpty(templateTitle)){
                    showCenterToast("请输入模板标题")
                    return
                }
                if(TextUtils.isEmpty(templateContent)){
                    showCenterToast("请输入模板内容")
                    return
                }
                if(templateTitle.length<3 || templateTitle.length>32){
                    showCenterToast("长度必须为3~32个字符")
                    return
                }
                if(templateContent.length<6 || templateContent.length>200){
                    showCenterToast("长度必须为6~200个字符")
                    return
                }
                // For example, a template opened with id 12 calls update with 12, while a screen
                // started with no extra keeps -1 and calls create.
                if(mTemplateId!=-1){
                    //修改
                    mPresenter?.updateImDoctorSuggest(mTemplateId,templateTitle,templateContent)

                }else{
                    //新建
                    mPresenter?.createImDoctorSuggest(templateTitle,templateContent)

                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener(this)
        tv_toolbar_edit.setOnClickListener(this)
        tv_toolbar_edit.visibility = View.VISIBLE
        tv_toolbar_title.text = "修改模板"
        tv_toolbar_edit.text = resources.getString(R.string.txt_save_now)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This is null when actionUpdateTemplate was called without a template, which leaves the
        // screen in create mode.
        val extraTemplateData = intent.getSerializableExtra(EXTRA_TEMPLATE_DATA)
        extraTemplateData?.let {
            // The cast throws if the extra holds some other Serializable type.
            val templateData = it as TemplateEntity
            mTemplateId = templateData.id
            ed_template_content.setText(templateData.content)
            ed_template_title.setText(templateData.title)
            // The counters are set by hand here because the text watchers below are registered
            // only after these setText calls, so they do not fire for them.
            tv_content_length.text = "${templateData.content?.length ?: 0}/300"
            tv_title_length.text = "${templateData.title?.length ?: 0}/100"
        }

        ed_template_content.addTextChangedListener(object :BaseTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                // Shows the current character count, so 45 characters gives "45/300"; a null
                // Editable shows 0.
                tv_content_length.text = "${s?.length ?: 0}/300"
            }
        })
        ed_template_title.addTextChangedListener(object : BaseTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                tv_title_length.text = "${s?.length ?: 0}/100"
            }
        })
    }

    override fun obtainPresenter(): UpdateTemplatePresenter {
        return UpdateTemplatePresenter(ArtUtils.obtainAppComponentFromContext(this),this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getLayoutId() = R.layout.activity_update_template

    companion object {
        private const val EXTRA_TEMPLATE_DATA = "extra_template_data"
        /**
         * 跳转到修改、创建
         */
        fun actionUpdateTemplate(activity: Context,templateData: TemplateEntity?=null){
            // A null templateData is still put in as the extra, and initData then reads it back as
            // null.
            val intent = Intent(activity, UpdateTemplateActivity::class.java).apply {
                putExtra(EXTRA_TEMPLATE_DATA,templateData)
            }
            activity.startActivity(intent)
        }
    }


}
