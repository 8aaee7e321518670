/*
 * Base fragment for the MVP framework's IFragment contract. onCreateView leaves view creation to
 * the subclass's initView. The presenter is set by setPresenter or, once view state is restored,
 * from obtainPresenter. A per-fragment cache is built lazily from the app component of the host
 * activity, onAttach stores the context, and onResume and onPause report the page to TCAgent under
 * the class's canonical name.
 */
package com.renbeno.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tendcloud.tenddata.TCAgent
import me.jessyan.art.base.delegate.IFragment
import me.jessyan.art.integration.cache.Cache
import me.jessyan.art.integration.cache.CacheType
import me.jessyan.art.mvp.IPresenter
import me.jessyan.art.utils.ArtUtils
import timber.log.Timber

abstract class BaseMVPFragment<P : IPresenter> : Fragment(), IFragment<P> {
    /**
     * Simple name of the runtime subclass.
     */
    protected val TAG = this.javaClass.simpleName
    /**
     * Set in onAttach; reading it before then throws, because it is lateinit.
     */
    protected lateinit var mContext: Context
    var mPresenter: P? = null
        protected set

    /** Getter-style form of mPresenter, for subclasses that call getMPresenter(). */
    @JvmName("presenterOrNull")
    protected fun getMPresenter(): P? = mPresenter
    private var mCache: Cache<String, Any>? = null

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun provideCache(): Cache<String, Any> {
        // Built once inside the synchronized method and reused afterwards.
        if (this.mCache == null) {
            this.mCache =
                ArtUtils.obtainAppComponentFromContext(activity).cacheFactory()
                    .build(CacheType.FRAGMENT_CACHE) as Cache<String, Any>
        }
        return this.mCache as Cache<String, Any>
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate -> ${this.javaClass.canonicalName}")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Whatever initView returns, null included, becomes the fragment's view.
        return initView(inflater, container, savedInstanceState)
    }

    override fun setPresenter(presenter: P?) {
        this.mPresenter = presenter
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after each view-state restore but only fills a missing presenter.
        if (this.mPresenter == null) {
            this.mPresenter = this.obtainPresenter()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(context, pageName);
    }

    protected val pageName: String
        get() = this.javaClass.canonicalName
    override fun onPause() {
        // Page end is skipped while the fragment is hidden and is reported before the superclass
        // pause runs.
        if (!isHidden) TCAgent.onPageEnd(context, pageName);
        super.onPause()
    }

    override fun setData(data: Any?) {

    }
}
