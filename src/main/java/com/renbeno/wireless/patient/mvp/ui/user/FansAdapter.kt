/*
 * Shows a paged list of users, one row each, and colors the current search text inside each row's
 * name and condition text. Every ViewHolder gets the follow callback passed to the constructor.
 * onBindViewHolder gives each holder its item plus the pattern last set by searchText. Tapping the
 * follow button calls that callback at once, or only after a confirmation popup when the user is
 * already followed.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.inflate
import com.renbeno.core.extensions.isNotEmpty
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.showConfirmPopup
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.user.UserFans
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_user_fans.view.*
import java.util.regex.Pattern

class FansAdapter(private val followUser: (UserFans) -> Unit) : PagedListAdapter<UserFans, FansAdapter.ViewHolder>(
  UserFans.Diff
) {

  class ViewHolder(parent: ViewGroup, val followUser: (UserFans) -> Unit) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_user_fans)),
    LayoutContainer {

    override val containerView: View
      get() = itemView

    /**
     * Returns the same item. When paging passes a null placeholder it returns null and leaves the
     * views alone, so a recycled row keeps its previous content.
     */
    fun bind(item: UserFans?, searchTextPattern: Pattern?): UserFans? {
      return item?.also { fans ->
        itemView.imageAvatar.load(
          url = fans.avatar.toString(),
          radius = 10.dp
        )
        itemView.textUserName.text = matcherSearchText(searchTextPattern, fans.nickname ?: "")

        // The badge needs both userType 1 and a positive score. The else branch clears the right
        // drawable because this row may have shown a badge for another user.
        if (fans.userType == 1 && (fans.score ?: 0) > 0) {
          itemView.textUserName.setCompoundDrawables(
            right = R.drawable.icon_certification
          )
        } else {
          itemView.textUserName.setCompoundDrawables(right = 0)
        }
        // Star count, maximum and value all equal the rating, so a rating of 3 draws three filled
        // stars. A rating of zero hides the bar.
        itemView.ratingUserRank.apply {
          numStars = fans.rating
          max = fans.rating
          rating = fans.rating.toFloat()
          isVisible = fans.rating > 0
        }
        itemView.textUserRank.text = if (fans.userType == 1) {
          "狄普${fans.score ?: 0}级"
        } else {
          "狄普诚信值${fans.score ?: 0}"
        }
        // Shown only when the score is above 7: a score of 8 appears, while 7 or a null score
        // (read as 0) hides it.
        itemView.textUserRank.isVisible = (fans.score ?: 0) - 7 > 0
        itemView.textUserEntity.text = matcherSearchText(
          searchTextPattern, listOfNotEmpty(
            fans.disease,
            fans.treatment
          ).joinToString(separator = " & ")
        )
        itemView.textUserEntity.isVisible = itemView.textUserEntity.text.isNotEmpty()
        // Checked only when concerned is exactly false. Unfollowing an already followed user needs
        // confirmation in a popup before the callback runs.
        itemView.checkInvite.apply {
          isChecked = fans.concerned == false
          text = if (fans.concerned == true) "已关注" else "+ 关注"
          setOnClickListener {
            if (fans.concerned == true)
              itemView.context.showConfirmPopup(content = "您确定要取消关注吗?", confirmAction = { followUser(fans) })
            else
              followUser(fans)
          }
        }
        itemView.setOnClickListener {
          it.context.startUserProfileActivity(fans.userId)

        }
      }
    }

    /**
     * Colors every non-overlapping match of the pattern. With a null pattern the text comes back
     * with no spans.
     */
    private fun matcherSearchText(pattern: Pattern?, text: String): SpannableString {
      val spannableString = SpannableString(text)
      pattern?.matcher(spannableString)?.let { matcher ->
        val color = Color.parseColor("#1a78f1")
        while (matcher.find()) {
          val matcherStart = matcher.start()
          val matcherEnd = matcher.end()
          spannableString.setSpan(
            ForegroundColorSpan(color),
            matcherStart,
            matcherEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
      }
      return spannableString
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    ViewHolder(
      parent,
      followUser
    )

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position), searchTextPattern)
  }

  /**
   * Read only while binding, so a new pattern reaches only rows bound after searchText is called.
   */
  private var searchTextPattern: Pattern? = null
  fun searchText(searchText: String) {
    // The search text is quoted, so it is matched as literal text. Rows already bound keep their
    // old highlighting until they are rebound.
    searchTextPattern = Pattern.compile(Pattern.quote(searchText))
  }
}
