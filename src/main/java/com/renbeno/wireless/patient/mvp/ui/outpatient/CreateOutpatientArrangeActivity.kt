/*
 * Builds a new outpatient slot for the date passed in the intent: the user picks the mode,
 * consultation type, repeat rule, start and end times and hospital through popups and a time
 * picker, then the form is checked and sent to OutpatientViewModel.createOutpatient. Every edit
 * goes through the outpatient property, whose setter redraws the mode-dependent fields and labels
 * before storing the value, so the record and the screen stay in step. startCalendar and
 * endCalendar hold the chosen times, and each change writes both the record's time strings and the
 * display text. Hospital search results fill a dropdown, and the create result shows loading, a
 * toast, and on completion finishes the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.outpatient

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.core.extensions.isEmpty
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.message
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.Hospital
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.utils.showCenterToast
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Expects a year-month-day string under EXTRA_DATE_STRING, which the companion's start() puts in
 * the intent.
 */
class CreateOutpatientArrangeActivity : BaseActivity() {
    private val viewModel: OutpatientViewModel by viewModels()
    /**
     * Read once, on first use in onCreate, where it is split on "-" into three numeric parts.
     */
    private val dateString: String by lazy {
        intent.getStringExtra(EXTRA_DATE_STRING) ?: ""
    }
    /**
     * Both calendars start at the current time. onCreate replaces the date part, and endCalendar
     * is set again from startCalendar whenever the start changes.
     */
    private val startCalendar = Calendar.getInstance()
    private val endCalendar = Calendar.getInstance()

    /**
     * dateFormat is the form stored in strFromDateTime and strToDateTime. dateDisplayFormat only
     * fills the TextViews, and its am/pm marker follows the device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private val dateDisplayFormat = SimpleDateFormat("MM 月 dd a hh:mm", Locale.getDefault())
    /**
     * The initializer stores straight into the backing field without running this setter. Each
     * later assignment, including every copy() below, runs the setter, which looks up views, so
     * the first assignment is made in onCreate after super.onCreate.
     */
    private var outpatient = CreateOutpatient()
        set(value) {
            // assignType 1 shows the hospital row and the availability switch, forces the people
            // count to "1" and hides both price inputs and their rows. Any other value shows the
            // prices and hides the hospital and switch. Switching back does not reset the people
            // count.
            if (value.assignType == 1) {
                findViewById<FrameLayout>(R.id.buttonOutpatientHospital).visibility = View.VISIBLE
                findViewById<AppCompatEditText>(R.id.editOutpatientPeople).setText("1")
                findViewById<AppCompatEditText>(R.id.editOutpatientPrice).visibility = View.GONE
                findViewById<AppCompatEditText>(R.id.editOutpatientDiscountPrice).visibility = View.GONE
                findViewById<LinearLayout>(R.id.buttonOutpatientPrice).visibility = View.GONE
                findViewById<LinearLayout>(R.id.buttonOutpatientDiscountPrice).visibility = View.GONE
                findViewById<FrameLayout>(R.id.buttonOutpatientAvailable).visibility = View.VISIBLE
            } else {
                findViewById<FrameLayout>(R.id.buttonOutpatientHospital).visibility = View.GONE
                findViewById<AppCompatEditText>(R.id.editOutpatientPrice).visibility = View.VISIBLE
                findViewById<AppCompatEditText>(R.id.editOutpatientDiscountPrice).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.buttonOutpatientPrice).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.buttonOutpatientDiscountPrice).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.buttonOutpatientAvailable).visibility = View.GONE
            }

            // Codes with no label here show empty text rather than failing.
            findViewById<TextView>(R.id.textOutpatientType).text = when (value.assignType) {
                0 -> "平台咨询"
                1 -> "医院接诊"
                else -> ""
            }

            findViewById<TextView>(R.id.textOutpatientChat).text =
                when (value.consultationType) {
                    0 -> "线上线下面诊"
                    1 -> "在线咨询"
                    2 -> "线下面诊"
                    else -> ""
                }

            findViewById<TextView>(R.id.textOutpatientLoop).text =
                when (value.repeatType) {
                    0 -> "不循环"
                    1 -> "按日"
                    2 -> "按周"
                    // Repeat code 9 is the label chosen automatically when hospital mode is
                    // picked.
                    9 -> "永久（1年内按周重复）"
                    else -> ""
                }
            field = value
        }

    /**
     * Built once on first toggle and reused. Picking a mode also resets the dependent fields:
     * hospital mode forces offline consultation (2) and repeat 9, and platform mode forces online
     * (1) and no repeat (0).
     */
    private val assignTypePopup: BasePopupView by lazy {
        XPopup.Builder(this)
            .asCustom(
                CommonPopup(
                    this,
                    listOf(
                        ItemDataEntity(0, "医院接诊") {
                            outpatient = outpatient.copy(assignType = 1, consultationType = 2, repeatType = 9)
                        },
                        ItemDataEntity(0, "平台咨询") {
                            outpatient = outpatient.copy(assignType = 0, consultationType = 1, repeatType = 0)
                        },
                    )
                )
            )
    }

    /**
     * Only repeatType changes here; the setter then updates the loop label.
     */
    private val loopPopup: BasePopupView by lazy {
        XPopup.Builder(this)
            .asCustom(
                CommonPopup(
                    this,
                    listOf(
                        ItemDataEntity(0, "不循环") {
                            outpatient = outpatient.copy(repeatType = 0)
                        },
                        ItemDataEntity(0, "按日") {
                            outpatient = outpatient.copy(repeatType = 1)
                        },
                        ItemDataEntity(0, "按周") {
                            outpatient = outpatient.copy(repeatType = 2)
                        },
                        ItemDataEntity(0, "永久（1年内按周重复）") {
                            outpatient = outpatient.copy(repeatType = 9)
                        },
                    )
                )
            )
    }

    /**
     * Search dialog for the hospital. It stays open on outside touches, so only the submit or
     * cancel button closes it. The selected hospital and the result list live in locals captured
     * by the listeners set up in the popup's onCreate.
     */
    private val hospitalSearchPopup: BasePopupView by lazy {
        XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .dismissOnTouchOutside(false)
            .asCustom(object : CenterPopupView(this) {

                override fun onCreate() {
                    val adapter = ArrayAdapter<String>(
                        context,
                        android.R.layout.simple_dropdown_item_1line,
                    )

                    // hospitalList is kept in the same order as the adapter's rows, so a clicked
                    // row index i maps to hospitalList[i]. getOrNull yields null for an index
                    // outside the list.
                    var selectedHospital: Hospital? = null
                    val hospitalList = mutableListOf<Hospital>()
                    val window = ListPopupWindow(context).apply {
                        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
                        // Setting the search text to the picked name fires afterTextChanged.
                        // Because the text then equals selectedHospital's name, no new search is
                        // started and the dropdown does not reopen.
                        setOnItemClickListener { _, _, i, _ ->
                            selectedHospital = hospitalList.getOrNull(i)
                            findViewById<EditText>(R.id.searchView).setText(selectedHospital?.name ?: "")
                            dismiss()
                        }
                        setAdapter(adapter)
                    }

                    val buttonClear: View = findViewById(R.id.buttonClear)
                    val text: EditText = findViewById(R.id.searchView)
                    window.anchorView = text
                    buttonClear.setOnClickListener {
                        text.setText("")
                    }
                    text.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        // Empty text clears the selection. Any other text that differs from the
                        // selected name starts a server search. selectedHospital keeps its value
                        // until a row is clicked or the text is cleared.
                        override fun afterTextChanged(s: Editable?) {
                            buttonClear.isVisible = !s.isNullOrEmpty()
                            if (s.isNullOrEmpty()) {
                                selectedHospital = null
                            } else if (s.toString() != selectedHospital?.name) {
                                viewModel.searchHospital(s.toString())
                            }
                        }
                    })

                    // Registered against the activity's lifecycle. Non-success results and null
                    // data are ignored. A success replaces both lists together, keeping the index
                    // mapping, and opens the dropdown under the search field.
                    viewModel.searchHospital.observe(this@CreateOutpatientArrangeActivity) {
                        if (it !is Result.Success) {
                            return@observe
                        }

                        it.data?.let { list ->
                            hospitalList.clear()
                            hospitalList.addAll(list)
                            adapter.clear()
                            adapter.addAll(list.map {
                                it.name
                            })
                            window.show()
                        }
                    }

                    // Plain findViewById here resolves inside the popup, so the activity's
                    // hospital label needs the qualified receiver. With no selection, hospitalId
                    // becomes 0L, which the activity's submit check rejects in hospital mode.
                    findViewById<View>(R.id.buttonSubmit).setOnClickListener {
                        selectedHospital?.apply {
                            outpatient = outpatient.copy(hospitalId = id)
                            this@CreateOutpatientArrangeActivity.findViewById<TextView>(R.id.textOutpatientHospital).text = name
                        } ?: run {
                            outpatient = outpatient.copy(hospitalId = 0L)
                            this@CreateOutpatientArrangeActivity.findViewById<TextView>(R.id.textOutpatientHospital).text = ""
                        }

                        // The keyboard is hidden once the dismiss finishes.
                        dismissWith {
                            KeyboardUtils.hideSoftInput(findViewById<View>(R.id.searchView))
                        }
                    }

                    // Cancel leaves outpatient and the hospital label untouched.
                    findViewById<View>(R.id.buttonCancel).setOnClickListener {
                        dismissWith {
                            KeyboardUtils.hideSoftInput(findViewById<View>(R.id.searchView))
                        }
                    }
                }

                override fun getImplLayoutId() = R.layout.popup_outpatient_hospital_search
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        // Calendar months are zero-based, so the second part minus one is used. For example, a
        // month part of "5" becomes 4. The time of day stays at the current time until it is
        // rounded below.
        dateString.split("-").apply {
            startCalendar.set(this[0].toInt(), this[1].toInt() - 1, this[2].toInt())
        }
        // Round the current minute down to a multiple of ten, then start 40 minutes later
        startCalendar.set(
            Calendar.MINUTE,
            40 + 10 * (startCalendar.get(Calendar.MINUTE) / 10f).toInt()
        )
        // Worked example: at 9:27 the minute is set to 40 + 20 = 60. The default lenient Calendar
        // rolls that to 10:00, and the end then becomes 10:20.
        endCalendar.timeInMillis = startCalendar.timeInMillis
        // The end is always start plus 20 minutes; a minute past 59 rolls into the next hour the
        // same way.
        endCalendar.set(Calendar.MINUTE, startCalendar.get(Calendar.MINUTE) + 20)
        // Runs the setter for the first time, so the platform-mode layout and all three labels are
        // drawn from these defaults.
        outpatient = outpatient.copy(
            assignType = 0,
            consultationType = 1,
            strFromDateTime = dateFormat.format(startCalendar.timeInMillis),
            strToDateTime = dateFormat.format(endCalendar.timeInMillis),
            repeatType = 0,
        )

        findViewById<TextView>(R.id.textOutpatientStart).text =
            dateDisplayFormat.format(startCalendar.timeInMillis)
        findViewById<TextView>(R.id.textOutpatientEnd).text =
            dateDisplayFormat.format(endCalendar.timeInMillis)


        findViewById<FrameLayout>(R.id.buttonOutpatientType).setOnClickListener {
            assignTypePopup.toggle()
        }

        // Rebuilt on each click, because the options depend on the current assignType.
        findViewById<FrameLayout>(R.id.buttonOutpatientChat).setOnClickListener {
            showConsultationTypePopup()
        }

        findViewById<FrameLayout>(R.id.buttonOutpatientLoop).setOnClickListener {
            loopPopup.toggle()
        }

        findViewById<FrameLayout>(R.id.buttonOutpatientStart).setOnClickListener {
            KeyboardUtils.hideSoftInput(this@CreateOutpatientArrangeActivity)
            // The picker shows month, day, hour and minute only, with year and seconds off.
            // startDate gets the same calendar as date, so the range begins at the current start.
            OutpatientTimePickerView(PickerOptions(PickerOptions.TYPE_PICKER_TIME).apply {
                context = this@CreateOutpatientArrangeActivity
                cyclic = true
                type = booleanArrayOf(false, true, true, true, true, false)
                lineSpacingMultiplier = 2.7f
                date = startCalendar
                startDate = startCalendar
                isCenterLabel = false
                // Choosing a start re-derives the end as start plus 20 minutes, replacing any end
                // picked earlier.
                timeSelectListener = OnTimeSelectListener { date, v ->
                    startCalendar.timeInMillis = date.time
                    endCalendar.timeInMillis = startCalendar.timeInMillis
                    endCalendar.set(Calendar.MINUTE, startCalendar.get(Calendar.MINUTE) + 20)
                    outpatient = outpatient.copy(
                        strFromDateTime = dateFormat.format(startCalendar.timeInMillis),
                        strToDateTime = dateFormat.format(endCalendar.timeInMillis),
                    )

                    findViewById<TextView>(R.id.textOutpatientStart).text =
                        dateDisplayFormat.format(startCalendar.timeInMillis)
                    findViewById<TextView>(R.id.textOutpatientEnd).text =
                        dateDisplayFormat.format(endCalendar.timeInMillis)
                }
            }).show()
        }

        findViewById<FrameLayout>(R.id.buttonOutpatientEnd).setOnClickListener {
            KeyboardUtils.hideSoftInput(this@CreateOutpatientArrangeActivity)
            // Begins at the current end, and its range starts there too. Only strToDateTime and
            // the end label change.
            OutpatientTimePickerView(PickerOptions(PickerOptions.TYPE_PICKER_TIME).apply {
                context = this@CreateOutpatientArrangeActivity
                cyclic = true
                type = booleanArrayOf(false, true, true, true, true, false)
                lineSpacingMultiplier = 2.7f
                date = endCalendar
                startDate = endCalendar
                isCenterLabel = false
                timeSelectListener = OnTimeSelectListener { date, v ->
                    endCalendar.timeInMillis = date.time
                    outpatient = outpatient.copy(
                        strToDateTime = dateFormat.format(endCalendar.timeInMillis),
                    )
                    findViewById<TextView>(R.id.textOutpatientEnd).text =
                        dateDisplayFormat.format(endCalendar.timeInMillis)
                }
            }).show()
        }

        findViewById<FrameLayout>(R.id.buttonOutpatientHospital).setOnClickListener {
            hospitalSearchPopup.toggle()
        }

        // Checks run in order, and the first failure shows a toast and returns before any request:
        // the people count first, then both prices in platform mode, or the hospital in hospital
        // mode.
        findViewById<AppCompatImageView>(R.id.buttonSubmit).setOnClickListener {
            val editOutpatientPeople: AppCompatEditText = findViewById(R.id.editOutpatientPeople)
            val sizeString = editOutpatientPeople.text.toString()
            if (sizeString.isEmpty()) {
                showCenterToast("可接诊人数不能为空")
                return@setOnClickListener
            }
            val size = sizeString.toInt()
            // Only 1 to 99 people are accepted; for example, 0 or 100 is rejected.
            if (size !in 1..99) {
                showCenterToast("可接诊人数超过限制")
                return@setOnClickListener
            }


            val editOutpatientPrice: AppCompatEditText = findViewById(R.id.editOutpatientPrice)
            val priceString = editOutpatientPrice.text.toString()
            val editOutpatientDiscountPrice: AppCompatEditText =
                findViewById(R.id.editOutpatientDiscountPrice)
            val discountPriceString = editOutpatientDiscountPrice.text.toString()

            if (outpatient.assignType == 0) {
                // 平台咨询
                if (TextUtils.isEmpty(priceString)) {
                    showCenterToast("门诊价格不能为空")
                    return@setOnClickListener
                }
                // Only checks that the text parses. The parsed value is not kept, and the text is
                // parsed again when the request is built.
                val price = kotlin.runCatching {
                    BigDecimal(priceString)
                }
                if (price.isFailure) {
                    showCenterToast("请输入正确的门诊价格")
                    return@setOnClickListener
                }

                if (TextUtils.isEmpty(discountPriceString)) {
                    showCenterToast("门诊优惠价格不能为空")
                    return@setOnClickListener
                }
                val discountPrice = kotlin.runCatching {
                    BigDecimal(discountPriceString)
                }
                if (discountPrice.isFailure) {
                    showCenterToast("请输入正确的门诊优惠价格")
                    return@setOnClickListener
                }
            }

            // hospitalId 0L means no hospital; it is the value the search dialog's submit sets
            // when nothing is selected.
            if (outpatient.assignType == 1) {
                // 医院接诊
                if (outpatient.hospitalId == 0L) {
                    showCenterToast("请选择接诊医院&诊所")
                    return@setOnClickListener
                }
            }

            val title: AppCompatEditText = findViewById(R.id.editOutpatientTitle)

            // Empty price text is sent as BigDecimal.ZERO, and so is any price outside platform
            // mode, since hospital mode hides its price fields.
            viewModel.createOutpatient(
                outpatient.copy(
                    title = title.text.toString(),
                    totalAmount = size,
                    price = if (outpatient.assignType != 0 || priceString.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(priceString),
                    actualPrice = if (outpatient.assignType != 0 || discountPriceString.isNullOrEmpty()) BigDecimal.ZERO else BigDecimal(
                        discountPriceString
                    ),
                    available = if (findViewById<SwitchCompat>(R.id.switchAvailable).isChecked) 1 else 0,
                )
            )
        }

        // loading toggles the activity's loading indicator. On completion the keyboard is hidden,
        // the server message shown and the screen closed. On failure only the message is shown, so
        // the form stays open for another try.
        viewModel.createOutpatient.observe(this) {
            it.loading {
                loading.toggle(it)
            }.completed {
                KeyboardUtils.hideSoftInput(this@CreateOutpatientArrangeActivity)
                toast(it.message)
                finish()
            }.failed {
                toast(it.message)
            }
        }
    }

    /**
     * Online consultation (1) is offered only in platform mode, so hospital mode lists just codes
     * 0 and 2.
     */
    private fun showConsultationTypePopup() {
        val list = mutableListOf<ItemDataEntity>(
            ItemDataEntity(0, "线上线下面诊") {
                outpatient = outpatient.copy(consultationType = 0)
            }
        )

        if (outpatient.assignType == 0) {
            list.add(
                ItemDataEntity(0, "在线咨询") {
                    outpatient = outpatient.copy(consultationType = 1)
                }
            )
        }

        list.add(
            ItemDataEntity(0, "线下面诊") {
                outpatient = outpatient.copy(consultationType = 2)
            }
        )

        XPopup.Builder(this).asCustom(
            CommonPopup(
                this,
                list
            )
        ).show()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_outpatient_arrange_create
    }

    companion object {
        private const val EXTRA_DATE_STRING = "dateString"

        /**
         * Puts the year-month-day string into the intent that onCreate parses.
         */
        fun start(context: Context, dateString: String) {
            val intent = Intent(context, CreateOutpatientArrangeActivity::class.java)
            intent.putExtra(EXTRA_DATE_STRING, dateString)
            context.startActivity(intent)
        }
    }
}
