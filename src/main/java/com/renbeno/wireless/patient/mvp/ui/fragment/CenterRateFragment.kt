/*
 * Shows a user's ratings as one tab per disease, in a tab layout over a view pager. getInstance
 * stores the user id in the arguments. initData styles the tabs, reads the id back and asks the
 * presenter to load the ratings. loadDoctorAllRatingSuccess and loadDoctorAllRatingFailed are the
 * View callbacks for that load: success builds the tabs and attaches the adapter, and failure
 * shows the message in a snackbar.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.BasePagerAdapter
import com.renbeno.wireless.patient.mvp.contract.CenterRateContract
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import com.renbeno.wireless.patient.mvp.presenter.CenterRatePresenter

import kotlinx.android.synthetic.main.fragment_center_rate.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class CenterRateFragment : BaseMVPFragment<CenterRatePresenter>(), CenterRateContract.View {

    private var mUserId: Int = 0
    /**
     * mTitles and mFragments are index-aligned, so the title at position i labels the fragment at
     * position i in the pager adapter.
     */
    private var mTitles: MutableList<String> = arrayListOf()
    private var mFragments: MutableList<Fragment> = arrayListOf()

    companion object {
        private const val KEY_USER_ID = "key_user_id"

        fun getInstance(userId: Int): CenterRateFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_USER_ID, userId)
            val fragment = CenterRateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun handleMessage(message: Message) {
        // The qualified super call picks the CenterRateContract.View implementation of
        // handleMessage.
        super<CenterRateContract.View>.handleMessage(message)
    }

    override fun loadDoctorAllRatingSuccess(data: List<RatingDataEntity>?) {
        if (!data.isNullOrEmpty()) {
            // Each entity gives one tab titled by its diseaseName, so two entries give two tabs in
            // the same order.
            data.forEach {
                mTitles.add(it.diseaseName)
                mFragments.add(DiseaseTypeFragment.getInstance(mUserId, it,false))
            }
        }else{
            // No rating data: fall back to the default disease tabs without entities
            mTitles.add("帕金森")
            mTitles.add("心脑血管")
            mTitles.add("脑出血")
            // One fragment with no entity is made per default title, so both lists keep the same
            // length of three.
            mTitles.forEach {
                mFragments.add(DiseaseTypeFragment.getInstance(mUserId, null, false))
            }
        }

        view_pager_rate.adapter = BasePagerAdapter(mFragments, mTitles, childFragmentManager)
        // This runs after the adapter is set because the tab layout takes its tabs and titles from
        // the adapter's pages.
        tab_layout_common.setupWithViewPager(view_pager_rate)
    }

    override fun loadDoctorAllRatingFailed(message: String) {
        showMessage(message)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_center_rate, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        activity?.let {
            tab_layout_common.setTabTextColors(ContextCompat.getColor(it, R.color.color_sub_txt)
                    , ContextCompat.getColor(it, R.color.color_black))
        }
        // The null indicator and transparent colour hide the selection underline. The selected tab
        // then shows only through the two text colours set above.
        tab_layout_common.setSelectedTabIndicator(null)
        tab_layout_common.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        // With no arguments the user id falls back to 0. Only getInstance writes this key.
        mUserId = arguments?.getInt(KEY_USER_ID) ?: 0
        mPresenter?.loadDoctorAllRating(mUserId)
    }


    override fun obtainPresenter(): CenterRatePresenter {
        val artComponent = ArtUtils.obtainAppComponentFromContext(activity)
        return CenterRatePresenter(artComponent, this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }
}
