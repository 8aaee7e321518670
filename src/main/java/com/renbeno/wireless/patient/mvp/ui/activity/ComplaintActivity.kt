/*
 * Shows a list of complaint categories and opens a detail screen for the row that is tapped.
 * Callers start it through actionComplaint, which stores a user id in the launch intent. initData
 * reads that id back and asks the presenter to load the categories. The presenter answers through
 * loadComplaintSuccess, which hands the list to the inner adapter, or through loadComplaintFailed,
 * which shows a snackbar. Tapping a row passes that row's entity, together with the stored user
 * id, to ComplaintDetailActivity.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.ComplaintContract
import com.renbeno.wireless.patient.mvp.model.entity.ComplaintEntity
import com.renbeno.wireless.patient.mvp.presenter.ComplaintPresenter
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.widget.decoration.CommonItemDecoration
import kotlinx.android.synthetic.main.activity_complaint.*
import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

class ComplaintActivity : BaseMVPActivity<ComplaintPresenter>(), ComplaintContract.View {

    /**
     * Created in initView and used by loadComplaintSuccess and the click listener, so results must
     * not arrive before initView has run, or the lateinit access throws.
     */
    private lateinit var mComplaintAdapter: ComplaintAdapter
    /**
     * User id taken from the launch intent, or 0 when the extra is missing; it is read at click
     * time, so it holds whatever initData stored.
     */
    private var mUserId: Int = 0

    override fun initView(savedInstanceState: Bundle?, contentView: View) {

        tv_toolbar_title.text = resources.getString(R.string.txt_complaint)
        iv_toolbar_back.setOnClickListener {
            finish()
        }

        recycler_view_complaint.layoutManager = LinearLayoutManager(this)

        mComplaintAdapter = ComplaintAdapter()
        recycler_view_complaint.addItemDecoration(
            CommonItemDecoration(40)
        )
        recycler_view_complaint.adapter = mComplaintAdapter

        // Indexes the adapter's current data by position, so the entity passed on is the one bound
        // to the tapped row.
        mComplaintAdapter.setOnItemClickListener { adapter, view, position ->
            ComplaintDetailActivity.actionComplaintDetail(
                this,
                mComplaintAdapter.data[position],
                mUserId
            )
        }

    }

    override fun handleMessage(message: Message) {
        // Calls the ComplaintContract.View implementation of handleMessage, named explicitly.
        super<ComplaintContract.View>.handleMessage(message)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mUserId = intent.getIntExtra(KEY_USER_ID, 0)
        mPresenter?.loadComplaintTypes()
    }

    override fun obtainPresenter(): ComplaintPresenter {
        return ComplaintPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun loadComplaintSuccess(data: List<ComplaintEntity>) {
        // Replaces the whole list; an empty list leaves the screen with no rows.
        mComplaintAdapter.setNewData(data)
    }

    override fun loadComplaintFailed(message: String) {
        showMessage(message)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_bg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_complaint
    }

    inner class ComplaintAdapter : BaseQuickAdapter<ComplaintEntity, BaseViewHolder>(R.layout.item_complaint) {
        override fun convert(helper: BaseViewHolder, item: ComplaintEntity) {
            val icon = helper.getView<ImageView>(R.id.iv_complaint_icon)
            // Rows whose icon URL is null or empty fall back to a bundled drawable instead of
            // loading an image.
            if (!TextUtils.isEmpty(item.icon)) {
                ImageLoaderUtil.loadCircleImg(mContext, icon, item.icon)
            } else {
                icon.setImageResource(R.drawable.icon_malicious_problem)
            }

            helper.setText(R.id.tv_complaint_type, item.title)
            helper.setText(R.id.tv_complaint_content, item.content)
        }

    }

    companion object {

        private const val KEY_USER_ID = "key_user_id"

        fun actionComplaint(activity: Activity, userId: Int) {
            val intent = Intent(activity, ComplaintActivity::class.java)
            intent.putExtra(KEY_USER_ID, userId)
            activity.startActivity(intent)
        }
    }

}
