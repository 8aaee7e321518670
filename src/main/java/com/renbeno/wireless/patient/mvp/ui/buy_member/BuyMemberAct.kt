/*
 * Runs a membership purchase screen. It fills an image list and a price label from the view
 * model's detail result, and it offers a payment-type popup that sends a pay request. The pay
 * result goes to WeChat when its alipay string is null or empty, and to Alipay otherwise. Alipay
 * runs on a worker thread and posts its result map back through the handler. Either success sets
 * RESULT_OK and finishes, and the detail request is sent only after both observers are registered.
 */
package com.renbeno.wireless.patient.mvp.ui.buy_member

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.renbeno.core.extensions.XPopupCallback
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.addData
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.alipay.PayResult
import com.renbeno.wireless.patient.mvp.ui.goods_order.WeChatPay
import com.renbeno.wireless.patient.pop.PopVipChoosePayType
import com.renbeno.wireless.patient.wxapi.WXApi
import kotlinx.android.synthetic.main.act_vip_buy.*
import org.json.JSONException

class BuyMemberAct : BaseActivity() {
  private val viewModel: VipDetailViewModel by viewModels()
  /**
   * Built while the activity is constructed on the main thread, so it runs Alipay results on the
   * UI thread; only status "9000" counts as paid, and any other status shows a retry toast.
   */
  var mHandler: Handler = object : Handler() {
    override fun handleMessage(msg: Message) {
      if (msg.what == 0x101) {
        val payResult = PayResult(msg.obj as Map<String?, String?>)
        val resultStatus = payResult.getResultStatus()
        if (TextUtils.equals(resultStatus, "9000")) {
          setResult(Activity.RESULT_OK)
          finish()
        } else {
          ToastUtils.show("支付失败，请重试")
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initInfo()
    loadData()
  }

  private fun loadData() {
    viewModel.vipDetailBean.observe(this, Observer {
      when (it) {
        is Result.Success -> {
          it.data?.let {
            // Clearing before re-adding keeps repeated emissions from duplicating the images.
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            // A value of 1 switches the button label to the renewal text.
            if (it.is_vip == 1) {
              textOpenMember.text = "续费"
            }
            it.setting.images.forEach {
              mAdapter.addData(R.layout.item_vip_img, it)
            }
            mAdapter.notifyDataSetChanged()
            @Suppress("LocalVariableName") val spannableString = SpannableString("¥ " + it.setting.money + "/" + it.setting.day + "天")
            // The enlarged range starts after "¥" and ends after the money digits: for money 98
            // and day 30 the text is "¥ 98/30天", the end is 2+2=4, so indices 1–3 (space and "98")
            // get 18dp.
            spannableString.setSpan(AbsoluteSizeSpan(18, true), 1, it.setting.money.toString().length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textPrice.text = spannableString
          }
        }
      }
      // A failed detail load closes the screen after the toast, while a failed pay below only
      // shows a toast.
      it.failed {
        toast(it.message)
        finish()
      }
    })

    viewModel.pay.observe(this, Observer {
      when (it) {
        is Result.Success -> {
          it.data?.let {
            // The alipay string decides the branch, so the WeChat fields are used only when it is
            // null or empty.
            if (it.alipay.isNullOrEmpty()) {
              onPayDataWx(it.wechat)
            } else {
              onPayDataAnt(it.alipay)
            }
          }
        }
      }
      it.failed {
        ToastUtils.show(it.message)
      }
    })
    viewModel.vipDetailBean()
  }

  private fun onPayDataWx(data: WeChatPay) {
    val req = PayReq()
    req.appId = data.appid
    req.partnerId = data.partnerid
    req.prepayId = data.prepayid
    req.packageValue = data.c_package
    req.nonceStr = data.noncestr
    req.timeStamp = data.timestamp
    req.sign = data.sign
    val iwxapi = WXApi.getSharedWXApi(this)
    // Only errCode 0 finishes the screen; other codes leave it open with no message.
    iwxapi.sendRequest(req) {
      if (it.errCode == 0) {
        setResult(Activity.RESULT_OK)
        finish()
      }
    }
  }

  fun onPayDataAnt(json: String) {
    try {
      // payV2 blocks, so it runs off the main thread, and its result is tagged 0x101 to match the
      // handler's check.
      val runnable = Runnable { //支付宝sdk方法（json为后台获取的返回结果内容） payV2方法 用来调起支付宝的sdk
        val alipay = PayTask(this@BuyMemberAct)
        val result = alipay.payV2(json, true)
        val msg = Message()
        msg.what = 0x101
        msg.obj = result
        mHandler.sendMessage(msg)
      }
      val payTread = Thread(runnable)
      //支付之前这个线程必须得开
      payTread.start()
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

  private fun initInfo() {
    recyclerView.layoutManager = LinearLayoutManager(this)
    recyclerView.adapter = mAdapter
    ivToolbarTack.setOnClickListener {
      finish()
    }
    textOpenMember.setOnClickListener { popPayType.show() }
  }

  /**
   * Built once on first tap; the chosen value is passed as a string to viewModel.pay.
   */
  private val popPayType by lazy {
    XPopup.Builder(this)
        .hasShadowBg(false)
        .moveUpToKeyboard(false)
        .dismissOnBackPressed(true)
        .hasShadowBg(true)
        .setPopupCallback(XPopupCallback(onDismiss = {
        }))
        .asCustom(PopVipChoosePayType(this) {
          viewModel.pay(it.toString())
        })
  }
  override fun getLayoutId(): Int = R.layout.act_vip_buy
  /**
   * Registers two row types, but loadData adds only image URL strings, so the VipDetailBean layout
   * is not filled here.
   */
  private val mAdapter by lazy {
    baseAdapter {
      addItemType<VipDetailBean>(R.layout.item_vip_detail) {
        setText(R.id.textTitle, it.name)
        setText(R.id.textIndex, it.index.toString())
        setText(R.id.textContent, it.content)
      }
      addItemType<String>(R.layout.item_vip_img) {
        Glide.with(baseContext).load(it.toString())
            .fitCenter()
            .into(getView<ImageView>(R.id.iv))
      }
    }
  }
}
