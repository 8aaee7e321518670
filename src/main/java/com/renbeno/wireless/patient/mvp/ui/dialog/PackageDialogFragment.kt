/*
 * Shows a bottom sheet with three package actions and reports the chosen one to a callback as 0, 1
 * or 2. show stores the callback and shows the fragment under a tag. onCreateView gives the window
 * a transparent, title-less look and inflates the layout. onActivityCreated routes the three rows
 * to onClick, which reports the choice and closes the sheet.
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

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renbeno.wireless.doctor.R

class PackageDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Stays a no-op unless show replaced it.
     */
    private var mCallBack: (positon: Int) -> Unit = {}

    /**
     * Add super VIP reports 0, add normal VIP reports 1 and delete reports 2. Any other id reports
     * nothing, yet the sheet is dismissed after every click.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_add_super_vip -> {
                mCallBack(0)
            }
            R.id.ll_add_normal_vip -> {
                mCallBack(1)
            }
            R.id.ll_delete_package -> {
                mCallBack(2)
            }
        }
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.requireView().findViewById<LinearLayout>(com.renbeno.wireless.patient.R.id.ll_add_super_vip)
            .setOnClickListener(this)
        this.requireView().findViewById<LinearLayout>(com.renbeno.wireless.patient.R.id.ll_add_normal_vip)
            .setOnClickListener(this)
        this.requireView().findViewById<LinearLayout>(com.renbeno.wireless.patient.R.id.ll_delete_package)
            .setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A window feature must be requested before content is added, so this runs ahead of
        // inflation.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(com.renbeno.wireless.patient.R.layout.dialog_layout_package, container, false)
    }

    /**
     * The callback is stored before showing, so a tap can never reach an earlier callback.
     */
    fun show(manager: FragmentManager, callback: (Int) -> Unit) {
        mCallBack = callback
        super.show(manager, "pf")
    }
}
