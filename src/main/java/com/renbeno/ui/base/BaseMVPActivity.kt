/*
 * Base activity for the MVP framework's IActivity contract. onCreate styles the status and
 * navigation bars from overridable hooks, then inflates the layout from getLayoutId and calls the
 * two-argument initView and initData. The presenter is set through setPresenter or, after a state
 * restore, from obtainPresenter, and onDestroy clears it. Every subclass shares a lazily built
 * per-activity cache, page tracking in onResume and onPause, and a touch handler that hides the
 * keyboard. Because useEventBus returns true, onLogout receives EventLogout and shows a one-time
 * popup that either exits the process or clears the session and opens the login screen.
 */
package com.renbeno.ui.base

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import butterknife.Unbinder
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.tendcloud.tenddata.TCAgent
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.app.im.IM
import com.renbeno.wireless.patient.mvp.ui.main.EventLogout
import com.renbeno.wireless.patient.mvp.ui.main.startLoginActivity
import com.renbeno.wireless.patient.utils.Token
import me.jessyan.art.base.delegate.IActivity
import me.jessyan.art.integration.cache.Cache
import me.jessyan.art.integration.cache.CacheType
import me.jessyan.art.mvp.IPresenter
import me.jessyan.art.utils.ArtUtils
import me.jessyan.art.utils.ThirdViewUtil
import org.greenrobot.eventbus.Subscribe

abstract class BaseMVPActivity<P : IPresenter> : AppCompatActivity(), IActivity<P> {
    /**
     * Anyone can read this, but only this class and its subclasses assign it. It is null before
     * setPresenter or a restore, and again after onDestroy.
     */
    var mPresenter: P? = null
        protected set
    /**
     * Built on the first provideCache call and reused for the rest of this activity's lifetime.
     */
    private var mCache: Cache<String, Any>? = null
    private var mUnbinder: Unbinder? = null
    /**
     * 是否使用fragment
     */
    override fun useFragment(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun provideCache(): Cache<String, Any> {
        // The null check runs inside the synchronized method, so concurrent callers share one
        // cache instead of each building one.
        if (this.mCache == null) {
            this.mCache = ArtUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE) as Cache<String, Any>
        }
        return this.mCache as Cache<String, Any>
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 是否隐藏底部navigation控制项
        if (this.hideBottomStatus) {
            hideBottomUIMenu()
        }
        // 是否浅色状态栏
        if (this.useLightMode()) {
            StatusBarUtil.setLightMode(this)
        } else {
            StatusBarUtil.setDarkMode(this)
        }

        // 是否使用状态栏透明
        if (this.useTranslucent()) {
            // On Lollipop MR1 and older the status bar gets an alpha of 50; newer versions use 0.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                StatusBarUtil.setTranslucent(this, 50)
            } else {
                StatusBarUtil.setTranslucent(this, 0)
            }
        } else {
            // Same version split as above, applied to the solid colour from getStatusBarColor,
            // which is white unless overridden.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                StatusBarUtil.setColor(this, this.getStatusBarColor(), 50)
            } else {
                StatusBarUtil.setColor(this, this.getStatusBarColor(), 0)
            }
        }

        @Suppress("DEPRECATION")
        val layoutResId = this.initView(savedInstanceState)
        //如果initView返回0,则不会调用setContentView()
        if (layoutResId != 0) {
            // The view is inflated without a parent so the same root can go to setContentView and
            // then to initView(savedInstanceState, contentView). initData runs only after that,
            // and none of the three runs when the layout id is 0.
            val contentView: View = LayoutInflater.from(this).inflate(layoutResId, null, false)
            setContentView(contentView)
            this.initView(savedInstanceState, contentView)
            this.initData(savedInstanceState)
        }
    }

    override fun setPresenter(presenter: P?) {
        this.mPresenter = presenter
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only fills a missing presenter, so one already given through setPresenter is kept.
        if (this.mPresenter == null) {
            this.mPresenter = this.obtainPresenter()
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The view converted by ThirdViewUtil is used when it is non-null; otherwise normal
        // inflation applies.
        return ThirdViewUtil.convertAutoView(name, context, attrs)
                ?: super.onCreateView(name, context, attrs)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the superclass teardown, so any later reader sees null.
        this.mPresenter = null
    }

    /**
     * 隐藏底部虚拟按键
     */
    protected fun hideBottomUIMenu() {
        //隐藏虚拟按键
        val params = this.window.attributes
        // Combines hide-navigation with immersive mode and writes the flags through the window's
        // layout params.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        this.window.attributes = params
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // The argument is ignored and true is always passed, so the whole task moves back even
        // when this activity is not its root.
        return super.moveTaskToBack(true)
    }

    // 点击非输入框区域，关闭软键盘
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While any view has focus, a touch that reaches the activity only hides the keyboard and
        // returns that call's result instead of the default handling.
        if (this.currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        }
        return super.onTouchEvent(event)
    }

    override fun useEventBus(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, using the same page name.
        TCAgent.onPageStart(this, pageName);
    }

    /**
     * Fully qualified name of the runtime subclass, used as the page id for tracking.
     */
    protected val pageName: String
        get() = this.javaClass.canonicalName
    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this, pageName);
    }


    /**
     * 展示被顶下去弹框
     */
    private var logoutPopupShown = false
    /**
     * Subclasses override this with false to ignore EventLogout.
     */
    open val showLogoutPopup = true

    /**
     * Created on first use; back presses and outside touches cannot close it, so it stays until
     * dismiss is called.
     */
    val loading: LoadingPopupView by lazy {
        XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading()
    }


    @Subscribe
    fun onLogout(event: EventLogout) {
        // logoutPopupShown is never reset, so each activity instance shows at most one popup
        // however many events arrive.
        if (showLogoutPopup && !logoutPopupShown) {
            logoutPopupShown = true;
            showConfirmPopup(
                    "提示信息", "您的账号已在其他设备上登录，请重新登录",
                    "退出", {
                // Ends the whole process with status 0.
                System.exit(0)
            }, "重新登录", {
                loading.show()
                // The session is ended here as logout() does, so the login screen does not send
                // the user back to Main. Whether the IM logout completes or fails, the loading
                // popup closes and the login screen opens.
                Token.clear()
                CurrentUser.logout()
                IM.logout(true, onError = { c, e ->
                    loading.dismiss()
                    startLoginActivity(this)
                }, onSuccess = {
                    loading.dismiss()
                    startLoginActivity(this)
                })
            }, backPressed = false, touchOutSide = false, autoDismiss = false
            )
        }
    }


    /**
     * Used only when useTranslucent returns false.
     */
    open fun getStatusBarColor(): Int = Color.WHITE

    open fun useLightMode(): Boolean {
        return true
    }


    open fun useTranslucent(): Boolean {
        return false
    }

    /**
     * Read once, at the start of onCreate.
     */
    open val hideBottomStatus: Boolean
        get() = false

    /**
     * Called from onRestoreInstanceState when no presenter has been set.
     */
    abstract override fun obtainPresenter(): P?

    @Deprecated("Deprecated", ReplaceWith("getLayoutId()"))
    override fun initView(savedInstanceState: Bundle?): Int = getLayoutId()
    /**
     * Hook that runs after setContentView with the inflated root and before initData.
     */
    open fun initView(savedInstanceState: Bundle?, contentView: View) {
    }

    /**
     * Returning 0 skips inflation, setContentView, initView and initData in onCreate.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int
}
