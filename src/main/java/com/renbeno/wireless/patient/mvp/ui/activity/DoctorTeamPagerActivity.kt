/*
 * Shows a doctor's team as a swipeable pager of cards. actionDoctorTeam starts the screen with a
 * user id, initView sets up the ViewPager and its adapter, and initData asks the presenter to load
 * the team for that id. The presenter answers through the contract callbacks, and loadTeamSuccess
 * hands the members to the inner adapter, which builds one card per member. Each card's follow
 * button sends the member id, position and card view to the presenter, and the follow and unfollow
 * success callbacks use them to update the adapter's bean and the button text. The adapter is
 * lateinit, so these callbacks need initView to have run first.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.gcssloop.widget.RCImageView
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.DoctorTeamContract
import com.renbeno.wireless.patient.mvp.model.entity.MemberDetailDataEntity
import com.renbeno.wireless.patient.mvp.presenter.DoctorTeamPresenter
import com.renbeno.wireless.patient.mvp.ui.doctor.buyDoctorMembers
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.showCenterToast
import com.zhy.magicviewpager.transformer.ScaleInTransformer

import kotlinx.android.synthetic.main.activity_doctor_team_pager.*

import me.jessyan.art.utils.ArtUtils

/**
 * 医生团队管理
 */
class DoctorTeamPagerActivity : BaseMVPActivity<DoctorTeamPresenter>(), DoctorTeamContract.View {

    private lateinit var mPagerAdapter: ViewPagerAdapter

    companion object {
        private const val KEY_USER_ID = "key_user_id"

        /**
         * The id goes under KEY_USER_ID, and initData reads it back from the intent.
         */
        fun actionDoctorTeam(activity: Activity, userId: Int) {
            val intent = Intent(activity, DoctorTeamPagerActivity::class.java)
            intent.putExtra(KEY_USER_ID, userId)
            activity.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_toolbar_back.setOnClickListener { finish() }
        tv_toolbar_title.text = resources.getString(R.string.txt_doctor_team)

        // Pages sit 30 pixels apart, and three pages on each side of the current one stay built.
        // The transformer scales pages as they move away from the centre, using 0.8 as its factor.
        view_pager_team.pageMargin = 30
        view_pager_team.offscreenPageLimit = 3
        view_pager_team.setPageTransformer(true, ScaleInTransformer(0.8f))

        mPagerAdapter = ViewPagerAdapter()
        view_pager_team.adapter = mPagerAdapter

    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the extra is missing, user id 0 is used and is still sent to the presenter.
        mPresenter?.loadTeams(intent.getIntExtra(KEY_USER_ID, 0))
    }


    override fun obtainPresenter(): DoctorTeamPresenter? {
        return DoctorTeamPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doctor_team_pager
    }

    override fun loadTeamSuccess(data: List<MemberDetailDataEntity.TeamMembersBean>) {
        mPagerAdapter.setNewData(data)
    }

    override fun loadTeamFailed(message: String) {
        showMessage(message)
    }

    /**
     * The view is the card passed to follow() in instantiateItem, so only that card's button text
     * changes, while the bean at position is marked as followed.
     */
    override fun followSuccess(position: Int, view: View) {
        mPagerAdapter.getItem(position).concerned = true
        view.findViewById<TextView>(R.id.tv_follow_doctor).text = "已关注"

    }

    override fun followFailed(message: String) {
        showMessage(message)

    }

    override fun unFollowSuccess(position: Int, view: View) {
        mPagerAdapter.getItem(position).concerned = false
        view.findViewById<TextView>(R.id.tv_follow_doctor).text = "关注"
    }

    override fun unFollowFailed(message: String) {
        showMessage(message)

    }

    override fun showMessage(message: String) {
        showCenterToast(message)
    }

    inner class ViewPagerAdapter : PagerAdapter() {
        private var dataList: MutableList<MemberDetailDataEntity.TeamMembersBean> = mutableListOf()

        /**
         * Replaces the list completely. Because getItemPosition returns POSITION_NONE,
         * notifyDataSetChanged makes the ViewPager drop every page and rebuild it from the new
         * list.
         */
        fun setNewData(list: List<MemberDetailDataEntity.TeamMembersBean>) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }


        override fun isViewFromObject(view: View, page: Any): Boolean {
            return view == page
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each call inflates a fresh card and nothing is recycled; destroyItem just removes
            // the view from the container.
            val dataBean = dataList[position]
            val view = LayoutInflater.from(this@DoctorTeamPagerActivity)
                    .inflate(R.layout.layout_doctor_team_item, null)
            ImageLoaderUtil.loadImg(this@DoctorTeamPagerActivity, view.findViewById(com.renbeno.wireless.doctor.R.id.iv_doctor_avatar), dataBean.avatar)
            // An empty or null background picture falls back to a placeholder drawable.
            if (TextUtils.isEmpty(dataBean.bgPic)) {
                view.findViewById<RCImageView>(R.id.iv_doctor_thumb).setImageResource(R.drawable.shape_empty_thumb)
            } else {
                // Only the first of the comma-separated background pictures is shown
                ImageLoaderUtil.loadImg(this@DoctorTeamPagerActivity, view.findViewById(R.id.iv_doctor_thumb), dataBean.bgPic.split(",").toTypedArray()[0])
            }

            // The page label is 1-based over the current count, so position 0 of 5 reads 1/5.
            view.findViewById<TextView>(R.id.tv_page_num).text = "${position + 1}/${count}"
            view.findViewById<TextView>(R.id.tv_doctor_special).text = dataBean.specialty
            // The name falls back to the nickname when it is empty.
            view.findViewById<TextView>(com.renbeno.wireless.doctor.R.id.tv_doctor_name).text =
                    if (TextUtils.isEmpty(dataBean.name)) dataBean.nickname else dataBean.name

            // Stars show only when the score is above 7. A score of 9 gives rank 2, so the bar has
            // two stars, both filled, and the level text includes 9. A score of 7 or less hides
            // the bar and clears the text.
            val rank = dataBean.score - 7
            val doctorRankBar = view.findViewById<AppCompatRatingBar>(com.renbeno.wireless.doctor.R.id.rating_bar_doctor)
            val doctorRank = view.findViewById<TextView>(com.renbeno.wireless.doctor.R.id.tv_doctor_rank)
            if (rank > 0) {
                doctorRankBar.visibility = View.VISIBLE
                doctorRankBar.numStars = rank
                doctorRankBar.rating = rank.toFloat()
                doctorRank.text = "狄普${dataBean.score}级"
            } else {
                doctorRankBar.visibility = View.GONE
                doctorRankBar.rating = 0F
                doctorRank.text = ""
            }

            val doctorTreatment = view.findViewById<TextView>(com.renbeno.wireless.doctor.R.id.tv_doctor_treatment)
            // The text is built only when disease is non-empty. A null treatment then leaves a
            // trailing separator, so disease A with no treatment shows A&.
            if (!TextUtils.isEmpty(dataBean.disease)) {
                doctorTreatment.text = "${dataBean.disease?:""}&${dataBean.treatment?:""}"
            } else {
                doctorTreatment.text = ""
            }
            val followDoctor = view.findViewById<TextView>(R.id.tv_follow_doctor)
            val buyMember = view.findViewById<FrameLayout>(R.id.fl_buy_member)
            followDoctor.text = if (dataBean.isConcerned) "已关注" else "关注"

            // Follow or unfollow is chosen from the bean's state at tap time. The card view goes
            // along with the call so the success callback can update this exact card.
            followDoctor.setOnClickListener {
                if (dataBean.isConcerned) {
                    mPresenter?.unFollow(dataBean.id, position, view)
                } else {
                    mPresenter?.follow(dataBean.id, position, view)
                }
            }

            // Buying a membership uses the member id of this card.
            buyMember.setOnClickListener {
                this@DoctorTeamPagerActivity.buyDoctorMembers(dataBean.id)
            }

            // A tap anywhere else on the card opens that doctor's centre page.
            view.setOnClickListener {
                DoctorCenterActivity.actionDoctorCenter(this@DoctorTeamPagerActivity, dataBean.id)
            }
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return if (dataList.isNotEmpty()) {
                dataList.size
            } else {
                0
            }
        }

        fun getItem(position: Int): MemberDetailDataEntity.TeamMembersBean {
            return dataList[position]
        }

        /**
         * Always POSITION_NONE, so no page survives a data change and setNewData rebuilds them
         * all.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_bg)
    }
}
