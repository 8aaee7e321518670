/*
 * Runs a search screen with three parts: a keyword box that fetches suggestions into an overlay
 * list, chips for recent keywords, and a list of recommended doctors for the chosen city. User
 * actions call IndexViewModel methods. The results come back through LiveData observers that
 * onCreate registers before it sends the first requests, and those observers update the adapters
 * and view visibility. currentCity is set only through setCurrentCity, and the refresh and share
 * actions read it. searchTextPattern is rebuilt before each suggestion request and handed to the
 * result adapter. Back presses close the suggestion overlay first, then the doctors dialog, and
 * only then the activity.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.core.extensions.statusBarHeight
import com.renbeno.core.extensions.textChanges
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.toggle
import com.renbeno.core.extensions.onEditorAction
import com.renbeno.core.extensions.viewModels
import com.renbeno.core.widget.recyclerview.baseAdapter
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.service.api.loading
import com.renbeno.service.api.message
import com.renbeno.service.api.success
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.doctor.R as DoctorR
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.SearchResultAdapter
import com.renbeno.wireless.patient.mvp.model.api.service.request.IMMessageDoctorRequestBody
import com.renbeno.wireless.patient.mvp.model.main.City
import com.renbeno.wireless.patient.mvp.model.main.IndexDiseaseDoctors
import com.renbeno.wireless.patient.mvp.model.main.IndexSearchHistory
import com.renbeno.wireless.patient.mvp.ui.chat.MessageType
import com.renbeno.wireless.patient.mvp.ui.main.CityListActivity
import com.renbeno.wireless.patient.mvp.ui.share.imMessage
import kotlinx.android.synthetic.main.activity_index_search_new.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * Debounce on the text flow needs the experimental coroutine API. Coroutines launched here run on
 * the main thread through MainScope, and onDestroy cancels all of them.
 */
@ExperimentalCoroutinesApi
class IndexSearchNewActivity : BaseActivity(), CoroutineScope by MainScope() {

    private val viewModel by viewModels<IndexViewModel>()

    /**
     * Stays null until a city arrives from the view model or from CityListActivity. While it is
     * null, a pull-to-refresh requests nothing, and a shared board carries null province fields.
     */
    private var currentCity: City? = null
    /**
     * Holds the latest value from the centerLocation observer.
     */
    private var currentCityLocation: LatLng? = null

    /**
     * A literal pattern of the text last searched, applied to the result adapter when suggestions
     * arrive. Quoting makes characters such as "." or "*" match themselves, so "a.b" never matches
     * "axb".
     */
    var searchTextPattern: Pattern? = null

    /**
     * Clicking a chip puts its keyword in the box and selects all of it, so the next keystroke
     * replaces it. Setting the text also feeds the debounced flow, which then requests suggestions
     * for that keyword.
     */
    private val adapterSearchRecent by lazy {
        baseAdapter<IndexSearchHistory>(R.layout.item_main_index_search_history) { item ->
            setText(R.id.text, item.keyword)
            itemView.setOnClickListener {
                editSearch.setText(item.keyword)
                editSearch.selectAll()
            }
        }
    }

    /**
     * Follow and like go to the view model, and their results come back through observers that
     * call onItemUpdated. Share builds an IM message, and the last callback opens the group dialog
     * through adapterDoctors.
     */
    private val adapter by lazy {
        IndexDiseaseDoctorsAdapter(
            { viewModel.followDoctor(it) },
            { shareIndexDiseaseDoctors(it) },
            { viewModel.likeIndexDiseaseDoctors(it) },
            { adapterDoctors.showGroupDoctorsDialog(it) }
        )
    }

    private val adapterSearchResult by lazy {
        SearchResultAdapter()
    }

    /**
     * Backs listDoctors inside dialogContainer. It is played or paused with the activity lifecycle
     * and closed by the back press before the activity is.
     */
    private val adapterDoctors by lazy {
        DialogDoctorsAdapter()
    }

    /**
     * On every ACTION_DOWN, the keyboard hides if the focused view is an EditText and the touch
     * lands outside it. The event still goes to super, so the tap reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds the EditText bounds from its window location and size. The comparisons are strict, so
     * a touch exactly on an edge counts as outside: with left 40 and width 200, a touch at x = 240
     * hides the keyboard. A null or non-EditText focus returns false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_index_search_new
    }

    override fun useTranslucent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity draws under the status bar, so the toolbar's top padding is raised to the
        // status bar height.
        findViewById<Toolbar>(DoctorR.id.toolbar).also {
            it.setPadding(it.paddingLeft, statusBarHeight, it.paddingRight, it.paddingBottom)
            it.setNavigationOnClickListener {
                onBackPressed()
            }
        }

        swipeRefresh.setColorSchemeResources(R.color.navy_blue)
        swipeRefresh.setOnRefreshListener {
            currentCity?.also {
                viewModel.indexSearchRecommendDoctors(it.agencyCode.toString())
            }
        }

        // verticalOffset is 0 only when the app bar is fully expanded and goes negative as it
        // collapses. Refresh is enabled only at 0, so a pull gesture cannot start a refresh while
        // the bar is collapsed.
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipeRefresh.isEnabled = verticalOffset >= 0
        })

        // The empty text is blank, so the text flow's filter drops it and no suggestion request
        // follows.
        buttonClear.setOnClickListener {
            editSearch.setText("")
            adapterSearchResult.setNewData(emptyList())
            listSearchResult.isVisible = false
            emptySearchResult.isVisible = false
        }

        buttonClearHistory.setOnClickListener {
            showConfirmPopup("温馨提示", "确定要清空所有最近搜索？", onConfirm = {
                viewModel.clearIndexSearchHistory()
            })
        }

        // Flexbox wraps the chips into rows. Nested scrolling is off so the chips scroll with the
        // surrounding layout.
        listSearchRecent.isNestedScrollingEnabled = false
        listSearchRecent.layoutManager = FlexboxLayoutManager(this)
        listSearchRecent.adapter = adapterSearchRecent

        list.adapter = adapter

        // Returning false leaves each view to handle the touch as usual after the keyboard hides.
        arrayOf<View>(list, appbarLayout, listSearchRecent).forEach {
            it.setOnTouchListener { v, _ ->
                KeyboardUtils.hideSoftInput(this)
                v.performClick()
                false
            }
        }

        // The footer is inflated against the list's parent to get layout params, but is not
        // attached there, because the adapter adds it itself.
        val footerView = layoutInflater.inflate(R.layout.footer_view, listSearchResult.parent as ViewGroup, false)
        adapterSearchResult.addFooterView(footerView)
        listSearchResult.adapter = adapterSearchResult

        listSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }
        })

        // When the clear completes, the chips are emptied here in place of a reload, and the title
        // and clear button are hidden.
        viewModel.clearIndexSearchHistory.observe(this) {
            it.loading {
                loading.toggle(it)
            }.completed {
                adapterSearchRecent.setNewData(emptyList())
                toast(it.message)
                textSearchRecentTitle.isVisible = false
                buttonClearHistory.isVisible = false
            }.failed {
                toast(it.message)
            }
        }

        // After a keyword is saved, history is requested again. The visibility set here uses the
        // current chips, and the indexSearchHistory observer sets it again when the new list
        // arrives.
        viewModel.putIndexSearchHistory.observe(this) {
            it.success {
                it ?: return@success
                viewModel.indexSearchHistory()
                textSearchRecentTitle.isVisible = adapterSearchRecent.data.isNotEmpty()
                buttonClearHistory.isVisible = adapterSearchRecent.data.isNotEmpty()
            }
        }

        viewModel.indexSearchHistory.observe(this) {
            it.success {
                it ?: return@success
                adapterSearchRecent.setNewData(it)
                textSearchRecentTitle.isVisible = adapterSearchRecent.data.isNotEmpty()
                buttonClearHistory.isVisible = adapterSearchRecent.data.isNotEmpty()
            }
        }

        // An empty result shows emptyView, and both loading indicators stop on success or failure.
        // Job info is then requested for every doctor across all groups, flattened into one list
        // (groups of 3 and 2 give 5 doctors), and the result reaches adapterDoctors.
        viewModel.indexSearchRecommendDoctors.observe(this) {
            it.success {
                if (it == null) return@success
                adapter.list(it)

                emptyView.isVisible = adapter.itemCount == 0
                contentLoading.hide()
                swipeRefresh.isRefreshing = false

                viewModel.updateDoctorsJobInfo(it.flatMap { model -> model.doctors })
            }.failed {
                toast(it.message)
                contentLoading.hide()
                swipeRefresh.isRefreshing = false
            }
        }

        // Pattern and text are set before the list is filled so the adapter uses them for the new
        // rows. The text is read when the result arrives. The empty view shows only when all six
        // categories are null or empty.
        viewModel.indexSearchSuggestion.observe(this) {
            it.success {
                it ?: return@success
                adapterSearchResult.searchTextPattern = searchTextPattern
                adapterSearchResult.searchText = editSearch.text.toString()
                adapterSearchResult.setNewData(emptyList())
                adapterSearchResult.list(it)
                listSearchResult.isVisible = true
                emptySearchResult.isVisible = it.doctor.isNullOrEmpty()
                        && it.disease.isNullOrEmpty()
                        && it.user.isNullOrEmpty()
                        && it.moment.isNullOrEmpty()
                        && it.specialty.isNullOrEmpty()
                        && it.association.isNullOrEmpty()
            }
        }

        // Follow and like results are handled the same way: the spinner follows the loading state,
        // and a non-null item replaces its row in the adapter.
        viewModel.followDoctor.observe(this) {
            it.loading {
                loading.toggle(it)
            }.success {
                it ?: return@success
                adapter.onItemUpdated(it)
            }.failed {
                toast(it.message)
            }
        }

        viewModel.likeIndexDiseaseDoctors.observe(this) {
            it.loading {
                loading.toggle(it)
            }.success {
                it ?: return@success
                adapter.onItemUpdated(it)
            }.failed {
                toast(it.message)
            }
        }

        viewModel.updateDoctorsJobInfo.observe(this) {
            adapterDoctors.doctors(it)
        }

        // Only a 300 ms pause in typing emits, so typing "abc" quickly sends one request for
        // "abc". Blank text is dropped, leaving the current overlay as it is.
        launch {
            editSearch.textChanges()
                .asFlow()
                .debounce(300)
                .filter {
                    it.isNotBlank()
                }
                .collect {
                    // 搜索词按字面匹配
                    searchTextPattern = Pattern.compile(Pattern.quote(it.toString()))
                    viewModel.indexSearchSuggestion(it.toString())
                }
        }

        editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear button shows only when the box holds non-blank text.
            override fun afterTextChanged(s: Editable?) {
                buttonClear.isVisible = s.isNullOrBlank().not()
            }

        })

        // Search saves the keyword to history and requests suggestions immediately, without the
        // debounce. The debounced flow may also send the same text. The action is consumed even
        // when the box is blank.
        editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) {
            if (editSearch.text.isNullOrBlank().not()) {
                viewModel.putIndexSearchHistory(editSearch.text.toString())
                KeyboardUtils.hideSoftInput(this)
                searchTextPattern = Pattern.compile(Pattern.quote(editSearch.text.toString()))
                viewModel.indexSearchSuggestion(editSearch.text.toString())
            }
            true
        }

        listDoctors.adapter = adapterDoctors
        // Loads history on start. The observer fills the chips and toggles the title and clear
        // button.
        viewModel.indexSearchHistory()
        buttonLocation.setOnClickListener {
            CityListActivity.start(this, City.Level.Provinces)
        }

        viewModel.currentCity.observe(this, this::setCurrentCity)
        viewModel.centerLocation.observe(this) {
            currentCityLocation = it
        }

        // Asks for the current city at province level; the currentCity observer passes the result
        // to setCurrentCity.
        viewModel.currentCity(City.Level.Provinces)

        // Focusing and showing the keyboard are delayed 200 ms, after the first layout.
        editSearch.postDelayed({
            editSearch.requestFocus()
            KeyboardUtils.showSoftInput(this)
        }, 200)
    }

    /**
     * A non-null city is stored, labels the button, and triggers both the doctors and the
     * center-location requests with its agencyCode as a string. A null city changes only the label
     * and keeps any previous currentCity.
     */
    private fun setCurrentCity(city: City?) {
        if (city != null) {
            currentCity = city
            buttonLocation.text = city.name
            viewModel.indexSearchRecommendDoctors(city.agencyCode.toString())
            viewModel.centerLocation(city.agencyCode.toString())
        } else {
            buttonLocation.text = "选择城市"
        }
    }

    /**
     * Each doctor's name falls back to nickname when name is null or empty, and a null rankStatus
     * is sent as 0. The province fields come from currentCity at share time.
     */
    private fun shareIndexDiseaseDoctors(diseaseDoctors: IndexDiseaseDoctors) {
        val doctors = diseaseDoctors.doctors.map { item ->
            IMMessageDoctorRequestBody.Doctor(
                userId = item.userId,
                avatar = item.avatar.path,
                name = if (item.name.isNullOrEmpty()) item.nickname else item.name,
                hospitalName = item.hospital,
                rankStatus = item.rankStatus ?: 0,
            )
        }
        imMessage(this, "分享榜单", content = "分享了医生口碑榜单", messageType = MessageType.DoctorsBoard, data = mapOf(
            "doctors" to doctors,
            "provinceName" to currentCity?.name,
            "provinceId" to currentCity?.agencyCode,
            "diseaseId" to diseaseDoctors.diseaseId,
            "diseaseName" to diseaseDoctors.diseaseName,
            "specialtyName" to diseaseDoctors.specialtyName,
            "likeCount" to diseaseDoctors.likeCount,
        ))
    }

    /**
     * obtainCityData returns a city only for a result it recognises. Null results are ignored, so
     * the current city stays.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CityListActivity.obtainCityData(requestCode, data)?.let {
            setCurrentCity(it)
        }
    }

    /**
     * Playback resumes only if the doctors dialog is open, while onPause always pauses.
     */
    override fun onResume() {
        super.onResume()
        if (dialogContainer.isVisible) {
            adapterDoctors.play()
        }
    }

    override fun onPause() {
        super.onPause()
        adapterDoctors.pause()
    }

    /**
     * Cancels the text-change collection before the activity is torn down.
     */
    override fun onDestroy() {
        cancel()
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }

    /**
     * Each press closes one layer: the suggestion overlay, then the doctors dialog (when
     * dismissDoctorsDialog returns true), then the activity.
     */
    override fun onBackPressed() {
        if (listSearchResult.isVisible) {
            listSearchResult.isVisible = false
            emptySearchResult.isVisible = false
            return
        }

        if (adapterDoctors.dismissDoctorsDialog()) {
            return
        }

        super.onBackPressed()
    }
}
