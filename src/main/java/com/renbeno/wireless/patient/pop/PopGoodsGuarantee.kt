/*
 * Bottom popup that shows a read-only list of GuaranteeListBean entries. The lazy adapter binds
 * each row's title, explanation and icon from the nested guarantee object. onCreate attaches the
 * adapter to the RecyclerView and loads guaranteeList into it, and the confirm button only
 * dismisses the dialog.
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
import com.renbeno.wireless.patient.mvp.ui.goods.GuaranteeListBean

class PopGoodsGuarantee(act: Activity, //要显示的list
                        var guaranteeList: List<GuaranteeListBean>?)
    : BottomPopupView(act) {

    private val mAdapter: BaseQuickAdapter<GuaranteeListBean, BaseViewHolder> by lazy {
        baseAdapter(R.layout.item_goods_guarantee) {
            getView<TextView>(R.id.textTitle).text = it.guarantee.title
            getView<TextView>(R.id.textContent).text = it.guarantee.explain
            // The same drawable serves as both the loading placeholder and the error image, so a
            // failed load still shows the default icon.
            getView<ImageView>(R.id.iv).load(it.guarantee.icon, placeholder = R.drawable.icon_goods_guarantee, errorPlaceholder = R.drawable.icon_goods_guarantee)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
        // A null list leaves the popup with no rows.
        guaranteeList?.let {
            mAdapter.addData(it)
        }
        mAdapter.notifyDataSetChanged()

        //确定
        findViewById<TextView>(R.id.textSure).setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.pop_goods_guarantee
}
