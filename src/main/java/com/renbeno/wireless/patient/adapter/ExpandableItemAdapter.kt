/*
 * Shows a two-level list of common questions where each title row expands or collapses its content
 * rows when tapped. The title's arrow icon follows its expanded state, and expand/collapse on the
 * library's multi-item adapter add or remove the child rows below the title.
 */
package com.renbeno.wireless.patient.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.CommonProblemEntity
import com.renbeno.wireless.patient.mvp.model.entity.LevelTitleEntity

class ExpandableItemAdapter:BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(null){
    init {
        // 983212: title rows, 983213: content rows
        addItemType(983212, R.layout.item_level_title)
        // Each number maps a row type to its layout; the same numbers are checked in convert to
        // pick the cast.
        addItemType(983213, R.layout.item_level_content)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
       // Every type other than the title type is cast to CommonProblemEntity, so adding a third
       // type here needs its own branch.
       if(helper.itemViewType != 983212){
           helper.setText(R.id.tv_level_content,(item as CommonProblemEntity).content)

       }else{
           val level = item as LevelTitleEntity<*>
           helper.getView<TextView>(R.id.tv_level_title).apply {

               if (level.isExpanded) {
                   setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up , 0)

               } else {
                   setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down , 0)
               }

           }


           helper.setText(R.id.tv_level_title,level.title)

           // The position is read when tapped, not when bound, so it stays right after rows above
           // have been inserted or removed.
           helper.itemView.setOnClickListener {
               val pos = helper.adapterPosition
               if (level.isExpanded) {
                   // The second argument turns off the expand/collapse animation.
                   collapse(pos,false)
               } else {
                   expand(pos,false)
               }
           }
       }
    }
}
