/*
 * Offers a bottom popup with two map apps that show a route to the hospital of the clicked row. On
 * click, it looks up the row's outpatient in the adapter and builds two ItemDataEntity entries.
 * Each entry first checks by package name whether its map app is installed, then either starts an
 * ACTION_VIEW intent whose URI carries hospitalName as the destination or shows a toast. The entry
 * lambdas run later, when CommonPopup invokes them, and they use the outpatient and view captured
 * from this click.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.core.extensions.toast
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup

class OutpatientRouteClickListener(
    private val holder: DoctorOutpatientListFragment.DoctorOutpatientAdapter.ViewHolder, private val adapter: DoctorOutpatientListFragment.DoctorOutpatientAdapter
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // A row that is being removed or rebound reports NO_POSITION, and returning here keeps -1
        // from reaching getItem.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
        val outpatient = adapter.getItem(holder.bindingAdapterPosition)

        val data = listOf(
            ItemDataEntity(0, "百度地图") {
                // The intent is sent only after the package check, so startActivity is tried only
                // when the app for the baidumap scheme is present.
                if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                    //跳转百度地图
                    // 启动百度地图客户端
                    val it = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("baidumap://map/direction?destination=" + outpatient.hospitalName + "&coord_type= bd09ll")
                    )
                    view!!.context.startActivity(it)
                } else {
                    //未安装百度地图App
                    view!!.context.toast("您未安装百度地图，请先安装")
                }
            },
            ItemDataEntity(0, "高德地图") {
                if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                    val it = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("androidamap://route/plan?dname=" + outpatient.hospitalName + "&dev=0&t=0&sourceApplication=示例应用"))
                    view!!.context.startActivity(it)
                } else {
                    //未安装高德地图App
                    view!!.context.toast("您未安装高德地图，请先安装")
                }
            }
        )
        // The entries are only defined above and do nothing until the user picks one in this
        // popup.
        XPopup.Builder(view!!.context)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(view.context, data))
            .show()
    }
}
