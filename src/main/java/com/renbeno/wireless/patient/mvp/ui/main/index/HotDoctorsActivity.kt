/*
 * Shows a paged, refreshable list of doctors and narrows it with four filter popups plus disease
 * events from EventBus. Every filter source writes into the one shared DoctorsQuery and then
 * passes it to viewModel.doctors again. The two observers switchMap onto whichever listing
 * viewModel.doctors currently holds, so a new request swaps the adapter's data and the refresh
 * spinner over to that listing. Popups are built lazily on their first toggle, and each one marks
 * its label checked while it is open.
 */
package com.renbeno.wireless.patient.mvp.ui.main.index

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import androidx.lifecycle.switchMap
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.renbeno.core.extensions.getStatusBarHeight
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorsQuery
import com.renbeno.wireless.patient.mvp.model.event.EventDiseaseSearch
import com.renbeno.wireless.patient.mvp.ui.listener.BaseXPopupCallback
import com.renbeno.wireless.patient.utils.Token
import kotlinx.android.synthetic.main.activity_main_hot_doctors.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotDoctorsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_main_hot_doctors

    /**
     * Supplies the doctors listing, whose pagedList and refreshState are observed below, and the
     * location updates.
     */
    internal val viewModel: IndexViewModel by viewModels()

    private val adapter by lazy { DoctorsAdapter(DoctorsAdapter.AdapterType.Item) }

    /**
     * Starts from the location cached in Token and is mutated in place by the location observer,
     * every popup and the event handler, so all filters chosen so far add up in later requests.
     */
    internal val doctorsQuery = DoctorsQuery(
        Token.locationLongitude,
        Token.locationLatitude,
        Token.locationAdCode
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar.setNavigationOnClickListener { finish() }
        swipeRefresh.setColorSchemeResources(R.color.navy_blue)
        // Refreshes only the listing currently held; while doctors has no value yet, the swipe
        // does nothing.
        swipeRefresh.setOnRefreshListener { viewModel.doctors.value?.refresh() }

        labelFilterArea.text = Token.locationArea

        list.adapter = adapter

        // switchMap re-subscribes whenever doctors emits a new listing, so pages from an earlier
        // query are not delivered after a filter changes.
        viewModel.doctors.switchMap { it.pagedList }
            .observe(this) {
                adapter.submitList(it)
            }

        viewModel.doctors.switchMap { it.refreshState }
            .observe(this) {
                // The spinner shows only while the refresh result is Loading; success or error
                // hides it.
                swipeRefresh.isRefreshing = it is Result.Loading
            }

        // These writes only change the query object and make no request, so a new location is used
        // at the next viewModel.doctors call.
        viewModel.location.observe(this) {
            labelFilterArea.text = it.city
            doctorsQuery.adCode = it.cityCode
            doctorsQuery.longitude = it.longitude.toString()
            doctorsQuery.latitude = it.latitude.toString()
        }

        // First request, sent with the Token location before any location update arrives.
        viewModel.doctors(doctorsQuery)

        buttonFilterArea.setOnClickListener { v -> showFiltersPopup(v) }
        buttonFilterDisease.setOnClickListener { v -> showFiltersPopup(v) }
        buttonFilterSort.setOnClickListener { v -> showFiltersPopup(v) }
        buttonFilterOutpatient.setOnClickListener { v -> showFiltersPopup(v) }
    }

    // Toggles the filter popup belonging to the clicked filter button
    private fun showFiltersPopup(v: View) {
        // Any view id other than the four filter buttons throws IllegalArgumentException.
        when (v.id) {
            com.renbeno.wireless.doctor.R.id.buttonFilterArea -> locationAreaPopup.toggle()
            com.renbeno.wireless.doctor.R.id.buttonFilterDisease -> diseasePopup.toggle()
            com.renbeno.wireless.doctor.R.id.buttonFilterOutpatient -> outpatientPopup.toggle()
            com.renbeno.wireless.doctor.R.id.buttonFilterSort -> sortPopup.toggle()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Ties a label's checked state to the popup's lifetime: checked on show, unchecked on dismiss.
     */
    internal fun newPopupCallback(textView: CheckedTextView) = object : BaseXPopupCallback() {
        override fun onShow(popupView: BasePopupView) {
            textView.isChecked = true
        }

        override fun onDismiss(popupView: BasePopupView) {
            textView.isChecked = false
        }
    }

    private val outpatientPopup by lazy {
        // Anchored and watching topContainer, shifted up by the status bar height; the other three
        // popups use the same setup.
        XPopup.Builder(this).atView(topContainer)
            .watchView(topContainer)
            .offsetY(-getStatusBarHeight())
            .setPopupCallback(newPopupCallback(labelFilterOutpatient))
            .asCustom(
                DoctorFilterOutpatientPopup(this) { outpatientDate, discount, consultationType, priceRange ->
                    doctorsQuery.outPatientDate = outpatientDate
                    doctorsQuery.isDiscount = discount
                    doctorsQuery.consultationType = consultationType
                    // priceRange is a pair: first is the lower bound, second the upper.
                    doctorsQuery.lowerPrice = priceRange.first
                    doctorsQuery.higherPrice = priceRange.second

                    viewModel.doctors(doctorsQuery)
                })
    }

    private val sortPopup by lazy {
        XPopup.Builder(this).atView(topContainer)
            .watchView(topContainer)
            .offsetY(-getStatusBarHeight())
            .setPopupCallback(newPopupCallback(labelFilterSort))
            .asCustom(
                DoctorFilterSortPopup(this) { type, title ->

                    labelFilterSort.text = title
                    // The popup reports a sort type for the query and a title for the label; only
                    // the type is sent.
                    doctorsQuery.sortBy = type

                    viewModel.doctors(doctorsQuery)
                })
    }

    private val diseasePopup by lazy {
        XPopup.Builder(this).atView(topContainer)
            .watchView(topContainer)
            .offsetY(-getStatusBarHeight())
            .setPopupCallback(newPopupCallback(labelFilterDisease))
            .asCustom(
                DoctorFilterDiseasePopup(this) { disease ->
                    labelFilterDisease.text = disease.cnFullName
                    // Sets the same diseaseId that diseaseSearchEvent sets, so whichever runs last
                    // decides the filter.
                    doctorsQuery.diseaseId = disease.diseaseId

                    viewModel.doctors(doctorsQuery)
                })
    }

    private val locationAreaPopup by lazy {
        XPopup.Builder(this).atView(topContainer)
            .watchView(topContainer)
            .offsetY(-getStatusBarHeight())
            .setPopupCallback(newPopupCallback(labelFilterArea))
            .asCustom(
                DoctorFilterLocationAreaPopup(this) { region ->
                    labelFilterArea.text = region.name
                    // The chosen region's code replaces the adCode set from the location, but
                    // longitude and latitude stay as they were.
                    doctorsQuery.adCode = region.agencyCode.toString()
                    viewModel.doctors(doctorsQuery)
                })
    }

    /**
     * Delivered on the main thread, so the label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun diseaseSearchEvent(event: EventDiseaseSearch) {
        doctorsQuery.diseaseId = event.data.diseaseId
        labelFilterDisease.text = event.data.cnFullName
        viewModel.doctors(doctorsQuery)
    }

}
