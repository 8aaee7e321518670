/*
 * Drives a popup that shows doctors as horizontally snapping, scaled cards, each able to play the
 * doctor's videos. Lists passed to submitList are only grouped by diseaseId. A later
 * showDoctorsDialog or showGroupDoctorsDialog call picks all groups or one group and submits it to
 * the base list. Once that diff commits, the dimmed background and the card list animate in and
 * the list scrolls to the chosen doctor. dismissDoctorsDialog runs the reverse animations, mutes
 * the shared player and pauses the last playing card, and nothing can show before
 * onAttachedToRecyclerView wires the list and its parent.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.leochuan.ScaleLayoutManager
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.exoplayer.ExoCustomPlayerView
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerHelper
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerHolder
import com.renbeno.wireless.patient.app.exoplayer.ExoPlayerManager
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorJobInfo
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import com.renbeno.wireless.patient.mvp.ui.moments.VideoMomentPlayerActivity
import com.renbeno.wireless.patient.mvp.ui.user.startUserProfileActivity

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

/**
 * 微聊 - 首页 - 按钮 - 搜索 - 选择医生 - 弹窗
 */
internal class DialogDoctorsAdapter(private val onSelectedListener: ((position: Int) -> Unit) = {}): ListAdapter<Doctor, DialogDoctorsAdapter.ViewHolder>(Doctor.Diff) {

    // Each card is 45.dp narrower than the screen, so neighbouring cards peek in; e.g. on a 1080
    // px screen where 45.dp is 135 px, cards are 945 px wide.
    private val itemWidth = ScreenUtils.getScreenWidth() - 45.dp

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent).also {
        // Listeners are set once per holder and read bindingAdapterPosition at click time, so they
        // follow rebinding and skip holders reporting NO_POSITION; the fullscreen button may be
        // absent from the layout, hence the safe call.
        val buttonFullscreen = it.itemView.findViewById<View>(R.id.exo_fullscreen)
        buttonFullscreen?.setOnClickListener { view ->
            if (it.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val doctor = getItem(it.bindingAdapterPosition)
            val jobInfo = doctor.jobInfo
            // Doctors without jobInfo open nothing; the sources are copied into
            // java.util.ArrayList so they go into the Intent as a Serializable extra.
            jobInfo?.let { info ->
                val context = view.context
                val intent = Intent(context, VideoMomentPlayerActivity::class.java)
                intent.putExtra("mediaSources", ArrayList(info.mediaSources))
                context.startActivity(intent)
            }
        }
        // Tapping the user area opens the profile of the doctor currently bound to this card.
        it.containerView.findViewById<LinearLayout>(R.id.layoutUserContainer).setOnClickListener { view ->
            if (it.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val doctor = getItem(it.bindingAdapterPosition)
            view.context.startUserProfileActivity(doctor.userId)
        }
        // The cast requires margin layout params, which RecyclerView's own item params are.
        it.itemView.layoutParams = it.itemView.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).width = itemWidth
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val doctor = getItem(position)
        holder.bind(doctor, doctor.jobInfo)
    }

    // Both the popup wiring and the video helper need the host list, so the show methods do
    // nothing before this runs.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        setupDoctorsDialog(recyclerView)
        exoPlayerHelper.attachedToRecyclerView(recyclerView)
    }

    // Filled through doctors(); keys keep the order in which each diseaseId first appears.
    private var doctorGrouping: Map<Long?, List<Doctor>> = emptyMap()

    // Set in setupDoctorsDialog; while null the show method returns early and the animations skip
    // the list.
    private var listDoctors: RecyclerView? = null
    internal var dialogContainer: View? = null
    private var dialogBackground: View? = null

    /**
     * 初始化 -> OnAttachedToRecyclerView
     */
    private fun setupDoctorsDialog(recyclerView: RecyclerView) {
        // Change animations are off so rebinding a card doesn't cross-fade it.
        val itemAnimator = recyclerView.itemAnimator as? DefaultItemAnimator
        itemAnimator?.supportsChangeAnimations = false
        // Cards away from the centre shrink to 92% scale, and the list does not loop at its ends.
        recyclerView.layoutManager = ScaleLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL).apply {
            setMinScale(0.92f)
            setInfinite(false)
        }

        // Snaps so one card settles in the centre after each fling.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        listDoctors = recyclerView

        // The list's direct parent must be the popup container that holds dialogBackground and
        // buttonClose.
        dialogContainer = recyclerView.parent as View
        dialogBackground = dialogContainer?.findViewById(R.id.dialogBackground)
        dialogContainer?.findViewById<View>(com.renbeno.wireless.doctor.R.id.buttonClose)?.setOnClickListener {
            dismissDoctorsDialog()
        }

        dialogBackground?.isVisible = false
        // 拦截背景上的触摸事件
        dialogBackground?.setOnTouchListener { _, _ -> true }

        // Starts fully hidden and collapsed; the pivot is set to half the app screen size so the
        // show animation grows the list from around the screen's middle.
        recyclerView.visibility = View.GONE
        recyclerView.scaleX = 0.0f
        recyclerView.scaleY = 0.0f
        recyclerView.alpha = 0.0f
        recyclerView.pivotX = ScreenUtils.getAppScreenWidth() / 2f
        recyclerView.pivotY = ScreenUtils.getAppScreenHeight() / 2f

        dialogContainer?.isVisible = false
    }

    /**
     * 先分组，根据 diseaseId
     */
    fun doctors(doctor: List<Doctor>) {
        // groupBy keeps input order inside each group, and a null diseaseId forms its own group;
        // e.g. [A1, B1, A2] becomes A→[A1, A2], B→[B1].
        doctorGrouping = doctor.groupBy { it.diseaseId }
    }

    // A new list only regroups data; nothing is displayed until a show method submits a list to
    // the base class.
    override fun submitList(list: List<Doctor>?) = doctors(list ?: emptyList())

    /**
     * 展开所有医生，并定位到指定医生
     */
    fun showDoctorsDialog(doctor: Doctor) =
        showDoctorsDialogInternal(doctor = doctor, doctors = mutableListOf<Doctor>().apply {
            // Concatenates groups in key order, so the example above is shown as A1, A2, B1 rather
            // than in input order.
            for (entry in doctorGrouping) {
                addAll(entry.value)
            }
        })

    /**
     * 展开与指定医生同一 diseaseId 分组的医生
     */
    fun showGroupDoctorsDialog(doctor: Doctor) = showDoctorsDialogInternal(doctors = doctorGrouping[doctor.diseaseId]
            ?: emptyList(), doctor = doctor)

    // The commit callback runs after the diff is applied, so currentList already holds the new
    // list; the first doctor matching userId, diseaseId and hospitalId is chosen, and no match
    // gives -1.
    private fun showDoctorsDialogInternal(doctors: List<Doctor>, doctor: Doctor) = super.submitList(doctors) {
        showGroupDoctorsDialog(currentList.indexOfFirst { it.userId == doctor.userId && it.diseaseId == doctor.diseaseId && it.hospitalId == doctor.hospitalId })
    }

    private fun showGroupDoctorsDialog(position: Int) {
        // Without items or a list, or with an index outside 0..itemCount-1 (such as -1 from a
        // missing doctor, or 5 when there are five items), the popup stays hidden.
        if (itemCount == 0 || listDoctors == null) {
            return
        }

        if (position < 0 || position > itemCount - 1) {
            return
        }

        // Fades the background from transparent to black at alpha 0x9F (159 of 255) over 300 ms,
        // in step with the list's scale-up.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), 0, Color.parseColor("#9F000000"))
        colorAnimation.duration = 300
        colorAnimation.interpolator = FastOutSlowInInterpolator()
        colorAnimation.addUpdateListener {
            dialogBackground?.setBackgroundColor(it.animatedValue as Int)
        }
        colorAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            // The container and background become visible only when the fade begins.
            override fun onAnimationStart(animator: Animator) {
                dialogContainer?.isVisible = true
                dialogBackground?.isVisible = true
            }
        })
        colorAnimation.start()
        listDoctors?.also {
            val animate = it.animate()
            // The overshoot makes the list grow slightly past full size before settling.
            animate.scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(1.0f)
                    .setDuration(300)
                    .setInterpolator(OvershootInterpolator(1.0f))
                    .withLayer().apply {
                        setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animator: Animator) {}

                            // Scrolling waits until the list is full size; the shared player is
                            // then unmuted and play is posted 500 ms after the jump.
                            override fun onAnimationEnd(animator: Animator) {
                                it.scrollToPosition(position)
                                ExoPlayerManager.getSharedPlayerManager(it.context).setVolume(1.0f)
                                it.postDelayed({ this@DialogDoctorsAdapter.play() }, 500)
                            }

                            override fun onAnimationCancel(animator: Animator) {}

                            override fun onAnimationStart(animator: Animator) {
                                it.visibility = View.VISIBLE
                            }
                        })
                    }
            animate.start()
        }
    }

    fun dismissDoctorsDialog(): Boolean {
        // Reverses the show fade, then hides the background so it stops taking touches.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), Color.parseColor("#9F000000"), 0)
        colorAnimation.duration = 300
        colorAnimation.interpolator = FastOutSlowInInterpolator()
        colorAnimation.addUpdateListener {
            dialogBackground?.setBackgroundColor(it.animatedValue as Int)
        }
        colorAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                dialogBackground?.isVisible = false
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {}
        })
        colorAnimation.start()
        listDoctors?.also {
            val animate = it.animate()
            animate.scaleX(0.0f)
                    .scaleY(0.0f)
                    .alpha(0.0f)
                    .setDuration(300)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withLayer().apply {
                        setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animator: Animator) {}
                            // Only after the shrink ends is the list gone, the shared player
                            // muted, the last card paused and the container hidden.
                            override fun onAnimationEnd(animator: Animator) {
                                it.visibility = View.GONE
                                ExoPlayerManager.getSharedPlayerManager(it.context).setVolume(0.0f)
                                this@DialogDoctorsAdapter.pause()
                                dialogContainer?.isVisible = false
                            }

                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationStart(animator: Animator) {}
                        })
                    }
            animate.start()
        }
        // Read right after the animations start and before any hiding, so it reports whether the
        // popup was open when this was called.
        return dialogContainer?.visibility == View.VISIBLE
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        exoPlayerHelper.detachedFromRecyclerView(recyclerView)
    }

    // The helper's callback, set below, is where cards are played or paused.
    fun play() {
        exoPlayerHelper.findTargetViewHolder()
    }

    // Does nothing when no card has played yet.
    fun pause() = lastVisibleViewHolder?.pause()

    private var lastVisibleViewHolder: ExoPlayerHolder? = null

    // For a card reported ready, it plays the card, passes its position to onSelectedListener and
    // remembers it for pause(); any other report pauses the last playing card.
    private val exoPlayerHelper = ExoPlayerHelper { _, exoPlayerHolder, isReady ->
        if (exoPlayerHolder is ViewHolder) {
            if (isReady) {
                (exoPlayerHolder as ExoPlayerHolder).play()
                onSelectedListener.invoke(exoPlayerHolder.bindingAdapterPosition)
                lastVisibleViewHolder = exoPlayerHolder
            } else {
                lastVisibleViewHolder?.pause()
            }
        } else {
            lastVisibleViewHolder?.pause()
        }
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_index_search_popup_doctor)), LayoutContainer, ExoPlayerHolder {
        override val containerView = itemView
        /**
         * The player view is looked up on every call rather than cached.
         */
        override fun getPlayerView(): View = containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer)

        override fun play() = containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).play()

        override fun pause() = containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).pause()

        /**
         * Nothing is bound for a null doctor; job fields that are null or empty, or years that are
         * not positive, show 暂无, e.g. 8 years shows 8年 and 0 shows 暂无.
         */
        fun bind(doctor: Doctor?, doctorJobInfo: DoctorJobInfo?) = doctor?.also {
            containerView.findViewById<ImageView>(R.id.imageAvatar)
                    .load(it.avatar.toString(), circleCrop = true)
            // The nickname wins unless it is null or empty.
            containerView.findViewById<AppCompatTextView>(R.id.textName).text = if (it.nickname.isNullOrEmpty()) it.name else it.nickname
            // The joined line is hidden when it comes out empty.
            containerView.findViewById<TextView>(R.id.textSpecial).text = listOfNotEmpty(it.hospital, it.specialty).joinToString(" · ").also { text ->
                containerView.findViewById<TextView>(R.id.textSpecial).visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }

            containerView.findViewById<TextView>(R.id.textDisease).text = doctorJobInfo?.majorDiseaseName?.takeIf { it.isNotEmpty() }
                    ?: "暂无"
            containerView.findViewById<TextView>(R.id.textExperience).text = doctorJobInfo?.workingYears?.takeIf { it > 0 }?.let { "${it}年" }
                    ?: "暂无"
            containerView.findViewById<TextView>(R.id.textOutpatient).text = doctorJobInfo?.latestOutpatient?.takeIf { it.isNotEmpty() }
                    ?: "暂无"

            doctorJobInfo?.mediaSources?.takeIf { videos -> videos.isNotEmpty() }?.also { videos ->
                containerView.findViewById<ImageView>(R.id.imageDefaultCover).visibility = View.GONE
                // The cover is the first video URL with a frame query appended, using & when a ?
                // appears after the first character: v.mp4 gives v.mp4?vframe/jpg/offset/1, and
                // v.mp4?t=1 gives v.mp4?t=1&vframe/jpg/offset/1.
                val lutSuffix = doctorJobInfo?.mediaSources?.first()!!
                containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).apply {
                    // 取视频第 1 秒的画面作为封面
                    setArtworkSource(if (lutSuffix.indexOf("?") > 0) {
                        ("$lutSuffix&vframe/jpg/offset/1")
                    } else {
                        ("$lutSuffix?vframe/jpg/offset/1")
                    })
                    setMediaSources(videos)
                    // Previous and next controls show only when there is more than one video.
                    getController()?.setShowPreviousButton(videos.size > 1)
                    getController()?.setShowNextButton(videos.size > 1)
                }
            } ?: kotlin.run {
                // Without videos the default cover returns and the player is set to null, so a
                // recycled card keeps no earlier doctor's video.
                containerView.findViewById<ImageView>(R.id.imageDefaultCover).visibility = View.VISIBLE
                containerView.findViewById<ExoCustomPlayerView>(R.id.exoPlayer).apply {
                    player = null
                }
            }
        }
    }
}
