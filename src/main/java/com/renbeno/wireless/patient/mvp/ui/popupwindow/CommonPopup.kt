/*
 * Shows a bottom sheet with one tappable row per entry in a caller-supplied list, built in
 * onCreate into the container from the popup layout. Entries whose content equals the single
 * special label get a row with an unread badge fed by the count given at construction. Every other
 * entry gets a plain row. Tapping any row either passes its list position to the caller's callback
 * or, when no callback was given, runs that entry's own action; the sheet then dismisses itself.
 */
package com.renbeno.wireless.patient.mvp.ui.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity

/**
 * @Description: 通用popup
 */
class CommonPopup(context: Context) : BottomPopupView(context) {

    /**
     * 数据源
     */
    private var mContentList: List<ItemDataEntity> = emptyList()

    /**
     * 未读数
     */
    private var mShowPoint = 0

    /**
     * 回调
     */
    private var mCallBack: ((Int) -> Unit)? = null

    /**
     * Data, badge count and callback must be passed here, because onCreate reads the fields once
     * when the rows are built; with only the primary constructor the list stays empty and no rows
     * appear.
     */
    constructor(
        context: Context,
        data: List<ItemDataEntity>,
        showNum: Int = 0,
        callBack: ((Int) -> Unit)? = null
    ) : this(context) {
        mShowPoint = showNum
        mCallBack = callBack
        mContentList = data
    }

    /**
     * Supplies the layout holding ll_common_container, which both branches below look up and
     * append rows to.
     */
    override fun getImplLayoutId(): Int = R.layout.layout_common_popup


    /**
     * Every row gets full width and a fixed 50dp height through the shared childViewParams.
     */
    override fun onCreate() {
        super.onCreate()
        //布局处理
        val childViewParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50f))
        // Rows are appended in list order, so the index captured for each click handler matches
        // the row's position in mContentList.
        mContentList.forEachIndexed { index, item ->
            //加布局
            when (item.content) {
                //新会员申请
                "新会员申请" -> {
                    // Only this exact content string selects the badge layout; any other text,
                    // including a near match, falls through to the plain row.
                    val inflate = LayoutInflater.from(context).inflate(R.layout.layout_item_num_popup, null)
                    //名
                    val title = inflate.findViewById<TextView>(R.id.tv_item_title)
                    title.text = item.content
                    //红点
                    val tvUnReadNum = inflate.findViewById<TextView>(R.id.tv_unread_num)
                    // Any nonzero count is shown as its number, so 3 displays "3" and a negative
                    // count would display too; 0 hides the badge with GONE, taking no space.
                    if (mShowPoint != 0) {
                        tvUnReadNum.visibility = View.VISIBLE
                        tvUnReadNum.text = mShowPoint.toString()
                    } else {
                        tvUnReadNum.visibility = View.GONE
                    }
                    //图标icon
                    if (item.icon != 0) {
                        // An icon of 0 means none, so the layout's default image is kept.
                        val imageView = inflate.findViewById<ImageView>(com.renbeno.R.id.icon)
                        imageView.setImageResource(item.icon)
                    }
                    //点击事件
                    inflate.setOnClickListener {
                        // A non-null callback replaces the entry's own action rather than running
                        // alongside it.
                        if (mCallBack == null) {
                            mContentList[index].action()
                        } else {
                            mCallBack?.invoke(index)
                        }
                        // Dismissal follows either path, so each tap closes the sheet.
                        dismiss()
                    }
                    val llContainer = findViewById<LinearLayout>(R.id.ll_common_container)
                    llContainer.addView(inflate, childViewParams)
                }
                //其他
                else -> {
                    // Plain rows differ from the badge branch only in layout and title view id;
                    // click handling and container are the same.
                    val inflate = LayoutInflater.from(context).inflate(R.layout.layout_item_popup, null)
                    //名
                    val title = inflate.findViewById<TextView>(com.renbeno.R.id.text)
                    title.text = item.content
                    //图标icon
                    if (item.icon != 0) {
                        val imageView = inflate.findViewById<ImageView>(com.renbeno.R.id.icon)
                        imageView.setImageResource(item.icon)
                    }
                    //点击事件
                    inflate.setOnClickListener {
                        if (mCallBack == null) {
                            mContentList[index].action()
                        } else {
                            mCallBack?.invoke(index)
                        }
                        dismiss()
                    }
                    val llContainer = findViewById<LinearLayout>(R.id.ll_common_container)
                    llContainer.addView(inflate, childViewParams)
                }
            }
        }
    }
}
