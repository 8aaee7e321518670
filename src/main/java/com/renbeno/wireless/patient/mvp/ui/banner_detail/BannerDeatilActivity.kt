/*
 * Shows a banner's detail as a vertical list of images passed in by the caller, and lets the user
 * submit a name and phone number through a popup. start packs the id and the image list (as JSON)
 * into the intent. onCreate decodes the list into the adapter, and the popup's confirm callback
 * reads the id back and calls the view model. Results arrive through bannerSubmit, which toasts
 * every message and closes the screen on a successful result with data.
 */
package com.renbeno.wireless.patient.mvp.ui.banner_detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.message
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.pop.PopCommitBannerPerson
import com.renbeno.wireless.patient.utils.JsonUtils

/**
 * 广告
 */
class BannerDeatilActivity : BaseActivity() {

    companion object {

        /**
         * content may be null and is passed to JsonUtils.arrayToJson as is. The "id" and "content"
         * extra keys must match the keys read back in initInfo and onConfirm.
         */
        fun start(context: Context, id: String, content: List<String>?) {
            val intent = Intent(context, BannerDeatilActivity::class.java)
            intent.putExtra("id", id.toString())
            val jsonString = JsonUtils.arrayToJson(content)
            intent.putExtra("content", jsonString)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_banner_detail
    }

    val viewModel: BannerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfo()
        // getPhone runs after initInfo. phoneNumber stays null unless READ_PHONE_STATE is already
        // granted, because no permission request is made here.
        getPhone()
    }

    private var phoneNumber: String? = null
    private fun getPhone() {
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            phoneNumber = telephonyManager.line1Number
        }
    }

    private fun initInfo() {
        findViewById<AppCompatImageView>(R.id.ivToolbarBack).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            mPopCommitPop.show()
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mImageAdapter
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = true

        // "content" holds the JSON string written by start, and jsonToArray turns it back into the
        // list of image URLs for the adapter.
        val content = intent.getStringExtra("content")
        val head =
            JsonUtils.jsonToArray(content, String::class.java)
        mImageAdapter.addData(head)

        // The observer is tied to this activity's lifecycle. A toast appears for every result, but
        // the screen only finishes on a Success whose data is not null.
        viewModel.bannerSubmit.observe(this) {
            ToastUtils.show(it.message)
            when (it) {
                is Result.Success -> {
                    if (it.data != null) {
                        finish()
                    }
                }
            }
        }
    }

    private val mImageAdapter: BaseQuickAdapter<String, BaseViewHolder> by lazy {
        // Each item is an image URL, which Glide loads fit-centered into the row's image view.
        R.layout.banner_image.baseAdapter<String>(onConvert = { item ->
            Glide.with(baseContext).load(item).fitCenter().into(getView<ImageView>(com.renbeno.R.id.image))

        })
    }

    private val mPopCommitPop: BasePopupView by lazy {
        // Built on first access, when the agree button is tapped. autoOpenSoftInput raises the
        // keyboard for the name and phone fields.
        XPopup.Builder(this)
            .hasStatusBarShadow(false).autoOpenSoftInput(true)
            .isDarkTheme(true)
            .asCustom(
                PopCommitBannerPerson(
                    this,
                    object : PopCommitBannerPerson.PopCommitBannerPersonListener {
                        override fun onConfirm(
                            name: String,
                            phone: String,
                        ) {
                            // The id is read from the intent only at confirm time, so it is null
                            // if the activity was launched without the "id" extra.
                            val id = intent.getStringExtra("id")
                            viewModel.bannerSubmit(id, name, phone)
                        }

                    }
                )
            ).show()

    }
}
