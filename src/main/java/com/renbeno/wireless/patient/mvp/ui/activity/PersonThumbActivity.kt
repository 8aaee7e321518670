/*
 * Shows the cover image URLs passed in the intent as a paged, scaled gallery where the user can
 * delete a page or move the shown page to the front. initView reads the list and builds the
 * adapter. Each edit changes mImgList in place, refreshes the adapter, then calls updateThumb,
 * which sends the whole list to the presenter as one comma-joined string. Returning a result to
 * the caller depends on mChangeThumb on back press, and on an emptied list after a successful
 * update.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.renbeno.ui.base.BaseMVPActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.contract.PersonBannerContract
import com.renbeno.wireless.patient.mvp.presenter.PersonBannerPresenter
import com.renbeno.wireless.patient.mvp.ui.fragment.DoctorPersonFragment
import com.renbeno.wireless.patient.mvp.ui.popupwindow.DeleteConfirmPopup
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token
import com.renbeno.wireless.patient.utils.showCenterToast
import com.zhy.magicviewpager.transformer.ScaleInTransformer

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_person_thumb.*

import me.jessyan.art.mvp.Message
import me.jessyan.art.utils.ArtUtils

/**
 * 个人中心：预览和设置封面
 * 支持预览、删除封面、指定封面等
 */
class PersonThumbActivity : BaseMVPActivity<PersonBannerPresenter>(), PersonBannerContract.View, View.OnClickListener {


    /**
     * Pages read mImgList directly, so every edit to the list must be followed by
     * notifyDataSetChanged.
     */
    private lateinit var mPagerAdapter: ViewPagerAdapter

    private var mImgList: MutableList<String> = arrayListOf()

    /**
     * Set by updateThumb and checked in onBackPressed to decide whether the caller gets
     * RESULT_CODE.
     */
    private var mChangeThumb = false

    override fun handleMessage(message: Message) {
        super<PersonBannerContract.View>.handleMessage(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Moves the shown image to index 0 and keeps the others in order, e.g. [a, b, c] on
            // page 1 becomes [b, a, c]; any duplicates of the chosen URL are dropped too.
            com.renbeno.wireless.doctor.R.id.tv_setting_thumb -> {//设置封面
                val pager = findViewById<ViewPager>(R.id.view_pager_img)
                val s = mImgList[pager.currentItem]
                val list = arrayListOf<String>().apply {
                    for (one in mImgList) {
                        if (s != one) {
                            add(one)
                        }
                    }
                }

                mImgList.clear()
                mImgList.add(s)
                mImgList.addAll(list)
                mPagerAdapter.notifyDataSetChanged()
                // After the refresh the chosen cover now sits at index 0, so the pager jumps
                // there.
                view_pager_img.currentItem = 0
                "封面设置成功~".showCenterToast()
                updateThumb()
            }

            com.renbeno.wireless.doctor.R.id.iv_thumb_back -> {//返回键
                onBackPressed()
            }

        }
    }

    override fun updateSuccess() {
        // The screen closes itself only once the last image has been deleted; otherwise it stays
        // open for more edits.
        if (mImgList.isEmpty()) {
            setResult(RESULT_CODE, Intent(this, DoctorPersonFragment::class.java))
            finish()
        }
    }

    override fun updateFailed(message: String) {
        showMessage(message)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_person_thumb
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        iv_thumb_back.setOnClickListener(this)
        tv_setting_thumb.setOnClickListener(this)
        // actionPersonThumb stores the list as an ArrayList extra under this key, which is read
        // back here.
        mImgList = intent.getStringArrayListExtra(KEY_PICTURE_LIST)
        mPagerAdapter = ViewPagerAdapter()

        // Keeps a 326:455 width-to-height ratio with integer math, e.g. a 1080 px wide screen
        // gives 1080 * 455 / 326 = 1507 px.
        fl_view_pager_container.layoutParams.height = ScreenUtils.getScreenWidth() * 455 / 326
        view_pager_img.pageMargin = 30
        view_pager_img.offscreenPageLimit = 3

        view_pager_img.setPageTransformer(true, ScaleInTransformer(0.8f))
        view_pager_img.adapter = mPagerAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun obtainPresenter(): PersonBannerPresenter {
        return PersonBannerPresenter(ArtUtils.obtainAppComponentFromContext(this), this)
    }

    override fun showMessage(message: String) {
        ArtUtils.snackbarText(message)
    }

    /**
     * 更新个人封面
     */
    private fun updateThumb() {
        mChangeThumb = true
        val map = hashMapOf<String, Any>()
        // Every URL is followed by a comma, so [a, b] becomes "a,b," with a trailing comma.
        val bgPicStr: String =
            StringBuilder().run {
                for (image in mImgList) {
                    append(image).append(",")
                }
                toString()
            }
        // An empty list yields an empty string, which is sent as a single space instead.
        map["bgPic"] = if (TextUtils.isEmpty(bgPicStr)) " " else bgPicStr
        mPresenter?.updateUserInfo(Token.getUserId(), map)
    }

    companion object {
        //存放需要显示的图片链接列表的key值
        const val KEY_PICTURE_LIST = "key_picture_list"

        const val REQUEST_CODE = 6521

        const val RESULT_CODE = 6520

        /**
         * The caller should match REQUEST_CODE and RESULT_CODE in its result handling to react to
         * changed covers.
         */
        fun actionPersonThumb(activity: Activity, pictureList: List<String>) {
            val intent = Intent(activity, PersonThumbActivity::class.java)
            intent.putExtra(KEY_PICTURE_LIST, ArrayList(pictureList))
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

    }

    inner class ViewPagerAdapter() : PagerAdapter() {

        override fun isViewFromObject(view: View, page: Any): Boolean {
            return view == page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@PersonThumbActivity)
                .inflate(R.layout.layout_person_img, null)
            val ivThumb = view.findViewById<ImageView>(com.renbeno.wireless.doctor.R.id.iv_person_thumb)
            val tvSize = view.findViewById<TextView>(R.id.tv_img_size)
            val ivDelete = view.findViewById<ImageView>(R.id.iv_delete_thumb)
            // Page label shows a 1-based index over the total, e.g. the third of five pages reads
            // "3/5".
            tvSize.text = (position + 1).toString() + "/" + count
            ImageLoaderUtil.loadImg(this@PersonThumbActivity, ivThumb, mImgList[position])
            ivDelete.setOnClickListener {
                XPopup.Builder(this@PersonThumbActivity)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(
                        DeleteConfirmPopup(this@PersonThumbActivity) {
                            // The position was captured when this page was built; because
                            // getItemPosition forces a rebuild on every refresh, it matches the
                            // current list when the popup confirms.
                            mImgList.removeAt(position)
                            mPagerAdapter.notifyDataSetChanged()
                            updateThumb()
                        }
                    ).show()
            }

            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            // Same value as mImgList.size, which is already 0 for an empty list.
            return if (mImgList.isNotEmpty()) mImgList.size else 0
        }

        // 每次刷新数据时重建所有页面
        override fun getItemPosition(page: Any): Int {
            // Without this, existing pages would keep stale "n/total" labels and delete positions
            // after an edit.
            return PagerAdapter.POSITION_NONE
        }

    }

    override fun onBackPressed() {
        // The result is set whenever an update was sent, whether or not the presenter reported
        // success.
        if (mChangeThumb) setResult(
            RESULT_CODE,
            Intent(this@PersonThumbActivity, DoctorPersonFragment::class.java)
        )
        super.onBackPressed()
    }
}
