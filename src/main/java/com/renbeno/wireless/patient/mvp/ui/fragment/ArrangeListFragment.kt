/*
 * Lists one day's schedule entries for the signed-in doctor and lets the user switch each entry
 * between open and stopped, delete it, or add a new one. The day comes in through getInstance as a
 * fragment argument, which initData copies into mDate. loadData sends a one-day query to the
 * presenter, and loadArrangeSuccess picks that day's entries out of the returned map. Switch and
 * delete taps go through the presenter with the row position, which comes back in operateSuccess
 * or delSuccess. The list is reloaded on resume and after a successful EventResetOutPatient.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.ArrangeListAdapter
import com.renbeno.wireless.patient.mvp.contract.ArrangeListContract
import com.renbeno.wireless.patient.mvp.model.entity.OutPatientEntity
import com.renbeno.wireless.patient.mvp.model.event.EventResetOutPatient
import com.renbeno.wireless.patient.mvp.presenter.ArrangeListPresenter
import com.renbeno.wireless.patient.mvp.ui.outpatient.CreateOutpatientArrangeActivity
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import kotlinx.android.synthetic.main.fragment_arrange_list.view.*
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("")
class ArrangeListFragment : BaseMVPFragment<ArrangeListPresenter>(), ArrangeListContract.View,
    View.OnClickListener {

    private lateinit var mArrangeListAdapter: ArrangeListAdapter

    /**
     * Day string taken from the arguments, or empty when none was given. It is used both for the
     * query and, with its hyphens removed, as the key into the result map.
     */
    private lateinit var mDate: String

    /**
     * Delivered on the main thread. A reset event with success false leaves the list as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetOutPatient(event: EventResetOutPatient) {
        if (event.success) {
            loadData()
        }
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    /**
     * status is the value sent by the switch handler: "1" shows the treatment-success text, and
     * any other value shows the stop message.
     */
    override fun operateSuccess(position: Int, status: String) {
        //0:停诊；1:开诊
        if (status == "1") {
            val treatSuccess = resources.getString(R.string.txt_treat_patients_success)
            showCenterToast(treatSuccess)
        } else {
            showCenterToast("停诊成功")
        }
    }

    override fun operateFailed(message: String) {
        showCenterToast(message)
    }

    override fun delSuccess(position: Int) {
        // When the last row goes, the top add button is hidden, because the adapter's empty view
        // carries its own add action.
        mArrangeListAdapter.remove(position)
        if (mArrangeListAdapter.data.isEmpty())
            requireView().tv_add_arrange.visibility = View.GONE
    }

    override fun delFailed(message: String) {
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_arrange_list, container, false)
    }

    override fun onClick(v: View?) {
        if (v?.id == com.renbeno.wireless.doctor.R.id.tv_add_arrange) {
            CreateOutpatientArrangeActivity.start(requireContext(), mDate)
        }
    }

    override fun loadArrangeSuccess(data: HashMap<String, List<OutPatientEntity>>) {
        // The result map is keyed by date without hyphens, so each '-' in mDate is stripped before
        // the lookup. A missing key gives null, which clears the list and hides the add button.
        val arrayList = data[mDate.replace("-", "")]
        mArrangeListAdapter.setNewData(arrayList)
        if (arrayList.isNullOrEmpty())
            requireView().tv_add_arrange.visibility = View.GONE
        else {
            requireView().tv_add_arrange.visibility = View.VISIBLE
        }
    }

    override fun loadArrangeFailed(message: String) {
        showCenterToast(message)
    }

    override fun initData(savedInstanceState: Bundle?) {
        requireView().tv_add_arrange.setOnClickListener(this)
        mDate = arguments?.getString(KEY_DATE) ?: ""
        requireView().recycler_view_arrange_list.layoutManager =
            LinearLayoutManager(activity)
        // This guard keeps a second run of initData on the same RecyclerView from stacking another
        // decoration.
        if (requireView().recycler_view_arrange_list.itemDecorationCount < 1)
            requireView().recycler_view_arrange_list.addItemDecoration(
                CommonItemDecoration(30)
            )
        mArrangeListAdapter = ArrangeListAdapter()
        // Must run after the adapter is created, since it assigns the adapter's emptyView.
        initEmptyView()
        requireView().recycler_view_arrange_list.adapter = mArrangeListAdapter

        loadData()

        mArrangeListAdapter.setOnItemChildClickListener { _, view, position ->

            val arrangeId =
                (mArrangeListAdapter.data[position] as OutPatientEntity).id.toString()
            when (view.id) {
                R.id.switch_arrange -> {
                    //启诊停诊
                    val switchArrange = view.findViewById<SwitchCompat>(R.id.switch_arrange)
                    // The switch is read after the tap, so its checked state is already the new
                    // one: checked sends "1" to open and unchecked sends "0" to stop.
                    val betuStatus = if (switchArrange.isChecked) "1" else "0"
                    mPresenter?.operateOutPatient(arrangeId, betuStatus, position)
                }
                R.id.iv_arrange_close -> {
                    //删除一项排班
                    activity?.let {
                        // Deletion waits for the confirm popup, and only its confirm callback
                        // calls delOutPatient.
                        val builder = XPopup.Builder(it)
                        builder.asCustom(
                            ConfirmPopup(
                                it,
                                "是否需要删除您的排班?"
                            ) {
                                mPresenter?.delOutPatient(arrangeId, position)
                            }
                        ).show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, so returning from another screen, such as the
        // create activity, shows current data.
        loadData()
    }

    private fun loadData() {
        val hashMap = HashMap<String, Any>()
        hashMap["doctorUid"] = Token.getUserId().toString()
        // Start and end date are both mDate, so the query covers this single day.
        hashMap["strStartDate"] = mDate
        hashMap["strEndDate"] = mDate
        hashMap["status"] = "visible"
        mPresenter?.loadArrangeData(hashMap)
    }

    private fun initEmptyView() {
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.layout_empty_outpatient, null)
        // The empty-state add button opens the same create screen as tv_add_arrange, with the same
        // date.
        inflate.findViewById<AppCompatTextView>(com.renbeno.wireless.doctor.R.id.tv_empty_add_arrange)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    CreateOutpatientArrangeActivity.start(requireContext(), mDate)
                }
            })
        mArrangeListAdapter.emptyView = inflate
    }


    override fun obtainPresenter(): ArrangeListPresenter {
        return ArrangeListPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    companion object {
        private const val KEY_DATE = "key_date"

        /**
         * Stores the date under KEY_DATE so that initData can read it back.
         */
        fun getInstance(date: String): ArrangeListFragment {
            val argument = Bundle()
            val arrangeListFragment = ArrangeListFragment()
            argument.putString(KEY_DATE, date)
            arrangeListFragment.arguments = argument
            return arrangeListFragment
        }
    }
}
