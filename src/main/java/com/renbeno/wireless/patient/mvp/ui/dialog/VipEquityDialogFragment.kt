/*
 * Presents a two-option bottom sheet whose status label text depends on a flag, and reports which
 * option was tapped through a callback before closing. Callers should use the three-argument show,
 * which stores the flag and callback in fields before the sheet is displayed. onActivityCreated
 * then reads the flag to pick the label and wires both option rows to onClick.
 */
package com.renbeno.wireless.patient.mvp.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renbeno.wireless.doctor.R
import com.renbeno.wireless.patient.R as PatientR

class VipEquityDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Receives 0 or 1 from onClick. If show was never given a callback, this empty default means a
     * tap only dismisses the sheet.
     */
    private var mCallBack: (type: Int) -> Unit = {}

    private var mStatusFlag: Boolean = false

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_setting_equity -> {
                mCallBack(0)
            }
            R.id.ll_close_service -> {
                mCallBack(1)
            }

            else -> {}
        }
        // Runs for every click, so the sheet closes even when the id matches neither row.
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // True selects the close-service string and false selects the open-service string.
        requireView().findViewById<AppCompatTextView>(PatientR.id.tv_service_status).text =
            if (mStatusFlag) {
                resources.getString(PatientR.string.txt_close_service)
            } else {
                resources.getString(PatientR.string.txt_open_service)
            }
        requireView().findViewById<LinearLayout>(PatientR.id.ll_setting_equity).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(PatientR.id.ll_close_service).setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(PatientR.layout.dialog_layout_vip_equity, container, false)
    }

    fun show(
        manager: FragmentManager,
        statusFlag: Boolean,
        callback: ((type: Int) -> Unit)
    ) {
        this.mCallBack = callback
        mStatusFlag = statusFlag
        super.show(manager, "pf")
    }
}
