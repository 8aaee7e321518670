/*
 * Runs a disease search screen. Pressing the keyboard's search action with a non-blank query saves
 * it to local history, reloads the history chips and asks the presenter to search; the presenter
 * answers through searchSuccess or searchFailed. History entries and results appear as wrapping
 * rows in two flexbox lists. Tapping a result posts an EventDiseaseSearch, hands the chosen
 * disease back to the caller as JSON under "diseases" with RESULT_OK, and finishes; callers open
 * the screen through actionIndexSearch.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.DiseaseSearchAdapter
import com.renbeno.wireless.patient.adapter.SearchHistoryAdapter
import com.renbeno.wireless.patient.mvp.contract.IndexSearchContract
import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity
import com.renbeno.wireless.patient.mvp.model.entity.SimpleInfoEntity
import com.renbeno.wireless.patient.mvp.model.event.EventDiseaseSearch
import com.renbeno.wireless.patient.mvp.presenter.IndexSearchPresenter
import com.renbeno.wireless.patient.mvp.ui.main.Disease
import com.renbeno.wireless.patient.utils.DaoManager
import com.renbeno.wireless.patient.utils.JsonUtils
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.activity_index_search.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

import org.greenrobot.eventbus.EventBus

class IndexDiseaseSearchActivity : BaseMVPActivity<IndexSearchPresenter>(), IndexSearchContract.View, View.OnClickListener {

    /**
     * Filled only by loadSearchHistory; each entry's name is reused as a search query when tapped.
     */
    private lateinit var mHistoryAdapter: SearchHistoryAdapter

    private lateinit var mDiseaseAdapter: DiseaseSearchAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_index_search
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {

        tv_search_close.setOnClickListener(this)
        iv_search_clear.setOnClickListener(this)

        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        recycler_newest_search.isNestedScrollingEnabled = false
        recycler_newest_search.setHasFixedSize(true)
        recycler_newest_search.addItemDecoration(CommonItemDecoration(0, 30, 0, 20))
        recycler_newest_search.layoutManager = layoutManager
        mHistoryAdapter = SearchHistoryAdapter()
        recycler_newest_search.adapter = mHistoryAdapter

        val diseaseSearchLayoutManager = FlexboxLayoutManager(this)
        diseaseSearchLayoutManager.flexDirection = FlexDirection.ROW
        diseaseSearchLayoutManager.justifyContent = JustifyContent.FLEX_START
        recycler_view_search_result.layoutManager = diseaseSearchLayoutManager
        recycler_view_search_result.addItemDecoration(CommonItemDecoration(0, 30, 0, 20))
        mDiseaseAdapter = DiseaseSearchAdapter()

        recycler_view_search_result.adapter = mDiseaseAdapter

        // A tapped history entry is searched again without being saved again, and its text is then
        // copied into the input field.
        mHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            val searchHistory = mHistoryAdapter.data[position]
            val content = searchHistory.name
            doSearch(content)
            ed_search_content.setText(content)
        }

        // Listeners of the event receive the full DiseaseEntity, while the caller gets only a
        // Disease built from diseaseId and cnFullName and serialized to JSON.
        mDiseaseAdapter.setOnItemClickListener { adapter, view, position ->

            EventBus.getDefault().post(EventDiseaseSearch(mDiseaseAdapter.data[position]))
            val entity = mDiseaseAdapter.data[position]
            val disease = Disease(entity.diseaseId, entity.cnFullName)
            val data = Intent()
            data.putExtra("diseases", JsonUtils.objectToJson(disease))
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        // The query is trimmed first, so whitespace-only input counts as empty. The query is saved
        // before loadSearchHistory so it already shows in the reloaded list. Returning true
        // consumes the search action; any other action or an empty query returns false and leaves
        // default handling in place.
        ed_search_content.setOnEditorActionListener { view, actionId, event ->
            val content = ed_search_content.text.trim().toString()
            if (!TextUtils.isEmpty(content) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                //发送搜索
                DaoManager.saveSearchDisease(content)
                loadSearchHistory()
                doSearch(content)
                KeyboardUtils.hideSoftInput(this)
                true
            } else {
                false
            }

        }

    }

    /**
     * If mPresenter is null the search is skipped with no feedback.
     */
    private fun doSearch(content: String) {
        mPresenter?.searchDisease(content)
    }


    override fun initData(savedInstanceState: Bundle?) {
        loadSearchHistory()
    }

    /**
     * An empty list from DaoManager leaves whatever the adapter already shows instead of clearing
     * it.
     */
    private fun loadSearchHistory() {
        val diss = DaoManager.loadTenSearchDisease()
        if (!diss.isEmpty()) {
            mHistoryAdapter.setNewData(diss)
        }
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun obtainPresenter(): IndexSearchPresenter {
        return IndexSearchPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     * This and the two doctor-search callbacks below only delegate to the base implementations.
     */
    override fun handleMessage(message: Message) {
        super.handleMessage(message)
    }

    override fun searchDoctorFailed(message: String) {
        super.searchDoctorFailed(message)
    }

    override fun searchDoctorSuccess(data: List<SimpleInfoEntity>) {
        super.searchDoctorSuccess(data)
    }

    /**
     * Null and empty lists are handled alike: the old results are cleared in place and the empty
     * view is shown. Any non-empty list replaces the data and hides the empty view.
     */
    override fun searchSuccess(data: List<DiseaseEntity>?) {
        if (data != null && !data.isEmpty()) {
            mDiseaseAdapter.setNewData(data)
            emptyView.visibility = View.GONE
        } else {
            mDiseaseAdapter.data.clear()
            mDiseaseAdapter.notifyDataSetChanged()
            emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * A failure only shows a snackbar; earlier results stay on screen.
     */
    override fun searchFailed(message: String) {
        showMessage(message)
    }

    /**
     * A null view matches no branch and does nothing. Finishing here sets no result, so the caller
     * receives Android's default canceled result.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.renbeno.wireless.doctor.R.id.tv_search_close -> finish()
            com.renbeno.wireless.doctor.R.id.iv_search_clear -> ed_search_content.text.clear()
        }
    }

    companion object {
        /**
         * Opens the screen for a result with request code 18; the caller reads the "diseases"
         * extra in onActivityResult when the result code is RESULT_OK.
         */
        fun actionIndexSearch(context: Activity) {
            context.startActivityForResult(Intent(context, IndexDiseaseSearchActivity::class.java), 18)
        }
    }

}
