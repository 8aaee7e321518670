/*
 * Shows a bottom popup listing UserFollow entries, lets the user tick any of them, and hands back
 * the ticked ones. The lazy adapter binds each row from the item's fields. onCreate fills the
 * adapter with mUserFollowList, and a click on a row's check icon flips both the icon and the
 * item's isSelect flag. On confirm, the adapter's current data is filtered by isSelect and passed
 * to result before the dialog closes; cancel closes it without calling result.
 */
package com.renbeno.wireless.patient.pop

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.R
import com.renbeno.core.extensions.load
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.wireless.patient.mvp.ui.marketing.UserFollow

class PopChooseDoctor(act: Activity, //要显示的list
                      var mUserFollowList: List<UserFollow>?,
                      var result: (List<UserFollow>) -> Unit)
    : BottomPopupView(act) {

    /**
     * Rows read isSelect on every bind, so a recycled row shows the flag stored on its item rather
     * than a leftover icon state.
     */
    private val mAdapter: BaseQuickAdapter<UserFollow, BaseViewHolder> by lazy {
        baseAdapter(R.layout.item_promote_doctor_pop) { itemData ->
            getView<ImageView>(R.id.ivHead).load("${itemData.avatar}", radius = 8)
            setText(R.id.textName, itemData.nickname)
            setText(R.id.textFans, "粉丝: ${itemData.count}")
            setText(R.id.textEntryFee, itemData.money_text)
            getView<ImageView>(R.id.iv_select_goods).isSelected = itemData.isSelect
            addOnClickListener(R.id.iv_select_goods)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
        // A null list leaves the adapter empty, so confirm then reports an empty list.
        mUserFollowList?.let {
            mAdapter.addData(it)
        }
        mAdapter.notifyDataSetChanged()
        mAdapter.setOnItemChildClickListener { _, view, position ->
            view.isSelected = !view.isSelected
            mAdapter.getItem(position)?.isSelect = view.isSelected
        }

        //确定
        findViewById<TextView>(R.id.textSure).setOnClickListener {
            var list = mAdapter.data
            result(list.filter { it.isSelect })
            dialog.dismiss()
        }

        //取消
        findViewById<TextView>(R.id.textCancle).setOnClickListener {
            dialog.dismiss()
        }

    }

    override fun getImplLayoutId() = R.layout.pop_choose_doctor
}
