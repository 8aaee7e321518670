/*
 * Shows a bottom-anchored, full-width dialog of seven toggleable day items with confirm and cancel
 * buttons, and hands the caller a comma-joined string of the checked items' texts. show stores the
 * callback, onCreateView styles the window and inflates the layout, onActivityCreated routes every
 * button and item to the single onClick, and onStart stretches the window width. Checked state
 * lives only in the item views: taps toggle it and confirm reads it back. Confirm with nothing
 * selected shows a toast and keeps the dialog open, while cancel closes it without calling back.
 */
package com.renbeno.wireless.patient.mvp.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.R as PatientR
import com.renbeno.wireless.patient.utils.showCenterToast

class WorkDayFragment : DialogFragment(), View.OnClickListener {

    /**
     * Set by show. If the dialog was shown some other way, this empty default means confirm
     * produces nothing for the caller.
     */
    private var mCallBack: (workDay: String) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These window calls happen before the layout is returned, so the dialog has no title bar,
        // has a transparent background behind the custom layout, and sits at the bottom of the
        // screen.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        return inflater.inflate(PatientR.layout.layout_work_day, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are attached here because the view from onCreateView exists by now. All nine
        // views share this fragment as their listener, and onClick tells them apart by id.
        requireView().findViewById<TextView>(PatientR.id.tv_work_day_confirm).setOnClickListener(this)
        requireView().findViewById<TextView>(PatientR.id.tv_work_day_cancel).setOnClickListener(this)
        requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_mon).setOnClickListener(this)
        requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_thu).setOnClickListener(this)
        requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_tue).setOnClickListener(this)
        requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_wed).setOnClickListener(this)
        requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_fri).setOnClickListener(this)
        requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_sat).setOnClickListener(this)
        requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_sun).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart after super.onStart, so it acts on the dialog's window each time the
        // fragment starts, giving full screen width and a height that wraps the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_work_day_confirm -> {
                // Appends each checked item's text in the order of the checks below. Every item
                // except cb_sun adds a trailing comma. With only cb_mon checked, the result is its
                // text followed by a comma. With cb_mon and cb_sun checked, the result is the two
                // texts joined by one comma.
                val builder = StringBuilder()
                if (requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_mon).isChecked) {
                    builder.append(requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_mon).text.toString()).append(",")
                }
                if (requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_tue).isChecked) {
                    builder.append(requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_tue).text.toString()).append(",")
                }
                if (requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_thu).isChecked) {
                    builder.append(requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_thu).text.toString()).append(",")
                }
                if (requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_wed).isChecked) {
                    builder.append(requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_wed).text.toString()).append(",")
                }
                if (requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_fri).isChecked) {
                    builder.append(requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_fri).text.toString()).append(",")
                }
                if (requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_sat).isChecked) {
                    builder.append(requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_sat).text.toString()).append(",")
                }
                if (requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_sun).isChecked) {
                    builder.append(requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_sun).text.toString())
                }

                // An empty string here means no checked item contributed text. The callback and
                // dismiss run only when the string is not empty.
                if (!TextUtils.isEmpty(builder.toString())) {
                    mCallBack(builder.toString())
                    dismiss()
                } else {
                    showCenterToast("请选择工作日")
                }
            }
            // Closes without invoking the callback.
            R.id.tv_work_day_cancel -> {
                dismiss()
            }
            // Each day item flips its own checked flag on tap. Nothing else records the selection,
            // so the confirm branch reads these flags directly.
            R.id.cb_mon -> {
                requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_mon).isChecked = !requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_mon).isChecked
            }
            R.id.cb_tue -> {
                requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_tue).isChecked =
                    !requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_tue).isChecked
            }
            R.id.cb_thu -> {
                requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_thu).isChecked = !requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_thu).isChecked
            }
            R.id.cb_wed -> {
                requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_wed).isChecked = !requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_wed).isChecked
            }
            R.id.cb_fri -> {
                requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_fri).isChecked = !requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_fri).isChecked
            }
            R.id.cb_sat -> {
                requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_sat).isChecked = !requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_sat).isChecked
            }
            R.id.cb_sun -> {
                requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_sun).isChecked = !requireView().findViewById<AppCompatCheckedTextView>(PatientR.id.cb_sun).isChecked
            }
            else -> {}
        }
    }

    fun show(
        manager: FragmentManager,
        callback: ((workDay: String) -> Unit)
    ) {
        this.mCallBack = callback
        // The callback is assigned first so it is in place before the dialog can be used. The
        // fragment is added under the tag wf.
        super.show(manager, "wf")
    }
}
