package com.renbeno.wireless.patient.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.VoteExternalAdapter
import com.renbeno.wireless.patient.mvp.contract.VoteCenterContract
import com.renbeno.wireless.patient.mvp.model.entity.PatientStatisticEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteListEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteReplayListEntity
import com.renbeno.wireless.patient.mvp.model.entity.VoteStatictisEntity
import com.renbeno.wireless.patient.mvp.presenter.VoteCenterPresenter
import com.renbeno.wireless.patient.mvp.ui.main.RefreshFragment
import com.renbeno.wireless.patient.mvp.ui.popupwindow.VoteReplayPopupView
import com.renbeno.wireless.patient.widget.GoodRatingView
import com.renbeno.wireless.patient.widget.ProgressBarContentView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.fragment_vote_center.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * 评价中心
 */
class VoteCenterFragment : BaseMVPFragment<VoteCenterPresenter>(), VoteCenterContract.View,RefreshFragment {

    companion object {
        private const val KEY_USER_ID = "key_user_id"
        /**
         * Stores userId in the arguments under KEY_USER_ID so that initData can read it back after
         * the fragment is created.
         */
        fun getInstance(userId: Int): VoteCenterFragment {
            return VoteCenterFragment().apply {
                val bundle = Bundle()
                bundle.putInt(KEY_USER_ID, userId)
                arguments = bundle
            }
        }
    }

    /**
     * Picks the VoteCenterContract.View implementation of handleMessage explicitly with super<>.
     */
    override fun handleMessage(message: Message) {
        super<VoteCenterContract.View>.handleMessage(message)
    }

    /**
     * The adapter merges these replies under the vote item at entityPosition.
     */
    override fun loadVoteReplaySuccess(data: List<VoteReplayListEntity>, entityPosition: Int) {

        mVoteExternalAdapter.addInternalData(data, entityPosition)
    }

    override fun loadVoteReplayFailed(message: String) {
        showMessage(message)
    }

    /**
     * After a reply is posted, reloads page 1 of that vote's replies so the new reply shows.
     * entityPosition is an index into the adapter data, so it must still point at the same vote.
     */
    override fun replaySuccess(entityPosition: Int) {
        val bean = mVoteExternalAdapter.data[entityPosition]
        mPresenter?.loadVoteReplies(1, bean.voteId, entityPosition)
    }

    override fun replayFailed(message: String) {
        showMessage(message)
    }

    /**
     * Last requested page of the vote list. The load-more listener increments it before each
     * request, and a failed later page rolls it back.
     */
    private var mPage = 1

    /**
     * A non-empty page 1 replaces the list and later pages append, then loadMoreComplete lets
     * another load trigger. An empty result clears the list if it is page 1, and loadMoreEnd(true)
     * stops further paging.
     */
    override fun loadVoteListSuccess(data: List<VoteListEntity>) {

        if (data.isNotEmpty()) {
            if (mPage == 1) {
                mVoteExternalAdapter.setNewData(data)
            } else {
                mVoteExternalAdapter.addData(data)
            }
            mVoteExternalAdapter.loadMoreComplete()
        } else {
            if (mPage == 1)
                mVoteExternalAdapter.setNewData(data)
            mVoteExternalAdapter.loadMoreEnd(true)
        }
    }

    override fun loadVoteListFailed(message: String) {
        showMessage(message)
        // Undoes the ++mPage so the next load-more retries the same page. For example, if page 3
        // fails, mPage returns to 2 and the next scroll asks for 3 again. A page 1 failure only
        // shows the message.
        if (mPage > 1) {
            mPage--
            mVoteExternalAdapter.loadMoreFail()
        }
    }

    /**
     * data may be null, and initVoteHead then falls back to default values.
     */
    override fun loadStatisticSuccess(data: PatientStatisticEntity?) {
        initVoteHead(data)
    }

    override fun loadStatisticFailed(message: String) {
        showMessage(message)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_vote_center, container, false)
    }

    /**
     * Stays 0 when the argument is missing.
     */
    private var mUserId: Int = 0
    override fun initData(savedInstanceState: Bundle?) {
        mUserId = arguments?.getInt(KEY_USER_ID) ?: 0
        recycler_view_evaluation.layoutManager = LinearLayoutManager(activity)
        // Created before the presenter calls below, because their callbacks use this lateinit
        // field.
        mVoteExternalAdapter = VoteExternalAdapter().apply {
            setHeaderAndEmpty(false)
        }
        recycler_view_evaluation.addItemDecoration(CommonItemDecoration(16))
        recycler_view_evaluation.adapter = mVoteExternalAdapter
        // The statistics and list requests are both sent at once, and the header is added whenever
        // the statistics arrive.
        mPresenter?.loadPatientStatistic(mUserId)
        mPresenter?.loadVoteList(mUserId, mPage)
        // The prefix ++ raises mPage before the request, so page 2 is requested on the first
        // load-more.
        mVoteExternalAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { mPresenter?.loadVoteList(mUserId, ++mPage) }, recycler_view_evaluation)
        //一级评论回复
        mVoteExternalAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mVoteExternalAdapter.data[position]
            // The popup opens only while the fragment has an activity. Its callback captures the
            // bean and position as they were at click time.
            activity?.let {
                XPopup.Builder(it).popupPosition(PopupPosition.Bottom)
                        .asCustom(VoteReplayPopupView(it) { content ->
                            mPresenter?.replayVotes(bean.voteId, content, bean.fromUid, position)
                        }).show()

            }
        }
        mVoteExternalAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = mVoteExternalAdapter.data.get(position)
            // Each vote keeps its own reply page counter. Expanding raises it and requests that
            // page for the vote.
            if (view.id == com.renbeno.wireless.doctor.R.id.ll_expand_more_replay) {
                bean.pageNum += 1
                mPresenter?.loadVoteReplies(bean.pageNum, bean.voteId, position)
            }
        }
        //二级评论回复
        mVoteExternalAdapter.setOnCommentReplayListener(object : VoteExternalAdapter.OnCommentReplayListener {
            // Replies to a reply use the toUid supplied by the adapter instead of the vote's
            // fromUid.
            override fun onReplay(entityPosition: Int, voteId: Int, toUid: Int) {
                activity?.let {
                    XPopup.Builder(it).popupPosition(PopupPosition.Bottom)
                            .asCustom(VoteReplayPopupView(it) { content ->
                                mPresenter?.replayVotes(voteId, content, toUid, entityPosition)
                            }).show()

                }
            }
        })
    }

    /**
     * Reading this before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var mVoteExternalAdapter: VoteExternalAdapter

    /**
     * Inflates a new header on each call and adds it to the adapter.
     */
    private fun initVoteHead(data: PatientStatisticEntity?) {
        val headerView = LayoutInflater.from(activity).inflate(R.layout.layout_vote_center_head, null, false)
        val goodRatingView = headerView.findViewById<GoodRatingView>(R.id.vote_center_rating_view)
        val tvEvaluationCount = headerView.findViewById<TextView>(R.id.tv_evaluation_count)
        val tvEvaluation = headerView.findViewById<TextView>(R.id.tv_evaluation)
        val recycler_view_evaluation_rate = headerView.findViewById<RecyclerView>(R.id.recycler_view_evaluation_rate)
        recycler_view_evaluation_rate.layoutManager = LinearLayoutManager(activity)
        recycler_view_evaluation_rate.addItemDecoration(CommonItemDecoration(30))
        val voteStatisticAdapter = VoteStatisticAdapter()
        recycler_view_evaluation_rate.adapter = voteStatisticAdapter
        // The rating view gets this fixed list, not anything from data.
        goodRatingView.updateRatingProgress(arrayListOf(100, 80, 50, 20, 0))
        val bean1 = VoteStatictisEntity().apply {
            title = "准时赴约"
            // Each average is converted with toInt. A null statistic or a null field shows 100.
            percent = data?.avgPunctual?.toInt() ?: 100
        }
        val bean2 = VoteStatictisEntity().apply {
            title = "愉快沟通"
            percent = data?.avgAttitude?.toInt() ?: 100
        }
        val bean3 = VoteStatictisEntity().apply {
            title = "愿意再次咨询"
            percent = (data?.avgImpression)?.toInt() ?: 100
        }
        val bean4 = VoteStatictisEntity().apply {
            title = "诚实的人"
            percent = data?.avgCooperation?.toInt() ?: 100
        }
        voteStatisticAdapter.setNewData(arrayListOf(bean1, bean2, bean3, bean4))

        // The count text shows 0 when the statistics are missing, and the label below is hidden
        // unless the count is above 0.
        tvEvaluationCount.text = "${data?.totalVoteCount ?: 0}次评价"
        if ((data?.totalVoteCount ?: 0) > 0) {
            tvEvaluation.text = "评价(${data?.totalVoteCount ?: 0}次)"
        } else
            tvEvaluation.visibility = View.GONE
        mVoteExternalAdapter.addHeaderView(headerView)
    }

    /**
     * The presenter receives the app component and this fragment as its view.
     */
    override fun obtainPresenter(): VoteCenterPresenter? {
        return VoteCenterPresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    /**
     * Every failure callback reports through this snackbar.
     */
    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun onRefresh() {
    }

    /**
     * Binds one statistic row, where percent drives both the bar and the label; for example, 80
     * gives a bar at 80 and the text "80%".
     */
    inner class VoteStatisticAdapter : BaseQuickAdapter<VoteStatictisEntity, BaseViewHolder>(R.layout.item_treatment_person) {
        override fun convert(helper: BaseViewHolder, item: VoteStatictisEntity) {
            val progressBarContentView = helper.getView<ProgressBarContentView>(R.id.content_progress_bar)
            progressBarContentView.setProgress(item.percent)
            progressBarContentView.setComment(item.title)
            progressBarContentView.setRating("${item.percent}%")
        }
    }

}
