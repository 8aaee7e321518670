/*
 * Wraps the empty-state layout with an icon and a message, exposing setters for each. The last
 * constructor argument chooses wrap-content instead of match-parent height for the inflated
 * content.
 */
package com.renbeno.wireless.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.renbeno.wireless.patient.R

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isWrapContentHeight: Boolean = false
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mIvThumb: AppCompatImageView? = null
    private var mTvContent: AppCompatTextView? = null

    init {
        val view = View.inflate(context, R.layout.layout_empty_view, null)
        // The width always matches the parent. Only the height follows `isWrapContentHeight`.
        addView(view, LayoutParams.MATCH_PARENT, if (isWrapContentHeight) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT)
        mIvThumb = view.findViewById(R.id.iv_empty_thumb)
        mTvContent = view.findViewById(R.id.tv_empty_content)
    }


    fun setEmptyIcon(@DrawableRes res: Int) {
        // The `!!` in this and the other setters depends on the layout containing both ids.
        // Otherwise these calls throw.
        mIvThumb!!.setImageResource(res)
    }

    fun setEmptyContent(@StringRes res: Int) {
        mTvContent!!.setText(res)
    }

    fun setEmptyContent(res: String?) {
        mTvContent!!.text = res
    }
}
