/*
 * Builds the home screen: on view creation it wires up a snapping carousel banner, an ad strip,
 * recommended groups, doctors and news sections, several navigation buttons and an embedded web
 * view, then calls refresh. refresh asks the view model obtained through activityViewModels to
 * load every section, and LiveData observers registered here redraw each section when its result
 * arrives. Doctors and news are rebuilt by inflating one item view per entry into a LinearLayout
 * rather than through a RecyclerView. Swipe-to-refresh reruns the same refresh, and the news
 * button asks for the next news page while its icon spins during loading.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.Manifest.permission
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.android.material.card.MaterialCardView
import com.leochuan.ScaleLayoutManager
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.activityViewModels
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerActivity
import com.renbeno.core.widget.recyclerview.BaseAdapter
import com.renbeno.core.widget.swiperefreshlayout.FixedVerticalSwipeRefreshLayout
import com.renbeno.service.api.Result
import com.renbeno.service.api.isLoading
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.main.IndexActivity
import com.renbeno.wireless.patient.mvp.model.main.IndexRecommendNews
import com.renbeno.wireless.patient.mvp.model.page.Pageable
import com.renbeno.wireless.patient.mvp.ui.activity.CommonWebActivity
import com.renbeno.wireless.patient.mvp.ui.activity.RenbenoNewsActivity
import com.renbeno.wireless.patient.mvp.ui.activity.ZXingScanActivity
import com.renbeno.wireless.patient.mvp.ui.groups.RecommendGroupsActivity
import com.renbeno.wireless.patient.mvp.ui.main.Doctor
import com.renbeno.wireless.patient.utils.FixedWebView
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.requestAppPermissions
import com.renbeno.wireless.patient.utils.showCenterToast
import com.renbeno.wireless.patient.widget.AutoPlayRecyclerView
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.concurrent.atomic.AtomicBoolean

@Deprecated("")
class IndexFragment : BaseFragment(R.layout.fragment_main_index) {

    private val viewModel: IndexViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The customer button of IndexSearchFragment: the request's result opens the service chat.
        viewModel.indexGroupChat.observe(this, Observer {
            // Registered in onCreate, which runs once per fragment instance, so there is a single
            // observer for the customer request. The loading indicator is toggled only when the
            // host is a BaseActivity; otherwise nothing is shown while waiting.
            it.loading {
                (activity as? BaseActivity)?.loading?.toggle(it)
            }.success {
                // A null group keeps the default name literal, while a null imGroupId is passed
                // through unchanged.
                CustomerActivity.start(requireContext(), it?.imGroupId, it?.groupName ?: "专人服务")
            }.failed {
                toast(it.message)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(R.color.navy_blue)
        requireView().findViewById<FixedVerticalSwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { refresh() }

        // Must be assigned before the scroll listener below can fire, because onScheduleScrolled
        // writes into this lateinit field.
        bubbleDecoration = BubbleDecoration().also {
            requireView().findViewById<AutoPlayRecyclerView>(R.id.indexBanner).addItemDecoration(it)
        }
        // Infinite horizontal layout where items away from the centre shrink down to 70% of their
        // size.
        ScaleLayoutManager(requireContext(), ScaleLayoutManager.HORIZONTAL).also {
            it.setInfinite(true)
            it.setMinScale(0.7f)
            requireView().findViewById<AutoPlayRecyclerView>(R.id.indexBanner).layoutManager = it
        }
        requireView().findViewById<AutoPlayRecyclerView>(R.id.indexBanner).adapter = indexBannerAdapter
        // Makes the banner settle on one item per fling; the same helper is reused below to
        // predict where a scroll will land.
        val indexBannerOnScrollListener = PagerSnapHelper().also {
            it.attachToRecyclerView(requireView().findViewById<AutoPlayRecyclerView>(R.id.indexBanner))
        }
        requireView().findViewById<AutoPlayRecyclerView>(R.id.indexBanner).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // On every scroll step, asks the snap helper which position the current dx/dy
                // would settle on and forwards it, possibly RecyclerView.NO_POSITION, to the
                // bubble decoration.
                onScheduleScrolled(indexBannerOnScrollListener.findTargetSnapPosition(recyclerView.layoutManager, dx, dy))
            }
        })

        requireView().findViewById<RecyclerView>(R.id.indexADBanner).adapter = indexActivitiesAdapter
        // The ad strip snaps one item at a time, but its layout manager is only chosen once data
        // arrives in the indexActivities observer.
        PagerSnapHelper().also {
            it.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.indexADBanner))
        }

        requireView().findViewById<RecyclerView>(R.id.indexRecommendGroups).adapter = indexGroupAdapter

        requireView().findViewById<MaterialCardView>(R.id.buttonIndexQRScan).setOnClickListener { startQRScan() }
        requireView().findViewById<MaterialCardView>(R.id.buttonIndexSearch).setOnClickListener(buttonIndexSearchClickListener())
        // Only starts the request; opening the chat or showing the error happens in the observer
        // set up in onCreate.
        requireView().findViewById<AppCompatTextView>(R.id.buttonIndexCustomer).setOnClickListener { viewModel.indexGroupChat() }

        requireView().findViewById<AppCompatTextView>(R.id.buttonRecommendDoctorMore).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), HotDoctorsActivity::class.java))
        }
        requireView().findViewById<AppCompatTextView>(R.id.buttonRecommendGroupsMore).setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), RecommendGroupsActivity::class.java))
        }
        requireView().findViewById<TextView>(R.id.buttonRecommendNewsMore).setOnClickListener {
            RenbenoNewsActivity.actionNews(requireContext())
        }

        // Loads the next news page; the icon spin is driven by the networkState observer below.
        requireView().findViewById<AppCompatTextView>(R.id.buttonRecommendNews).setOnClickListener { viewModel.indexRecommendNews.next() }

        viewModel.indexBanner.observe(this, indexBannerObserver(this))
        viewModel.indexActivities.observe(this, object : Observer<Result<List<IndexActivity>?>> {
            override fun onChanged(result: Result<List<IndexActivity>?>) {
                if (result is Result.Success && result.data != null) {
                    val data = result.data !!
                    // The layout manager is picked only on the first successful result and kept
                    // afterwards. For example, 2 activities give a plain horizontal list, while 5
                    // give an endless loop at scale 1, so no item shrinks. Failures, loading
                    // states and null data are ignored, leaving the previous list on screen.
                    if (requireView().findViewById<RecyclerView>(R.id.indexADBanner).layoutManager == null) {
                        requireView().findViewById<RecyclerView>(R.id.indexADBanner).layoutManager = if (data.size < 3) {
                            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                        } else {
                            ScaleLayoutManager(requireContext(), ScaleLayoutManager.HORIZONTAL).also {
                                it.setInfinite(true)
                                it.setMinScale(1f)
                            }
                        }
                    }
                    indexActivitiesAdapter.submitList(data)
                }
            }
        })
        viewModel.indexRecommendDoctors.observe(this, object : Observer<Result<Pageable<Doctor>?>> {
            override fun onChanged(result: Result<Pageable<Doctor>?>) {
                // Only a successful page with data rebuilds the doctors section, using just the
                // page's list.
                if (result is Result.Success && result.data != null) {
                    val data = result.data !!
                    setupIndexRecommendDoctors(data.list)
                }
            }
        })
        // Group results pass through switchMap with groupsSwitchMapper before reaching the
        // observer.
        viewModel.indexRecommendGroups.switchMap(groupsSwitchMapper()).observe(this, groupsObserver(this))
        viewModel.indexRecommendNews.networkState.observe(this, object : Observer<Result<*>?> {
            override fun onChanged(result: Result<*>?) {
                // Any non-loading state, null included, cancels the spin, which leaves the icon at
                // whatever angle it had reached. The first state also creates the lazy animator,
                // which needs the view.
                if (isLoading(result)) {
                    buttonRecommendNewsAnimator.start()
                } else {
                    buttonRecommendNewsAnimator.cancel()
                }
            }
        })
        viewModel.indexRecommendNews.list.observe(this, object : Observer<List<IndexRecommendNews>?> {
            override fun onChanged(news: List<IndexRecommendNews>?) {
                setupIndexRecommendNews(news !!)
            }
        })

        setupCheckWebView()
        refresh()
    }

    private var cachedBubbleRange: Int? = null
    /**
     * Caches the last target so bubbleRange is written only when it changes. Targets arriving as
     * 3, 3, 3, 4 cause two writes; the first call always writes because the cache starts null.
     */
    private fun onScheduleScrolled(targetPosition: Int) {
        if (cachedBubbleRange == null || targetPosition != cachedBubbleRange) {
            cachedBubbleRange = targetPosition
            bubbleDecoration.bubbleRange = cachedBubbleRange !!
        }
    }

    private fun startQRScan() {
        // Asks for the camera permission, with permission errors routed to qrScanErrorListener.
        // The callback's flag decides between opening the scanner and showing a toast.
        requestAppPermissions(requireActivity(), RxErrorHandler.builder().with(requireContext()).responseErrorListener(qrScanErrorListener()).build(), goSetting = true, permissions = arrayOf(permission.CAMERA)) {
            if (it) {
                ZXingScanActivity.actionQRCodeActivity(requireContext())
            } else {
                showCenterToast("请先允许打开相机权限~")
            }
        }
    }

    /**
     * Fires all five section loads at once. The doctor load uses whatever location Token currently
     * holds. Swipe-to-refresh and the first view creation both come through here.
     */
    private fun refresh() {
        viewModel.indexBanner()
        viewModel.indexActivities()
        viewModel.indexRecommendDoctors(longitude = Token.locationLongitude, latitude = Token.locationLatitude)
        viewModel.indexRecommendGroups()
        viewModel.indexRecommendNews.refresh()
    }

    private lateinit var bubbleDecoration: BubbleDecoration
    /**
     * The lazy adapters are first created when onViewCreated attaches them.
     */
    private val indexBannerAdapter: BaseAdapter by lazy { createIndexBannerAdapter() }
    private val indexActivitiesAdapter by lazy { IndexActivityAdapter() }//====== ad
    private val indexGroupAdapter by lazy { createIndexGroupAdapter() }
    // Spins the refresh icon by animating the level of its RotateDrawable
    private val buttonRecommendNewsAnimator by lazy {
        // The cast only succeeds if icon_refresh is defined as a rotate drawable; any other
        // drawable type throws here.
        val rotateDrawable = resources.getDrawable(R.drawable.icon_refresh) as RotateDrawable
        requireView().findViewById<AppCompatTextView>(R.id.buttonRecommendNews).setCompoundDrawables(rotateDrawable)
        // Drawable levels run from 0 to 10000, which the RotateDrawable maps onto its full
        // rotation range, so the icon makes one sweep per second and repeats until cancelled.
        ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10000).also { objectAnimator ->
            objectAnimator.duration = 1000
            objectAnimator.repeatCount = ObjectAnimator.INFINITE
        }
    }


        /**
         * Set by the first bridge call so that further calls open nothing more until onResume
         * clears it, which stops repeated taps from stacking several web pages.
         */
        private val webViewPending = AtomicBoolean(false)
        private fun setupCheckWebView() {
            requireView().findViewById<FixedWebView>(R.id.webViewCheck).settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            textZoom = 100
                domStorageEnabled = true
            }
            // The page in the web view calls this handler by name, and the data it sends is handed
            // to CommonWebActivity unchanged.
            requireView().findViewById<FixedWebView>(R.id.webViewCheck).registerHandler("gotoExamineDetails", object : BridgeHandler {
                override fun handler(data: String, function: CallBackFunction) {
                if (webViewPending.compareAndSet(false, true)) {
                        CommonWebActivity.actionWeb(requireContext(), data)
                    }
                }
            })
            // The current time is appended as a query, so each load uses a distinct URL and is not
            // served from cache.
            requireView().findViewById<FixedWebView>(R.id.webViewCheck).loadUrl("https://api.patient-portal.example:9999/#/home_examine?" + System.currentTimeMillis())
        }

        override fun onResume() {
            super.onResume()
            // Clearing the flag on return from the opened page lets the next bridge call open a
            // page again.
            webViewPending.set(false)
        }

        /**
         * Clears the section and inflates one row per news item. The rows are inflated without
         * attaching so they get the container's layout params, then bound and added in list order;
         * an empty list leaves the section blank.
         */
        private fun setupIndexRecommendNews(news: List<IndexRecommendNews>) {
            requireView().findViewById<LinearLayout>(R.id.layoutRecommendNews).removeAllViews()
            news.forEach {
            val itemView = layoutInflater.inflate(R.layout.item_index_recommend_news, requireView().findViewById<LinearLayout>(R.id.layoutRecommendNews), false)
                IndexNewsAdapter.ViewHolder(itemView).bind(it)
                requireView().findViewById<LinearLayout>(R.id.layoutRecommendNews).addView(itemView)
            }
        }

        /**
         * A fresh RecycledViewPool is made on each rebuild and handed to every doctor row's
         * holder, so only rows built in the same pass share it.
         */
        private fun setupIndexRecommendDoctors(doctors: List<Doctor>) {
            requireView().findViewById<LinearLayout>(R.id.layoutRecommendDoctors).removeAllViews()
        val sharedPool = RecyclerView.RecycledViewPool()
            doctors.forEach {
            val itemView = layoutInflater.inflate(R.layout.item_index_doctor, requireView().findViewById<LinearLayout>(R.id.layoutRecommendDoctors), false)
                DoctorsAdapter.ViewHolder(itemView, sharedPool).bind(it)
                requireView().findViewById<LinearLayout>(R.id.layoutRecommendDoctors).addView(itemView)
            }
        }

}
