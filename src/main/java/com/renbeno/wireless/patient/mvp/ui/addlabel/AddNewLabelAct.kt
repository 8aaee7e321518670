/*
 * Shows an editable set of labels and a saved history of labels, then returns the edited set as
 * JSON to the screen that opened it. The current labels arrive as a JSON "labels" extra and appear
 * in a flexbox list whose last item is an input cell. Confirming text in that cell puts a new
 * label at the front of the list and also adds it to the history if the name is new. The history
 * is stored in MMKV under the key "labels". The toolbar's right text drops the input cell, saves
 * the history and finishes with RESULT_OK.
 */
package com.renbeno.wireless.patient.mvp.ui.addlabel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.tencent.mmkv.MMKV
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.JsonUtils

class AddNewLabelAct : BaseActivity() {
    companion object {
        /**
         * Request code 18 is hard-coded here, so the caller's onActivityResult must match on 18.
         * The arrayToJson string becomes the "labels" extra that initAdapter parses.
         */
        fun start(context: Activity, arrayToJson: String){
            val intent = Intent(context, AddNewLabelAct::class.java)
            intent.putExtra("labels",arrayToJson)
            context.startActivityForResult(intent, 18 )
        }

    }
    override fun getLayoutId(): Int {
        return R.layout.activity_edit_label
    }
    /**
     * Adapter for the current labels. Every insert after setup goes to index 0, so the type-2
     * input cell added last in initAdapter stays at the end of the list.
     */
    var mLabelsAdapter: BaseQuickAdapter<LabelsBean, BaseViewHolder>? = null
    /**
     * Assigned in initAdapter, which onCreate calls before initInputListeren. Accessing it before
     * that assignment throws.
     */
    lateinit var mLabelsHistoryAdapter: BaseQuickAdapter<LabelsBean, BaseViewHolder>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        initAdapter()

        initInputListeren()
    }

    private fun initInputListeren() {
        findViewById<TextView>(com.renbeno.R.id.right_text).setOnClickListener {
            var intent = Intent()
            // drop the trailing input item before returning the labels
            mLabelsAdapter?.data?.removeAt(mLabelsAdapter?.data?.size!! - 1)

            // Both selected and unselected labels are returned, because nothing here filters on
            // isSelect.
            intent.putExtra("labels",JsonUtils.arrayToJson(mLabelsAdapter?.data))
            // The MMKV key has the same name as the intent extra, but the two are separate stores.
            // initAdapter reads this MMKV value the next time the screen opens.
            MMKV.defaultMMKV().putString("labels",JsonUtils.arrayToJson(mLabelsHistoryAdapter.data))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        findViewById<TextView>(R.id.textHistory).setOnClickListener {
            // Clears the history both in memory and in storage. Storing "" makes the check in
            // initAdapter skip loading the history next time.
            mLabelsHistoryAdapter.data.clear()
            mLabelsHistoryAdapter.notifyDataSetChanged()
            MMKV.defaultMMKV().putString("labels","")

        }
    }


    private fun initAdapter() {

        val flexboxLayoutManager =  FlexboxLayoutManager(this)

        //flex的子条目的方向: 水平 , 从左到右
        flexboxLayoutManager.flexDirection=FlexDirection.ROW
        //设置主轴排列方式
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        findViewById<RecyclerView>(R.id.recycler_label).layoutManager = flexboxLayoutManager
        // Binds each label: type 1 shows a chip with a select toggle and a close button, and any
        // other type shows the text input instead.
        mLabelsAdapter = baseAdapter(R.layout.item_label_eidt) { item ->
            if(item.type == 1) {
                getView<EditText>(com.renbeno.wireless.doctor.R.id.edit_name).visibility = View.GONE
                getView<ConstraintLayout>(R.id.labelLayout).visibility = View.VISIBLE
                getView<TextView>(R.id.tv_label_content).isSelected = item.isSelect
                getView<ImageView>(R.id.iv_label_close).isSelected = item.isSelect
                if(item.isSelect){
                    getView<ImageView>(R.id.iv_select).visibility = View.GONE
                }
                getView<TextView>(R.id.tv_label_content).text = item.diseaseName.toString()
                // A tap flips isSelect on the item and updates the views directly, with no notify
                // call. The close icon is visible only while the item is selected.
                getView<TextView>(R.id.tv_label_content).setOnClickListener {
                    if (!item.isSelect) {
                        item.isSelect = true
                        getView<TextView>(R.id.tv_label_content).isSelected = item.isSelect
                        getView<ImageView>(R.id.iv_select).isSelected = item.isSelect
                        getView<ImageView>(R.id.iv_label_close).visibility = View.VISIBLE
                    } else {
                        item.isSelect = false
                        getView<TextView>(R.id.tv_label_content).isSelected = item.isSelect
                        getView<ImageView>(R.id.iv_select).isSelected = item.isSelect
                        getView<ImageView>(R.id.iv_label_close).visibility = View.GONE

                    }

                }
                getView<ImageView>(R.id.iv_label_close).setOnClickListener {
                   // layoutPosition is read at tap time, so the removal still hits the right item
                   // after earlier inserts at index 0 have shifted positions.
                   mLabelsAdapter?.remove(layoutPosition)

                }
            }else{
                getView<EditText>(com.renbeno.wireless.doctor.R.id.edit_name).visibility = View.VISIBLE
                getView<ConstraintLayout>(R.id.labelLayout).visibility = View.GONE
                getView<EditText>(com.renbeno.wireless.doctor.R.id.edit_name).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->

                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // Empty input is consumed without adding anything.
                            if (getView<EditText>(com.renbeno.wireless.doctor.R.id.edit_name).text.isNullOrEmpty()) {
                                return@OnEditorActionListener true
                            }

                            // This path does not check for a duplicate in the current list.
                            // Entering "A" twice puts "A" in the list twice, but the history check
                            // below stores it only once.
                            mLabelsAdapter?.addData(0,LabelsBean(false,
                                    diseaseName = getView<EditText>(
                                            com.renbeno.wireless.doctor.R.id.edit_name
                                    ).text.toString()))
                            // only add to the history when the label is not there yet
                            val list =
                                    mLabelsHistoryAdapter.data?.filter { name ->
                                        name?.diseaseName == getView<EditText>(com.renbeno.wireless.doctor.R.id.edit_name).text.toString()
                                    }
                            // The match is on the exact diseaseName string, so "A" and "a" count
                            // as different history entries.
                            if(list?.isEmpty()==true) {
                                mLabelsHistoryAdapter.addData(
                                    LabelsBean(
                                        false, diseaseName = getView<EditText>(
                                            com.renbeno.wireless.doctor.R.id.edit_name
                                        ).text.toString()
                                    )
                                )
                            }
                            // The field is cleared only after both adds above have read its text.
                            // Clearing it earlier would add empty names.
                            getView<EditText>(com.renbeno.wireless.doctor.R.id.edit_name).setText("")
                        }
                        // Returns true for every editor action, so the event never passes on to
                        // default IME handling.
                        return@OnEditorActionListener true

                }

                )



            }

        }
        mLabelsHistoryAdapter = baseAdapter(R.layout.item_label_set){ item ->
            getView<TextView>(R.id.tv_label_content).text = item.diseaseName.toString()


        }

        // Tapping a history entry copies its name to the front of the current list, but only when
        // no current item has the same diseaseName.
        mLabelsHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val list =
                    mLabelsAdapter?.data?.filter { it?.diseaseName == mLabelsHistoryAdapter.getItem(position)?.diseaseName }

            if(list?.isEmpty()==true) {

                mLabelsAdapter?.addData(0,LabelsBean(false,
                        diseaseName = mLabelsHistoryAdapter.getItem(position)?.diseaseName.toString()))
            }
        }
        // Loads the saved history. The empty-string default from getString means nothing has been
        // saved yet, or the history was cleared.
        if(MMKV.defaultMMKV().getString("labels","") !="") {
            mLabelsHistoryAdapter.addData(JsonUtils.jsonToArray(MMKV.defaultMMKV().getString("labels", ""),
                LabelsBean::class.java))
        }
        if(intent.getStringExtra("labels")!=null) {
            val labels=
                JsonUtils.jsonToArray(intent.getStringExtra("labels"), LabelsBean::class.java)
            mLabelsAdapter?.addData(labels)
        }
        // Adds the type-2 input cell. The right_text handler removes the last item on the
        // assumption that it is this cell.
        mLabelsAdapter?.addData(LabelsBean(false,type = 2))
        // The adapter is attached only after its initial data has been filled.
        findViewById<RecyclerView>(R.id.recycler_label).adapter = mLabelsAdapter

        val historyLayoutManager =  FlexboxLayoutManager(this)
        historyLayoutManager.flexDirection=FlexDirection.ROW
        //设置主轴排列方式
        historyLayoutManager.justifyContent = JustifyContent.FLEX_START
        // The history list uses its own FlexboxLayoutManager, because a layout manager cannot be
        // shared between two RecyclerViews.
        findViewById<RecyclerView>(R.id.recycler_label_history).layoutManager = historyLayoutManager
        findViewById<RecyclerView>(R.id.recycler_label_history).adapter = mLabelsHistoryAdapter


    }
}
