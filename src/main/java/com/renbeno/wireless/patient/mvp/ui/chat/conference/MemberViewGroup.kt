package com.renbeno.wireless.patient.mvp.ui.chat.conference

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renbeno.wireless.patient.R

/**
 * The conference members' tiles (one em_widget_conference_view each, tagged with the member name),
 * laid out in a grid of square cells: one column for a single member, two up to four, three above.
 */
class MemberViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val columns: Int
        get() = when {
            childCount <= 1 -> 1
            childCount <= 4 -> 2
            else -> 3
        }

    /** Names of the members shown, in tile order. */
    val memberNames: List<String>
        get() = (0 until childCount).mapNotNull { getChildAt(it).tag as? String }

    /** Shows exactly [names]: adds tiles for new members and removes those of members who left. */
    fun setMembers(names: List<String>) {
        memberNames.filter { it !in names }.forEach { removeMember(it) }
        names.filter { it !in memberNames }.forEach { addMember(it) }
    }

    fun addMember(name: String): View {
        findMember(name)?.let { return it }
        val tile = LayoutInflater.from(context).inflate(R.layout.em_widget_conference_view, this, false)
        tile.tag = name
        tile.findViewById<TextView>(R.id.text_name)?.text = name
        addView(tile)
        return tile
    }

    fun removeMember(name: String) {
        findMember(name)?.let { removeView(it) }
    }

    fun findMember(name: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it.tag == name }

    /** Marks the members who are talking now. */
    fun setTalkers(names: Collection<String>) {
        (0 until childCount).map { getChildAt(it) }.forEach { tile ->
            tile.findViewById<View>(R.id.icon_talking)?.visibility =
                if (tile.tag in names) View.VISIBLE else View.GONE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = if (columns == 0) width else width / columns
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(spec, spec)
        val rows = (childCount + columns - 1) / columns
        setMeasuredDimension(width, resolveSize(rows * cell, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cell = (r - l) / columns
        for (i in 0 until childCount) {
            val left = i % columns * cell
            val top = i / columns * cell
            getChildAt(i).layout(left, top, left + cell, top + cell)
        }
    }
}
