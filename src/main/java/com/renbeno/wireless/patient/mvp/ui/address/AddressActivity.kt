/*
 * Shows the user's saved addresses in a list, lets them choose one to return, or opens an editor
 * to add or change one. onCreate first binds the adapter and click handlers, then registers an
 * observer on the view model's address LiveData and requests a load. Each successful result
 * replaces the list contents, and a failure shows its message and closes the screen. Adding or
 * editing starts EditAddressActivity for a result, and any OK result triggers a reload.
 */
package com.renbeno.wireless.patient.mvp.ui.address

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.observe
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.toast
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R

class AddressActivity : BaseActivity() {

    private val viewModel: AddressViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activiity_address_list

    val mAdapter by lazy {
        // The row title joins name and mobile into one string, and both spans run from the name's
        // length to the end, so only the mobile part is recoloured and resized. For example, name
        // "Li" gives spans starting at index 2. A null name throws at the !! below.
        baseAdapter<AddressListBean>(R.layout.item_address) { holder, itemData ->
            val spanString = SpannableString("${itemData.name}${itemData.mobile}")
            val color = findViewById<RecyclerView>(R.id.recyclerView).resources.getColor(R.color.color_85)
            val foregroundSpan = ForegroundColorSpan(color)
            spanString.setSpan(foregroundSpan, itemData.name!!.length, "${itemData.name}${itemData.mobile}".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(AbsoluteSizeSpan(13, true), itemData.name.length, "${itemData.name}${itemData.mobile}".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tvAddress, itemData.address)
            holder.setText(com.renbeno.wireless.doctor.R.id.tvTitle, spanString)
            // Both views' visibility is driven by the same is_default == 1 check.
            holder.setVisible(R.id.ivAddress, itemData.is_default == 1)
                .setGone(R.id.tvDefault, itemData.is_default == 1)
            // Only these two child views reach the child-click listener set up in initInfo.
            holder.addOnClickListener(R.id.ivRight, R.id.iv_bg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()
        loadData()
    }

    private fun loadData() {
        // This single observer handles every later addressIndex() call, including the reloads from
        // onActivityResult.
        viewModel.addressIndex.observe(this) {
            when (it) {
                is Result.Success -> {
                    val data = it.data
                    if (data != null) {
                        // Clearing before adding replaces the rows instead of appending, so
                        // reloads do not duplicate entries. Null data leaves the current list
                        // unchanged.
                        mAdapter.data.clear()
                        mAdapter.notifyDataSetChanged()
                        mAdapter.addData(data)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
            it.failed { r ->
                toast(r.message)
                // Closing here sets no result, so the caller receives RESULT_CANCELED.
                finish()
            }
        }
        viewModel.addressIndex()
    }

    private fun initInfo() {
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<AppCompatImageView>(R.id.ivToolbarTack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvAddAddress).setOnClickListener {
            // Request code 6 adds and 7 edits. onActivityResult ignores the code, so either one
            // reloads on OK.
            startActivityForResult(Intent(this, EditAddressActivity::class.java), 6)
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivRight -> {
                    val intent = Intent(this, EditAddressActivity::class.java)
                    intent.putExtra("address", mAdapter.getItem(position))
                    startActivityForResult(intent, 7)
                }
                // Tapping the row background returns the chosen item under the "address" extra and
                // closes the screen.
                R.id.iv_bg -> {
                    val intent = Intent()
                    intent.putExtra("address", mAdapter.getItem(position))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled editor sessions leave the list as it is.
        if (resultCode == RESULT_OK) {
            viewModel.addressIndex()
        }
    }
}
