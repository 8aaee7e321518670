/*
 * Writes the section heading string that list() adds into the header row's title view.
 */
package com.renbeno.wireless.patient.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R

internal val TitleItemBinder: (BaseViewHolder, String) -> Unit = {
    holder: BaseViewHolder, title: String ->
    holder.setText(R.id.tv_title,title)
}
