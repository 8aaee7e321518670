/*
 * Stand-in for LabelsView (com.donkingliang:labels), which no registry here serves: only the members
 * this app calls. It lays its labels (TextViews) out in wrapping rows and tracks their selection.
 * The app reads the selection as getSelectLabelDatas<T>().
 * No custom attributes are read, so the select type follows use: NONE until a select listener is
 * set (then SINGLE), and SINGLE_IRREVOCABLY once setSelects() has preselected a label.
 */
package com.donkingliang.labels

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

open class LabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    fun interface LabelTextProvider<T> : LabelsListeners.TextProvider<T>

    fun interface OnLabelSelectChangeListener : LabelsListeners.SelectChange

    enum class SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    private val datas = ArrayList<Any?>()
    private val selected = ArrayList<Int>()
    private var selectType = SelectType.NONE
    private var selectListener: OnLabelSelectChangeListener? = null
    /**
     * Both margins are fixed at 8dp in this stub; the real view reads them from XML attributes and
     * offers setWordMargin and setLineMargin.
     */
    private val wordMargin = dp(8f)
    private val lineMargin = dp(8f)

    fun setLabels(labels: List<String?>?) {
        setLabels(labels, LabelTextProvider { _, _, data -> data ?: "" })
    }

    fun <T> setLabels(labels: List<T>?, provider: LabelTextProvider<T>) {
        removeAllViews()
        datas.clear()
        selected.clear()
        labels?.forEachIndexed { position, data ->
            val label = newLabel()
            label.text = provider.getLabelText(label, position, data)
            label.setOnClickListener { onLabelClick(position) }
            datas.add(data)
            addView(label)
        }
    }

    fun setSelectType(type: SelectType) {
        selectType = type
        if (type == SelectType.NONE) clearAllSelect()
    }

    fun setOnLabelSelectChangeListener(listener: OnLabelSelectChangeListener?) {
        selectListener = listener
        // The real view never changes its select type when a listener is set; here the listener
        // alone makes labels selectable.
        if (selectType == SelectType.NONE && listener != null) selectType = SelectType.SINGLE
    }

    /** Selects the labels at [positions] (only the first one in the single modes), with no callback. */
    fun setSelects(vararg positions: Int) {
        if (selectType == SelectType.NONE || selectType == SelectType.SINGLE) selectType = SelectType.SINGLE_IRREVOCABLY
        clearAllSelect()
        for (p in positions) {
            if (p < 0 || p >= childCount) continue
            setSelected(p, true)
            if (selectType != SelectType.MULTI) break
        }
    }

    fun clearAllSelect() {
        ArrayList(selected).forEach { setSelected(it, false) }
    }

    /** The data of the selected labels, in label order. */
    @get:JvmName("selectLabelDataList")
    val selectLabelDatas: List<Any?>
        get() = datas.filterIndexed { i, _ -> i in selected }

    @Suppress("UNCHECKED_CAST")
    fun <T> getSelectLabelDatas(): List<T> = selectLabelDatas as List<T>

    private fun onLabelClick(position: Int) {
        val isSelected = position in selected
        when (selectType) {
            SelectType.NONE -> return
            SelectType.SINGLE_IRREVOCABLY -> if (isSelected) return else clearAllSelect()
            SelectType.SINGLE -> if (!isSelected) clearAllSelect()
            SelectType.MULTI -> {}
        }
        setSelected(position, !isSelected)
        selectListener?.onLabelSelectChange(getChildAt(position) as TextView, datas[position], !isSelected, position)
    }

    private fun setSelected(position: Int, select: Boolean) {
        if (select) { if (position !in selected) selected.add(position) } else selected.remove(position)
        getChildAt(position).isSelected = select
    }

    /**
     * Text size, padding and colours are fixed in this stub, while the real view takes them from
     * XML attributes and setters such as setLabelTextColor.
     */
    private fun newLabel() = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        gravity = Gravity.CENTER
        isSingleLine = true
        setPadding(dp(10f), dp(4f), dp(10f), dp(4f))
        val accent = 0xFFFF6A3C.toInt()
        setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(accent, 0xFF666666.toInt())))
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), box(0x1AFF6A3C, accent))
            addState(intArrayOf(), box(Color.WHITE, 0xFFDDDDDD.toInt()))
        }
    }

    private fun box(fill: Int, stroke: Int) = GradientDrawable().apply {
        setColor(fill)
        setStroke(dp(1f), stroke)
        cornerRadius = dp(4f).toFloat()
    }

    private fun dp(v: Float) = (v * resources.displayMetrics.density + 0.5f).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        val inner = if (unbounded) Int.MAX_VALUE else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val childWidthSpec = if (unbounded) MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            else MeasureSpec.makeMeasureSpec(maxOf(inner, 0), MeasureSpec.AT_MOST)
        var lineWidth = 0; var lineHeight = 0; var usedWidth = 0; var height = 0; var first = true
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val w = child.measuredWidth; val h = child.measuredHeight
            if (!first && lineWidth + wordMargin + w > inner) {
                height += lineHeight + lineMargin
                usedWidth = maxOf(usedWidth, lineWidth)
                lineWidth = w; lineHeight = h
            } else {
                lineWidth += if (first) w else wordMargin + w
                lineHeight = maxOf(lineHeight, h)
            }
            first = false
        }
        height += lineHeight
        usedWidth = maxOf(usedWidth, lineWidth)
        setMeasuredDimension(resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        var x = paddingLeft; var y = paddingTop; var lineHeight = 0; var first = true
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth; val h = child.measuredHeight
            if (!first && x + wordMargin + w > right) {
                x = paddingLeft; y += lineHeight + lineMargin; lineHeight = 0
            } else if (!first) x += wordMargin
            child.layout(x, y, x + w, y + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
            first = false
        }
    }
}
