/*
 * Hosts the app's bottom-navigation tabs and switches between their fragments.
 * setupNavigationItems builds two maps keyed by the Tags constants: one from tag to fragment and
 * one from tag to tab view. Both depend on whether the current user is a doctor or a patient.
 * Every tab click, launch intent and new intent goes through setCurrentItem, which calls switchTo,
 * updates the checked tab and the status bar, and requests an activity popup. LiveData observers
 * drive the badges, the update prompt, the activity popups and the registration guide. An idle
 * handler defers network loads and receiver registration, and onDestroy undoes the registration
 * only when the receiversRegistered flag says it happened.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager

import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.UriUtils
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.extensions.toAppNotificationSettings
import com.renbeno.core.extensions.toast
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.app.RenbenoSchemes
import com.renbeno.wireless.patient.data.SeedDatabaseWorker
import com.renbeno.wireless.patient.mvp.model.entity.UpdateAppVersionEntity
import com.renbeno.wireless.patient.mvp.model.main.IndexActivity
import com.renbeno.wireless.patient.mvp.ui.fragment.MemberFragment
import com.renbeno.wireless.patient.mvp.ui.main.index.IndexFragment
import com.renbeno.wireless.patient.mvp.ui.main.index.IndexViewModel
import com.renbeno.wireless.patient.mvp.ui.messages.IndexMessageFragment
import com.renbeno.wireless.patient.mvp.ui.moments.MomentsFragment
import com.renbeno.wireless.patient.mvp.ui.popupwindow.UpdateTipPopup
import com.renbeno.wireless.patient.mvp.ui.user.UserProfileFragment
import com.renbeno.wireless.patient.utils.showCenterToast

import kotlin.properties.Delegates

import me.jessyan.art.utils.PermissionUtil
import me.jessyan.rxerrorhandler.core.RxErrorHandler

class MainActivity : BaseActivity() {

    /**
     * setCurrentItem and memberFragmentReceiver read and write this map by tag. The doctor map has
     * no messages key, so a messages lookup for a doctor yields null and switchTo does nothing.
     */
    private lateinit var navigationFragments: HashMap<String, Fragment>

    /**
     * Uses the same keys as navigationFragments. setCurrentItem unchecks every view here and then
     * checks the one for the selected tag.
     */
    private lateinit var navigationItems: HashMap<String, AppCompatCheckedTextView>

    /**
     * Read from the default MMKV store on every access. It stays false until
     * memberFragmentReceiver writes true, so only a later setup shows the patient members tab.
     */
    private val isShowMemberFragment: Boolean
        get() = MMKV.defaultMMKV().getBoolean("isShowMemberMenu", false)

    /**
     * Builds a new MemberFragment on each call from the current intent's member and outpatient
     * positions, both defaulting to 0. Because onNewIntent calls setIntent, a later call sees the
     * newest extras.
     */
    internal fun memberFragment(): MemberFragment {
        return MemberFragment.getInstance(
            intent.getIntExtra(EXTRA_MEMBER_POSITION, 0),
            intent.getIntExtra(EXTRA_OUTPATIENT_POSITION, 0)
        )
    }

    /**
     * The index label and both maps depend on the user type. For patients, the members tab's
     * parent container is hidden unless isShowMemberFragment is true.
     */
    private fun setupNavigationItems() {
        findViewById<AppCompatCheckedTextView>(R.id.navigationIndex)
            .text = if (CurrentUser.userType.isPatient) "搜索" else "禾安"

        this.navigationFragments = if (CurrentUser.userType.isDoctor) {
            hashMapOf(
                Tags.index to IndexMessageFragment(),
                Tags.moments to MomentsFragment(),
                Tags.members to memberFragment(),
                Tags.userProfile to UserProfileFragment()
            )
        } else {
            hashMapOf(
                Tags.index to IndexFragment(),
                Tags.moments to MomentsFragment(),
                Tags.messages to IndexMessageFragment(),
                Tags.members to memberFragment(),
                Tags.userProfile to UserProfileFragment()
            )
        }

        navigationItems = if (CurrentUser.userType.isDoctor) {
            hashMapOf(
                Tags.index to findViewById(R.id.navigationIndex),
                Tags.moments to findViewById(R.id.navigationMoments),
                Tags.members to findViewById(R.id.navigationMember),
                Tags.userProfile to findViewById(R.id.navigationProfile)
            )
        } else {
            hashMapOf(
                Tags.index to findViewById(R.id.navigationIndex),
                Tags.moments to findViewById(R.id.navigationMoments),
                Tags.messages to findViewById(R.id.navigationMessages),
                Tags.members to findViewById<AppCompatCheckedTextView>(R.id.navigationMember).apply {
                    (parent as View).visibility = if (isShowMemberFragment) View.VISIBLE else View.GONE
                },
                Tags.userProfile to findViewById(R.id.navigationProfile)
            )
        }

        // Each tab routes its click through setCurrentItem. Tapping the tab that is already
        // selected therefore refreshes it instead of switching.
        navigationItems.entries.forEach { (key, value) ->
            value.setOnClickListener {
                setCurrentItem(key)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enqueued before the registration-guide observer below, which waits on work carrying this
        // worker's class-name tag.
        SeedDatabaseWorker.enqueue(applicationContext)

        // When the launch intent resolves to scheme targets, they are started on top, but the tabs
        // below are still set up.
        RenbenoSchemes.resolveActivities(this, intent)?.let {
            startActivities(it)
        }

        // The messages tab's container is shown only to patients. Doctors reach messages through
        // the index tab instead.
        findViewById<AppCompatCheckedTextView>(R.id.navigationMessages)
            .let {
                (it.parent as ViewGroup).visibility = if (CurrentUser.userType.isPatient) View.VISIBLE else View.GONE
            }

        setupNavigationItems()
        // On a fresh start the tab comes from the launch extra, or the index tab when it is
        // absent. When savedInstanceState is present, this selection is skipped.
        if (savedInstanceState == null) {
            val selectedPosition = intent.getStringExtra(EXTRA_INDEX_POSITION) ?: Tags.index
            setCurrentItem(selectedPosition)
            setStatusBar(selectedPosition)
        }

        // The update prompt is considered only for a Success result with non-null data.
        viewModel.lastAppVersion.observe(this, Observer { result ->
            if (result is Result.Success<UpdateAppVersionEntity> && result.data != null) {
                loadAppVersionSuccess(result.data!!)
            }
        })

        viewModel.activityPopups.observe(this, Observer { result ->
            if (result is Result.Success<List<IndexActivity>> && result.data != null) {
                // Only the first entry of the returned list is shown as a popup. An empty list
                // shows nothing.
                val activityEntity = result.data?.firstOrNull()
                if (activityEntity != null) {
                    XPopup.Builder(this@MainActivity)
                        .asCustom(MainActivityPopup(this@MainActivity, activityEntity))
                        .show()
                }
            }
        })

        // A new account, with no diseases chosen yet, is led through the registration guide. The
        // guide lists the specialty tree that the seed work puts in Room, so it opens once that is done.
        registrationGuideViewModel.isRegistrationGuide.observe(this, Observer { result ->
            if (result is Result.Success && result.data == true) {
                // Because all() is true for an empty list, the guide opens on the first emission
                // if no work carries the tag.
                val seeding = WorkManager.getInstance(this).getWorkInfosByTagLiveData(SeedDatabaseWorker::class.java.name)
                seeding.observe(this, Observer { works ->
                    if (works.all { it.state.isFinished }) {
                        // Removing the observers right away ensures the guide activity is started
                        // once, even if later work infos arrive.
                        seeding.removeObservers(this)
                        startActivity(Intent(this, if (CurrentUser.userType.isDoctor) DoctorRegistrationGuideActivity::class.java
                            else PatientRegistrationGuideActivity::class.java))
                    }
                })
            }
        })

        // Each count above zero sets the matching badge property, whose observable delegate
        // toggles the ImageView.
        viewModel.unreadMessages.observe(this, Observer {
            navigationMomentsBadgeVisible = it.momentsCount > 0
            navigationMessagesBadgeVisible = it.messagesCount > 0
            navigationMemberBadgeVisible = it.membersCount > 0
            navigationUserBadgeVisible = it.waitDeliverCount > 0
        })

        // The handler returns false, so it runs once, after the main queue first goes idle. This
        // keeps the loads, the popup and the receiver registration out of the first frame.
        Looper.myQueue()
            .addIdleHandler(object : MessageQueue.IdleHandler {
                override fun queueIdle(): Boolean {
                    viewModel.unreadMessages()
                    viewModel.lastAppVersion()
                    if (!NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled()) {
                        notifyPopup.show()
                    }
                    registerReceiver(videoDownloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                    LocalBroadcastManager.getInstance(this@MainActivity)
                        .registerReceiver(memberFragmentReceiver, IntentFilter("showMemberFragment"))
                    // Set here, so onDestroy unregisters only after this handler has actually run.
                    // Unregistering a receiver that was never registered throws an
                    // IllegalArgumentException.
                    receiversRegistered = true

                    //读取位置
                    viewModel.location.observe(this@MainActivity, Observer {
                        var location: AMapLocation? = it
                    })

                    return false
                }

            })


        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() {

            }

            override fun onRequestPermissionFailure(permissions: List<String>) {

            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {

            }
        },
            RxPermissions(this),
            RxErrorHandler.builder().with(this).responseErrorListener {
                    context, t ->

            }.build(),
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE)


    }

    /**
     * setIntent makes memberFragment() and later reads of the intent see the new extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        // When scheme targets resolve, they are started and the method returns, so the current tab
        // is left unchanged.
        RenbenoSchemes.resolveActivities(this, intent)?.let {
            startActivities(it)
            return
        }
        val selectedPosition = intent?.getStringExtra(EXTRA_INDEX_POSITION) ?: Tags.index
        setCurrentItem(selectedPosition)
        // The switch in switchTo commits asynchronously. Running the pending transactions makes
        // primaryNavigationFragment reflect the new tab before it is checked below.
        supportFragmentManager.executePendingTransactions()

        // If members was already the current tab, setCurrentItem only refreshed it. Either way,
        // the existing MemberFragment receives the new member and outpatient positions through
        // checkFragment.
        if (selectedPosition == Tags.members) {
            if (supportFragmentManager.primaryNavigationFragment != null) {
                if (supportFragmentManager.primaryNavigationFragment is MemberFragment) {
                    val memberTabPosition = intent?.getIntExtra(EXTRA_MEMBER_POSITION, 0) ?: 0
                    val outpatientTabPosition = intent?.getIntExtra(EXTRA_OUTPATIENT_POSITION, 0) ?: 0
                    (supportFragmentManager.primaryNavigationFragment as? MemberFragment)
                        ?.checkFragment(memberTabPosition, outpatientTabPosition)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_main_new

    /**
     * Starts empty, so the first setCurrentItem call always switches.
     */
    private var currentTag = ""


    /**
     * If the tag differs from the current one, video in the moments or profile fragment is paused
     * before leaving that tab. The new fragment is then switched in under the fragment-manager tag
     * "f" plus the tag. If the tag is the same, the primary fragment is refreshed when it
     * implements RefreshFragment. For example, tapping moments while moments is shown calls
     * onRefresh.
     */
    internal fun setCurrentItem(tag: String) {
        if (currentTag != tag) {
            if (currentTag == Tags.moments) {
                (navigationFragments[currentTag] as MomentsFragment).onPauseVedio()
            }
            if (currentTag == Tags.userProfile) {
                (navigationFragments[currentTag] as UserProfileFragment).onPauseVedio()
            }

            switchTo(navigationFragments[tag], "f$tag")
            navigationItems.entries.forEach {
                it.value.isChecked = false
            }
            navigationItems[tag]?.isChecked = true

            setStatusBar(tag)

            activityPopups(tag)

            // Updated last, so the pause checks above still see the tab being left.
            currentTag = tag
        } else {
            (supportFragmentManager.primaryNavigationFragment as? RefreshFragment)?.onRefresh()
        }
    }

    /**
     * Maps a tab to the popup position that the view model requests. For example, members gives 3.
     * Messages and any unknown tag give -1, so no request is made.
     */
    private fun activityPopups(tag: String) {
        val position = when(tag) {
            Tags.index -> 1
            Tags.moments -> 2
            Tags.members -> 3
            Tags.userProfile -> 4
            else -> -1
        }
        if(position > -1) {
            viewModel.activityPopups(position)
        }
    }

    /**
     * Light mode is applied for every tab. Only the members tab gets the #F9F9F9 colour, and all
     * other tabs get white.
     */
    private fun setStatusBar(tag: String) {
        StatusBarUtil.setLightMode(this@MainActivity)
        if (tag == Tags.members) {
            StatusBarUtil.setColor(
                this@MainActivity,
                Color.parseColor("#F9F9F9"),
                0
            )
        } else {
            StatusBarUtil.setColor(
                this@MainActivity,
                Color.WHITE,
                0
            )
        }
    }

    private val viewModel: IndexViewModel by viewModels()
    private val registrationGuideViewModel: RegistrationGuideViewModel by viewModels()

    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private var lastBackPressedTime: Long = 0

    private var receiversRegistered = false

    /**
     * A second press within 2000 ms exits. For example, presses at t and t+1500 exit, but presses
     * at t and t+2500 show the toast again and restart the window from t+2500.
     */
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastBackPressedTime > 2000) {
            lastBackPressedTime = currentTimeMillis
            showCenterToast("再按一次退出")
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (receiversRegistered) {
            unregisterReceiver(videoDownloadReceiver)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(memberFragmentReceiver)
            receiversRegistered = false
        }
    }

    /**
     * These values serve as map keys, as EXTRA_INDEX_POSITION values and, with an "f" prefix, as
     * fragment-manager tags.
     */
    private object Tags {
        const val index = "index"
        const val moments = "moments"
        const val messages = "messages"
        const val members = "members"
        const val userProfile = "userProfile"
    }

    companion object {
        private const val EXTRA_INDEX_POSITION = "extra#INDEX_POSITION"
        private const val EXTRA_MEMBER_POSITION = "extra#MEMBER_POSITION"
        private const val EXTRA_OUTPATIENT_POSITION = "extra#OUTPATIENT_POSITION"

        /**
         * NEW_TASK combined with CLEAR_TASK clears the existing task. MainActivity then starts
         * fresh, and onCreate reads the extras.
         */
        fun actionIndex(context: Context, selectedIndexPosition: String = Tags.index, selectedMemberPosition: Int = 0, selectedOutpatientPosition: Int = 0) {
            val intent = Intent(context, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra(EXTRA_INDEX_POSITION, selectedIndexPosition)
                .putExtra(EXTRA_MEMBER_POSITION, selectedMemberPosition)
                .putExtra(EXTRA_OUTPATIENT_POSITION, selectedOutpatientPosition)
            context.startActivity(intent)
        }

        fun actionMembers(context: Context, selectedMemberPosition: Int = 0, selectedOutpatientPosition: Int = 0) {
            // The two trailing positional arguments are allowed because the named argument sits in
            // its own position.
            actionIndex(context, selectedIndexPosition = Tags.members, selectedMemberPosition, selectedOutpatientPosition)
        }

        /**
         * Carries no flags and no member extras. The member and outpatient readers fall back to 0.
         */
        fun momentsIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_INDEX_POSITION, Tags.moments)
        }

        /**
         * Carries no flags, so the launching caller decides whether this reaches onCreate or
         * onNewIntent.
         */
        fun membersIntent(context: Context, memberPosition: Int = 0, outpatientPosition: Int = 0): Intent {
            return Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_INDEX_POSITION, Tags.members)
                .putExtra(EXTRA_MEMBER_POSITION, memberPosition)
                .putExtra(EXTRA_OUTPATIENT_POSITION, outpatientPosition)
        }
    }

    private fun loadAppVersionSuccess(updateAppVersionEntity: UpdateAppVersionEntity) {
        // The dots are removed and the rest is parsed as an Int. For example, "1.2.3" becomes 123,
        // which is then compared against the fixed threshold.
        val versionCode = updateAppVersionEntity.versionCode.replace(".", "").toInt()
        if (20220529 < versionCode) {
            // When forceUpdate is true, neither the back key nor a touch outside closes the
            // prompt.
            XPopup.Builder(this)
                .dismissOnBackPressed(!updateAppVersionEntity.forceUpdate)
                .dismissOnTouchOutside(!updateAppVersionEntity.forceUpdate)
                .asCustom(UpdateTipPopup(this, updateAppVersionEntity))
                .show()
        }
    }

    /**
     * Does nothing when the fragment is null or is already the primary navigation fragment. A
     * fragment found by tag is shown instead of the passed instance, so a replacement in
     * navigationFragments takes effect only if no fragment is registered under that tag yet.
     */
    private fun switchTo(fragment: Fragment?, name: String) {
        if (fragment != null && fragment != supportFragmentManager.primaryNavigationFragment) {
            // 对应的fragment与主Fragment不一致时才进行切换
            // 隐藏之前主Fragment
            val primaryNavigationFragment: Fragment? = supportFragmentManager.primaryNavigationFragment
            val transaction = supportFragmentManager.beginTransaction()
            if (primaryNavigationFragment != null) {
                transaction.hide(primaryNavigationFragment)
            }
            // 从FragmentManager中根据name来查找有无对应的Fragment
            val existFragment = supportFragmentManager.findFragmentByTag(name)
            if (existFragment != null) {
                // 找到显现将其主Fragment设置为该Fragment
                transaction.setPrimaryNavigationFragment(existFragment)
                transaction.show(existFragment)
            } else {
                // 未找到 添加新的Fragment 设置为主Fragment
                transaction.add(com.renbeno.R.id.pager, fragment, name)  // 添加新的Fragment 并标记name
                transaction.show(fragment)
                transaction.setPrimaryNavigationFragment(fragment)
            }
            // commit() is asynchronous, which is why onNewIntent runs executePendingTransactions
            // before inspecting the primary fragment.
            transaction.commit()
        }
    }

    /**
     * Each badge property toggles its ImageView, using GONE when false.
     */
    // Call forms the tab fragments use; JvmName keeps them apart from the property setters.
    @JvmName("showNavigationMemberBadge")
    fun setNavigationMemberBadgeVisible(visible: Boolean) { navigationMemberBadgeVisible = visible }

    @JvmName("showNavigationUserBadge")
    fun setNavigationUserBadgeVisible(visible: Boolean) { navigationUserBadgeVisible = visible }

    /**
     * Each assignment looks up the badge view and sets its visibility, even when the value has not
     * changed.
     */
    var navigationIndexBadgeVisible: Boolean by Delegates.observable(false) { _, _, newValue ->
        findViewById<ImageView>(R.id.navigationIndexBadge).apply {
            visibility = if (newValue) View.VISIBLE else View.GONE
        }
    }
    var navigationMomentsBadgeVisible: Boolean by Delegates.observable(false) { _, _, newValue ->
        findViewById<ImageView>(R.id.navigationMomentsBadge).apply {
            visibility = if (newValue) View.VISIBLE else View.GONE
        }
    }
    var navigationMemberBadgeVisible: Boolean by Delegates.observable(false) { _, _, newValue ->
        findViewById<ImageView>(R.id.navigationMemberBadge).apply {
            visibility = if (newValue) View.VISIBLE else View.GONE
        }
    }

    /**
     * For non-patients, the messages count drives the index badge, because the doctor's index tab
     * holds IndexMessageFragment.
     */
    var navigationMessagesBadgeVisible: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (CurrentUser.userType.isPatient) {
            findViewById<ImageView>(R.id.navigationMessagesBadge).apply {
                visibility = if (newValue) View.VISIBLE else View.GONE
            }
        } else {
            findViewById<ImageView>(R.id.navigationIndexBadge).apply {
                visibility = if (newValue) View.VISIBLE else View.GONE
            }
        }
    }

    var navigationUserBadgeVisible: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (CurrentUser.userType.isPatient) {
            findViewById<ImageView>(R.id.navigationUserBadge).apply {
                visibility = if (newValue) View.VISIBLE else View.GONE
            }
        } else {
            findViewById<ImageView>(R.id.navigationUserBadge).apply {
                visibility = if (newValue) View.VISIBLE else View.GONE
            }
        }

    }

    /**
     * 显示开启通知权限提示框Popup
     */
    private val notifyPopup: BasePopupView by lazy {
        // Built once, on first use, when the idle handler finds notifications disabled. Cancel
        // dismisses the popup. Confirm opens the app's notification settings and then dismisses.
        XPopup.Builder(this).asCustom(object : CenterPopupView(this) {
            override fun getImplLayoutId(): Int {
                return R.layout.popup_notification
            }

            override fun onCreate() {
                findViewById<TextView>(com.renbeno.wireless.doctor.R.id.buttonCancel).setOnClickListener {
                    dismiss()
                }
                findViewById<TextView>(com.renbeno.wireless.doctor.R.id.buttonConfirm).setOnClickListener {
                    toAppNotificationSettings()
                    dismiss()
                }
            }
        }).apply { focusAndProcessBackPress() }
    }

    /**
     * 视频下载完成广播
     */
    private val videoDownloadReceiver: BroadcastReceiver by lazy {
        // Handles download-complete broadcasts by looking up the download by its id.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    // A missing id reads back as -1, and in that case a failure toast is shown.
                    if (downloadId == -1L) {
                        toast("保存失败")
                        return
                    }
                    val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                    val query = DownloadManager.Query()
                    query.setFilterById(downloadId)
                    val c = manager.query(query)
                    // Only a successful or failed status produces a toast. Any other status ends
                    // the handler with no message.
                    if (c.moveToFirst()) {
                        val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        when (status) {
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                val downloadUri = manager.getUriForDownloadedFile(downloadId)
                                // The downloaded URI is turned into a file, so its path can be
                                // scanned and its parent folder named in the toast.
                                val videoFile = UriUtils.uri2File(downloadUri)
                                // The media scan runs asynchronously. The toast and the scan
                                // broadcast come from its completion callback.
                                MediaScannerConnection.scanFile(
                                    applicationContext,
                                    arrayOf(videoFile.path),
                                    arrayOf("*/*"),
                                    object : MediaScannerConnection.OnScanCompletedListener {
                                        override fun onScanCompleted(path: String?, uri: Uri?) {
                                            toast("视频已保存至${videoFile.parent}文件夹中")
                                            sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", downloadUri))
                                        }
                                    })
                                c.close()
                            }
                            DownloadManager.STATUS_FAILED -> {
                                toast("保存失败")
                                c.close()
                            }
                        }
                    }
                } else if (intent.action == DownloadManager.ACTION_NOTIFICATION_CLICKED) {
                    val viewDownloadIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
                    viewDownloadIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(viewDownloadIntent)
                }
            }
        }
    }

    /**
     * 显示成员菜单广播
     */
    private val memberFragmentReceiver: BroadcastReceiver by lazy {
        // Stores the flag, so isShowMemberFragment reads true from then on. It also reveals the
        // members tab's container and replaces the map entry with a MemberFragment built from the
        // current intent's positions.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                MMKV.defaultMMKV().putBoolean("isShowMemberMenu", true)
                findViewById<AppCompatCheckedTextView>(R.id.navigationMember).apply {
                    (parent as View).visibility = View.VISIBLE
                }
                navigationFragments[Tags.members] = memberFragment()
            }
        }
    }
}
