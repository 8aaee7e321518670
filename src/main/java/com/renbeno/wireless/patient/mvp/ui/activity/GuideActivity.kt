/*
 * Shows a three-page image guide in a ViewPager with a page indicator, and also starts the app's
 * libraries, push, IM and background services when its view is built. initView runs initSdk and
 * binds the indicator to the pager. initData fills mThumbList and attaches ViewPagerAdapter, which
 * takes its page count and images from that list. The last page shows a skip button that sets the
 * first-install flag to false and opens login, and a page-change listener hides the indicator on
 * that final page.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import org.litepal.LitePal
import com.hjq.toast.ToastUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.liulishuo.filedownloader.FileDownloader
import com.mob.MobSDK
import com.mob.OperationCallback
import com.mob.moblink.MobLink
import com.mob.moblink.RestoreSceneListener
import com.mob.moblink.Scene
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tendcloud.tenddata.TCAgent
import com.renbeno.push.UnionPush
import com.renbeno.push.platform.huawei.huawei
import com.renbeno.push.platform.jiguang.jiguang
import com.renbeno.push.platform.meizu.meizu
import com.renbeno.push.platform.oppo.oppo
import com.renbeno.push.platform.xiaomi.xiaomi
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.GlobApplication
import com.renbeno.wireless.patient.app.constant.SpConstant
import com.renbeno.wireless.patient.app.im.IM
import com.renbeno.wireless.patient.mvp.ui.main.SplashActivity
import com.renbeno.wireless.patient.mvp.ui.main.startLoginActivity
import com.renbeno.wireless.patient.mvp.ui.service.InitService
import com.renbeno.wireless.patient.mvp.ui.service.LocationService
import com.renbeno.wireless.patient.mvp.ui.service.SendPushTokenWorker
import com.renbeno.wireless.patient.utils.InstantMessagingUtil
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.synthetic.main.activity_guide.*
import kotlinx.android.synthetic.main.layout_guide_img.view.*
import timber.log.Timber

class GuideActivity : BaseActivity() {

    /**
     * Drawable ids, one per guide page. The list is empty until initData fills it, and the adapter
     * reads both its size and its entries from here.
     */
    private var mThumbList = mutableListOf<Int>()

    override fun getLayoutId(): Int = R.layout.activity_guide

    override fun initView(savedInstanceState: Bundle?) {
        initSdk()
        page_indicator_view.setViewPager(view_pager_guide)
        page_indicator_view.setRadius(8f)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mThumbList = mutableListOf(
                R.drawable.guide_doctor_one,
                R.drawable.guide_doctor_two,
                R.drawable.guide_doctor_three
        )
        view_pager_guide.apply {
            // Setting the limit to the list size (3 for three images) keeps every page alive, so
            // no page is destroyed while swiping between them.
            offscreenPageLimit = mThumbList.size
            adapter = ViewPagerAdapter()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // With three images, selecting index 2 hides the indicator, and moving back to 0
                // or 1 shows it again.
                override fun onPageSelected(position: Int) {
                    // hide the indicator on the last page
                    if (adapter!!.count - 1 == position) {
                        page_indicator_view.visibility = View.GONE
                    } else {
                        page_indicator_view.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    inner class ViewPagerAdapter : PagerAdapter() {

        /**
         * Pages are keyed by their own View, because instantiateItem returns the inflated view
         * itself as the key object.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The layout is inflated with a null parent and then added to container by hand below,
            // which the pager needs before it can show the page.
            val view = LayoutInflater.from(this@GuideActivity).inflate(R.layout.layout_guide_img, null, false).apply {
                iv_guide_thumb.setImageResource(mThumbList[position])
                iv_guide_skip.apply {
                    // The skip button is shown only at the fixed position 2, which is the last
                    // page while the list holds three images.
                    visibility = if (position != 2) View.GONE else View.VISIBLE
                    setOnClickListener {
                        SpConstant.putFirstInstall(false)
                        this@GuideActivity.startLoginActivity()
                    }
                }
            }
            container.addView(view)
            return view
        }

        override fun getCount(): Int = mThumbList.size

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same View that instantiateItem added and returned for this position.
            container.removeView(`object` as View?)
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and rebuild it.
            return POSITION_NONE
        }
    }

    /**
     * Each call here that takes a context gets the application instance rather than this activity.
     */
    private fun initSdk() {
        LitePal.initialize(GlobApplication.instance)
        ToastUtils.init(GlobApplication.instance)
        TCAgent.init(GlobApplication.instance, "YOUR_TALKINGDATA_APP_ID", "default")
        TCAgent.setReportUncaughtExceptions(true)

        initUnionPush()

        //init IM
        IM.init(GlobApplication.instance)

        InitService.enqueueWork(GlobApplication.instance)
        // Fills the region and specialty tables (LitePal) that the pickers read
        GlobApplication.instance.startService(Intent(GlobApplication.instance, LocationService::class.java))

        // TBS (X5) loading settings
        val map: HashMap<String, Any?> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)

        FileDownloader.setup(GlobApplication.instance)

        //注册短链
        MobSDK.init(GlobApplication.instance, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET")
        // The MobLink scene listener is registered only inside onComplete. If the policy grant
        // fails, no link scene is routed and only a log line is written.
        MobSDK.submitPolicyGrantResult(true, object : OperationCallback<Void?>() {
            override fun onComplete(data: Void?) {
                Timber.tag("MobSDK").d("submitPolicyGrantResult onComplete")
                //设置回调
                MobLink.setRestoreSceneListener(object : RestoreSceneListener {
                    // Picks the activity to open for an incoming link. It returns SplashActivity
                    // when the path contains renbeno/download and null otherwise, including for a
                    // null scene. For a download link with userId=42 in its params, "42" is stored
                    // under fromUserId in the default MMKV, and without userId an empty string is
                    // stored.
                    override fun willRestoreScene(scene: Scene?): Class<out Activity?>? {
                        Timber.tag("MobSDK").d("willRestoreScene: ${scene?.path}")
                        scene?.params?.run {
                            for ((key, value) in this) {
                                Timber.tag("MobSDK").d("willRestoreScene, key: $key, value: $value")
                            }
                        }
                        return scene?.run {
                            if (path?.contains("renbeno/download") == true) {
                                MMKV.defaultMMKV().putString("fromUserId", params?.get("userId")?.toString()
                                        ?: "")
                                SplashActivity::class.java
                            } else {
                                null
                            }
                        }
                    }

                    override fun completeRestore(scene: Scene?) {
                        Timber.tag("MobSDK").d("completeRestore: $scene")
                    }

                    override fun notFoundScene(scene: Scene?) {
                        Timber.tag("MobSDK").d("notFoundScene: $scene")
                    }
                })
            }

            override fun onFailure(throwable: Throwable?) {
                Timber.tag("MobSDK").d("submitPolicyGrantResult onFailure, e: $throwable")
            }
        })
    }

    /**
     * Configures UnionPush with several vendor channels: huawei with no settings and the others
     * with app ids, keys or secrets. It also sets up jiguang with an alias and a tag, plus a token
     * callback.
     */
    private fun initUnionPush() {
        UnionPush(
                GlobApplication.instance
        ) {
            huawei()
            oppo {
                appKey = "YOUR_OPPO_APP_KEY"
                appSecret = "YOUR_OPPO_APP_SECRET"
            }
            xiaomi {
                appId = "YOUR_XIAOMI_APP_ID"
                appKey = "YOUR_XIAOMI_APP_KEY"
            }
            meizu {
                appId = "YOUR_MEIZU_APP_ID"
                appKey = "YOUR_MEIZU_APP_KEY"
            }
            jiguang {
                // The alias is a lambda, so Token.userId is read when UnionPush calls it, not at
                // setup. A userId of 0 yields an empty alias instead of an IM user name.
                alias = {
                    if (Token.userId != 0) {
                        InstantMessagingUtil.getImUserName(Token.userId)
                    } else {
                        ""
                    }
                }
                tags.add("product")
            }
            // Each token a platform delivers is handed with its platform name to
            // SendPushTokenWorker as queued work instead of being sent here.
            onTokenReceived { platform, token ->
                SendPushTokenWorker.enqueue(applicationContext, platform, token)
            }
        }
    }

    companion object {
        /**
         * Opens the guide and finishes the calling activity, so pressing back from the guide does
         * not return to it.
         */
        fun actionGuide(activity: Activity) {
            activity.run {
                startActivity(Intent(this, GuideActivity::class.java))
                finish()
            }
        }
    }
}
