/*
 * Asks the user to pick a payment method in a bottom popup. On confirm, it passes the chosen
 * method's key string to the constructor's function and closes.
 */
package com.renbeno.wireless.patient.pop

import android.app.Activity
import android.widget.RadioGroup
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BottomPopupView
import com.renbeno.wireless.doctor.R

class PopVipChoosePayType(
    act: Activity, var function: (String) -> Unit
) : BottomPopupView(act) {

    /**
     * Stays empty until a radio button is checked, and the confirm handler treats empty as no
     * choice.
     */
    private var type = ""
    override fun onCreate() {
        super.onCreate()
        val group = findViewById<RadioGroup>(R.id.radio_group)
        val confirm = findViewById<TextView>(R.id.tv_confirm)
        confirm.setOnClickListener {
            if (type==""){
                ToastUtils.show("请选择支付方式")
                return@setOnClickListener
            }
            // The callback runs only after a method has been chosen, and the popup then closes.
            function.invoke(type)
            dialog.dismiss()
        }

        // Every checked id other than radio_ant maps to the second key string.
        group.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.radio_ant){
                type = "payment.alipay.app"
            }else{
                type = "payment.wechat.app"
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pay_vip_choose
    }
}
