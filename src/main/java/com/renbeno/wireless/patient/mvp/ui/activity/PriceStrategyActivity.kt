/*
 * Edits one membership price option and hands it back to the caller as an activity result. The
 * caller starts this screen for result with REQUEST_CODE, optionally passing an existing price
 * bean and a list position. initData fills the price field, discount choice and recommend switch
 * from that bean. The radio group enables the discount input only while the discount option is
 * checked. savePrice builds a new bean from the inputs, copies id and expireMonth from the passed
 * bean, and returns it under EXTRA_MEMBER_PRICE together with the original position.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.toast
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.PriceStrategyContract
import com.renbeno.wireless.patient.mvp.model.entity.MemberEquityEntity
import com.renbeno.wireless.patient.mvp.presenter.PriceStrategyPresenter

import me.jessyan.art.utils.ArtUtils

class PriceStrategyActivity : BaseMVPActivity<PriceStrategyPresenter>(), PriceStrategyContract.View,
	View.OnClickListener {
	companion object {
		private const val KEY_MEMBER_SHIP_ID = "key_member_ship_id"
		private const val KEY_MEMBER_PRICE_BEAN = "key_member_price_bean"
		/**
		 * These are public because the caller needs them to read the returned bean and to match
		 * the result to this request.
		 */
		const val EXTRA_MEMBER_PRICE = "extra_member_price"
		const val REQUEST_CODE = 1990
		/**
		 * The defaults, a null bean and position -1, are passed as they are; the position is
		 * echoed back in the result.
		 */
		fun actionPriceStrategy(
			activity: Activity,
			memberShipId: Int, priceEntity: MemberEquityEntity.PriceListBean? = null,
			position: Int = -1
		) {
			val intent = Intent(activity, PriceStrategyActivity::class.java)
			intent.putExtra(KEY_MEMBER_PRICE_BEAN, priceEntity)
			intent.putExtra(KEY_MEMBER_SHIP_ID, memberShipId)
			intent.putExtra("position", position)
			activity.startActivityForResult(intent, REQUEST_CODE)
		}
	}

	/**
	 * Holds the bean passed in by the caller, or null when none was given; savePrice reads only
	 * its id and expireMonth.
	 */
	private var mMemberPriceEntity: MemberEquityEntity.PriceListBean? = null
	override fun initView(savedInstanceState: Bundle?, contentView: View) {
		findViewById<RadioGroup>(R.id.rg_discount_price).setOnCheckedChangeListener { group, checkedId ->
			if (checkedId == com.renbeno.wireless.doctor.R.id.rb_discount_price) {
				findViewById<AppCompatEditText>(R.id.ed_discount_price).isEnabled = true
			} else {
				findViewById<AppCompatEditText>(R.id.ed_discount_price).isEnabled = false
			}
		}
	}

	override fun initData(savedInstanceState: Bundle?) {
		// The bean travels as a Serializable extra, so it is cast back to PriceListBean here.
		val priceBean = intent.getSerializableExtra(KEY_MEMBER_PRICE_BEAN)
		if (priceBean != null) {
			mMemberPriceEntity = priceBean as MemberEquityEntity.PriceListBean
			findViewById<AppCompatEditText>(R.id.ed_member_price).setText(mMemberPriceEntity?.price.toString())
			// An actualPrice of exactly 0.0 counts as no discount, so the discount field stays
			// empty. For example, price 100.0 with actualPrice 80.0 checks the discount option and
			// shows 80.0.
			if (mMemberPriceEntity!!.actualPrice != 0.0) {
				findViewById<AppCompatRadioButton>(R.id.rb_discount_price).isChecked = true
				findViewById<AppCompatEditText>(R.id.ed_discount_price).setText(mMemberPriceEntity?.actualPrice.toString())
			} else {
				findViewById<AppCompatRadioButton>(R.id.rb_no_discount).isChecked = true
			}
			findViewById<SwitchCompat>(R.id.switch_recommend).isChecked = mMemberPriceEntity?.isRecommended ?: false
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			com.renbeno.wireless.doctor.R.id.tv_save_price -> {
				savePrice()
			}
			com.renbeno.wireless.doctor.R.id.tv_price_strategy -> {
				CommonWebActivity.actionWeb(this, "https://api.clinic.example:9999/#/mine/set/agreement?tag=10")
			}
		}
	}

	private fun savePrice() {
		val memberPrice: String = findViewById<AppCompatEditText>(R.id.ed_member_price).text?.trim()?.toString() ?: ""
		// With no discount chosen, the discount equals the member price, so member 100 gives
		// actualPrice 100.0. With the discount option checked, the typed value is used.
		val discountPrice = if (findViewById<AppCompatRadioButton>(R.id.rb_discount_price).isChecked)
			findViewById<AppCompatEditText>(R.id.ed_discount_price).text?.trim()
			?.toString() ?: "" else memberPrice
		if (memberPrice.isEmpty()) {
			toast("请输入会员价格")
			return
		}
		if (discountPrice.isEmpty()) {
			toast("请输入折扣价格")
			return
		}
		// A fresh bean is built instead of editing the passed one. id -1 marks an option that had
		// no source bean. expireMonth keeps the new bean's default when no bean was passed.
		MemberEquityEntity.PriceListBean().run {
			id = mMemberPriceEntity?.id?:-1
			price = memberPrice.toDouble()
			actualPrice = discountPrice.toDouble()
			expireMonth = mMemberPriceEntity?.expireMonth ?: expireMonth
			isRecommended = findViewById<SwitchCompat>(R.id.switch_recommend).isChecked
			KeyboardUtils.hideSoftInput(this@PriceStrategyActivity)
			val intent = Intent()
			intent.putExtra(EXTRA_MEMBER_PRICE, this)
			// The position read at launch is sent back so the caller knows which entry the result
			// belongs to.
			intent.putExtra("position", getIntent().getIntExtra("position", -1))
			setResult(RESULT_OK, intent)
			finish()
		}
	}

	override fun obtainPresenter(): PriceStrategyPresenter {
		return PriceStrategyPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
	}


	override fun getLayoutId(): Int {
		return R.layout.activity_price_strategy
	}
}
