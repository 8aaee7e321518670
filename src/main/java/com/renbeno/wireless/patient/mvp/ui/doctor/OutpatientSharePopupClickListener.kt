/*
 * Shows a bottom popup for an outpatient row with a share entry and a cancel entry.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup

class OutpatientSharePopupClickListener(
    private val holder: DoctorOutpatientListFragment.DoctorOutpatientAdapter.ViewHolder, private val adapter: DoctorOutpatientListFragment.DoctorOutpatientAdapter
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val data = listOf(
            ItemDataEntity(R.drawable.icon_share_to_dynamic, "分享") {
                // The row position is read when the entry is tapped, not when the popup opens, and
                // the item found there is passed to the adapter's shareBlock.
                adapter.shareBlock(adapter.getItem(holder.bindingAdapterPosition))
            },
            ItemDataEntity(R.drawable.icon_close_service, "取消")
        )
        XPopup.Builder(view!!.context)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(view.context, data))
            .show()
    }
}
