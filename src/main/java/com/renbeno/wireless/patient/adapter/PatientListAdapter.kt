/*
 * Shows outpatient slots grouped by day, each group with a date header and a nested list of its
 * slots. Selection lives in isCheck on both the group and each slot. Tapping a slot toggles it and
 * then sets the group flag to whether every slot is checked. Bulk actions rewrite both levels of
 * flags and then reset the adapter data. loadCheckIds reads the checked slot ids back out.
 */
package com.renbeno.wireless.patient.adapter

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.entity.MultiOutPatientEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import java.util.Calendar

class PatientListAdapter : BaseQuickAdapter<MultiOutPatientEntity, BaseViewHolder>(R.layout.item_patient) {
    override fun convert(helper: BaseViewHolder, item: MultiOutPatientEntity) {
        // The group's date comes from its first slot, so patientList must not be empty here, or
        // indexing throws.
        val timeMills = item.patientList[0].fromDateTime
        val week = TimeUtils.getChineseWeek(timeMills)
        helper.setText(R.id.tv_patient_date, TimeUtils.millis2String(timeMills, "yyyy-MM-dd") + " " + week)
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view_patient_item)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The row is recycled, so the decoration is added only on the first bind; otherwise the
        // spacing would stack with every bind.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(CommonItemDecoration(30))
        }
        val adapter = PatientListItemAdapter()
        adapter.setNewData(item.patientList)
        recyclerView.adapter = adapter
        helper.setChecked(R.id.cb_title, item.isCheck)
        // Every slot takes the group's flag here. A group whose slots were only partly checked
        // therefore comes back with none checked after it is bound again.
        adapter.check(item.isCheck)
        helper.addOnClickListener(R.id.ll_title_container)
        // If two of three slots are checked, tapping the third makes isCheckAll true, so the
        // header box is checked without a full rebind.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].isCheck = !adapter.data[position].isCheck
            adapter.notifyItemChanged(position)
            item.isCheck = adapter.isCheckAll()
            helper.setChecked(R.id.cb_title, item.isCheck)
        }
    }

    /**
     * Returns checked slot ids across all groups, each followed by a comma (for example "12,15,").
     * With nothing checked it returns an empty string.
     */
    fun loadCheckIds(): String {
        val sb = StringBuilder()
        data.forEach { e ->
            e.patientList.filter { it.isCheck }.forEach { sb.append(it.id).append(",") }
        }
        return sb.toString()
    }

    fun checkAll() {
        // map hands back the same group and slot objects with their flags set, and setNewData then
        // redraws the whole list.
        val newData = data.map {
            it.isCheck = true
            val list = it.patientList.map { o ->
                o.isCheck = true
                o
            }
            it.patientList = list
            it
        }
        setNewData(newData)
    }

    fun checkLastWeek() {
        val calendar = Calendar.getInstance()
        // week is the moment seven days from now, so slots before it are selected.
        calendar.add(Calendar.DATE, 7)
        val week = calendar.timeInMillis
        val newData = data.map {
            // Elvis binds tighter than "<", so this compares the first slot's start, or week
            // itself for an empty group, against week. An empty group therefore gets false, and a
            // slot starting three days from now gets true.
            val check = it.patientList.firstOrNull()?.fromDateTime ?: week < week
            it.isCheck = check
            val list = it.patientList.map { o ->
                o.isCheck = check
                o
            }
            it.patientList = list
            it
        }
        setNewData(newData)
    }

    /**
     * Inner adapter for one group's slots. It shows the title, the way, the times and either
     * hospital or price details, and the outer adapter drives its check state.
     */
    inner class PatientListItemAdapter : BaseQuickAdapter<OutPatientEntity, BaseViewHolder>(R.layout.item_patient_detail) {
        override fun convert(helper: BaseViewHolder, item: OutPatientEntity) {
            if (TextUtils.isEmpty(item.title)) {
                helper.setGone(com.renbeno.wireless.doctor.R.id.textTitle, false)
            } else {
                helper.setText(com.renbeno.wireless.doctor.R.id.textTitle, item.title)
                        .setGone(com.renbeno.wireless.doctor.R.id.textTitle, true)
            }
            val consultWay = when (item.consultationType) {
                1 -> "在线咨询"
                2 -> "线下面诊"
                else -> "线上线下均可"
            }
            // A checked slot gets the normal background and an unchecked one gets the ring
            // outline.
            if (item.isCheck) {
                helper.setBackgroundRes(R.id.ll_item_container, R.drawable.shape_normal_bg)
            } else {
                helper.setBackgroundRes(R.id.ll_item_container, R.drawable.shape_ring_bg)
            }
            helper.setChecked(R.id.cb_item,item.isCheck)
            helper.setText(R.id.tv_patient_way, consultWay)
            helper.setText(R.id.tv_patient_time, TimeUtils.millis2String(item.fromDateTime, "HH:mm") + "-" + TimeUtils.millis2String(item.toDateTime, "HH:mm"))
                    .setText(com.renbeno.wireless.doctor.R.id.textHospital, "医院门诊")
                    .setText(com.renbeno.wireless.doctor.R.id.textLocation, item.hospitalName)
            // For assignType 1, the price, discount, money and inventory views are hidden. The
            // hospital label and count are shown, plus the location when hospitalName is
            // non-empty. Any other type reverses this.
            val isHospitalInit = item.assignType == 1
            helper.setGone(com.renbeno.wireless.doctor.R.id.layoutPrice, !isHospitalInit)
                    .setGone(R.id.tv_patient_discount, !isHospitalInit)
                    .setGone(R.id.tv_patient_money, !isHospitalInit)
                    .setGone(R.id.tv_inventory, !isHospitalInit)
                    .setGone(com.renbeno.wireless.doctor.R.id.textHospital, isHospitalInit)
                    .setGone(com.renbeno.wireless.doctor.R.id.textCount1, isHospitalInit)
                    .setGone(com.renbeno.wireless.doctor.R.id.textLocation, isHospitalInit && !TextUtils.isEmpty(item.hospitalName))
            // An inventory of 3 gives "剩3位", while 0 gives the full label.
            val inventoryStr = if (item.inventory != 0) "剩" + item.inventory + "位" else "已满额"
            helper.setText(R.id.tv_inventory, inventoryStr)
                    .setText(com.renbeno.wireless.doctor.R.id.textCount1, inventoryStr)
            val price = helper.getView<TextView>(R.id.tv_patient_money)
            val paint = price.paint
            // Assigning flags replaces any other paint flags, leaving only strike-through and
            // anti-alias.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // The struck original price hides when it equals the actual price or is zero or less.
            price.visibility = if (item.price == item.actualPrice || item.price <= 0) View.GONE else View.VISIBLE
            price.text = "¥" + item.price
            val sb = SpannableStringBuilder()
            if (item.actualPrice == 0.0) {
                sb.append("免费")
            } else {
                // The ¥ sign is drawn at 0.8 size and the amount at full size, so 25.0 reads
                // "¥25.0" with a smaller sign.
                val sizeSpan = RelativeSizeSpan(0.8f)
                val start = sb.length
                sb.append("¥")
                sb.setSpan(sizeSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                sb.append(item.actualPrice.toString())
            }
            helper.setText(R.id.tv_patient_discount, SpannedString(sb))
        }

        /**
         * Sets every slot to selectAll and redraws the whole nested list.
         */
        fun check(selectAll: Boolean) {
            data.forEach {
                it.isCheck = selectAll
            }
            notifyDataSetChanged()

        }

        /**
         * Returns true for an empty list, since no slot is unchecked.
         */
        fun isCheckAll(): Boolean {
            data.forEach {
                if (!it.isCheck) return false
            }
            return true
        }
    }
}
