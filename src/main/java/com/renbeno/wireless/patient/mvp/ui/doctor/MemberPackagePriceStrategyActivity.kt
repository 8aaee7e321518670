/*
 * Edits an existing membership package price or creates a new one through a duration unit spinner,
 * a count spinner, a member price field, an optional discount price and a recommend switch.
 * Callers start it through actionPriceStrategy for a result, passing the member id, the prices
 * that already exist and, when editing, the chosen price and its list position. onCreate wires the
 * controls and fills them from the chosen price. savePrice checks the input, turns the duration
 * into days, rejects a copy of another existing price and returns the Price with its position.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.isZero
import com.renbeno.core.extensions.toast
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember.Price
import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity
import kotlinx.android.synthetic.main.activity_price_strategy.*

class MemberPackagePriceStrategyActivity : BaseActivity() {

    private val memberId by lazy { intent.getIntExtra("memberId", 0) }

    private val existsPriceList by lazy {
        // A missing extra gives an empty list, so the duplicate check in savePrice then finds
        // nothing.
        ArrayList(intent.getParcelableArrayListExtra<Price>("existsPriceList") ?: listOf())
    }

    // Null means a new price is being created; otherwise it fills the form and its other fields
    // are kept in the result.
    private val selectedPrice by lazy { intent.getParcelableExtra<Price>("selectedPrice") }

    // Returned unchanged with the result so the caller knows which entry was edited; it is -1 when
    // creating.
    private val selectedPosition by lazy { intent.getIntExtra("selectedPosition", -1) }

    private val unitAdapter by lazy {
        ArrayAdapter(
            this,
            R.layout.layout_spinner_dropdown_item,
            arrayOf("月", "天")
        )
    }

    // Index is the count minus one, which the prefill in onCreate relies on.
    private val monthsAdapter by lazy {
        ArrayAdapter(
            this,
            R.layout.layout_spinner_dropdown_item,
            (1..12).toList()
        )
    }

    // Stops at 29 because a duration of 30 days or more is shown in months.
    private val daysAdapter by lazy {
        ArrayAdapter(
            this,
            R.layout.layout_spinner_dropdown_item,
            (1..29).toList()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_price_strategy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener { finish() }

        tv_price_strategy.setOnClickListener {
            CommonWebActivity.actionWeb(
                this,
                "https://api.app.example:9999/#/mine/set/agreement?tag=10"
            )
        }

        spinnerUnits.adapter = unitAdapter
        // Position 0 is months and 1 is days; the identity checks keep the count adapter from
        // being reassigned when it already matches.
        spinnerUnits.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    if (spinnerTimes.adapter !== monthsAdapter) spinnerTimes.adapter = monthsAdapter
                } else {
                    if (spinnerTimes.adapter !== daysAdapter) spinnerTimes.adapter = daysAdapter
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Choosing the discount option focuses its field and opens the keyboard; any other option
        // clears focus and hides the keyboard.
        rg_discount_price.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != com.renbeno.wireless.doctor.R.id.rb_discount_price) {
                ed_discount_price.clearFocus()
                KeyboardUtils.hideSoftInput(ed_discount_price)
            } else {
                ed_discount_price.requestFocus()
                KeyboardUtils.showSoftInput(ed_discount_price)
            }
        }

        // Typing in the discount field selects the discount option, so the field and the radio
        // group agree.
        ed_discount_price.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                rb_discount_price.isChecked = true
            }
        }

        tv_save_price.setOnClickListener { savePrice() }

        // expireMonth holds a day count; 30 or more is shown as whole months
        selectedPrice?.let {
            // For example, 90 days gives month index 90 / 30 - 1 = 2, shown as 3, and 45 days
            // gives index 0, one month, because integer division drops the rest; 7 days gives day
            // index 6.
            if (it.expireMonth >= 30) {
                spinnerUnits.setSelection(0, true)
                spinnerTimes.adapter = monthsAdapter
                spinnerTimes.setSelection((it.expireMonth / 30) - 1, true)
            } else {
                spinnerUnits.setSelection(1, true)
                spinnerTimes.adapter = daysAdapter
                spinnerTimes.setSelection(it.expireMonth - 1, true)
            }
            ed_member_price.setText(it.price.toPlainString())
            // A zero actual price is read as having no discount.
            if (it.actualPrice.isZero()) {
                rb_no_discount.isChecked = true
            } else {
                rb_discount_price.isChecked = true
                ed_discount_price.setText(it.actualPrice.toPlainString())
            }
            switch_recommend.isChecked = it.recommended
        }

    }

    private fun savePrice() {
        // Converts the duration to days: 3 months become 90, and a day count is kept as it is.
        val monthText = if (spinnerUnits.selectedItemPosition == 0) {
            val selected = spinnerTimes.selectedItem as Int
            selected * 30
        } else {
            val selected = spinnerTimes.selectedItem as Int
            selected
        }

        val memberPrice = ed_member_price.text?.toString()?.trim() ?: ""
        val discountPrice = ed_discount_price.text?.toString()?.trim() ?: ""

        // An empty or non-numeric member price stops the save with a prompt.
        if (memberPrice.toBigDecimalOrNull() == null) {
            toast("请输入会员价格")
            return
        }

        // A discount price is only required while the discount option is checked.
        if (rb_discount_price.isChecked && discountPrice.toBigDecimalOrNull() == null) {
            toast("请输入折扣价")
            return
        }

        // Without a discount, actualPrice is the member price. A new price gets id -1 and the
        // member id from the intent.
        val price = selectedPrice?.copy(
            price = memberPrice.toBigDecimal(),
            actualPrice = (if (rb_discount_price.isChecked) discountPrice else memberPrice).toBigDecimal(),
            expireMonth = monthText,
            recommended = switch_recommend.isChecked
        ) ?: Price(
            id = -1,
            memId = memberId,
            price = memberPrice.toBigDecimal(),
            actualPrice = (if (rb_discount_price.isChecked) discountPrice else memberPrice).toBigDecimal(),
            expireMonth = monthText,
            recommended = switch_recommend.isChecked
        )

        // Leaving out the edited price by id keeps it from matching itself; compareTo treats
        // amounts such as 10 and 10.00 as equal.
        if (existsPriceList.filterNot { it.id == selectedPrice?.id }.any {
                it.expireMonth == price.expireMonth && it.price.compareTo(price.price) == 0 && it.actualPrice.compareTo(
                    price.actualPrice
                ) == 0
            }) {
            toast("该价格已经存在，请重新输入")
            return
        }

        KeyboardUtils.hideSoftInput(this)

        val intent = Intent()
        // The caller reads the Price under "data" and the position under "position".
        intent.putExtra("data", price)
        intent.putExtra("position", selectedPosition)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    companion object {

        const val REQUEST_CODE = 1990

        /**
         * The extra keys must match those read by the lazy fields. The list is copied into an
         * ArrayList of Parcelable because putParcelableArrayListExtra takes that type.
         */
        fun actionPriceStrategy(activity: Activity, memberShipId: Int, existsPriceList: List<Price>, price: Price? = null, position: Int = -1) {
            val intent = Intent(activity, MemberPackagePriceStrategyActivity::class.java)
            intent.putExtra("memberId", memberShipId)
            intent.putParcelableArrayListExtra("existsPriceList", arrayListOf<Parcelable>().apply {
                addAll(existsPriceList)
            })
            intent.putExtra("selectedPrice", price)
            intent.putExtra("selectedPosition", position)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

    }

}
