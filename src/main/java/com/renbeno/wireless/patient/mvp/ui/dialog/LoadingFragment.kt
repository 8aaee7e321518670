package com.renbeno.wireless.patient.mvp.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.renbeno.wireless.patient.R

/**
 * Modal loading spinner (R.layout.layout_loading) on a clear window, shown while a request runs.
 * show and dismiss may be called in any order and repeatedly: only a shown dialog is dismissed.
 */
class LoadingFragment : DialogFragment() {

    private var shown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.layout_loading, container, false)
    }

    fun show(manager: FragmentManager) {
        if (shown || manager.isStateSaved) return
        shown = true
        show(manager, TAG)
    }

    override fun dismiss() {
        if (!shown) return
        shown = false
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        shown = false
        super.onDismiss(dialog)
    }

    companion object {
        private const val TAG = "LoadingFragment"

        @JvmStatic
        fun getInstance(): LoadingFragment = LoadingFragment()

        /** A new loading dialog, like getInstance(). */
        val instance: LoadingFragment
            @JvmName("instance") get() = LoadingFragment()
    }
}
