/*
 * Edits another user's remark: a name, a description, a phone number, a list of disease labels and
 * a list of free-text labels, and saves them through AddLabelModel. On creation it requests the
 * existing remark, and the getUsersRemark observer fills the text fields and both label adapters.
 * Picker screens send back new label lists in onActivityResult, which replaces the adapter
 * contents. Saving joins disease ids and label names into comma-separated strings. The usersRemark
 * observer then closes the screen on success or shows the failure message, and each list tracks at
 * most one selected position in its own last-position field.
 */
package com.renbeno.wireless.patient.mvp.ui.addlabel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.renbeno.core.extensions.isEmpty
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.main.Disease
import com.renbeno.wireless.patient.mvp.ui.main.DiseasesFilterActivity
import com.renbeno.wireless.patient.utils.JsonUtils
import com.renbeno.wireless.patient.utils.showCenterToast

class SetLabelActivity : BaseActivity() {

    companion object {
        /**
         * Puts the user id and the addLable flag into the intent. onCreate here reads only the
         * user id back.
         */
        fun start(context: Context, remarkUserId: String, addLable: Boolean = false) {
            val intent = Intent(context, SetLabelActivity::class.java)
            intent.putExtra("remarkUserId", remarkUserId)
            intent.putExtra("addLable", addLable)
            context.startActivity(intent)
        }
    }

    /**
     * Holds disease labels shown in recycler_view_label; their diseaseId values are what saveLable
     * sends as diseaseTag.
     */
    private var adapter: BaseQuickAdapter<LabelsBean, BaseViewHolder>? = null
    /**
     * Holds free-text labels shown in recycler_view_label_other; their diseaseName values are what
     * saveLable sends as tag.
     */
    private var adapterOtherLabel: BaseQuickAdapter<LabelsBean, BaseViewHolder>? = null
    private val viewModel by viewModels<AddLabelModel>()
    private var remarkUserId: String? = null
    /**
     * Adapter position of the selected free-text label, or -1 when no label is selected.
     */
    private var mOtherLabelLastPos = -1
    /**
     * Adapter position of the selected disease label, or -1 when no label is selected.
     */
    private var mDiseseLastPos = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This can be null when the extra is missing. Later calls use remarkUserId.toString(),
        // which in Kotlin turns null into the text "null".
        remarkUserId = intent.getStringExtra("remarkUserId")
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        findViewById<View>(R.id.tv_choose_other_label)?.setOnClickListener {
            // Passes the current free-text labels as JSON so the picker starts from them; the
            // edited list comes back through onActivityResult.
            AddNewLabelAct.start(this, JsonUtils.arrayToJson(adapterOtherLabel?.data))

        }
        findViewById<View>(R.id.tv_choose_disease)?.setOnClickListener {
            DiseasesFilterActivity.start(this)

        }

        findViewById<TextView>(R.id.right_text).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                saveLable()
            }
        })

        initDataListener()
        initAdapter()

    }

    private fun initDataListener() {
        // On success the activity finishes and the user returns to the caller; on failure the
        // screen stays open and the message is shown as a toast.
        viewModel.usersRemark.observe(this){
            it.completed {
                finish()
            }.failed {
               showCenterToast(it.message)
            }
        }

        // Only Result.Success is handled here, so any other result leaves the form empty.
        viewModel.getUsersRemark.observe(this, Observer {
            if (it is Result.Success) {
                it.data?.let { data ->
                    findViewById<EditText>(R.id.edit_name).setText(data.remarkName)
                    findViewById<EditText>(R.id.edit_describe).setText(data.description)
                    findViewById<EditText>(R.id.edit_phone).setText(data.phone)
                    // The stored tag is comma separated, so "a,b" becomes two labels "a" and "b".
                    // A value with no comma becomes one label, and a null or empty tag adds none.
                    if (data.tag.indexOf(",")>-1){
                        data.tag.split(",").forEach {
                            adapterOtherLabel?.addData(LabelsBean(false, diseaseName = it.toString()))
                        }
                    }else{
                        if (!data.tag.isNullOrEmpty()) {
                            adapterOtherLabel?.addData(LabelsBean(false, diseaseName = data.tag.toString()))
                        }
                    }
                    // textOtherLabe is a placeholder that is visible only while the free-text list
                    // is empty.
                    if (adapterOtherLabel?.data?.size==0){
                        findViewById<TextView>(R.id.textOtherLabe).visibility=View.VISIBLE
                    }else{
                        findViewById<TextView>(R.id.textOtherLabe).visibility=View.GONE
                    }
                    // Each disease tag becomes a label that stores its id and uses cnFullName as
                    // the text shown.
                    data.diseaseTag.forEach {
                        adapter?.addData(LabelsBean(false,it.id,it.cnFullName))
                    }

                    if (adapter?.data!=null&&adapter?.data?.size==0){
                        findViewById<TextView>(R.id.textDiseaseLabe).visibility=View.VISIBLE
                    }else{
                        findViewById<TextView>(R.id.textDiseaseLabe).visibility=View.GONE
                    }
                }

            }

        })

        // Starts the load; the observer above fills the form when the result arrives.
        viewModel.getUsersRemark(remarkUserId.toString())
    }

    private fun saveLable() {
        val editName=findViewById<EditText>(R.id.edit_name)
        // A name that is empty or only whitespace stops the save with a toast.
        if (editName.text.toString().isBlank()){
            showCenterToast("备注名不能为空")
            return
        }
        val name=editName.text.toString()
        val description=findViewById<EditText>(R.id.edit_describe).text.toString()
        // Joins disease ids with commas, so ids 3 and 8 give "3,8", and an empty list gives "".
        val diseaseTag = if (adapter?.data?.size!! > 0) adapter?.data?.map{ it.diseaseId}?.joinToString(",").toString() else ""
        // Joins label names the same way, such as "a,b", which is the format the load observer
        // splits apart again.
        val tag = if (adapterOtherLabel?.data?.size!! > 0) adapterOtherLabel?.data?.map{ it.diseaseName}?.joinToString(",").toString() else ""
        val phone=findViewById<EditText>(R.id.edit_phone).text.toString()
        Log.e("diseaseTag-----",diseaseTag)
        // The outcome arrives through the usersRemark observer, which finishes the screen or shows
        // a toast.
        viewModel.usersRemark(SaveLabels(remarkUserId.toString(),name,description,diseaseTag,tag,phone))


    }

    private fun initAdapter() {
        // Binds each disease label. Tapping the text toggles its selection and shows or hides the
        // close icon, and tapping the close icon removes the label.
        adapter = baseAdapter(R.layout.item_label_set) { item ->
            val tvLablesView = getView<TextView>(R.id.tv_label_content)
            val ivLabelClose = getView<ImageView>(R.id.iv_label_close)
            val ivSelect = getView<ImageView>(R.id.iv_select)
            tvLablesView.text = item.diseaseName.toString()
            tvLablesView.setOnClickListener {
               // only one disease label is selected at a time: clear the previous one
               if (mDiseseLastPos != -1) {
                  // The old views are looked up by position in the RecyclerView; when that row is
                  // not on screen the lookup gives null and the safe calls skip it.
                  if (!item.isSelect) {
                      adapter?.getViewByPosition(findViewById<RecyclerView>(R.id.recycler_view_label), mDiseseLastPos, R.id.tv_label_content)?.isSelected= false;
                      adapter?.getViewByPosition(findViewById<RecyclerView>(R.id.recycler_view_label), mDiseseLastPos, R.id.iv_label_close)?.isSelected=false
                      adapter?.getViewByPosition(findViewById<RecyclerView>(R.id.recycler_view_label), mDiseseLastPos, R.id.iv_select)?.visibility=View.GONE
                    }
                }
                if (!item.isSelect) {
                   item.isSelect=true
                   tvLablesView.isSelected=item.isSelect
                   ivSelect.isSelected=item.isSelect
                   ivLabelClose.visibility=View.VISIBLE
                    // Stores the holder's current position so that the next tap on a different
                    // item can clear this one.
                    mDiseseLastPos = layoutPosition

                } else {
                    item.isSelect=false
                    tvLablesView.isSelected=item.isSelect
                  ivSelect.isSelected=item.isSelect
                  ivLabelClose.visibility=View.GONE
                    mDiseseLastPos = -1

                }

            }
            // Removing an item shifts the positions after it, so the saved selection is reset
            // instead of being left pointing at a different item.
            ivLabelClose.setOnClickListener {

                mDiseseLastPos = -1
                adapter?.remove(layoutPosition)
                if (adapter?.data!=null&&adapter?.data?.size==0){
                    findViewById<TextView>(R.id.textDiseaseLabe).visibility=View.VISIBLE
                }else{
                    findViewById<TextView>(R.id.textDiseaseLabe).visibility=View.GONE
                }
            }
        }
        // Binds each free-text label with the same layout and the same tap-to-toggle and
        // close-to-remove behaviour.
        adapterOtherLabel = baseAdapter(R.layout.item_label_set) { item ->
            val tvLablesView = getView<TextView>(R.id.tv_label_content)
            val ivLabelClose = getView<ImageView>(R.id.iv_label_close)
            val ivSelect = getView<ImageView>(R.id.iv_select)

            // This runs while each item is bound, not on a tap. When a selection is saved and the
            // item being bound is unselected, the views at the saved position are cleared.
            if (mOtherLabelLastPos != -1) {
                if (!item.isSelect) {
                    adapterOtherLabel?.getViewByPosition(findViewById<RecyclerView>(R.id.recycler_view_label_other), mOtherLabelLastPos, R.id.tv_label_content)?.isSelected= false;
                    adapter?.getViewByPosition(findViewById<RecyclerView>(R.id.recycler_view_label_other), mOtherLabelLastPos, R.id.iv_label_close)?.isSelected=false
                    adapter?.getViewByPosition(findViewById<RecyclerView>(R.id.recycler_view_label_other), mOtherLabelLastPos, R.id.iv_select)?.visibility=View.GONE
                }
            }
            tvLablesView.text = item.diseaseName.toString()
                tvLablesView.setOnClickListener {
                    if (!item.isSelect) {
                        item.isSelect=true
                        tvLablesView.isSelected=item.isSelect
                        ivSelect.isSelected=item.isSelect
                        ivLabelClose.visibility=View.VISIBLE
                        mOtherLabelLastPos = layoutPosition

                    } else {
                        item.isSelect=false
                        tvLablesView.isSelected=item.isSelect
                        ivSelect.isSelected=item.isSelect
                        ivLabelClose.visibility=View.GONE
                        mOtherLabelLastPos = -1

                    }
                }

            // Removes the tapped label and shows the placeholder again once the list becomes
            // empty.
            ivLabelClose.setOnClickListener {
                mDiseseLastPos = -1
                adapterOtherLabel?.remove(layoutPosition)
                if (adapterOtherLabel?.data!=null&&adapterOtherLabel?.data?.size==0){
                    findViewById<TextView>(R.id.textOtherLabe).visibility=View.VISIBLE
                }else{
                    findViewById<TextView>(R.id.textOtherLabe).visibility=View.GONE
                }

            }
        }
        // Nested scrolling is turned off for both lists. FlexboxLayoutManager lays the labels out
        // in wrapping rows whose items can differ in width.
        findViewById<RecyclerView>(R.id.recycler_view_label).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recycler_view_label).layoutManager = FlexboxLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view_label).adapter = adapter

        findViewById<RecyclerView>(R.id.recycler_view_label_other).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recycler_view_label_other).layoutManager = FlexboxLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view_label_other).adapter = adapterOtherLabel

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // diseases picked in DiseasesFilterActivity
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 17) {
            // The extra's key is Disease's canonical name plus "#list". A missing extra becomes an
            // empty list, which leaves the disease labels cleared.
            val list=data.getParcelableArrayListExtra<Disease>(
                Disease::class.java.canonicalName + "#list"
            )?: arrayListOf()
            // Replaces the list instead of merging: the old labels are cleared and the change is
            // announced before the returned diseases are appended.
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            for (i in list){
                Log.e("Lab",i.diseaseName)
                // The placeholder text is cleared once for each returned disease, so an empty
                // result leaves it unchanged.
                findViewById<TextView>(R.id.textDiseaseLabe).text=""

                    // diseaseId is converted to Long for the label, and parentSpecialId is stored
                    // as disease.
                    adapter?.addData(
                        LabelsBean(
                            false, diseaseId = i.diseaseId.toLong(), diseaseName = i.diseaseName, disease = i.parentSpecialId
                        )
                    )

            }
        }
        // custom labels returned as JSON from AddNewLabelAct
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 18) {
            // The placeholder is hidden for any result here, even when the returned list turns out
            // to be empty.
            val labels = data.getStringExtra("labels")
            findViewById<TextView>(R.id.textOtherLabe).visibility=View.GONE
                adapterOtherLabel?.data?.clear()

            adapterOtherLabel?.notifyDataSetChanged()
            // When isEmpty reports no JSON, the list stays cleared; otherwise the parsed labels
            // are added in the order they appear.
            if (!labels.isEmpty()) {
                adapterOtherLabel?.addData(
                    JsonUtils.jsonToArray(labels, LabelsBean::class.java)
                )
            }
        }
        // The base class is called after this handling, so it still receives every result,
        // including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This layout must contain the toolbar, the three EditTexts, both RecyclerViews, both
     * placeholders and the right_text save button that the code above finds by id.
     */
    override fun getLayoutId() = R.layout.activity_add_label
}
