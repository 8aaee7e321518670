/*
 * Shows a bottom dialog with two 24-hour time pickers and returns a start and end time as one
 * string in the form "HH:mm,HH:mm". show stores the callback. onCreateView styles the window and
 * inflates the layout. onActivityCreated wires confirm and cancel and puts both pickers in 24-hour
 * mode, and onStart stretches the window to full width. On confirm, handleData zero-pads each
 * picker's hour and minute, the parts are joined, the callback runs and the dialog closes.
 */
package com.renbeno.wireless.patient.mvp.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.renbeno.R

class TimePickerFragment : DialogFragment(), View.OnClickListener {

    private var mCallBack: (select: String) -> Unit = {}
    /**
     * Written only on confirm; it holds the left picker's time as "HH:mm" and keeps that value
     * after dismissal.
     */
    private var mBeginDateString: String? = null
    private var mEndDateString: String? = null


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                // 确定
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mBeginDateString =
                        handleData(requireView().findViewById<TimePicker>(com.renbeno.wireless.patient.R.id.timepicker_left).hour) + ":" + handleData(
                            requireView().findViewById<TimePicker>(com.renbeno.wireless.patient.R.id.timepicker_left).minute
                        )
                    mEndDateString =
                        handleData(requireView().findViewById<TimePicker>(com.renbeno.wireless.patient.R.id.timepicker_right).hour) + ":" + handleData(
                            requireView().findViewById<TimePicker>(com.renbeno.wireless.patient.R.id.timepicker_right).minute
                        )
                } else {
                    mBeginDateString =
                        handleData(requireView().findViewById<TimePicker>(com.renbeno.wireless.patient.R.id.timepicker_left).currentHour) + ":" +
                                handleData(requireView().findViewById<TimePicker>(com.renbeno.wireless.patient.R.id.timepicker_left).currentMinute)
                    mEndDateString =
                        handleData(requireView().findViewById<TimePicker>(com.renbeno.wireless.patient.R.id.timepicker_right).currentHour) + ":" +
                                handleData(requireView().findViewById<TimePicker>(com.renbeno.wireless.patient.R.id.timepicker_right).currentMinute)
                }

                // For example, left 8:05 and right 17:30 give "08:05,17:30". The two times are not
                // compared, so an end time earlier than the start is passed through unchanged.
                mCallBack("$mBeginDateString,$mEndDateString")
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(com.renbeno.wireless.patient.R.layout.layout_time_picker, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_confirm).setOnClickListener(this)
        requireView().findViewById<TextView>(com.renbeno.wireless.patient.R.id.tv_cancel).setOnClickListener(this)
        // In 24-hour mode hours run from 0 to 23, which matches the two-digit hour in the output.
        requireView().findViewById<TimePicker>(com.renbeno.wireless.patient.R.id.timepicker_left)
            .setIs24HourView(true)
        requireView().findViewById<TimePicker>(com.renbeno.wireless.patient.R.id.timepicker_right).setIs24HourView(true)
    }

    override fun onStart() {
        super.onStart()
        // Full width, together with the bottom gravity set in onCreateView, anchors the dialog
        // across the bottom edge of the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Only values below 10 get a leading zero, so 7 becomes "07" and 10 stays "10".
     */
    private fun handleData(i: Int): String {
        return if (i < 10) {
            "0$i"
        } else {
            "$i"
        }
    }

    /**
     * The callback must be set before showing, because confirm calls it.
     */
    fun show(manager: FragmentManager, callBack: (String) -> Unit) {
        mCallBack = callBack
        super.show(manager, "tf")
    }
}
