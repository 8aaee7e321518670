/*
 * Bottom popup that asks for a payment type and passes its string key to function on confirm. A
 * radio button must have been checked at least once; until then type stays empty and confirm only
 * shows a toast.
 */
package com.renbeno.wireless.patient.pop

import android.app.Activity
import android.widget.RadioGroup
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.wireless.doctor.R

class PopChoosePayType(act: Activity, var function: (String) -> Unit) : BottomPopupView(act) {

    private var type: String = ""

    override fun onCreate() {
        super.onCreate()
        val radioGroup = findViewById<RadioGroup>(R.id.radio_group)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (type == "") {
                ToastUtils.show("请选择支付方式")
                return@setOnClickListener
            }
            function(type)
            dialog.dismiss()
        }

        // radio_ant maps to the Alipay key, and any other checked id maps to the WeChat key.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_ant) {
                type = "payment.alipay.app"
            } else {
                type = "payment.wechat.app"
            }
        }
    }

    override fun getImplLayoutId() = R.layout.pop_pay_choose


}
