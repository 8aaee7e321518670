/*
 * Runs the home page's top bar, with a QR-scan button, a customer-service button and a search
 * button that opens IndexSearchNewActivity. The customer button calls viewModel.indexGroupChat().
 * The result comes back through the indexGroupChat LiveData observed in onCreate. That observer
 * toggles the host's loading indicator, opens CustomerActivity on success and shows a toast on
 * failure. QR scanning first asks for camera permission and opens the scanner only when it is
 * granted.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.ZXingScanActivity
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerActivity
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.ui.base.BaseActivity
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 *    desc:   首页搜索信息fragment
 */
class IndexSearchFragment : BaseFragment(R.layout.fragment_main_index_search) {

    private val viewModel: IndexViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer uses the fragment, not its view lifecycle, as owner and is registered in
        // onCreate, so there is one observer per fragment instance even when the view is
        // recreated.
        viewModel.indexGroupChat.observe(this, Observer {
            it.loading {
                (activity as? BaseActivity)?.loading?.toggle(it)
            }.success {
                val data = it
                // The payload may be null: the group id is then passed as null and the group name
                // falls back to the default label.
                CustomerActivity.start(requireContext(), data?.imGroupId,
                    data?.groupName ?: "专人服务")
            }.failed {
                toast(it.message)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(R.id.buttonIndexQRScan).setOnClickListener {
            startQRScan()
        }
        requireView().findViewById<AppCompatTextView>(R.id.buttonIndexCustomer).setOnClickListener {
            // This only starts the request; navigation and error handling happen in the observer
            // registered in onCreate.
            viewModel.indexGroupChat()
        }
        requireView().findViewById<MaterialCardView>(R.id.buttonIndexSearch).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), IndexSearchNewActivity::class.java))
        }
    }

    /**
     * 二维码扫描
     */
    private fun startQRScan() {
        // Asks for CAMERA and reports the outcome to the trailing lambda as a Boolean; the error
        // listener given here has an empty body.
        requireActivity().requestAppPermissions(RxErrorHandler.builder()
            .with(requireContext())
            .responseErrorListener { _, _ ->

            }
            .build(),
            true,
            Manifest.permission.CAMERA) {
            // Granted opens the scanner; denied shows a centered toast asking the user to allow
            // camera access.
            if (it) {
                ZXingScanActivity.actionQRCodeActivity(requireContext())
            } else {
                showCenterToast("请先允许打开相机权限~")
            }
        }
    }
}
