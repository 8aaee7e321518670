/*
 * Form screen that either adds a new address or edits or deletes an existing one. The mode depends
 * on whether an AddressListBean arrives in the "address" extra. Field values are checked and sent
 * through AddressViewModel. Its three LiveData results are observed, and a success with data sets
 * RESULT_OK and closes the screen. The address line is filled from the picker activity's result.
 */
package com.renbeno.wireless.patient.mvp.ui.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.getMessage
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import kotlinx.android.synthetic.main.act_edit_address.*

class EditAddressActivity : BaseActivity() {

    private val viewModel by viewModels<AddressViewModel>()

    // Null means add mode. It is set from the "address" extra in edit mode and decides which
    // view-model call Save makes.
    private var addressBean: AddressListBean? = null

    companion object {
        /**
         * Launches with no extra and without requesting a result, so the screen opens in add mode.
         */
        fun start(context: Context) {
            Intent(context, EditAddressActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.act_edit_address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initInfo sets addressBean, which the click handlers read later.
        initInfo()
        initClickListeren()

    }

    private fun initInfo() {
        ivToolbarTack.setOnClickListener { this@EditAddressActivity.finish() }
        // Every result shows its message; only a Success with non-null data reports RESULT_OK and
        // finishes.
        viewModel.addressEditIndex.observe(this, Observer {
            ToastUtils.show(it.getMessage())
            if (it is Result.Success && it.data != null) {
                setResult(RESULT_OK)
                this.finish()
            }
        })
        viewModel.addressAdd.observe(this, Observer {
            ToastUtils.show(it.getMessage())
            // apply with an empty block returns data itself, so this is the same null check as
            // above.
            if (it is Result.Success && it.data.apply { } != null) {
                setResult(RESULT_OK)
                this.finish()
            }
        })
        viewModel.addressDelete.observe(this, Observer {
            ToastUtils.show(it.getMessage())
            if (it is Result.Success && it.data.apply { } != null) {
                setResult(RESULT_OK)
                this.finish()
            }
        })

        //编辑打开才有数据,新增打开没数据
        if (intent.getSerializableExtra("address") != null) {
            // Edit mode prefills the fields from the bean. An is_default of 1 turns the switch on,
            // and the address and delete rows are shown.
            addressBean = intent.getSerializableExtra("address") as AddressListBean
            editName.setText(addressBean?.name.toString())
            editPhone.setText(addressBean?.mobile.toString())
            textTitle.setText(addressBean?.address.toString())
            editHouseNumber.setText(addressBean?.address_detail.toString())
            sw.isChecked = (addressBean?.is_default == 1)
            textTitle.visibility = View.VISIBLE
            llDeletAddress.visibility = View.VISIBLE

        }
    }

    private fun initClickListeren() {

        //选择地址
        tvChooseAddress.setOnClickListener {
            // Request code 2; the chosen text comes back in onActivityResult.
            startActivityForResult(Intent(this, AddressChooseActivity::class.java), 2)
        }

        //删除地址
        llDeletAddress.setOnClickListener {
            // Back press does not close the confirm dialog. Only confirming sends the delete, and
            // the cancel callback does nothing.
            XPopup.Builder(this).dismissOnBackPressed(false)
                .asConfirm("",
                    "删除该地址", "取消", "删除",
                    OnConfirmListener {
                        // Uses the loaded bean's id; this code makes the delete row visible only
                        // when a bean was loaded.
                        viewModel.addressDelete(addressBean?.id.toString())
                    }, {

                    }, true, R.layout.pop_tip_address_delelt
                ).show()
        }

        textSaveAddress.setOnClickListener {
            //保存

            //校验
            if (editName.text.isNullOrBlank()) {
                ToastUtils.show("收货人不能为空")
                return@setOnClickListener
            }
            if (editPhone.text.isNullOrBlank()) {
                ToastUtils.show("电话不能为空")
                return@setOnClickListener
            }
            if (textTitle.text.isNullOrBlank()) {
                ToastUtils.show("地址不能为空")
                return@setOnClickListener
            }
            if (editHouseNumber.text.isNullOrBlank()) {
                ToastUtils.show("详细地址，门牌号不能为空")
                return@setOnClickListener
            }

            // The default flag is sent as "1" when switched on and "2" otherwise.
            val type = if (sw.isChecked) 1 else 2
            // A loaded bean means an edit by id; otherwise a new address is added with no id.
            if (addressBean != null) {
                viewModel.addressEditIndex(
                    addressBean?.id.toString(),
                    editName.text.toString(),
                    editPhone.text.toString(),
                    textTitle.text.toString(),
                    editHouseNumber.text.toString(),
                    type.toString()
                )
            } else {
                viewModel.addressAdd(
                    editName.text.toString(),
                    editPhone.text.toString(),
                    textTitle.text.toString(),
                    editHouseNumber.text.toString(),
                    type.toString()
                )
            }


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result carrying data fills the address line from
        // "locationAddress".
        if (resultCode == RESULT_OK && data != null) {
            textTitle.text = data.getStringExtra("locationAddress")
            // Reveals the address line, which add mode otherwise never makes visible in this code.
            textTitle.visibility = View.VISIBLE
        }

    }

}
