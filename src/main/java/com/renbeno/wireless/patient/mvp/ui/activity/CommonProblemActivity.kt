/*
 * Shows common questions as an expandable list. initView sets up the toolbar and a RecyclerView
 * backed by ExpandableItemAdapter. initData fills the adapter with locally built entries, so no
 * data is fetched here. initData reads the lateinit adapter, so it needs initView to have run
 * first; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.ExpandableItemAdapter
import com.renbeno.wireless.patient.mvp.contract.CommonProblemContract
import com.renbeno.wireless.patient.mvp.model.entity.CommonProblemEntity
import com.renbeno.wireless.patient.mvp.model.entity.LevelTitleEntity
import com.renbeno.wireless.patient.mvp.presenter.CommonProblemPresenter

import me.jessyan.art.utils.ArtUtils

class CommonProblemActivity : BaseMVPActivity<CommonProblemPresenter>(), CommonProblemContract.View {

    /**
     * Assigned only in initView, and read by initData.
     */
    private lateinit var mExpandableItemAdapter: ExpandableItemAdapter

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        findViewById<AppCompatTextView>(R.id.tv_toolbar_title).text = resources.getString(R.string.txt_common_problem)

        findViewById<AppCompatImageView>(R.id.iv_toolbar_back).setOnClickListener { finish() }

        // LinearLayoutManager defaults to a vertical list.
        findViewById<RecyclerView>(R.id.recycler_view_problem).layoutManager = LinearLayoutManager(this)

        mExpandableItemAdapter = ExpandableItemAdapter()

        findViewById<RecyclerView>(R.id.recycler_view_problem).adapter = mExpandableItemAdapter
    }

    override fun getLayoutId(): Int = R.layout.activity_common_problem

    override fun initData(savedInstanceState: Bundle?) {

        val items = ArrayList<MultiItemEntity>()

        // The range 0..9 is inclusive, giving ten entries whose titles are numbered i + 1, from 1
        // to 10.
        for (i in 0..9) {
            val lv0 = LevelTitleEntity<CommonProblemEntity>("常见问题${i + 1}")

            // Each title gets exactly one child, and every child carries the same content text.
            val sbLv1 = CommonProblemEntity()

            sbLv1.content = "目前余额支持在普通会员、超级vip、预约门诊等业务中目前余额支持在普使用。目前余额支持在普通会员、超级vip、预约门诊等业务中目前余额支持在普使用"

            lv0.addSubItem(sbLv1)

            items.add(lv0)
        }

        // Only the ten titles go into the top-level list; each answer is reachable through its
        // title's sub items.
        mExpandableItemAdapter.setNewData(items)
    }

    override fun obtainPresenter(): CommonProblemPresenter {
        return CommonProblemPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    /**
     * Uses a snackbar, as CityPickerActivity does.
     */
    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    companion object {
        /**
         * 启动常见问题界面
         */

        fun actionCommonProblem(activity: Activity) {
            activity.startActivity(Intent(activity, CommonProblemActivity::class.java))
        }
    }
}
