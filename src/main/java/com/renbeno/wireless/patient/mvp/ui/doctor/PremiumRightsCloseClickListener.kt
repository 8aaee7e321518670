/*
 * Removes a rights row from the list when its close icon is tapped.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R

internal class PremiumRightsCloseClickListener(
    private val adapter: BaseQuickAdapter<*, *>
) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(quickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_rights_close -> {
                // Removal goes through the captured adapter rather than the callback argument, and
                // other child views are ignored.
                adapter.remove(position)
            }
        }
    }
}
