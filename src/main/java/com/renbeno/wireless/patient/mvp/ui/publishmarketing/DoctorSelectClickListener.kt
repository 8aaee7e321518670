/*
 * Handles taps inside rows of the selected-doctor list. Tapping close unmarks the matching doctor
 * in the full list and removes the row. Tapping the head of a row with user_id 0 opens a chooser
 * whose result replaces the whole selection. All state lives on the fragment: both doctor
 * adapters, the money adapter and its view. Both paths end by recomputing the same two labels, the
 * money total and an order range derived from the summed counts.
 */
package com.renbeno.wireless.patient.mvp.ui.publishmarketing

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.renbeno.core.extensions.XPopupCallback
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.marketing.UserFollow
import com.renbeno.wireless.patient.pop.PopChooseDoctor

class DoctorSelectClickListener(
    private val customer: FragmentPreciseCustomer
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        when (view.id) {

            R.id.ivClose -> {

                // The matching doctor must be found before remove(position) below, since after
                // removal that position points at another row or past the end.
                val item = customer.mDoctorAdapter.data.firstOrNull() {
                    it.user_id == customer.mDoctorSelctAdapter.getItem(position)?.user_id

                }

                item?.apply {
                    isSelect = false
                }

                // Refreshes the full list so the cleared mark shows, then drops the row from the
                // selection.
                customer.mDoctorAdapter.notifyDataSetChanged()
                customer.mDoctorSelctAdapter.remove(position)

                // Sums the count of every row still selected; this total drives the order range
                // below.
                val countTotal = customer.mDoctorSelctAdapter.data.map {

                    return@map it.count

                }.reduce { acc, i ->

                    acc + i

                }

                // Total is the sum of count times money, plus a selected preset amount. For example,
                // counts 10 and 30 at money 2 and 3 give 110.
                val money = customer.mDoctorSelctAdapter.data.sumBy {

                    // In the added preset term, an entry valued 自定义 adds nothing, since toInt
                    // would throw on that non-digit text.
                    it.count * it.money
                } + (customer.mMoneyAdapter.data.firstOrNull { it.isSelct }
                    ?.takeIf { it.value != "自定义" }?.value?.toInt() ?: 0)

                customer.view!!.findViewById<TextView>(R.id.textMoney).text = "￥$money"

                // Integer division by 20: a total of 50 gives 2 and shows 1-2, while any total
                // below 40 gives 0 or 1 and shows 1.
                val temp = countTotal / 20


                if (temp > 1) {
                    customer.view!!.findViewById<TextView>(R.id.textOrderNumber).text = "1-$temp"

                } else {
                    customer.view!!.findViewById<TextView>(R.id.textOrderNumber).text = "1"
                }


            }

            R.id.ivHead -> {
                customer.mDoctorSelctAdapter.getItem(position)?.let {

                    // Only a row whose user_id is 0 opens the chooser; taps on other heads do
                    // nothing.
                    if (0 == it.user_id) {

                        val builder = XPopup.Builder(customer.context)
                            .hasShadowBg(false)
                            .moveUpToKeyboard(false)
                            .dismissOnBackPressed(true)
                            .hasShadowBg(true)
                            .setPopupCallback(
                                XPopupCallback(
                                    onDismiss = DoctorSelectDismissCallback
                                )
                            )

                        // The popup is built only while the fragment has an activity; it gets the
                        // follow list to pick from and a callback that receives the picked
                        // entries.
                        val popupView = customer.activity?.let { host ->

                            PopChooseDoctor(
                                host,
                                customer.userFollowList,
                                result = {
                                    customer.mDoctorSelctAdapter.setNewData(it)
                                    customer.mDoctorSelctAdapter.addData(0, UserFollow())

                                    customer.mDoctorAdapter.data.forEach {

                                        // Clears every mark in the full list, then re-marks only
                                        // the doctors returned by the chooser, so both lists
                                        // agree.
                                        it.isSelect = false

                                    }

                                    it.forEach { follow ->

                                        customer.mDoctorAdapter.data.firstOrNull { it.user_id == follow.user_id }?.apply {
                                            isSelect = true
                                        }
                                    }

                                    customer.mDoctorAdapter.notifyDataSetChanged()

                                    val countTotal = customer.mDoctorSelctAdapter.data.map {

                                        // Same recount as the close path; the list cannot be empty
                                        // here because an entry was just inserted at index 0.
                                        return@map it.count

                                    }.reduce { acc, i ->

                                        acc + i

                                    }

                                    val money = customer.mDoctorSelctAdapter.data.sumBy {

                                        it.count * it.money
                                    }

                                    var totalMoney=money

                                    val item = customer.mMoneyAdapter.data.firstOrNull {
                                        it.isSelct
                                    }

                                    if (item != null) {
                                        if (item?.value != "自定义") {
                                            val selected = customer.mMoneyAdapter.data.firstOrNull {
                                                it.isSelct
                                            }

                                            // Adds the selected preset amount; this is the same
                                            // entry already found as item.
                                            totalMoney+=selected!!.value!!.toInt()
                                        }

                                    }

                                    customer.view!!.findViewById<TextView>(R.id.textMoney).text = "￥$totalMoney"

                                    val temp = countTotal / 20


                                    if (temp > 1) {
                                        // Same range rule as the close path: a quotient above 1
                                        // shows a range, otherwise 1.
                                        customer.view!!.findViewById<TextView>(R.id.textOrderNumber).text = "1-$temp"

                                    } else {
                                        customer.view!!.findViewById<TextView>(R.id.textOrderNumber).text = "1"
                                    }


                                }

                            )
                        }

                        // The selection changes only when the popup invokes result.
                        builder.asCustom(popupView).show()

                    }
                }

            }
        }


    }

}
