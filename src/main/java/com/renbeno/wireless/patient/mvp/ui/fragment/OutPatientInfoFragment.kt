/*
 * Shows and edits an outpatient clinic's basic profile. initData wires the click listeners, sets
 * up the policy tag list and asks the presenter to load the profile, which comes back through
 * loadBasicInfoSuccess or loadBasicInfoFailed. Taps on the text views open editor activities for a
 * result, and onActivityResult writes the returned text into the matching view. Saving packs every
 * field into a map and hands it to the presenter, which reports back through saveSuccess or
 * saveFailed. mLocationEntity and mPolicyAdapter carry state between loading, editing and saving.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.PolicyAdapter
import com.renbeno.wireless.patient.mvp.contract.OutPatientInfoContract
import com.renbeno.wireless.patient.mvp.model.entity.LocationEntity
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientBasicInfoEntity
import com.renbeno.wireless.patient.mvp.presenter.OutPatientInfoPresenter
import com.renbeno.wireless.patient.mvp.ui.activity.InputContentActivity
import com.renbeno.wireless.patient.mvp.ui.activity.LocationMapActivity
import com.renbeno.wireless.patient.mvp.ui.activity.VipServiceActivity
import com.renbeno.wireless.patient.mvp.ui.dialog.InputDialogFragment
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.fragment_outpatinet_info.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class OutPatientInfoFragment : BaseMVPFragment<OutPatientInfoPresenter>(),
    OutPatientInfoContract.View, View.OnClickListener {

    /**
     * Set only when a map pick returns in onActivityResult, never by a load. If it is still null
     * at save time, latitude and longitude are sent empty and adcode is left out.
     */
    private var mLocationEntity: LocationEntity? = null

    override fun handleMessage(message: Message) {
        // The qualified super call uses the contract interface's handleMessage rather than one
        // inherited from another supertype.
        super<OutPatientInfoContract.View>.handleMessage(message)
    }

    override fun loadBasicInfoSuccess(data: OutPatientBasicInfoEntity) {
        tv_normal_service_time.text = data.memberServiceTime
        tv_vip_service_time.text = data.vipMemberServiceTime
        ed_talk_way.setText(data.communicateWay)
        ed_phone_num.setText(data.telephone)
        // The address is stored as "<map address>%$<detail>"
        if (!TextUtils.isEmpty(data.address) && data.address.contains("%$")) {
            // "Main St%$Room 3" splits into ["Main St", "Room 3"]. The contains check guarantees
            // index 1 exists, and any pieces after a second separator are ignored. Without a
            // separator, both address views keep their current text.
            val split = data.address.split("%$")
            tv_address.text = split[0]
            ed_address_detail.setText(split[1])
        }
        tv_outpatient_brief.text = data.introduction
        tv_riding_suggest.text = data.transportGuide
        // preference is a comma-joined list, so "a,b" becomes two tags. When it is empty, the
        // adapter keeps whatever it already held.
        if (!TextUtils.isEmpty(data.preference)){
            mPolicyAdapter.setNewData(data.preference.split(",").toMutableList())
        }
    }

    override fun loadBasicInfoFailed(message: String) {
        showMessage(message)
    }

    override fun saveSuccess() {
        // Hides the keyboard, since one of the edit texts may still have focus after the save tap.
        KeyboardUtils.hideSoftInput(requireActivity())
        "信息保存成功".showCenterToast()
    }

    override fun saveFailed(message: String) {
        message.showCenterToast()
    }

    /**
     * Assigned in initData, and used by onClick, loadBasicInfoSuccess and the save path, so none
     * of them may run before initData.
     */
    private lateinit var mPolicyAdapter: PolicyAdapter
    /**
     * Each editor is launched with its own request code. onActivityResult matches that code
     * together with the result code the opened activity returns.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.tv_address -> {
                startActivityForResult(
                    Intent(
                        activity,
                        LocationMapActivity::class.java
                    ), 1099
                )
            }
            com.renbeno.wireless.doctor.R.id.tv_normal_service_time -> {
                val intent = Intent(activity, VipServiceActivity::class.java)
                // VipServiceActivity is shared by both service-time fields, and key_type 1 or 2
                // tells it which one it edits. Every editor launch passes the same key_edit_type,
                // 101.
                intent.putExtra("key_type", 1)
                intent.putExtra(
                    "key_edit_type",
                    101
                )
                startActivityForResult(intent, 1732)
            }
            com.renbeno.wireless.doctor.R.id.tv_vip_service_time -> {
                val intent = Intent(activity, VipServiceActivity::class.java)
                intent.putExtra("key_type", 2)
                intent.putExtra(
                    "key_edit_type",
                    101
                )
                startActivityForResult(intent, 1733)
            }
            com.renbeno.wireless.doctor.R.id.tv_outpatient_brief -> {
                val intent =
                    Intent(activity, InputContentActivity::class.java)
                intent.putExtra(
                    "key_type",
                    1
                )
                intent.putExtra(
                    "key_edit_type",
                    101
                )
                startActivityForResult(intent, 1766)
            }
            com.renbeno.wireless.doctor.R.id.tv_riding_suggest -> {
                val intent =
                    Intent(activity, InputContentActivity::class.java)
                intent.putExtra(
                    "key_type",
                    2
                )
                intent.putExtra(
                    "key_edit_type",
                    101
                )
                startActivityForResult(intent, 1767)
            }
            com.renbeno.wireless.doctor.R.id.tv_add_policy -> {
                // The callback receives the entered text. Text already in the list is skipped, so
                // each tag appears only once.
                InputDialogFragment().show(fragmentManager!!) {
                    this@OutPatientInfoFragment.mPolicyAdapter.run {
                        if (!data.contains(it)) {
                            addData(it)
                        }
                    }
                }
            }
            com.renbeno.wireless.doctor.R.id.tv_save_info -> {
                // Builds the payload in the shape loadBasicInfoSuccess reads back. The address
                // always gets the separator, even with an empty detail, for example "Main St%$".
                val extendsText = ed_address_detail.text.trim().toString()
                val map = HashMap<String, Any>()
                map["introduction"] = tv_outpatient_brief.text.toString()
                map["memberServiceTime"] = tv_normal_service_time.text.toString()
                map["vipMemberServiceTime"] =
                    tv_vip_service_time.text.toString()
                map["communicateWay"] = ed_talk_way.text.trim().toString()
                map["telephone"] = ed_phone_num.text.trim().toString()
                map["address"] = tv_address.text.toString() + "%$" + extendsText
                map["transportGuide"] =
                    tv_riding_suggest.text.toString()
                // Without a location picked since this fragment was created, the coordinates are
                // sent as empty strings.
                map["latitude"] = mLocationEntity?.latitude ?: ""
                map["longitude"] = mLocationEntity?.longitude ?: ""
                if (!TextUtils.isEmpty(mLocationEntity?.adCode)) {
                    map["adcode"] = mLocationEntity?.adCode ?: ""
                }
                val data = mPolicyAdapter.data
                // Tags are joined with a trailing comma. ["a","b"] builds "a,b,", and
                // substringBeforeLast trims it to "a,b". An empty list gives "".
                val stringBuilder = StringBuilder()
                data.forEach {
                    stringBuilder.append(it)
                    stringBuilder.append(",")
                }
                // The limit counts the joined text with its commas but without any '-' characters.
                // Five tags totalling 60 characters give 65, which stops the save before the
                // presenter is called.
                if (stringBuilder.toString().replace("-",""). length> 64){
                    "优惠政策最长64个字符".showCenterToast()
                    return
                }
                map["preference"] = stringBuilder.toString().substringBeforeLast(",")
                mPresenter?.saveOutPatientBaseInfo(map)
            }
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_outpatinet_info,container,false)

    override fun initData(savedInstanceState: Bundle?) {
        tv_address.setOnClickListener(this)
        tv_normal_service_time.setOnClickListener(this)
        tv_vip_service_time.setOnClickListener(this)
        tv_outpatient_brief.setOnClickListener(this)
        tv_riding_suggest.setOnClickListener(this)
        tv_add_policy.setOnClickListener(this)
        tv_save_info.setOnClickListener(this)
        // Lays the tags out in rows from the start edge, so tags of different widths share a line.
        val layoutManager =  FlexboxLayoutManager(activity).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        recycler_view_policy.layoutManager = layoutManager
        recycler_view_policy.addItemDecoration(CommonItemDecoration(0,20,0,20))
        mPolicyAdapter = PolicyAdapter(true)
        recycler_view_policy.adapter = mPolicyAdapter
        // The load is requested only after the adapter exists, because the success callback writes
        // tags into mPolicyAdapter.
        mPresenter?.loadOutPatientBasicInfo()
        // Tapping a tag removes it from the list only. The server changes only on the next save.
        mPolicyAdapter.setOnItemClickListener { _, _, position ->
            mPolicyAdapter.remove(position)
        }
    }

    override fun obtainPresenter(): OutPatientInfoPresenter = OutPatientInfoPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch needs both the request code sent from onClick and a specific result code.
        // Any other pair, including a cancelled editor, leaves the views unchanged. A map result
        // replaces mLocationEntity, which the save path reads for coordinates and adcode.
        if (resultCode == 1098 && requestCode == 1099) {
            mLocationEntity = data?.getSerializableExtra("key_location_entity") as LocationEntity
            tv_address.text = mLocationEntity?.address
        } else if (resultCode == 1765 && requestCode == 1766) {
            val stringExtra = data?.getStringExtra("key_content")
            // The returned text replaces the view's content even when the extra is missing, in
            // which case the view shows nothing.
            tv_outpatient_brief.text = stringExtra
        } else if (resultCode == 1765 && requestCode == 1767) {
            val stringExtra = data?.getStringExtra("key_content")
            tv_riding_suggest.text = stringExtra
        } else if (resultCode == 1731 && requestCode == 1732) {
            val stringExtra = data?.getStringExtra("key_content")
            tv_normal_service_time.text = stringExtra
        } else if (resultCode == 1731 && requestCode == 1733) {
            val stringExtra = data?.getStringExtra("key_content")
            tv_vip_service_time.text = stringExtra
        }
    }
}
