/*
 * Centered popup that collects a name and a phone number and reports them through
 * PopCommitBannerPersonListener. The phone can be typed in or filled from the device's own line
 * number, and a filled number locks the field. Confirm checks the name first, then the phone, and
 * stops with a toast at the first empty one.
 */
package com.renbeno.wireless.patient.pop

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.widget.EditText
import android.widget.TextView
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.wireless.patient.R

class PopCommitBannerPerson(var act: Activity, var mPopCommitBannerPerson: PopCommitBannerPersonListener) : CenterPopupView(act) {
    override fun onCreate() {
        super.onCreate()
        val tvName: EditText = this.findViewById(R.id.et_name)
        val tvPhone: EditText = this.findViewById(R.id.et_phone)
        val tvGetPhone: TextView = this.findViewById(R.id.tv_get_phone)
        findViewById<TextView>(R.id.textSure).setOnClickListener {
            if (tvName.text.isNullOrEmpty()) {
                ToastUtils.show("请手动输入姓名")
                return@setOnClickListener
            }
            if (tvPhone.text.isNullOrEmpty()) {
                ToastUtils.show("获取手机号失败，请手动输入电话号码")
                return@setOnClickListener
            }
            mPopCommitBannerPerson.onConfirm(tvName.text.toString(), tvPhone.text.toString())
        }
        // On a null or empty number the field stays editable, so the user can still type one.
        tvGetPhone.setOnClickListener {
            val phone = getPhoneInfo(act)
            if (phone.isNullOrEmpty()) {
                ToastUtils.show("获取手机号失败，请手动输入电话号码")
            } else {
                tvPhone.setText(phone)
                tvPhone.isEnabled = false
            }
        }
    }

    /**
     * Returns null when reading the line number throws SecurityException, as it does without phone
     * permission; the telephony service may also return null or an empty string by itself.
     */
    fun getPhoneInfo(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return try {
            tm.line1Number
        } catch (e: SecurityException) {
            null
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_commit_person
    }

    interface PopCommitBannerPersonListener {
        fun onConfirm(name: String, phone: String)
    }
}
