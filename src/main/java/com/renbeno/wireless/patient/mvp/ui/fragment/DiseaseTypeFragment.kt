/*
 * A tab of a patient-facing screen that shows one disease's expert rating for a doctor, built from
 * a RatingDataEntity passed in through the fragment arguments. getInstance packs the user id, the
 * rating data and a "more" flag into a Bundle, and initData reads them back and fills the views. A
 * present rating goes through loadData, which fills three lists and two fixed text blocks and asks
 * the presenter for the doctor's rank in the stored location area. The city picker changes the
 * area and asks for the rank again with the same user and disease ids; the answer lands in
 * loadDoctorRankSuccess or loadDoctorRankFailed.
 */
package com.renbeno.wireless.patient.mvp.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.ui.base.BaseMVPFragment
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.ExpertReviewsAdapter
import com.renbeno.wireless.patient.mvp.contract.DiseaseTypeContract
import com.renbeno.wireless.patient.mvp.model.entity.CityEntity
import com.renbeno.wireless.patient.mvp.model.entity.DoctorRankEntity
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import com.renbeno.wireless.patient.mvp.presenter.DiseaseTypePresenter
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorCenterActivity
import com.renbeno.wireless.patient.mvp.ui.activity.RateDetailActivity
import com.renbeno.wireless.patient.mvp.ui.activity.VideoPlayActivity
import com.renbeno.wireless.patient.utils.DaoManager
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.widget.ProgressBarContentView
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration

import kotlinx.android.synthetic.main.fragment_disease_type.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * Gets its views through Kotlin synthetic accessors, so every view touched in initData and
 * loadData must exist in fragment_disease_type.
 */
class DiseaseTypeFragment : BaseMVPFragment<DiseaseTypePresenter>(), DiseaseTypeContract.View {

    private lateinit var mReviewsAdapter: ExpertReviewsAdapter

    /**
     * Read from the arguments in initData and reused by the rank requests and by the "more
     * ratings" screen.
     */
    private var mUserId: Int = 0

    /**
     * Stays 0 until loadData runs, so the picker's rank request sends disease id 0 when no rating
     * data was given.
     */
    private var mDiseaseId: Int = 0

    companion object {

        private const val KEY_RATING_DATA = "key_rating_data"

        private const val KEY_USER_ID = "key_user_id"

        private const val KEY_MORE = "key_has_more"

        /**
         * ratingData may be null, and the fragment then shows its empty view; show only matters
         * when ratingData is non-null.
         */
        fun getInstance(userId: Int,  ratingData : RatingDataEntity?, show : Boolean): DiseaseTypeFragment {
            val bundle = Bundle()
            bundle.putInt(KEY_USER_ID, userId)
            bundle.putSerializable(KEY_RATING_DATA, ratingData)
            bundle.putBoolean(KEY_MORE, show)
            val fragment = DiseaseTypeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun handleMessage(message: Message) {
        // Both supertypes supply handleMessage, so the interface's version has to be named
        // explicitly.
        super<DiseaseTypeContract.View>.handleMessage(message)
    }

    override fun loadDoctorRankSuccess(data: DoctorRankEntity) {
        // Shows the rank returned for whichever area was requested last, either the stored
        // location or the picked city.
        tv_rate_num.text = data.rank.toString()
    }

    override fun loadDoctorRankFailed(message: String) {
        showMessage(message)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutView = inflater.inflate(R.layout.fragment_disease_type, container, false)
        return layoutView
    }

    override fun initData(savedInstanceState: Bundle?) {
        tv_rate_location.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPickerView()
            }
        })
        // Falls back to 0 when the fragment was made without arguments rather than through
        // getInstance.
        var userId = arguments?.getInt(KEY_USER_ID) ?: 0
        mUserId = userId

        val itemCount = arguments?.getBoolean(KEY_MORE) ?: false

        val ratingData = arguments?.getSerializable(KEY_RATING_DATA)

        // Nested scrolling is turned off because the list sits inside scrolling content and should
        // scroll with its parent.
        recycler_view_expert_reviews.layoutManager = LinearLayoutManager(activity)
        recycler_view_expert_reviews.isNestedScrollingEnabled = false
        mReviewsAdapter = ExpertReviewsAdapter()
        // The item decoration is added here once; loadData adds its own decorations to the other
        // lists.
        recycler_view_expert_reviews.addItemDecoration(CommonItemDecoration(0, 0, 0, 30))
        recycler_view_expert_reviews.adapter = mReviewsAdapter

        // Shows the stored area name before any pick, matching the ad code that loadData sends
        // with its first rank request.
        tv_rate_location.text = Token.locationArea

        if (ratingData != null) {
            // The argument comes back as Serializable, so it is cast to the type getInstance
            // stored.
            loadData(ratingData as RatingDataEntity)
            if (itemCount) {
                tv_more_rate.visibility = View.VISIBLE
                tv_more_rate.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View?) {
                        activity?.let { RateDetailActivity.actionRateDetail(it, mUserId) }
                    }
                })
            }
        } else {
            // Without rating data the whole rating block is hidden, so no rank request is made
            // here.
            ll_disease_container.visibility = View.GONE
            empty_view.visibility = View.VISIBLE
        }


        mReviewsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes the adapter's current data, which is the expert review list set
                // at the end of loadData.
                activity?.let { VideoPlayActivity.actionVideoPlay(it, mReviewsAdapter.data[position].expertFileUrl) }
            }

        })

        mReviewsAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // Child clicks on any other view of the row are ignored; only the avatar opens the
                // expert's doctor page.
                if (view.id == R.id.iv_reviews_avatar) {

                    activity?.let { DoctorCenterActivity.actionDoctorCenter(it, mReviewsAdapter.data[position].expertUid) }
                }
            }

        })
    }

    private fun showPickerView() {
        // cityList is built in provinceList order, so picker index options1 points at the same
        // province in both lists.
        val provinceList = DaoManager.loadAllRegions()
        var cityList = ArrayList<List<CityEntity>>()
        provinceList.forEach {
            cityList.add(it.cities)
        }
        val pvOptions = OptionsPickerBuilder(activity, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // options2 indexes the cities of the chosen province, and the third picker column
                // is unused; options1 = 2 and options2 = 0 picks the first city of the third
                // province.
                var adCode = cityList.get(options1).get(options2).agencyCode
                tv_rate_location.text = cityList.get(options1).get(options2).name
                // Requests the rank again for the same user and disease, now using the picked
                // city's agency code as the area.
                mPresenter?.loadDoctorRatingRank(mUserId, adCode.toString(), mDiseaseId)
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK) //设置分割线的颜色
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(20)
                .build<Any>()
        // Two linked columns: the second column lists the cities of whichever province is selected
        // in the first.
        pvOptions.setPicker(provinceList, cityList)
        pvOptions.show()
    }


    private fun loadData(ratingData: RatingDataEntity) {
        // Stored before the request so later picker selections reuse the same disease id.
        mDiseaseId = ratingData.diseaseId
        mPresenter?.loadDoctorRatingRank(mUserId, Token.getLocationAdCode(), mDiseaseId)

        // A rate of 0 or below leaves tv_rate_rank with its layout text.
        if (ratingData.rate > 0) {
            tv_rate_rank.text = "狄普${ratingData.rate}级"
        }

        val ratingMap = ratingData.ratingMap

        // A null ratingMap makes the !! throw, so loadData expects every rating passed in to carry
        // one.
        var ratingOne = ratingMap!!.ratingOne

        recycler_view_assessment.layoutManager = LinearLayoutManager(activity)
        recycler_view_assessment.isNestedScrollingEnabled = false
        var adapterOne = AssessMeantAdapter()
        recycler_view_assessment.adapter = adapterOne
        adapterOne.setNewData(ratingOne)

        // 设备环境
        var ratingTwo = ratingMap.ratingTwo
        recycler_view_environment.layoutManager = LinearLayoutManager(activity)
        recycler_view_environment.isNestedScrollingEnabled = false
        var environmentAdapter = EnvironmentAdapter()
        recycler_view_environment.adapter = environmentAdapter
        environmentAdapter.setNewData(ratingTwo)

        // 患者数量
        var ratingThree = ratingMap.ratingThree
        recycler_view_treatment_num.layoutManager = LinearLayoutManager(activity)
        recycler_view_treatment_num.addItemDecoration(CommonItemDecoration(30, 30, 0, 0))
        recycler_view_treatment_num.isNestedScrollingEnabled = false
        var treatmentPersonAdapter = TreatmentPersonAdapter()
        recycler_view_treatment_num.adapter = treatmentPersonAdapter
        treatmentPersonAdapter.setNewData(ratingThree)

        // 治疗体会
        var ratingFour = ratingMap.ratingFour
        // Needs at least two entries: the first fills the headline and its text, and the second
        // gives the expanded text. A list with one entry leaves these views unchanged.
        if (ratingFour != null && !ratingFour.isEmpty() && ratingFour.size > 1) {
            tv_overall_effect.text = ratingFour[0].key
            tv_overall_effect_content.text = ratingFour[0].value
            tv_expand_treatment.setText(ratingFour[1].value)
        }

        // 评价
        var ratingFive = ratingMap.ratingFive
        // The first entry fills the good-points pair and the second the bad-points pair; fewer
        // than two entries leaves both pairs unchanged.
        if (ratingFive != null && !ratingFive.isEmpty() && ratingFive.size > 1) {
            tv_advantage.text = ratingFive[0].key
            tv_comment_good.text = ratingFive[0].value
            tv_disadvantage.text = ratingFive[1].key
            tv_comment_bad.text = ratingFive[1].value
        }

        // Filled last, after the section lists; its rows are the ones the item and avatar click
        // listeners index into.
        mReviewsAdapter.setNewData(ratingData.exportReviewList)
    }

    /**
     * Builds the presenter with the app component taken from the host activity and this fragment
     * as its view.
     */
    override fun obtainPresenter(): DiseaseTypePresenter? {
        return DiseaseTypePresenter(ArtUtils.obtainAppComponentFromContext(activity), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }


    /**
     * Binds each key and value pair into a title row and a content row.
     */
    inner class AssessMeantAdapter : BaseQuickAdapter<RatingDataEntity.RatingMapBean.RatingOneBean, BaseViewHolder>(
            R.layout.item_technical_assessment) {

        override fun convert(helper: BaseViewHolder, item: RatingDataEntity.RatingMapBean.RatingOneBean) {
            helper.setText(R.id.tv_title, item.key)
            helper.setText(R.id.tv_content, item.value)
        }
    }

    /**
     * Binds the same way, with the same row layout, as AssessMeantAdapter.
     */
    inner class EnvironmentAdapter : BaseQuickAdapter<RatingDataEntity.RatingMapBean.RatingOneBean, BaseViewHolder>(R.layout.item_technical_assessment) {


        override fun convert(helper: BaseViewHolder, item: RatingDataEntity.RatingMapBean.RatingOneBean) {
            helper.setText(R.id.tv_title, item.key)
            helper.setText(R.id.tv_content, item.value)
        }
    }

    inner class TreatmentPersonAdapter : BaseQuickAdapter<RatingDataEntity.RatingMapBean.RatingOneBean, BaseViewHolder>(R.layout.item_treatment_person) {

        override fun convert(helper: BaseViewHolder, item: RatingDataEntity.RatingMapBean.RatingOneBean) {
            var progressBar = helper.getView<ProgressBarContentView>(R.id.content_progress_bar)
            var number = item.value
            // The value is converted to an int for the bar length and also shown unconverted as
            // the comment, next to the key as the rating label.
            progressBar.setProgress(number.toInt())
            progressBar.setComment(item.value)
            progressBar.setRating(item.key)
        }

    }
}
