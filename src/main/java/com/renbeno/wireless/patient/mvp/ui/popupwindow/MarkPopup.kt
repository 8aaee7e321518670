/*
 * A bottom popup for editing a member's mark: disease labels, a remark and a concern level from 0
 * to 3. onCreate fills the views from the member entity, registers on the default EventBus and
 * wires the clicks. Confirm packs the edits into a map and hands it to the callback with code 0.
 * Add-diagnose hands over the current labels with code 1, and a disease list posted on the bus
 * later replaces them. The bus registration lasts until onDismiss.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.R
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.MineMemberDataEntity
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.utils.DaoManager
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarkPopup : BottomPopupView, View.OnClickListener {

    private lateinit var mMemberEntity: MineMemberDataEntity.MemberListEntity
    /**
     * The first argument is an action code: 0 comes with the map and a null list, 1 with a null
     * map and the label list. The default does nothing.
     */
    private var mCallBack: (Int, HashMap<String, Any>?,List<DiseaseEntity>?) -> Unit = { _, _,_ -> }
    /**
     * -1 means no level is chosen, and while it stays -1 the levelOfConcern key is left out of the
     * map.
     */
    private var markLevel = -1
    /**
     * Built in onCreate, so a click or bus event before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var labelAdapter: LabelAdapter

    /**
     * Use this constructor, because onCreate reads mMemberEntity and the one-argument constructor
     * leaves it unset.
     */
    constructor(
        context: Context,
        emberEntity: MineMemberDataEntity.MemberListEntity,
        callBack: (Int, HashMap<String, Any>?,List<DiseaseEntity>?) -> Unit
    ) : this(context) {
        this.mCallBack = callBack
        this.mMemberEntity = emberEntity
    }

    constructor(context: Context) : super(context)

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.tv_cancel -> dismiss()

            R.id.tv_confirm -> {
                val param = HashMap<String, Any>()
                val labelList = labelAdapter.data
                // With no labels, neither diseaseNames nor diseaseIds is put in the map.
                if (labelList.isNotEmpty()) {
                    val nameBuilder = StringBuilder()
                    val idBuilder = StringBuilder()
                    // Every entry gets a trailing comma, the last one too: diseases A and B with
                    // ids 3 and 7 give "A,B," and "3,7,".
                    labelAdapter.data.forEach {
                        nameBuilder.append(it.cnFullName).append(",")
                        idBuilder.append(it.diseaseId).append(",")
                    }

                    param["diseaseNames"] = nameBuilder.toString()
                    param["diseaseIds"] = idBuilder.toString()
                }
                // Trimmed first, so a remark of only spaces leaves out the remark key.
                val trim = findViewById<EditText>(com.renbeno.wireless.patient.R.id.ed_label_content).text.toString().trim()
                //设置标签
                if (!TextUtils.isEmpty(trim)){
                    param["remark"] = trim
                }

                //设置等级
                if (markLevel!=-1){
                    param["levelOfConcern"] = markLevel
                }

                // Runs before dismiss, and the map may be empty if nothing was set.
                mCallBack.invoke(0,param,null)

                dismiss()
            }

            com.renbeno.wireless.patient.R.id.tv_add_diagnose -> {
                // The popup stays open here; a List<DiseaseEntity> posted afterwards on the
                // default bus reaches addLabelData.
                mCallBack.invoke(1,null,labelAdapter.data)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return com.renbeno.wireless.patient.R.layout.layout_mark
    }

    override fun onCreate() {
        super.onCreate()
        // Needed so addLabelData receives posted lists; onDismiss undoes it.
        EventBus.getDefault().register(this)
        //取消
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        //保存
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        //添加诊断
        findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_add_diagnose).setOnClickListener(this)
        //标签
        findViewById<EditText>(com.renbeno.wireless.doctor.R.id.ed_label_content).setText(mMemberEntity.remark)

        val labelRecycler = findViewById<RecyclerView>(com.renbeno.wireless.doctor.R.id.recycler_view_label)
        val layoutManager = FlexboxLayoutManager(context)
        //居左对齐
        layoutManager.justifyContent = JustifyContent.FLEX_START
        //从左至右
        layoutManager.flexDirection = FlexDirection.ROW
        labelRecycler.layoutManager = layoutManager
        labelRecycler.addItemDecoration(CommonItemDecoration(20, 0, 0,30))
        labelAdapter = LabelAdapter()
        labelRecycler.adapter = labelAdapter

        if (mMemberEntity.diseases != null) {
            // Names are split on commas and looked up one by one. A name that loadDiseaseByName
            // returns null for, such as the empty piece after a trailing comma, is skipped.
            val s = mMemberEntity.diseases?.split(",")
            if (s!!.isNotEmpty()){
                s.forEach {
                    DaoManager.loadDiseaseByName(it)?.let { d -> labelAdapter.addData(d) }
                }
            }
        }

        // Tapping a label removes it from the list that confirm will send.
        labelAdapter.setOnItemClickListener { _, _, position ->
            labelAdapter.remove(position)
        }

        findViewById<EditText>(com.renbeno.wireless.patient.R.id.ed_label_content).addTextChangedListener(object :BaseTextWatcher(){
            override fun afterTextChanged(s: Editable?) {
                // Counts the characters after each edit, showing 0 when the text is null.
                findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_limit_size).text = "${s?.length?:0}/200"
            }

        })

        // Any value outside 0..3 leaves markLevel at -1 with no button checked.
        when(mMemberEntity.levelOfConcern){
            0 -> {
                markLevel = 0
                findViewById<RadioGroup>(com.renbeno.wireless.patient.R.id.rg_mark).check(com.renbeno.wireless.patient.R.id.rb_low)
            }

            1 -> {
                markLevel = 1
                findViewById<RadioGroup>(com.renbeno.wireless.patient.R.id.rg_mark).check(com.renbeno.wireless.patient.R.id.rb_medium)
            }

            2 -> {
                markLevel = 2
                findViewById<RadioGroup>(com.renbeno.wireless.patient.R.id.rg_mark).check(com.renbeno.wireless.patient.R.id.rb_high)
            }

            3 -> {
                markLevel = 3
                findViewById<RadioGroup>(com.renbeno.wireless.patient.R.id.rg_mark).check(com.renbeno.wireless.patient.R.id.rb_special)
            }
        }

        // Attached after the initial check above, so that check does not fire it; the when block
        // has already set markLevel.
        findViewById<RadioGroup>(com.renbeno.wireless.patient.R.id.rg_mark).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                com.renbeno.wireless.patient.R.id.rb_low -> markLevel = 0

                com.renbeno.wireless.patient.R.id.rb_medium -> markLevel = 1

                com.renbeno.wireless.patient.R.id.rb_high -> markLevel = 2

                com.renbeno.wireless.patient.R.id.rb_special -> markLevel = 3
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addLabelData(diseaseList:List<DiseaseEntity>){
        // Replaces the whole label list rather than appending, and MAIN delivery keeps the adapter
        // update on the UI thread.
        labelAdapter.setNewData(diseaseList)
    }

    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Shows only cnFullName for each disease in item_label.
     */
    inner class LabelAdapter : BaseQuickAdapter<DiseaseEntity, BaseViewHolder>(com.renbeno.wireless.patient.R.layout.item_label) {
        override fun convert(helper: BaseViewHolder, item: DiseaseEntity) {
            helper.setText(com.renbeno.wireless.patient.R.id.tv_label_content,item.cnFullName)
        }

    }
}
