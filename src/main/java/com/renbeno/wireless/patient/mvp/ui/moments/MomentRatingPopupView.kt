/*
 * Shows a vote summary popup for a Moment. setRating stores the moment and an optional anchor
 * view, then positions the card in a posted block after layout. It also computes the leading
 * option's share of votes, animates that share into textRating and hands three fixed rating rows
 * to RatingAdapter. A tap on a row goes through the adapter's click lambda to onRatingCallback
 * with the stored moment, so taps only reach the callback after setRating has run.
 */
package com.renbeno.wireless.patient.mvp.ui.moments

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.app.CurrentUser
import com.renbeno.wireless.patient.mvp.model.moments.Moment
import com.renbeno.wireless.patient.mvp.model.moments.MomentRating

class MomentRatingPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val root = LayoutInflater.from(context).inflate(R.layout.popup_moment_rating, this, true)

    private val container = root.findViewById<View>(R.id.container)

    private val progress = root.findViewById<CircleProgressView>(R.id.progress)

    private val textRating = root.findViewById<TextView>(R.id.textRating)

    private val textRatingTotal = root.findViewById<TextView>(R.id.textRatingTotal)

    private val arrowTop = root.findViewById<View>(R.id.arrowTop)

    private val arrowBottom = root.findViewById<View>(R.id.arrowBottom)

    /**
     * Lazy, so it is first built when init attaches it. The lambda reads moment at tap time, so a
     * tap before setRating does nothing.
     */
    private val ratingAdapter by lazy { RatingAdapter { _, item -> moment?.let { onRatingCallback(it, item) } } }

    /**
     * A no-op until setOnRatingCallback replaces it.
     */
    private var onRatingCallback: (Moment, MomentRating.Item) -> Unit = { _, _ -> }

    /**
     * Kept so a later setRating call that omits atView reuses the last anchor.
     */
    private var atView: View? = null

    internal var moment: Moment? = null

    /**
     * A non-null anchor pins the card beside that view over a transparent background. A null
     * anchor docks the card to the parent bottom with side margins and a tinted backdrop.
     */
    fun setRating(atView: View? = this.atView, moment: Moment) {
        this.atView = atView
        this.moment = moment

        val rating = moment.rating

        // Posted so that measuredHeight and container.measuredHeight hold laid-out sizes instead
        // of zeros from before the first layout.
        post {
            if (atView != null) {
                val tagetY = IntArray(2).let {
                    atView.getLocationInWindow(it)
                    it[1]
                }

                // Show the popup above the anchor when there is not enough room below it
                val top: Int
                // With measuredHeight 1000, tagetY 900 and the card plus 42.dp totalling 250, the
                // room below is 100, which is less than 250. So top becomes 650 and arrowBottom is
                // shown.
                if (measuredHeight - tagetY < container.measuredHeight + 42.dp) {
                    top = tagetY - (container.measuredHeight + 42.dp)

                    arrowTop.isVisible = false
                    arrowBottom.isVisible = true
                } else {
                    top = tagetY + 20.dp

                    arrowTop.isVisible = true
                    arrowBottom.isVisible = false
                }

                (container.layoutParams as ConstraintLayout.LayoutParams).run {
                    // Clearing the bottom constraint lets topMargin alone set the vertical
                    // position.
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    topMargin = top
                    leftMargin = 32.dp
                    container.layoutParams = this
                }
                setBackgroundColor(Color.TRANSPARENT)
            } else {
                arrowTop.isVisible = false
                arrowBottom.isVisible = false

                (container.layoutParams as ConstraintLayout.LayoutParams).run {
                    // Re-attaches to the parent bottom, undoing the UNSET from an earlier anchored
                    // call.
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    topMargin = 0
                    leftMargin = 24.dp
                    rightMargin = 24.dp
                    container.layoutParams = this
                }
                setBackgroundColor(Color.parseColor("#9F000000"))
            }
        }

        var maxRatingCount = 0
        var totalRatingCount = 0
        var maxRating: MomentRating.Item? = null

        // A null rating or null statistics gives an empty list, so both counts stay 0 and
        // maxRating stays null.
        val ratings = rating?.ratingStatistics.orEmpty()

        ratings.forEach {
            totalRatingCount += (it.ratingCount ?: 0)

            // The strict comparison keeps the first item on ties, and an item with a zero or null
            // count never becomes the maximum.
            if ((it.ratingCount ?: 0) > maxRatingCount) {
                maxRatingCount = (it.ratingCount ?: 0)
                maxRating = it
            }
        }
        // For counts 3 and 1, the total is 4 and the share is 3 / 4 * 100 = 75. The 0 branch
        // avoids dividing by zero.
        val maxRatingPercent = when (totalRatingCount) {
            0 -> 0
            else -> (maxRatingCount.toFloat() / totalRatingCount.toFloat() * 100).toInt()
        }

        progress.setProgress(maxRatingPercent)

        // The tag holds the last shown percent, so the counter animates from the previous value,
        // or from 0 on the first call.
        val current = (textRating.tag as? Int) ?: 0
        textRating.tag = maxRatingPercent

        ValueAnimator.ofInt(current, maxRatingPercent).apply {
            addUpdateListener {
                textRating.text = buildSpannedString {
                    inSpans(RelativeSizeSpan(1.4f)) {
                        append((it.animatedValue as Int).toString())
                    }
                    append("%")
                    // The leading option's title goes on a second line only when it is present and
                    // non-empty.
                    maxRating?.title?.let { title ->
                        if (title.isNotEmpty()) {
                            appendln()
                            append(title)
                        }
                    }
                }
            }
            start()
        }

        textRatingTotal.text = "${totalRatingCount}人投票"

        // Maps itemValue to its count and drops entries without an itemValue. If an itemValue
        // repeats, the last count wins.
        val allRatings = ratings
            .filter { it.itemValue != null }
            .associateBy(
                { it.itemValue!! },
                { it.ratingCount ?: 0 }
            )
        // Falls back to 0 when the moment has no rating, and 0 matches none of the three fixed
        // rows.
        ratingAdapter.selectedItemValue = rating?.itemValue ?: 0
        // The rows are always these three values in this order. A value absent from the statistics
        // gets a null count.
        ratingAdapter.submitList(listOf(30, 20, 10)
            .map { MomentRating.Item(it, allRatings[it]) }
        )
    }

    fun setOnRatingCallback(block: (Moment, MomentRating.Item) -> Unit) {
        onRatingCallback = block
    }

    init {
        // Touching ratingAdapter here creates the lazy adapter before any setRating call.
        root.findViewById<RecyclerView>(R.id.listRating).adapter = ratingAdapter
    }

    internal class RatingAdapter(
        val onItemClick: (Int, MomentRating.Item) -> Unit
    ) : ListAdapter<MomentRating.Item, RatingAdapter.ViewHolder>(MomentRating.Item.Diff) {

        /**
         * A plain field read in onBindViewHolder. setRating assigns it before submitList, so newly
         * bound rows see the current value.
         */
        var selectedItemValue: Int = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent).also { holder ->
                holder.itemView.setOnClickListener {
                    // Ignores a tap on a holder with no adapter position, where getItem cannot be
                    // called.
                    if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    onItemClick(holder.bindingAdapterPosition, getItem(holder.bindingAdapterPosition))
                }
            }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(getItem(position), selectedItemValue)
        }

        internal class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_moment_rating)) {

            private val text = itemView.findViewById<AppCompatCheckedTextView>(R.id.text)

            private val check = itemView.findViewById<AppCompatCheckedTextView>(R.id.check)

            init {
                // Decided once when the holder is created: the check mark is hidden for patient
                // users.
                check.isVisible = CurrentUser.getUserType().isPatient.not()
            }

            /**
             * A null item leaves the views unchanged. Both views share one checked state, which is
             * true only when the row's itemValue is non-null and equals selectedItemValue.
             */
            fun bind(item: MomentRating.Item?, selectedItemValue: Int) = item?.also {
                text.text = it.title
                text.isChecked =
                    it.itemValue != null && selectedItemValue == it.itemValue

                check.isChecked =
                    it.itemValue != null && selectedItemValue == it.itemValue
            }
        }
    }
}
