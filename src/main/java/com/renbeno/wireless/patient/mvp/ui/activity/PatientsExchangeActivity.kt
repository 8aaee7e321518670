/*
 * Shows recommended patients page by page in a RecyclerView, filters them by a search box, and
 * lets the user follow, unfollow or open a patient's center. The presenter fetches pages and
 * follow results and reports back through the contract callbacks. Each loaded page is kept in an
 * unfiltered master list that the search filter reads from. A follow or unfollow click parks the
 * row's bean in a pending map keyed by its click-time position. The matching success callback
 * takes the bean out of that map, flips its flag and refreshes the row it now occupies.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.lxj.xpopup.XPopup
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.PatientExchangeAdapter
import com.renbeno.wireless.patient.mvp.contract.PatientsExchangeContract
import com.renbeno.wireless.patient.mvp.model.entity.RecommendPatientsEntity
import com.renbeno.wireless.patient.mvp.presenter.PatientsExchangePresenter
import com.renbeno.wireless.patient.mvp.ui.listener.BaseTextWatcher
import com.renbeno.wireless.patient.mvp.ui.popupwindow.ConfirmPopup
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.activity_patient_exchange.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class PatientsExchangeActivity : BaseMVPActivity<PatientsExchangePresenter>(),
    View.OnClickListener, PatientsExchangeContract.View {

    /**
     * Created in initView, so nothing may touch it before initView runs.
     */
    private lateinit var mPatientsExchangeAdapter: PatientExchangeAdapter

    /**
     * Next-page counter. It is raised before each load-more request and lowered again if that
     * request fails, so a retry asks for the same page.
     */
    private var mPatientsPageNum = 1

    /**
     * Every item loaded so far across all pages, never filtered. The search box builds its results
     * from this list, not from the adapter data.
     */
    private var mPatientList : MutableList<RecommendPatientsEntity.ListBean> = mutableListOf()

    /**
     * Beans awaiting a follow or unfollow reply. A second click on the same position before the
     * reply replaces the earlier entry.
     */
    private val mPendingBeans = mutableMapOf<Int, RecommendPatientsEntity.ListBean>()

    override fun obtainPresenter(): PatientsExchangePresenter =
        PatientsExchangePresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    override fun getLayoutId() = R.layout.activity_patient_exchange

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // Change animations are off so that notifyItemChanged on a follow toggle redraws the row
        // without a cross-fade.
        recycler_view_exchange.apply {
            layoutManager = LinearLayoutManager(this@PatientsExchangeActivity)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        mPatientsExchangeAdapter = PatientExchangeAdapter()

        recycler_view_exchange.addItemDecoration(CommonItemDecoration(20))
        recycler_view_exchange.adapter = mPatientsExchangeAdapter

        // Requests the first page; later pages come from the load-more listener.
        mPresenter?.loadPatientsExchange(mPatientsPageNum)


        mPatientsExchangeAdapter.setOnLoadMoreListener({
            // The pre-increment means page 1 is followed by a request for 2, then 3, and so on.
            mPresenter?.loadPatientsExchange(++mPatientsPageNum)
        }, recycler_view_exchange)

        mPatientsExchangeAdapter.setOnItemChildClickListener { _, view, position ->
            val mRecommendPatientsBean = mPatientsExchangeAdapter.data[position] as RecommendPatientsEntity.ListBean
            // The bean is stored before branching so that either success callback can find this
            // exact object later.
            mPendingBeans[position] = mRecommendPatientsBean
            when (view?.id) {
                R.id.cb_exchange_state -> {
                    // Unfollowing asks for confirmation in a popup first, while following is sent
                    // at once.
                    if (mRecommendPatientsBean.isFollowed) {
                        XPopup.Builder(this)
                            .asCustom(ConfirmPopup(this, "您确定要取消关注吗?") {
                                mPresenter?.unFollow(mRecommendPatientsBean.userId, position)
                            }).show()
                    } else {
                        mPresenter?.follow(mRecommendPatientsBean.userId, position)
                    }

                }
            }
        }
        mPatientsExchangeAdapter.setOnItemClickListener { _, _, position ->
            val item = mPatientsExchangeAdapter.data[position] as RecommendPatientsEntity.ListBean
            PatientCenterActivity.actionPatientCenter(this,item.userId)

        }

        ed_search_patient.addTextChangedListener(object : BaseTextWatcher(){
            override fun afterTextChanged(query: Editable?) {

                // Keeps items whose nickname contains the query or whose nullable diseaseCnName
                // does. An empty query matches every item, because contains("") is true.
                mPatientsExchangeAdapter.setNewData(mPatientList.fold(mutableListOf()) { acc, mRecommendPatientsBean ->
                    if(mRecommendPatientsBean.nickname.contains(query.toString()) ||
                        mRecommendPatientsBean.diseaseCnName?.contains(query.toString()) == true){
                        acc.add(mRecommendPatientsBean)
                    }
                    acc
                })
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        iv_toolbar_back.setOnClickListener(this)
        tv_toolbar_title.text =
            resources.getString(R.string.txt_patient_exchange)
    }

    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun loadExchangeSuccess(data: List<RecommendPatientsEntity.ListBean>) {
        // All loaded items join the master list, whether the adapter replaces or appends them.
        mPatientList.addAll(data)

        if (data.isNotEmpty()) {
            // Page 1 replaces the adapter data and later pages append. An empty page ends
            // load-more instead.
            if (mPatientsPageNum == 1) {
                mPatientsExchangeAdapter.setNewData(data)
            } else {
                mPatientsExchangeAdapter.addData(data)
            }
            mPatientsExchangeAdapter.loadMoreComplete()
        } else {
            mPatientsExchangeAdapter.loadMoreEnd(true)
        }
    }

    override fun loadExchangeFailed(message: String) {
        showMessage(message)
        // Only a failed load-more rolls the page back; a failed first page leaves it at 1.
        if (mPatientsPageNum > 1) {
            mPatientsPageNum--
            mPatientsExchangeAdapter.loadMoreFail()
        }
    }

    /**
     * The position is the one captured at click time, so it is used to find the row clicked then,
     * not to index the current adapter data.
     */
    override fun followSuccess(position: Int) {
        // A missing pending entry returns early. A match is sought by identity, so it works even
        // when the visible list is filtered. If the bean is filtered out, its flag still changes
        // but no row is refreshed.
        val bean = mPendingBeans.remove(position) ?: return
        bean.isFollowed = true
        val index = mPatientsExchangeAdapter.data.indexOfFirst { it === bean }
        if (index >= 0) mPatientsExchangeAdapter.notifyItemChanged(index)
    }

    override fun followFailed(message: String) {
        showMessage(message)
    }

    override fun unFollowSuccess(position: Int) {

        // Mirrors followSuccess, with the flag cleared instead of set.
        val bean = mPendingBeans.remove(position) ?: return
        bean.isFollowed = false
        val index = mPatientsExchangeAdapter.data.indexOfFirst { it === bean }
        if (index >= 0) mPatientsExchangeAdapter.notifyItemChanged(index)
    }

    override fun unFollowFailed(message: String) {
        showMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.iv_toolbar_back -> finish()
        }
    }

    companion object {
        /**
         * Entry point for other screens; no extras are passed in.
         */
        fun actionPatientExchange(activity: Activity) {
            activity.startActivity(Intent(activity, PatientsExchangeActivity::class.java))
        }
    }
}
