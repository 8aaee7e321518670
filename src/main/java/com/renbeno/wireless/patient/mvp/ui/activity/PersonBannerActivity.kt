/*
 * Shows a list of image URLs as a swipeable, full-width banner with a page counter and a close
 * button. Callers open it through actionPersonBanner, which stores the list in the launch intent.
 * initData then reads the list back, sizes the pager container and installs ViewPagerAdapter. The
 * adapter inflates one page view per image and uses that view itself as the page key.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.zhy.magicviewpager.transformer.ScaleInTransformer
import kotlinx.android.synthetic.main.activity_person_banner.*

class PersonBannerActivity : BaseActivity() {
    private var mImgList: List<String> = ArrayList()

    companion object {

        private const val KEY_PICTURE_LIST = "key_picture_list"

        fun actionPersonBanner(activity: Activity, pictureList: List<String>) {
            val intent = Intent(activity, PersonBannerActivity::class.java)
            // The list is copied into an ArrayList so it can go into the intent as an extra that
            // getStringArrayListExtra can read back.
            intent.putExtra(KEY_PICTURE_LIST, ArrayList(pictureList))
            activity.startActivity(intent)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        iv_photo_close.setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The extra only exists when the activity was started through actionPersonBanner.
        mImgList = intent.getStringArrayListExtra(KEY_PICTURE_LIST)
        // The container height grows with screen width, for example 1080 * 455 / 326 = 1507 in
        // integer arithmetic.
        fl_view_pager_container.layoutParams.height = ScreenUtils.getScreenWidth() * 455 / 326
        view_pager_img.pageMargin = 30
        // Up to three pages on each side of the current one stay attached, so destroyItem runs
        // only for pages further away.
        view_pager_img.offscreenPageLimit = 3
        view_pager_img.setPageTransformer(true, ScaleInTransformer(0.8f))
        view_pager_img.adapter = ViewPagerAdapter()
    }

    override fun getLayoutId() = R.layout.activity_person_banner

    /**
     * viewpager的适配器
     */
    inner class ViewPagerAdapter : PagerAdapter() {

        /**
         * instantiateItem returns the inflated view as the page key, so a plain equality check
         * matches a view to its page.
         */
        override fun isViewFromObject(view: View, page: Any): Boolean {
            return view == page
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val view = LayoutInflater.from(this@PersonBannerActivity).inflate(R.layout.layout_person_img, null)
            val ivCover = view.findViewById<ImageView>(com.renbeno.wireless.doctor.R.id.iv_person_thumb)
            val tvNum = view.findViewById<TextView>(R.id.tv_img_size)
            val deleteBtn = view.findViewById<View>(R.id.iv_delete_thumb) as ImageView
            // This screen only views images, so the delete button from the shared item layout is
            // hidden.
            deleteBtn.visibility = View.GONE

            // Shows a 1-based counter, for example "1/3" for position 0 of three images.
            tvNum.text = "${position + 1}/${getCount()}"
            ImageLoaderUtil.loadImg(this@PersonBannerActivity, ivCover, mImgList[position])
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            // An empty list yields zero pages, so instantiateItem is never asked to index into it.
            return if (mImgList.isNotEmpty()) {
                mImgList.size
            } else {
                0
            }
        }
    }

}
