/*
 * Collects a post's text, media, links, vote, place and target, then publishes in two steps.
 * publish shows a loading popup and uploads any local files through the upload view model. The
 * upload observer passes the uploaded file names on to sendMoment, which posts the moment and
 * closes the screen on success. readTarget reads the target and can be overridden. A caller-given
 * target fixes the group and turns the draft off; otherwise the draft is restored on create and
 * saved when the screen finishes unpublished.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.succeeded
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.GlobApplication
import com.renbeno.wireless.patient.mvp.model.api.service.apiService
import com.renbeno.wireless.patient.mvp.model.entity.LocationEntity
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.model.groups.GroupThin
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.TempMoment
import com.renbeno.wireless.patient.mvp.model.specials.SpecialDetails
import com.renbeno.wireless.patient.mvp.ui.activity.LocationMapActivity
import com.renbeno.wireless.patient.mvp.ui.groups.SelectedGroupsActivity
import com.renbeno.wireless.patient.mvp.ui.qiniu.QiniuViewModel
import com.renbeno.wireless.patient.utils.CustomGlideEngine
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.utils.PathUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File

/**
 * Publishing a moment: text, pictures or one video, links, a vote, a place, and where it goes (the
 * user's moments, a group, or a special with the knowledge flag). Pictures and videos are uploaded
 * first, then the moment is sent. An unsent text is kept as a draft until the next visit.
 */
open class PublishMomentsActivity : BaseActivity() {

    companion object {
        /**
         * The request codes keep the four onActivityResult branches apart; they only need to
         * differ from one another.
         */
        private const val REQUEST_MEDIA = 0x301
        private const val REQUEST_GROUP = 0x302
        private const val REQUEST_VOTE = 0x303
        private const val REQUEST_LOCATION = 0x304
        private const val MODULE_MOMENTS = 30
        /**
         * The same cap is used by the adapter and by the picker's count of remaining slots.
         */
        private const val MAX_MEDIA = 9
        private const val EXTRA_GROUP_ID = "groupId"
        private const val EXTRA_GROUP_NAME = "groupName"
        private const val EXTRA_GROUP_TYPE = "groupType"
        private const val EXTRA_KNOWLEDGE = "knowledge"
        /**
         * These values are sent as the post's type. Only TYPE_SPECIAL is visible outside this
         * class.
         */
        private const val TYPE_NONE = -1
        private const val TYPE_GROUP = 0
        const val TYPE_SPECIAL = 1

        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, PublishMomentsActivity::class.java))

        /** Publishes into the group [groupDetail]. */
        @JvmStatic
        fun start(context: Context, groupDetail: GroupDetail) = context.startActivity(
            Intent(context, PublishMomentsActivity::class.java)
                .putExtra(EXTRA_GROUP_ID, groupDetail.id ?: 0L)
                .putExtra(EXTRA_GROUP_NAME, groupDetail.name)
                .putExtra(EXTRA_GROUP_TYPE, TYPE_GROUP)
        )

        /** Publishes into the special [specialDetails]; [knowledge] marks the post as knowledge. */
        @JvmStatic
        fun start(context: Context, specialDetails: SpecialDetails, knowledge: Boolean) = context.startActivity(
            Intent(context, PublishMomentsActivity::class.java)
                .putExtra(EXTRA_GROUP_ID, specialDetails.id)
                .putExtra(EXTRA_GROUP_NAME, specialDetails.name)
                .putExtra(EXTRA_GROUP_TYPE, TYPE_SPECIAL)
                .putExtra(EXTRA_KNOWLEDGE, knowledge)
        )
    }

    private val qiniuViewModel: QiniuViewModel by viewModels()

    /**
     * These are protected so a subclass can fill them in its own readTarget.
     */
    protected var groupId: Long = 0L
    protected var groupName: String? = null
    protected var groupType: Int = TYPE_NONE
    protected var knowledge: Boolean = false
    /** Whether the target group was given by the caller (and cannot be changed here). */
    private var fixedGroup = false
    /**
     * Zero means no vote. Only positive ids are sent; any other value goes out as null.
     */
    private var voteId = 0L
    private var locationAddress = ""
    private val linkUrls = ArrayList<Moment.LinkUrl>()
    /**
     * Set on success, so onPause does not save a draft of a post that was already sent.
     */
    private var published = false
    /** Whether an upload started by this screen is waiting for its result. */
    private var uploading = false

    /**
     * Allows at most one video. A tap on the add cell opens the picker through pickMedia.
     */
    private val mediaAdapter by lazy { PublishAdapter(MAX_MEDIA, 1) { pickMedia() } }
    /**
     * Created once and not closable by an outside touch, so the screen stays covered during the
     * upload and the send.
     */
    private val publishing by lazy { XPopup.Builder(this).dismissOnTouchOutside(false).asLoading("发布中") }

    /**
     * Looked up on every access instead of being cached.
     */
    private val editContent get() = findViewById<EditText>(R.id.editContent)
    private val textGroup get() = findViewById<TextView>(R.id.buttonAddGroups)

    override fun getLayoutId(): Int = R.layout.activity_moments_publish

    /** Reads the target of the post from the intent; subclasses add their own extras. */
    protected open fun readTarget(intent: Intent) {
        groupId = intent.getLongExtra(EXTRA_GROUP_ID, 0L)
        groupName = intent.getStringExtra(EXTRA_GROUP_NAME)
        // Without a type extra, a positive group id means a group and anything else means no
        // target.
        groupType = intent.getIntExtra(EXTRA_GROUP_TYPE, if (groupId > 0) TYPE_GROUP else TYPE_NONE)
        knowledge = intent.getBooleanExtra(EXTRA_KNOWLEDGE, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readTarget(intent)
        // Decided from the intent alone, so a group picked later on this screen can still be
        // cleared.
        fixedGroup = groupId > 0
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mediaAdapter
        }
        // The draft is restored before the show calls, so they display the restored group, vote
        // and place.
        if (!fixedGroup) restoreDraft()
        showGroup()
        showVote()
        showLocation()

        textGroup.setOnClickListener {
            if (fixedGroup) return@setOnClickListener
            // -1 tells the group picker that nothing is selected yet.
            startActivityForResult(Intent(this, SelectedGroupsActivity::class.java)
                .putExtra("selectedGroupId", if (groupId > 0) groupId else -1L), REQUEST_GROUP)
        }
        findViewById<View>(R.id.buttonClearGroup).setOnClickListener {
            // Resets all three fields together, so the post goes out with no group id and type -1.
            groupId = 0L
            groupName = null
            groupType = TYPE_NONE
            showGroup()
        }
        findViewById<View>(R.id.buttonVote).setOnClickListener {
            startActivityForResult(Intent(this, MomentVoteActivity::class.java).putExtra("voteId", voteId), REQUEST_VOTE)
        }
        findViewById<View>(R.id.buttonClearVote).setOnClickListener {
            voteId = 0L
            showVote()
        }
        findViewById<View>(R.id.buttonLocation).setOnClickListener {
            startActivityForResult(Intent(this, LocationMapActivity::class.java), REQUEST_LOCATION)
        }
        findViewById<View>(R.id.buttonAddLinks).setOnClickListener { addLink() }
        findViewById<View>(R.id.buttonPublish).setOnClickListener { publish() }

        // LiveData hands its last value to a new observer, so the uploading flag keeps an old
        // result from sending a moment. Success passes on the upload names in keyPairs order. An
        // error closes the loading popup and shows the message.
        qiniuViewModel.upload.observe(this, Observer { result ->
            if (!uploading) return@Observer
            when (result) {
                is Result.Success -> {
                    uploading = false
                    // A missing pair or key list sends the post with no uploaded names.
                    sendMoment(result.data.second?.keyPairs.orEmpty().map { it.uploadFileName })
                }
                is Result.Error -> {
                    uploading = false
                    publishing.dismiss()
                    toast(result.message)
                }
                else -> Unit
            }
        })
    }

    private fun showGroup() {
        textGroup.text = groupName ?: "发布到社群"
        findViewById<View>(R.id.buttonClearGroup).visibility = if (groupId > 0 && !fixedGroup) View.VISIBLE else View.GONE
    }

    private fun showVote() {
        findViewById<TextView>(R.id.buttonVote).text = if (voteId > 0) "已添加投票" else "添加投票"
        findViewById<View>(R.id.buttonClearVote).visibility = if (voteId > 0) View.VISIBLE else View.GONE
    }

    private fun showLocation() {
        // Addresses longer than 8 characters are cut to 8 and get an ellipsis. A 12-character
        // address shows its first 8 followed by the dots.
        findViewById<TextView>(R.id.textLocation).text =
            if (locationAddress.isEmpty()) "添加地点" else locationAddress.take(8) + if (locationAddress.length > 8) "..." else ""
    }

    /** The add-link popup: a valid web url is added to the text and sent as a link. */
    private fun addLink() {
        XPopup.Builder(this).asCustom(object : CenterPopupView(this) {
            override fun getImplLayoutId() = R.layout.popup_publish_moment_add_links

            override fun onCreate() {
                super.onCreate()
                findViewById<TextView>(R.id.textTitle).text = "添加链接"
                val edit = findViewById<EditText>(R.id.editLinks)
                findViewById<View>(R.id.buttonCancel).setOnClickListener { dismiss() }
                findViewById<View>(R.id.buttonClose).setOnClickListener { dismiss() }
                findViewById<View>(R.id.buttonConfirm).setOnClickListener {
                    val url = edit.text.toString().trim()
                    // Only http and https prefixes pass. The url goes into the text padded by
                    // spaces and into linkUrls without a title.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        linkUrls.add(Moment.LinkUrl(null, url))
                        editContent.append(" $url ")
                        dismiss()
                    } else {
                        toast("请输入正确的网页链接")
                    }
                }
            }
        }).show()
    }

    private fun pickMedia() {
        val picked = mediaAdapter.fileList
        // Keeps media types unmixed: after a video only videos are offered, after images only
        // images, and before any pick both. The picker is limited to the slots left; for example,
        // 3 picked allows 6 more. The adapter then drops anything past its caps.
        Matisse.from(this)
            .choose(if (picked.any { it.isVideo }) MimeType.ofVideo() else if (picked.isNotEmpty()) MimeType.ofImage() else MimeType.ofAll())
            .countable(true)
            .maxSelectable(MAX_MEDIA - picked.size)
            .imageEngine(CustomGlideEngine())
            .forResult(REQUEST_MEDIA)
    }

    private fun publish() {
        val content = editContent.text.toString().trim()
        val files = mediaAdapter.fileList
        // A post needs text, at least one file, or both.
        if (content.isEmpty() && files.isEmpty()) {
            toast("请输入要发布的内容")
            return
        }
        publishing.show()
        // Files whose path starts with http count as already on the server and skip the upload.
        val local = files.filterNot { it.path.startsWith("http") }
        if (local.isNotEmpty()) {
            uploading = true
            // The send waits for the observer, so the flag must be set before the upload starts.
            qiniuViewModel.upload(MODULE_MOMENTS, local.map { File(it.path) })
        }
        else sendMoment(emptyList())
    }

    /** Sends the moment with the uploaded file names [uploaded]. */
    private fun sendMoment(uploaded: List<String>) {
        val files = mediaAdapter.fileList
        val remote = files.filter { it.path.startsWith("http") }.map { it.path }
        val video = files.firstOrNull { it.isVideo }
        // For a video post, uploaded names are not sent as images; the first remote path, or else
        // the first uploaded name, becomes videoUrl. For a picture post with remote R and uploads
        // A and B, imgUrls is "R,A,B" and videoUrl is empty.
        val images = if (video == null) remote + uploaded else remote
        val videoUrl = if (video == null) "" else (remote.firstOrNull() ?: uploaded.firstOrNull()).orEmpty()
        lifecycleScope.launch {
            // A thrown request becomes a null response, which takes the failure branch with the
            // default message.
            val response = try {
                apiService().publishMoments(
                    content = editContent.text.toString().trim(),
                    location = locationAddress,
                    groupId = groupId.takeIf { it > 0 },
                    flag = if (knowledge) 1 else null,
                    voteId = voteId.takeIf { it > 0 },
                    imgUrls = images.joinToString(","),
                    videoUrl = videoUrl,
                    type = groupType,
                    linkUrls = linkUrls.joinToString(",") { it.url }
                )
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            // The loading popup closes on both outcomes before the result is shown.
            publishing.dismiss()
            if (response?.succeeded == true) {
                published = true
                // Clears the draft so the next visit starts empty, and posts the refresh event for
                // the moment lists.
                GlobApplication.instance.tempMoment = null
                EventBus.getDefault().post(RefreshMomentsEvent)
                toast("发布成功")
                // RESULT_OK lets a caller that started this screen for a result react to the new
                // post.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // A non-empty server message replaces the default failure text.
                toast(response?.message?.takeIf { it.isNotEmpty() } ?: "发布失败，请稍后再试")
            }
        }
    }

    private fun restoreDraft() {
        // Only the application-wide draft is read; with no draft, nothing is restored.
        val draft = GlobApplication.instance.tempMoment ?: return
        editContent.setText(draft.content)
        groupId = draft.groupId
        groupName = draft.groupName
        // A restored group is treated as a plain group, since the draft saved in onPause stores no
        // type.
        if (groupId > 0) groupType = TYPE_GROUP
        voteId = draft.voteId
        locationAddress = draft.locationAddress
        findViewById<CheckBox>(R.id.checkSyncMoments).isChecked = draft.checkSyncMoments
        linkUrls.addAll(draft.insertedLinkUrls)
        // Goes through the merging submitList, so the caps and the path check still apply to
        // restored media.
        mediaAdapter.submitList(draft.mediaList)
    }

    override fun onPause() {
        super.onPause()
        // A draft is saved only when the screen is finishing, unpublished and without a fixed
        // target. A pause for another screen, such as a picker, saves nothing.
        if (published || fixedGroup || !isFinishing) return
        val content = editContent.text.toString()
        // Blank text with no files clears the draft. Otherwise every current field is stored,
        // including a copy of the links.
        GlobApplication.instance.tempMoment =
            if (content.isBlank() && mediaAdapter.fileList.isEmpty()) null
            else TempMoment(content, groupId, groupName, voteId, mediaAdapter.fileList, locationAddress,
                findViewById<CheckBox>(R.id.checkSyncMoments).isChecked, linkUrls.toList())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Picked uris are turned into file paths, and a path that cannot be resolved becomes
            // empty text. The results are then merged by the adapter.
            requestCode == REQUEST_MEDIA && resultCode == Activity.RESULT_OK && data != null ->
                mediaAdapter.submitList(Matisse.obtainList(data).map {
                    PublishAdapter.Item(PathUtils.getPath(applicationContext, it.contentUri).orEmpty(), it.mimeType)
                })
            requestCode == REQUEST_GROUP && resultCode == Activity.RESULT_OK ->
                data?.getParcelableExtra<GroupThin>("selectedGroup")?.let {
                    groupId = it.id
                    groupName = it.name
                    groupType = it.type
                    showGroup()
                }
            requestCode == REQUEST_VOTE && resultCode == Activity.RESULT_OK -> {
                // Missing data resets the vote to none.
                voteId = data?.getLongExtra("voteId", 0L) ?: 0L
                showVote()
            }
            // The place screen answers with its own result code instead of RESULT_OK, and an
            // address missing from its result becomes empty.
            requestCode == REQUEST_LOCATION && resultCode == LocationMapActivity.RESULT_CODE && data != null -> {
                locationAddress = (data.getSerializableExtra(LocationMapActivity.KEY_LOCATION_ENTITY) as? LocationEntity)?.address.orEmpty()
                showLocation()
            }
        }
    }
}
