/*
 * Shows one moment in detail: a header view built from the loaded Moment, followed by a paged list
 * of its comments and replies. Data arrives on two paths. MomentsViewModel LiveData handles
 * detail, block, vote, rating, favorite and view counts, and DynamicDetailPresenter calls back
 * through the View contract for comments, replies, likes and deletes. initData requests the
 * moment, loadMomentSuccess builds the header and asks for comment page 1, and mCommentNum then
 * tracks the page: load-more advances it and every comment change resets it to 1. Like and comment
 * count changes are posted on EventBus as EventRefreshMoment tagged with mPosition. Video plays
 * through the shared ListPlayer singleton, whose container, receivers and orientation are switched
 * by the lifecycle callbacks and onConfigurationChanged.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.receiver.IReceiverGroup
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.tencent.mmkv.MMKV
import com.renbeno.core.extensions.getDp
import com.renbeno.core.extensions.showMessagePopup
import com.renbeno.core.extensions.toast
import com.renbeno.core.utils.TimeUtils
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.CommentExternalAdapter
import com.renbeno.wireless.patient.adapter.DynamicImageListAdapter
import com.renbeno.wireless.patient.mvp.contract.DynamicDetailContract
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.MomentCommentEntity
import com.renbeno.wireless.patient.mvp.model.event.EventRefreshMoment
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail
import com.renbeno.wireless.patient.mvp.presenter.DynamicDetailPresenter
import com.renbeno.wireless.patient.mvp.ui.moments.ForwardMomentsActivity
import com.renbeno.wireless.patient.mvp.ui.moments.MomentDetailActivity
import com.renbeno.wireless.patient.mvp.ui.moments.MomentRatingPopupView
import com.renbeno.wireless.patient.mvp.ui.moments.MomentReportPopup
import com.renbeno.wireless.patient.mvp.ui.moments.MomentSharePopupView
import com.renbeno.wireless.patient.mvp.ui.moments.MomentVoteAdapter
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsViewModel
import com.renbeno.wireless.patient.mvp.ui.moments.VideoMomentPlayerActivity
import com.renbeno.wireless.patient.mvp.ui.play.ListPlayer
import com.renbeno.wireless.patient.mvp.ui.play.OnHandleListener
import com.renbeno.wireless.patient.mvp.ui.play.cover.CompleteCover
import com.renbeno.wireless.patient.mvp.ui.play.cover.ListControllerCover
import com.renbeno.wireless.patient.mvp.ui.play.cover.LoadingCover
import com.renbeno.wireless.patient.mvp.ui.play.utils.OrientationSensor
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.MomentDeletedPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.SoundPoolUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.setDynamicLayoutManager
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

/**
 * description：动态详情
 */
@Deprecated("Deprecated.")
class DynamicDetailActivity : BaseMVPActivity<DynamicDetailPresenter>(), DynamicDetailContract.View,
    View.OnClickListener {

    /**
     * Comment counter in the header. Its text is parsed as an integer and moved by one after a
     * comment or reply is added or deleted. It stays null until setHeadView runs, so the safe
     * calls skip count updates before the moment has loaded.
     */
    private var cbDynamicComment: CheckBox?=null
    /**
     * True when the next send is a reply set up by replayComment, false when it is a top-level
     * comment. It is cleared after every send and by commentDynamic and the header comment button.
     */
    private var mReplay: Boolean = false
    /**
     * Assigned in initView, so initView must run before any presenter callback or load-more
     * touches the adapter.
     */
    internal lateinit var mExternalAdapter: CommentExternalAdapter
    /**
     * Last loaded moment. likeSuccess replaces it with a copy carrying the new like flag, and the
     * next like tap reads that flag.
     */
    var mMomentEntity: Moment? = null
    /**
     * Moment id used for comment paging, commenting, liking and reporting. It stays 0 until
     * loadMomentSuccess copies it from the loaded data.
     */
    internal var mMomentId = 0
    private var mHeadview: View? = null
    /**
     * Target user of a pending reply; only replayComment sets it.
     */
    private var mToUserId: Int = 0
    /**
     * Comment that a pending reply belongs to; only replayComment sets it.
     */
    private var mCommendId: Int = 0
    /**
     * One-based comment page. The load-more listener increments it, and any change that needs a
     * full reload resets it to 1.
     */
    private var mCommentNum = 1
    private var mReplayNickName: String = ""

    /**
     * The header count drops by one, for example "5" becomes "4". The new count is posted with
     * type 1 (MOMENT_TYPE_COMMENT), and the list is reloaded from page 1 so the deleted entry
     * disappears.
     */
    override fun deleteCommentSuccess() {
        mCommentNum=1
        cbDynamicComment?.apply {
            val  i=this.text.toString().toInt()-1
            this.text=i.toString()
            EventBus.getDefault().post(EventRefreshMoment(mPosition,1,i))
        }
        mPresenter?.loadComments(mCommentNum, mMomentId)
    }

    /**
     * A deleted reply is handled like a deleted comment: it also lowers the header's comment count
     * by one and reloads page 1.
     */
    override fun deleteReplySuccess() {
        mCommentNum=1
        cbDynamicComment?.apply {
            val  i=this.text.toString().toInt()-1
            this.text=i.toString()
            EventBus.getDefault().post(EventRefreshMoment(mPosition,1,i))
        }
        mPresenter?.loadComments(mCommentNum, mMomentId)
    }
    override fun deleteFailed(message: String) {
        showMessage(message)
    }

    /**
     * The position argument is not used here; a successful delete just closes the screen.
     */
    override fun deleteMomentSuccess(position: Int) {
        ToastUtils.showShort("删除成功")
        finish()
    }

    override fun deleteMomentFailed(message: String) {
        showMessage(message)
    }

    /**
     * Null data means the moment no longer exists, so a popup is shown whose callback closes the
     * screen. Otherwise the header is built and attached to the adapter, and comments load at
     * mCommentNum, which is 1 on the first load.
     */
    override fun loadMomentSuccess(data: Moment?) {
        if (data == null) {
            XPopup.Builder(this)
                .asCustom(MomentDeletedPopup(this) {
                    finish()
                })
                .show()
        } else {
            mMomentEntity = data
            mMomentId = data.id.toInt()
            setHeadView(data)
            mExternalAdapter.setHeaderView(mHeadview)
            mPresenter?.loadComments(mCommentNum, mMomentId)
        }
    }

    override fun loadMomentFailed(message: String) {
        showMessage(message)
    }

    /**
     * The new count comes from the displayed text, not from the server. For example, "12" with
     * status false becomes "11". It is posted with type 0 (MOMENT_TYPE_LIKE) together with the new
     * like state.
     */
    override fun likeSuccess(status: Boolean) {
        var likeNum =
            mHeadview?.findViewById<CheckBox>(R.id.cb_dynamic_like)?.text.toString().trim()
        if (status) {
            likeNum = (likeNum.toInt()+1).toString()
            EventBus.getDefault().post(EventRefreshMoment(mPosition,0, likeNum.toInt(), status))
            mHeadview?.findViewById<CheckBox>(R.id.cb_dynamic_like)?.text = likeNum
        } else {
            likeNum = (likeNum.toInt()-1).toString()
            EventBus.getDefault().post(EventRefreshMoment(mPosition,0, likeNum.toInt(), status))
            mHeadview?.findViewById<CheckBox>(R.id.cb_dynamic_like)?.text = likeNum
        }
        // Keeps the stored like flag in step with the server, so the next tap on ll_dynamic_like
        // asks for the opposite state.
        mMomentEntity = mMomentEntity?.copy(like = status)
        mHeadview?.findViewById<CheckBox>(R.id.cb_dynamic_like)?.isChecked = status
    }

    override fun likeFailed(message: String) {
        showMessage(message)
    }

    /**
     * The adapter merges the fetched replies into the comment row at the given position.
     */
    override fun loadRepliesSuccess(data: List<MomentCommentEntity.ReplayEntity>, position: Int) {
        mExternalAdapter.addInternalData(data, position)
    }

    override fun loadRepliesFailed(message: String) {
        showMessage(message)
    }

    override fun likeCommendFailed(message: String) {
        showMessage(message)
    }

    /**
     * Assumes the adapter item at position is a CommentEntity; any other item type fails the cast.
     * The count and flag are patched locally and the rows are redrawn without another request.
     */
    override fun likeCommentSuccess(position: Int, status: Boolean) {
        val mDataEntity = mExternalAdapter.data[position] as MomentCommentEntity.CommentEntity
        if (status) {
            mDataEntity.likeCount++
        } else {
            mDataEntity.likeCount--
        }
        mDataEntity.like = status
        mExternalAdapter.notifyDataSetChanged()
    }

    /**
     * Reloads from page 1 so the new reply appears. Unlike commentSuccess, the header comment
     * count is left unchanged.
     */
    override fun replaySuccess() {
        mCommentNum = 1
        mPresenter?.loadComments(mCommentNum, mMomentId)
    }

    override fun replayFailed(message: String) {
        showMessage(message)
    }

    override fun commentFailed(message: String) {
        showMessage(message)
    }

    /**
     * Raises the header count by one, for example "5" becomes "6". The count is posted with type
     * 1, and page 1 is reloaded so the new comment shows.
     */
    override fun commentSuccess() {
        mCommentNum = 1
        cbDynamicComment?.apply {
            val  i=this.text.toString().toInt()+1
            this.text=i.toString()
            EventBus.getDefault().post(EventRefreshMoment(mPosition,1,i))
        }
        mPresenter?.loadComments(mCommentNum, mMomentId)
    }

    /**
     * Page 1 replaces the adapter data, and an empty page 1 clears old rows. Later pages append. A
     * non-empty page calls loadMoreComplete so more can be requested, while an empty page ends
     * load-more. For example, if page 3 comes back empty, nothing is appended and paging stops.
     */
    override fun loadCommentsSuccess(data: List<MomentCommentEntity.CommentEntity>) {
        if (data.isNotEmpty()) {
            if (mCommentNum == 1) {
                mExternalAdapter.setNewData(data)
            } else {
                mExternalAdapter.addData(data)
            }
            mExternalAdapter.loadMoreComplete()
        } else {
            if (mCommentNum == 1) {
                mExternalAdapter.setNewData(data)
            }
            mExternalAdapter.loadMoreEnd(true)
        }
    }

    override fun loadCommentsFailed(message: String) {
        showMessage(message)
    }


    /**
     * One dispatcher for the toolbar, the comment bar and the header views that registered this
     * activity as their listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_back -> {
                finish()
            }
            R.id.iv_comment_emoji -> {

            }

            // Input is trimmed first. An empty result shows a toast and keeps the field as is.
            // Otherwise the field is cleared, unfocused and the keyboard hidden before the request
            // goes out.
            R.id.iv_comment_send -> {
                var edStr =
                    findViewById<EditText>(R.id.ed_replay_comment).text.trim().toString()
                if (TextUtils.isEmpty(edStr)) {
                    showCenterToast("请输入评论内容")
                    return
                }
                findViewById<EditText>(R.id.ed_replay_comment).text.clear()
                findViewById<EditText>(R.id.ed_replay_comment).clearFocus()
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.ed_replay_comment))
                //回复动态的评论或回复评论的回复
                if (mReplay) {
                    // In reply mode the stored prefix is joined to the text, so "@nick:" plus
                    // "thanks" is sent as "@nick:thanks".
                    if (!TextUtils.isEmpty(mReplayNickName)) {
                        edStr = mReplayNickName + edStr
                    }
                    mPresenter?.replay(mCommendId, edStr, mToUserId)
                } else {
                    //评论动态
                    mPresenter?.comment(mMomentId, edStr)
                }
                // Back to top-level mode after each send, so the next send comments on the moment
                // unless replayComment runs again.
                mReplay = false
            }
            // mUserType and mUserId are set by setHeadView. Type 1 opens the doctor page and any
            // other value opens the patient page.
            R.id.iv_dynamic_avatar -> {
                if (mUserType == 1) {
                    DoctorCenterActivity.actionDoctorCenter(this, mUserId)
                }else{
                    PatientCenterActivity.actionPatientCenter(this, mUserId)
                }

            }
            R.id.ll_dynamic_transmit -> {
                mMomentEntity?.let { showMomentShareDialog(it) }
            }
            // Switches to top-level comment mode, shows the keyboard and focuses the shared input
            // field.
            R.id.ll_dynamic_comment -> {
                mReplay = false
                KeyboardUtils.showSoftInput(this)
                findViewById<EditText>(R.id.ed_replay_comment).hint = "快来写下你的评论吧~"
                findViewById<EditText>(R.id.ed_replay_comment).requestFocus()
            }
            // The sound plays before the request is sent. The request asks for the opposite of the
            // stored like flag, and a missing moment counts as not liked, so the request becomes a
            // like. The result arrives in likeSuccess.
            R.id.ll_dynamic_like -> {
                SoundPoolUtil.INSTANCE.play()
                mPresenter?.dynamicLike(
                    mMomentId,
                    !(mMomentEntity?.like ?: false)
                )
            }
            // Reads mMomentEntity with !!, so it depends on the moment having loaded; setHeadView
            // makes this button visible. Favorite is always the first item. Delete is added for
            // the owner or when the moment is marked deleteable, and block and report are added
            // for everyone else.
            R.id.iv_toolbar_add -> {
                val itemDataList = ArrayList<ItemDataEntity>()
                val moment = mMomentEntity!!
                val favoriteIcon = if (moment.favorite) R.drawable.icon_favorite_checked else R.drawable.icon_favorite
                val favoriteText = if (moment.favorite) "取消收藏" else "收藏"
                itemDataList.add(
                    ItemDataEntity(
                        favoriteIcon,
                        favoriteText,
                        {
                            // Favoriting goes through the view model and its result reaches
                            // favoriteMomentObserver. The tip popup keeps appearing until the user
                            // confirms it, because only the confirm callback stores the MMKV flag.
                            viewModel.favoriteMoment(mMomentEntity!!)
                            //只提示一次如何查看收藏
                            if (!MMKV.defaultMMKV().getBoolean("favoritePopup", false)) {
                                showMessagePopup(
                                    "如何查看收藏",
                                    "①.你可在「我的」找到「我的收藏」。\n②.在其他设备上登录「狄普医生」,收藏的内容将会上传保存。",
                                    "我知道了",
                                    { MMKV.defaultMMKV().encode("favoritePopup", true) }
                                )
                            }
                        }
                    )
                )
                if (moment.userId == Token.userId || moment.deleteable) {
                    itemDataList.add(ItemDataEntity(R.drawable.icon_delete, "删除", onDeleteAction(this)))
                }
                if (moment.userId != Token.userId) {
                    itemDataList.add(ItemDataEntity(R.drawable.icon_nope, "屏蔽该帖子", onBlockAction(this)))
                    itemDataList.add(ItemDataEntity(R.drawable.icon_report, "举报", {
                        showReportDialog(this,mMomentId.toLong())
                    }))
                }
                //只有收藏一项时,追加一个取消
                if (itemDataList.size == 1) {
                    itemDataList.add(ItemDataEntity(R.drawable.icon_close_service, "取消"))
                }
                // The popup hands the clicked entry to the callback that onClickPopupCallback
                // builds over the same list.
                XPopup.Builder(this)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(CommonPopup(this, itemDataList) { onClickPopupCallback(itemDataList)(it) })
                    .show()
            }
            else -> {

            }
        }
    }
    /**
     * The report popup is created once and reused. Each call only updates the moment id on it
     * before showing it.
     */
    private var reportDialog: MomentReportPopup? = null
    private fun showReportDialog(context: Context,momentId: Long) {
        val dialog = reportDialog ?: MomentReportPopup(context).also { reportDialog = it }
        dialog.setMoment(momentId)
        XPopup.Builder(context).asCustom(dialog).show()
    }

    /**
     * Three share options. The first two both open ForwardMomentsActivity with the moment and
     * differ only in EXTRA_SHARE_TO_GROUPS. The third opens MomentSharePopupView in a popup that
     * back can dismiss.
     */
    private fun showMomentShareDialog(moment: Moment) {
        val itemDataList = ArrayList<ItemDataEntity>()
        itemDataList.add(ItemDataEntity(R.drawable.icon_share_to_dynamic, "分享到我的动态",{
            Intent(this, ForwardMomentsActivity::class.java).apply {
                putExtra("moments.Moment", moment)
                putExtra("EXTRA_SHARE_TO_GROUPS", false)
                startActivity(this)
            }
        }))
        itemDataList.add(ItemDataEntity(R.drawable.icon_share_to_groups, "发布到社群",{
            Intent(this, ForwardMomentsActivity::class.java).apply {
                putExtra("moments.Moment", moment)
                putExtra("EXTRA_SHARE_TO_GROUPS", true)
                startActivity(this)
            }
        }))
        itemDataList.add(ItemDataEntity(R.drawable.icon_share_to_more, "更多选择",{
            XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .asCustom(MomentSharePopupView(this, moment))
                .show()
        }))
        XPopup.Builder(this)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(CommonPopup(this, itemDataList) { shareDialogCallback(itemDataList)(it) })
            .show()
    }

    /**
     * Activity-scoped view model, created on first access.
     */
    internal val viewModel: MomentsViewModel by viewModels()

    /**
     * Wires the toolbar, the comment bar, the comment list and the view model observers. The
     * header is not built here but in loadMomentSuccess, once data exists.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View) {

        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_comment_send).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_toolbar_add).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_toolbar_add).setImageResource(R.drawable.icon_more)
        ImageLoaderUtil.loadCircleImg(
            this,
            findViewById<ImageView>(R.id.iv_comment_avatar),
            Token.userAvatar
        )
        // Turning off change animations stops rows from flashing when likeCommentSuccess calls
        // notifyDataSetChanged.
        findViewById<RecyclerView>(R.id.recycler_view_comment_detail).layoutManager =
            LinearLayoutManager(this)
        (findViewById<RecyclerView>(R.id.recycler_view_comment_detail).itemAnimator as DefaultItemAnimator).supportsChangeAnimations=false
        findViewById<RecyclerView>(R.id.recycler_view_comment_detail).addItemDecoration(
            CommonItemDecoration(16)
        )
        // Tapping the list background hides the keyboard.
        findViewById<RecyclerView>(R.id.recycler_view_comment_detail).setOnClickListener { KeyboardUtils.hideSoftInput(this) }
        //外部数据源
        mExternalAdapter = CommentExternalAdapter()
        mExternalAdapter.setHeaderAndEmpty(false)

        findViewById<RecyclerView>(R.id.recycler_view_comment_detail).adapter = mExternalAdapter
        //滑动监听，隐藏键盘
        findViewById<RecyclerView>(R.id.recycler_view_comment_detail).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when(newState){
                    // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard closes as
                    // soon as the user starts dragging the list.
                    1->{
                        if (KeyboardUtils.isSoftInputVisible(this@DynamicDetailActivity))
                        KeyboardUtils.hideSoftInput(this@DynamicDetailActivity)
                    }
                }
            }
        })
        //加载更多
        mExternalAdapter!!.setOnLoadMoreListener(
            {
                // The page number is advanced before the request, so loadCommentsSuccess sees a
                // value above 1 and appends. Without a presenter, the page number is left
                // unchanged.
                mPresenter?.let {
                    mCommentNum += 1
                    it.loadComments(mCommentNum, mMomentId)
                }
            },
            findViewById<RecyclerView>(R.id.recycler_view_comment_detail)
        )

        //评论动态
        mExternalAdapter?.setOnItemClickListener { adapter, view, position ->
            commentDynamic()
        }

        // Row child clicks and reply taps are handled by helper-built listeners that receive this
        // activity.
        mExternalAdapter?.setOnItemChildClickListener(
            itemChildClickListener(
                this
            )
        )
        mExternalAdapter?.setOnCommentReplayListener(commentReplayListener(this))
        // Each view model stream has its own observer tied to this activity's lifecycle.
        viewModel.momentDetail.observe(this, momentDetailObserver())
        viewModel.blockMoment.observe(this, blockMomentObserver())
        viewModel.voteMoment.observe(this, voteMomentObserver())
        // A successful rating fetch opens the rating popup with no anchor, so it drops below the
        // header.
        viewModel.momentRating.observe(this){
            if(it is Result.Success && it.data != null){
                showMomentRatingPopup(null,it.data)
            }
        }
        // After a successful rating, the votes are bound again and the popup content is refreshed.
        // Reading momentRatingPopup here creates the popup if it does not exist yet.
        viewModel.ratingMoment.observe(this){
            if(it is Result.Success && it.data != null){
                bindVotes(findViewById(R.id.layoutVotes),it.data)
                //刷新评分数据
                (momentRatingPopup.contentView as MomentRatingPopupView).setRating(moment = it.data)
            }
        }
        viewModel.favoriteMoment.observe(this, favoriteMomentObserver())
        // Same count format as in setHeadView. For example, 25000 shows as "2.5万 次浏览", while
        // exactly 10000 is not above the limit and shows as "10000". Only the number gets the dark
        // color span.
        viewModel.viewTrackMoment.observe(this){
            if(it is Result.Success && it.data != null){
                mHeadview?.findViewById<TextView>(R.id.textViewCount)?.let {view ->
                    val spanBuilder = SpannableStringBuilder()
                    val textColor = "#1d1d1f"
                    val color: Int = Color.parseColor(textColor)
                    val start = spanBuilder.length
                    val countText = if (it.data.readCount > 10000) {
                        String.format("%.1f", it.data.readCount / 10000.0) + "万"
                    } else {
                        it.data.readCount.toString()
                    }
                    spanBuilder.append(countText)
                    spanBuilder.setSpan(ForegroundColorSpan(color), start, spanBuilder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spanBuilder.append(" 次浏览")
                    view.text = SpannedString(spanBuilder)
                }
            }
        }
    }

    fun replayComment(commendId: Int, toUserId: Int, nickName: String) {
        KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.ed_replay_comment))
        findViewById<EditText>(R.id.ed_replay_comment).hint = "回复" + nickName
        mReplayNickName = "@$nickName:"
        mReplay = true
        mToUserId = toUserId
        mCommendId = commendId
    }

    /**
     * Used when a comment row is tapped. It returns to top-level mode and restores the hint. The
     * stored reply ids stay but are ignored while mReplay is false.
     */
    fun commentDynamic() {
        mReplay = false
        findViewById<EditText>(R.id.ed_replay_comment).hint = "快来写下你的评论吧~"
    }

    /**
     * dynamic_position
     */
    private var mPosition = -1
    /**
     * Position defaults to -1 and the moment id to 0 when the extras are missing. The moment is
     * requested through the view model, and its result is handled by the momentDetail observer
     * registered in initView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mPosition = intent.getIntExtra(KEY_DYNAMIC_POSITION, -1)
        viewModel.momentDetail(intent.getIntExtra(KEY_DYNAMIC_ID, 0).toLong())
    }

    /**
     * The presenter receives the app component looked up from this context, plus this view.
     */
    override fun obtainPresenter(): DynamicDetailPresenter =
        DynamicDetailPresenter(ArtUtils.obtainAppComponentFromContext(this), this)

    /**
     * Intent keys and the type codes used in EventRefreshMoment: 0 for likes, 1 for comments.
     */
    companion object {
        private const val KEY_DYNAMIC_POSITION = "key_dynamic_position"
        const val MOMENT_TYPE_LIKE = 0
        const val MOMENT_TYPE_COMMENT = 1
        private const val KEY_DYNAMIC_ID = "key_dynamic_id"
        private const val EXTRA_COMMENT = "extra_comment"

        @Deprecated("")
        fun actionDynamicDetail(
            context: Context,
            comment: Boolean = false,
            dynamicId: Int,
            position: Int? = -1
        ) {
            // The comment and position arguments are ignored, and MomentDetailActivity opens with
            // the id as a Long. The forward link in setHeadView also goes through this method.
            MomentDetailActivity.start(context,
                dynamicId.toLong())
        }
    }

    /**
     * Author type and id for the avatar click; both are set by setHeadView, and the type is -1
     * before that.
     */
    private var mUserType: Int = -1
    private var mUserId: Int = 0
    /**
     * Created on first use, either by showMomentRatingPopup or by the ratingMoment observer.
     */
    private val momentRatingPopup: PopupWindow by lazy { createMomentRatingPopup(this) }
    /**
     * The rating button reads "技能难度" followed by the bold title of the statistic with the highest
     * ratingCount, with a null count treated as 0. For example, with counts 3, 7 and 2, the second
     * title is shown. The vote block is visible only when the vote has items.
     */
    internal fun bindVotes(layoutVotes: View, moment: Moment) {
        mHeadview?.findViewById<CheckedTextView>(R.id.buttonRating)?.let {
            it.text = SpannedString(SpannableStringBuilder().apply {
                append("技能难度")
                val debugRating = (moment.rating?.ratingStatistics?.maxByOrNull { it.ratingCount ?: 0 })
                if (debugRating?.title?.isNotEmpty() == true) {
                    val start = length
                    append(" ${debugRating.title}")
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            })
            it.setOnClickListener(bindVotesListener(it, this, moment))
        }
        if(moment.voteDetail?.items?.isNotEmpty() == true){
            layoutVotes.visibility = View.VISIBLE
            val voteDetail = moment.voteDetail ?: return
            layoutVotes.findViewById<TextView>(R.id.textVoteTitle).text = voteDetail.title
            layoutVotes.findViewById<RecyclerView>(R.id.listVotes).apply {
                isNestedScrollingEnabled = false
                isFocusableInTouchMode = false
                // Tapping an option votes through the view model, and the result goes to
                // voteMomentObserver. A null item is ignored.
                adapter = MomentVoteAdapter(
                    voteDetail,
                    { item ->
                        if(item != null){
                            viewModel.voteMoment(moment, item)
                        }
                    }
                )
            }
            // Shows "0票" when statistics are missing.
            layoutVotes.findViewById<TextView>(R.id.textTotalVoters).text =
                "${voteDetail.statistics?.totalVoters ?: 0}票"

            // Names are joined with "、" by bindVotesNameTransform, and only the names get the blue
            // span. If the list is empty, the text is not set.
            val highestRankVoters = voteDetail.statistics?.highestRankVoters ?: emptyList()
            if(highestRankVoters.isNotEmpty()){
                layoutVotes.findViewById<TextView>(R.id.textHighlightVoters).text = SpannedString(SpannableStringBuilder().apply {
                    append("大咖医生")
                    val start = length
                    append(highestRankVoters.joinToString("、", transform = bindVotesNameTransform))
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#1977f1")), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append("参与了投票")
                })
            }
            layoutVotes.findViewById<View>(R.id.layoutHighlightVoters).setOnClickListener(bindVotesHighlightListener(moment))

            setupVotersView(layoutVotes.findViewById(R.id.layoutVoters), voteDetail)
        } else {
            layoutVotes.visibility = View.GONE
        }

    }

    /**
     * 显示最近投票人头像
     */
    private fun setupVotersView(layoutMembers: FrameLayout, voteDetail: MomentVoteDetail) {
        // Missing statistics leave the container untouched. An empty voter list clears it and
        // stops there.
        val latestVoters = voteDetail.statistics?.latestVoters ?: return
        layoutMembers.removeAllViews()
        if (latestVoters.isEmpty()) {
            return
        }
        val remainingVoters = voteDetail.statistics?.remainintVoters ?: 0
        val oneDp = getDp(1)
        val avatarSize = getDp(26)
        val offset = getDp(20)
        val avatarLayoutParamsFactory = votersAvatarFactory(oneDp, layoutMembers, voteDetail)
        val avatarFirstLayoutParamsFactory = votersFirstAvatarFactory(avatarLayoutParamsFactory, remainingVoters,layoutMembers,voteDetail)
        val hasRemaining = remainingVoters > 0
        // Avatars are 26dp wide and step 20dp, so each overlaps the next. The left margin shrinks
        // with the index, which puts item 0 at the right. For example, three voters get margins of
        // 40dp, 20dp and 0dp. Views added later are drawn on top.
        latestVoters.forEachIndexed { index, item ->
            val layoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize).apply {
                leftMargin = offset * (latestVoters.size - index - 1)
            }
            // When there are remaining voters, the rightmost avatar (index 0) uses the factory
            // that is given the remaining count.
            if (hasRemaining && index == 0) {
                layoutMembers.addView(avatarFirstLayoutParamsFactory(item.avatar.toString()), layoutParams)
            } else {
                layoutMembers.addView(avatarLayoutParamsFactory(item.avatar.toString()), layoutParams)
            }
        }
    }

    /**
     * Inflated with no parent, so its layout params come from the adapter. Besides filling the
     * views, this stores the author type and id, the header and the comment counter used by the
     * count updates. The returned view is the same one stored in mHeadview.
     */
    private fun setHeadView(moment: Moment): View {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.item_dynamic_detail, null)
        mUserType = moment.userType
        mUserId = moment.userId
        mHeadview = inflate
        // Returning true consumes touches that reach the header background. Child views that
        // handle their own clicks get the touch first, so they still work.
        mHeadview?.setOnTouchListener { _, _ ->
            KeyboardUtils.hideSoftInput(this)
            true
        }
        val ivAvatar = inflate.findViewById<ImageView>(R.id.iv_dynamic_avatar)
        val ivThumb = inflate.findViewById<ImageView>(R.id.iv_video_thumb)
        val cbDynamicTransmit = inflate.findViewById<CheckBox>(R.id.cb_dynamic_transmit)
        val llDynamicTransmit = inflate.findViewById<LinearLayout>(R.id.ll_dynamic_transmit)
        val llDynamicComment = inflate.findViewById<LinearLayout>(R.id.ll_dynamic_comment)
        cbDynamicComment =
            inflate.findViewById<CheckBox>(R.id.cb_dynamic_comment)
        val cbDynamicLike = inflate.findViewById<CheckBox>(R.id.cb_dynamic_like)
        val llDynamicLike = inflate.findViewById<LinearLayout>(R.id.ll_dynamic_like)
        val tvDynamicAddress = inflate.findViewById<TextView>(R.id.tv_dynamic_address)
        val tvDynamicEntity = inflate.findViewById<TextView>(R.id.tv_dynamic_entity)
        val tvDynamicName = inflate.findViewById<TextView>(R.id.tv_dynamic_name)
        val tvDynamicDes = inflate.findViewById<TextView>(R.id.tv_dynamic_des)
        val tvDynamicTime = inflate.findViewById<TextView>(R.id.tv_dynamic_time)
        val tvForward = inflate.findViewById<TextView>(R.id.tv_dynamic_forward)
        val tvDynamicRank = inflate.findViewById<TextView>(R.id.tv_dynamic_rank)
        val ratingBarRank = inflate.findViewById<AppCompatRatingBar>(R.id.rating_bar_rank)
        inflate.findViewById<TextView>(R.id.textGroupName).apply {
            text = moment.associationName
            // Shown only when the group id is nonzero and the group name is not empty.
            visibility = if (moment.associationId != 0L && moment.associationName?.isNotEmpty() == true) View.VISIBLE else View.GONE
            setOnClickListener(groupNameListener(this, this@DynamicDetailActivity, moment))
        }
        // Opens the forwarded moment; id 0 is used when there is no forward content.
        tvForward.setOnClickListener {
            actionDynamicDetail(it.context, dynamicId = moment.forwardContent?.momentId?.toInt() ?: 0)
        }
        //浏览量
        inflate.findViewById<TextView>(R.id.textViewCount).apply {
            val spanBuilder = SpannableStringBuilder()
            val textColor = "#1d1d1f"
            val color: Int = Color.parseColor(textColor)
            val start = spanBuilder.length
            // Counts above 10000 are shown in units of 万 with one decimal, for example 15300
            // becomes "1.5万".
            val countText = if (moment.readCount > 10000) {
                String.format("%.1f", moment.readCount / 10000.0) + "万"
            } else {
                moment.readCount.toString()
            }
            spanBuilder.append(countText)
            spanBuilder.setSpan(ForegroundColorSpan(color), start, spanBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanBuilder.append(" 次浏览")
            text = SpannedString(spanBuilder)
        }
        // The more button becomes visible here, after loadMomentSuccess has stored mMomentEntity.
        findViewById<AppCompatImageView>(R.id.iv_toolbar_add).visibility = View.VISIBLE
        val constraintLl = inflate.findViewById<ConstraintLayout>(R.id.constraint_video_container)
        val layoutRecyclerView = inflate.findViewById<RecyclerView>(R.id.recycler_view_dynamic_imgs)
        cbDynamicLike.setOnClickListener(this)
        llDynamicTransmit.setOnClickListener(this)
        llDynamicComment.setOnClickListener(this)
        llDynamicLike.setOnClickListener(this)
        ivAvatar.setOnClickListener(this)
        ImageLoaderUtil.loadCircleImg(
            this,
            ivAvatar,
            moment.userHeader?.avatar.toString()
        )
        // setOnClickListener makes a view clickable, so this line has to come after it. The
        // checkbox then ignores taps, which are handled by ll_dynamic_like, and its checked state
        // comes only from the data and likeSuccess.
        cbDynamicLike.isClickable = false
        cbDynamicTransmit.text = moment.forwardCount.toString()
        cbDynamicComment?.text = moment.replyCount.toString()
        cbDynamicLike.text = moment.likeCount.toString()
        // A missing address uses INVISIBLE and keeps its space, while a missing disease below uses
        // GONE.
        if (!TextUtils.isEmpty(moment.location)) {
            tvDynamicAddress.text = moment.location
        } else {
            tvDynamicAddress.visibility = View.INVISIBLE
        }
        if (!TextUtils.isEmpty(moment.userHeader?.disease)) {
            tvDynamicEntity.text = moment.userHeader?.disease
        } else {
            tvDynamicEntity.visibility = View.GONE
        }
        // Falls back to the nickname when the real name is empty.
        tvDynamicName.text = if (TextUtils.isEmpty(moment.userHeader?.name)) {
            moment.userHeader?.nickname
        } else {
            moment.userHeader!!.name
        }
        tvDynamicDes.text = moment.content?.myContent?.text
        tvDynamicTime.text = TimeUtils.getFriendlyTimeSpanByNow(moment.createTime)
        // For non-doctors the star count is score / 20 in integer division. For example, a score
        // of 85 gives 4 stars. Any score below 20 gives 0 and hides both the stars and the text.
        // The text shows the raw score.
        if (moment.userType != 1) {
            //普通用户信誉等级
            val trustLevel: Int = ((moment.userHeader?.score ?: 0) / 20)
            if (trustLevel > 0) {
                ratingBarRank.numStars = trustLevel
                ratingBarRank.rating = trustLevel.toFloat()
                tvDynamicRank.text = "狄普诚信" + moment.userHeader?.score
            } else {
                ratingBarRank.visibility = View.GONE
                tvDynamicRank.visibility = View.GONE
            }

        } else {
            //医生等级
            var userLevel = moment.userHeader?.score ?: 0
            // For doctors, 7 is subtracted and the result is shown only in the range 1 to 5. A
            // score of 10 gives 3 stars with the text showing 10, while a score of 7 or 13 hides
            // the stars. Any positive score adds the certification icon.
            userLevel -= 7
            if (1 <= userLevel && 5 >= userLevel) {
                ratingBarRank.numStars = userLevel
                ratingBarRank.rating = userLevel.toFloat()
                tvDynamicRank.text = "狄普" + moment.userHeader?.score + "级"
            } else {
                ratingBarRank.visibility = View.GONE
                tvDynamicRank.text = ""
            }
            if ((moment.userHeader?.score ?: 0) > 0) {
                tvDynamicName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_certification,
                    0
                )
            }
        }
        //转发动态信息
        if (moment.forwardContent != null) {
            // Forward content is rendered as HTML: a blue "@nickname:" followed by the forwarded
            // text.
            val forwardEntity = moment.forwardContent

            val contentForward =
                "<font color='#1977f1'>@" + forwardEntity?.nickname + ":</font>" + forwardEntity?.text
            tvForward.text = Html.fromHtml(contentForward)
            tvForward.visibility = View.VISIBLE
        } else {
            tvForward.visibility = View.GONE
        }
        cbDynamicLike.isChecked = moment.like
        // Only up to five images count toward the layout, so nine images size the grid as five.
        // Tapping any image opens the viewer with the full list at that position.
        if (moment.imageUrls?.isNotEmpty() == true) {
            constraintLl.visibility = View.GONE
            layoutRecyclerView.visibility = View.VISIBLE
            layoutRecyclerView.isNestedScrollingEnabled = false
            val mDynamicImageListAdapter = DynamicImageListAdapter(moment.imageUrls ?: emptyList())
            layoutRecyclerView.adapter = mDynamicImageListAdapter
            setDynamicLayoutManager(layoutRecyclerView, moment.imageUrls?.take(5)?.size ?: 0)
            mDynamicImageListAdapter.setOnItemClickListener { adapter, view, position ->
                ViewBigImageActivity.actionImgActivity(
                    this,
                    position,
                    ArrayList<String>().apply {
                        addAll(moment.imageUrls ?: emptyList())
                    })
            }
        }
        // The video block runs after the image block and hides the image list, so the video wins
        // when a moment has both.
        if (moment.videoUrl != null) {
            layoutRecyclerView.visibility = View.GONE
            constraintLl.visibility = View.VISIBLE
            //视频点击事件
            constraintLl.setOnClickListener(videoClickListener(inflate, this, moment))
            //加载视频缩略图
            ImageLoaderUtil.loadVideoThumb(
                this@DynamicDetailActivity,
                moment.videoUrl!!,
                ivThumb
            )
            // Playback is set up as soon as the header is built.
            playVideo(inflate, moment)
        } else {
            constraintLl.visibility = View.GONE
        }
        // Binds the vote section on the freshly inflated header.
        bindVotes(inflate.findViewById(R.id.layoutVotes), moment)
        return inflate
    }

    /**
     * 弹出评分配置弹窗
     * @param atView 锚点,
     * @param moment
     */
    internal fun showMomentRatingPopup(atView: TextView?,moment: Moment) {
        //未投票,不能查看结果
        if (!(moment.voteDetail?.voted ?: false)) {
            // Results are hidden until the user has voted; a missing voteDetail counts as not
            // voted.
            toast("当前未投票，不能查看投票结果")
            return
        }
        // Prevents showing the popup twice.
        if (momentRatingPopup.isShowing) {
            return
        }

        // A checkable anchor stays checked while the popup is open, and the dismiss listener
        // handles it when the popup closes.
        if (atView is Checkable) {
            atView.isChecked = true
            momentRatingPopup.setOnDismissListener(dismissListenerFor(atView))
        }
        momentRatingPopup.contentView.setOnClickListener {
            momentRatingPopup.dismiss()
        }
        // With no anchor the popup drops below the header. The content is filled after the popup
        // is shown.
        momentRatingPopup.showAsDropDown(atView ?: mHeadview)
        (momentRatingPopup.contentView as MomentRatingPopupView).setRating(atView, moment)
    }

    /**
     * Reuses the receiver group already held by ListPlayer and only builds loading, complete and
     * error covers when there is none. The controller cover is swapped on every call so its tap
     * opens VideoMomentPlayerActivity with this moment and mPosition. play is skipped when
     * playPageIndex already equals mPosition.
     */
    internal fun playVideo(inflate: View, mMomentEntity: Moment) {
        var receiverGroup: IReceiverGroup? = null
        receiverGroup = ListPlayer.get().receiverGroup
        if (null == receiverGroup) {
            receiverGroup = ReceiverGroup()
            receiverGroup.addReceiver("loading_cover", LoadingCover(applicationContext))
            receiverGroup.addReceiver("complete_cover", CompleteCover(applicationContext))
            receiverGroup.addReceiver("error_cover", CompleteCover(applicationContext))
        }
        receiverGroup.removeReceiver("controller_cover");
        receiverGroup.addReceiver("controller_cover", ListControllerCover(applicationContext).apply {
                setOnClickListener {
                    val intent = Intent(this@DynamicDetailActivity, VideoMomentPlayerActivity::class.java)
                    intent.putExtra("moment",mMomentEntity)
                    intent.putExtra("position",mPosition)
                    startActivity(intent)
                }
        })
        // Turns off the top controls and allows screen switching for the inline player.
        receiverGroup.groupValue?.putBoolean("controller_top_enable", false)
        receiverGroup.groupValue?.putBoolean("screen_switch_enable",  true)
        ListPlayer.get().receiverGroup = receiverGroup
        ListPlayer.get().setVolume(1f, 1f)
        ListPlayer.get().attachContainer(inflate.findViewById(R.id.layoutContainer))
        ListPlayer.get().setReceiverConfigState(applicationContext, 3)
        if (mPosition != ListPlayer.get().playPageIndex) {
            ListPlayer.get().play(DataSource(mMomentEntity.videoUrl))
        }
    }

    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    //播放器逻辑
    private var isLandScape = false
    private var mOrientationSensor: OrientationSensor? = null
    /**
     * The sensor changes the requested orientation only while ListPlayer is in playback state, so
     * turning the device does nothing while no video is playing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            mOrientationSensor = OrientationSensor(this, object : OrientationSensor.OnOrientationListener {
                override fun onLandScape(orientation: Int) {
                    if (ListPlayer.get().isInPlaybackState) {
                        requestedOrientation = orientation
                    }
                }

                override fun onPortrait(orientation: Int) {
                    if (ListPlayer.get().isInPlaybackState) {
                        requestedOrientation = orientation
                    }
                }
            }
        )
    }

    /**
     * Resets the player's page index to -1 and then pauses, stops and destroys the shared player
     * before the activity goes away.
     */
    override fun onDestroy() {
        ListPlayer.get().playPageIndex = -1
        ListPlayer.get().pause()
        ListPlayer.get().stop()
        ListPlayer.get().destroy()
        super.onDestroy()
    }

    /**
     * When the player state is 6 it is left alone; otherwise playback is paused.
     */
    override fun onPause() {
        super.onPause()
        if (ListPlayer.get().state == 6) {
            return;
        }
        if (ListPlayer.get().isInPlaybackState) {
            ListPlayer.get().pause()
        }
    }


    /**
     * The handle listener is registered again on every resume, so the player's back and toggle
     * actions reach this activity. Playback resumes unless the state is 6.
     */
    override fun onResume() {
        super.onResume()
        ListPlayer.get().updateGroupValue("controller_top_enable", isLandScape)
        ListPlayer.get().setOnHandleListener(object : OnHandleListener {
            override fun onBack() {
                onBackPressed()
            }

            override fun onToggleScreen() {
                toggleScreen()
            }
        })
        if (ListPlayer.get().state == 6) {
            return
        }
        if (ListPlayer.get().isInPlaybackState) {
            ListPlayer.get().resume()
        }
    }


    /**
     * Binds the shared player to this activity each time it starts.
     */
    override fun onStart() {
        super.onStart()
        ListPlayer.get().attachActivity(this)
    }

    override fun onStop() {
        super.onStop()
        mOrientationSensor?.disable()
    }

    /**
     * In landscape, back first returns to portrait instead of leaving.
     */
    override fun onBackPressed() {
        if (isLandScape) {
            toggleScreen()
            return
        }
        super.onBackPressed()
    }

    /**
     * This only requests an orientation. isLandScape changes later, in onConfigurationChanged.
     */
    fun toggleScreen() {
        requestedOrientation =
            if (isLandScape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles;
     * otherwise the activity is recreated. Landscape keeps the screen on, goes fullscreen and
     * moves the player into listPlayContainer on black. Portrait undoes those flags and moves the
     * player back into the header's layoutContainer.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            findViewById<FrameLayout>(R.id.listPlayContainer).setBackgroundColor(0xFF000000.toInt())
            ListPlayer.get()
                .attachContainer(findViewById<View>(R.id.listPlayContainer) as ViewGroup, false)
            ListPlayer.get().setReceiverConfigState(this, 4)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            findViewById<View>(R.id.listPlayContainer).setBackgroundColor(0x00000000.toInt())
            ListPlayer.get().attachContainer(findViewById<View>(R.id.layoutContainer) as ViewGroup, false)
            ListPlayer.get().setReceiverConfigState(this, 2)
        }
        ListPlayer.get().updateGroupValue("controller_top_enable", isLandScape)
        ListPlayer.get().updateGroupValue("isLandscape", isLandScape)
    }

    /**
     * Layout containing the comment list, the comment bar and the full-screen player container.
     */
    override fun getLayoutId(): Int = R.layout.activity_dynamic_detail
}
