/*
 * Gives each subclass a common setup. onCreate styles the status and navigation bars, sets the
 * layout and registers with EventBus, then calls initView and initData; the open flags let
 * subclasses change each step. A touch while a view has focus hides the soft keyboard, and
 * inflation tries ThirdViewUtil first.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.InflateException
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.jaeger.library.StatusBarUtil
import me.jessyan.art.utils.ThirdViewUtil
import org.greenrobot.eventbus.EventBus

/**
 * <p>des:base  activity
 */
abstract class BaseActivity : AppCompatActivity(), IActivity {

    /**
     * 是否需要隐藏底部虚拟按键
     */
    open fun getHideBottomStatus(): Boolean {
        return false
    }

    open fun hideBottomUIMenu() {
        val attrs = window.attributes
        // Hides the navigation bar in immersive mode, and assigning the attributes back to the
        // window applies the flags.
        attrs.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE
        )

        window.attributes = attrs
    }

    /**
     * 任意位置点击隐藏键盘
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While any view has focus, a touch only hides the keyboard and returns whether it was
        // hidden, skipping the default handling. Without focus the event goes to super.
        return if (currentFocus != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        } else
            super.onTouchEvent(event)
    }


    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        val view = ThirdViewUtil.convertAutoView(name, context, attrs)
        // A null from ThirdViewUtil means there is no replacement view, so normal inflation takes
        // over.
        return view ?: super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d(javaClass.canonicalName)
        try {
            if (getHideBottomStatus()) {
                hideBottomUIMenu()
            }

            if (useLightMode()) {
                StatusBarUtil.setLightMode(this)
            } else {
                StatusBarUtil.setDarkMode(this)
            }
            if (useTranslucent()) {
                // API 22 and below get a status bar alpha of 50, and newer levels get 0.
                if (Build.VERSION.SDK_INT <= 22) {
                    StatusBarUtil.setTranslucent(this, 50)
                } else if (Build.VERSION.SDK_INT > 22) {
                    StatusBarUtil.setTranslucent(this, 0)
                }
            } else {
                if (Build.VERSION.SDK_INT <= 22) {
                    StatusBarUtil.setColor(this, statusBarColor, 50)
                } else if (Build.VERSION.SDK_INT > 22) {
                    StatusBarUtil.setColor(this, statusBarColor, 0)
                }
            }

            val layoutId = getLayoutId()
            // A layout id of 0 skips setContentView, so no content is set here.
            if (layoutId != 0) {
                setContentView(layoutId)
            }
            if (useEventBus()) {
                // Registration failures are swallowed, for example a subclass with no subscriber
                // methods, so startup continues.
                try {
                    EventBus.getDefault().register(this)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            // Inflation errors are rethrown so a broken layout still crashes. Any other setup
            // error is printed and ignored.
            if (e is InflateException) throw e
            e.printStackTrace()
        }
        // These run even when the setup above failed, so they must cope with a partly configured
        // screen.
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same flag as onCreate, so a subclass that overrides useEventBus must give the
        // same answer both times.
        if (useEventBus())
            EventBus.getDefault().unregister(this)
    }

    open fun useTranslucent(): Boolean {
        return false
    }

    open val statusBarColor: Int
        get() = Color.WHITE

    open fun useLightMode(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun useFragment(): Boolean {
        return true
    }
}
