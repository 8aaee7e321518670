/*
 * Shows one doctor's outpatient sessions for a single date as a list. getInstance packs the
 * avatar, date, doctor id and purchase flag into the fragment arguments. initData reads the date
 * and wires the RecyclerView to its adapter. onCreate watches the shared user view model and, once
 * the doctor's info arrives, asks the presenter to load that doctor's sessions for the date. The
 * presenter answers through loadArrangeSuccess or loadArrangeFailed, which fill the list, show a
 * placeholder, or show a snackbar.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbeno.core.extensions.createViewModelLazy
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.CenterArrangeAdapter
import com.renbeno.wireless.patient.mvp.contract.CenterArrangeContract
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.presenter.CenterArrangePresenter
import com.renbeno.wireless.patient.mvp.ui.user.UserViewModel
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.widget.EmptyView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import java.text.SimpleDateFormat
import kotlinx.android.synthetic.main.fragment_center_arrange.*
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

@Deprecated("")
class CenterArrangeFragment : BaseMVPFragment<CenterArrangePresenter>(), CenterArrangeContract.View {

    companion object {

        /**
         * Argument keys shared by getInstance, which writes them, and the readers in doctorId and
         * initData; a key changed on only one side would silently read back defaults.
         */
        private const val KEY_DOCTOR_ID = "key_doctor_id"
        private const val KEY_DATE = "key_date"
        private const val KEY_DOCTOR_AVATAR = "key_doctor_avatar"
        private const val KEY_CAN_BUY = "key_can_buy"

        /**
         * The doctor id defaults to 0 and canBuy defaults to true when callers omit them.
         */
        fun getInstance(
            doctorAvatar: String,
            time: String,
            doctorId: Int = 0,
            canBuy: Boolean = true
        ): CenterArrangeFragment {
            val bundle = Bundle()
            bundle.putString(
                KEY_DOCTOR_AVATAR,
                doctorAvatar
            )
            bundle.putString(
                KEY_DATE,
                time
            )
            bundle.putInt(
                KEY_DOCTOR_ID,
                doctorId
            )
            bundle.putBoolean(
                KEY_CAN_BUY,
                canBuy
            )
            val fragment =
                CenterArrangeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Internal so that CenterArrangeItemClickListener can read the loaded rows from its data list.
     */
    internal lateinit var mArrangeAdapter: CenterArrangeAdapter

    /**
     * Set in initData from the arguments; it is an empty string when the date argument is missing.
     */
    private lateinit var mDate: String

    /**
     * Assigned only inside the user-info observer, so reading it before that callback throws.
     */
    lateinit var doctorInfo: SimpleUserInfo

    /**
     * 获取医生id
     */
    val doctorId: Int by lazy { arguments?.getInt(CenterArrangeFragment.KEY_DOCTOR_ID) ?: 0 }

    private val userViewModel by createViewModelLazy(UserViewModel::class, { viewModelStore },
        null, { requireActivity() })

    override fun handleMessage(message: Message) {
        // Both the base fragment and the contract declare handleMessage, so the qualified super
        // picks the contract's version.
        super<CenterArrangeContract.View>.handleMessage(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer reads mDate, so the user info must arrive after initData has run.
        userViewModel.simpleUserInfo.observe(this, Observer {
            if (it is Result.Success) {
                val data = it.data
                if (data != null) {
                    doctorInfo = data
                    val params =
                        HashMap<String,
                                Any>()
                    // The start and end dates are both mDate, so the query covers exactly one day.
                    params["doctorUid"] = doctorId
                    params["strStartDate"] = mDate
                    params["strEndDate"] = mDate
                    // The status is "visible" when the doctor is the logged-in user viewing their
                    // own schedule, and "available" for anyone else.
                    if (doctorId != Token.userId) {
                        params["status"] = "available"
                    } else {
                        params["status"] = "visible"
                    }

                    mPresenter?.loadArrangeData(params)
                }
            }
            // Any failed result is shown as a toast, apart from the success path above.
            it.failed { toast(it.message) }

        })
        // This call starts the chain; the schedule request is sent only from the observer above.
        userViewModel.simpleUserInfo(doctorId)
    }

    override fun loadArrangeSuccess(data: HashMap<String, List<OutPatientEntity>>) {
        // The result map is keyed by the date without dashes, so a date in the form yyyy-MM-dd is
        // looked up as yyyyMMdd.
        val list = data[mDate.replace("-", "")]
        // A missing key and an empty list both lead to the placeholder.
        if (list.isNullOrEmpty()) {
            // The placeholder is built only while the fragment is attached to an activity.
            activity?.let { act ->
                EmptyView(act).apply {
                    setEmptyIcon(R.drawable.icon_empty_pig)
                    setEmptyContent("当前没有设置门诊")
                    mArrangeAdapter.emptyView = this
                }
            }
        } else {
            mArrangeAdapter.setNewData(list)
        }
    }

    override fun loadArrangeFailed(message: String) {
        showMessage(message)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_center_arrange, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mDate = arguments?.getString(KEY_DATE) ?: ""
        val doctorAvatarUrl =
            arguments?.getString(KEY_DOCTOR_AVATAR)
        val sdf = SimpleDateFormat(
            "yyyyMMdd"
        )
        recycler_view_center_arrange.layoutManager =
            LinearLayoutManager(activity)
        mArrangeAdapter = CenterArrangeAdapter {

        }
        recycler_view_center_arrange.addItemDecoration(
            CommonItemDecoration(
                30,
                0,
                20,
                20
            )
        )
        recycler_view_center_arrange.adapter = mArrangeAdapter

        arguments?.getBoolean(
            KEY_CAN_BUY)
    }

    override fun obtainPresenter() = CenterArrangePresenter(
        ArtUtils.obtainAppComponentFromContext(activity), this)

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }
}
