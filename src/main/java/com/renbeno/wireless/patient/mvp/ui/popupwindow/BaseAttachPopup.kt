/*
 * Builds an attached popup menu one row per entry. Each row reports its position to a callback and
 * then closes the popup. The entries and callback come from the three-argument constructor; the
 * one-argument form keeps an empty list and a no-op callback, so no rows are added.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.AttachPopupView
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity

/**
 * Description:基础附着弹窗
 */
class BaseAttachPopup: AttachPopupView {
    private var mCallBack:(Int)->Unit = {}
    private var mContentList:List<ItemDataEntity> = mutableListOf()

    constructor(context: Context) : super(context)
    constructor(context: Context, data:List<ItemDataEntity>, callBack: (Int) -> Unit) : this(context) {
        mCallBack = callBack
        mContentList = data
    }
    override fun onCreate() {
        super.onCreate()
        // One shared params object gives every row full width and a fixed 50 dp height.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50f))
        // The index is the entry's position in mContentList, so tapping the second row passes 1
        // and callers can map it back to their list.
        for ((index, entity) in mContentList.withIndex()) {
            // The view is inflated without a parent, so its size comes from params when it is
            // added to the container.
            val itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_popup, null)
            itemView.findViewById<TextView>(com.renbeno.R.id.text).text = entity.content
            // An icon value of 0 means no icon, which leaves the layout's default image.
            if (entity.icon!=0) {
                itemView.findViewById<ImageView>(com.renbeno.R.id.icon).setImageResource(entity.icon)
            }
            itemView.setOnClickListener {
                mCallBack.invoke(index)
                dismiss()
            }
            findViewById<LinearLayout>(R.id.ll_common_container).addView(itemView, params)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_em_more_popup
    }
}
