/*
 * Fills a group detail screen from a GroupDetail parcelable that the intent carries under the key
 * "groups.groupDetail". onCreate reads that extra once and sets the toolbar title, description,
 * names, created time, member count, founder card and a stacked strip of recent member avatars.
 * setupMembersView builds the strip. The member count button, the invite button and the avatar
 * strip each open a child screen with the same GroupDetail and the same request code.
 * onActivityResult only calls super, so the screen does not reload when a child screen returns.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.SizeUtils
import com.renbeno.core.utils.TimeUtils
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.groups.GroupDetail
import com.renbeno.wireless.patient.mvp.model.groups.GroupUser
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorCenterActivity
import com.renbeno.wireless.patient.mvp.ui.activity.PatientCenterActivity
import com.renbeno.wireless.patient.utils.ImageLoaderUtil
import com.renbeno.wireless.patient.utils.Token

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.math.max

class GroupDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { finish() }
        // This can be null. In that case the whole block below is skipped, and only the toolbar
        // back action is wired.
        val groupDetail = intent.getParcelableExtra<GroupDetail>("groups.groupDetail")
        groupDetail?.apply {
            findViewById<Toolbar>(R.id.toolbar)
                .apply {
                    title = name
                }
            findViewById<AppCompatTextView>(R.id.textGroupDescription)
                .apply {
                    // Both a null and an empty introduction fall back to the placeholder text.
                    text = introduction?.takeIf { it.isNotEmpty() } ?: "暂无简介"
                }

            findViewById<AppCompatTextView>(R.id.textApplicable)
                .apply {
                    text = applicableName
                }
            findViewById<AppCompatTextView>(R.id.textCategory)
                .apply {
                    text = categoryName
                }
            findViewById<AppCompatTextView>(R.id.textCreatedTime)
                .apply {
                    text = TimeUtils.getFriendlyTimeSpanByNow(gmtCreated)
                }
            findViewById<AppCompatTextView>(R.id.buttonGroupMemberMore)
                .apply {
                    val spannableStringBuilder = SpannableStringBuilder()
                    val color = Color.parseColor("#1977f1")
                    val span = ForegroundColorSpan(color)
                    // The builder is new, so start is 0 and the colour span covers only the count
                    // digits. For example, 12 gives a coloured "12" followed by the plain suffix.
                    // A null memberCount is shown as the text "null".
                    val start = spannableStringBuilder.length
                    spannableStringBuilder.append("${memberCount}")
                    spannableStringBuilder.setSpan(span, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.append(" 位成员")


                    // Copies the builder into an immutable spanned text before assigning it.
                    text = SpannedString(spannableStringBuilder)

                    setOnClickListener {
                        val intent = Intent(
                            this@GroupDetailActivity,
                            GroupMembersActivity::class.java
                        )
                        intent.putExtra("groups.groupDetail", groupDetail)
                        // Whatever result the child screen returns is not acted on here, because
                        // onActivityResult adds no handling.
                        startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT)
                    }
                }
            findViewById<AppCompatTextView>(R.id.buttonInvite)
                .apply {
                    setOnClickListener {
                        val intent = Intent(this@GroupDetailActivity, GroupInviteActivity::class.java)
                        intent.putExtra("groups.groupDetail", groupDetail)
                        startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT)
                    }
                }

            // The founder@ label is needed because, inside the view's apply block below, a bare id
            // would resolve to the view's own id instead of the founder's.
            founder?.apply founder@{
                ImageLoaderUtil.loadImg(
                    this@GroupDetailActivity,
                    findViewById<CircleImageView>(R.id.imageAvatar),
                    avatar ?: ""
                )
                findViewById<CircleImageView>(R.id.imageAvatar)
                    .apply {
                        setOnClickListener {
                            // Type 1 opens the doctor centre and type 0 opens the patient centre.
                            // Any other value makes the click do nothing. The Long id is narrowed
                            // with toInt().
                            if (type == 1) {
                                DoctorCenterActivity.actionDoctorCenter(it.context, this@founder.id.toInt())
                            } else if (type == 0) {
                                PatientCenterActivity.actionPatientCenter(it.context, this@founder.id.toInt())
                            }
                        }
                    }

                findViewById<TextView>(R.id.textUserName)
                    .apply {
                        // Falls back to nickname when name is null.
                        text = name ?: nickname
                    }
                // The star count is the score minus 7, clamped at 0. For example, score 10 gives 3
                // stars, and a score of 5 or null gives 0. Setting numStars and max to the same
                // value makes the bar fully filled with exactly that many stars.
                val rankStar = max(0, (score ?: 0) - 7)
                findViewById<AppCompatRatingBar>(R.id.ratingUserRank)
                    .apply {
                        numStars = rankStar
                        max = rankStar
                        rating = rankStar.toFloat()
                    }
                findViewById<AppCompatRatingBar>(R.id.ratingUserRank)
                    .apply {
                        visibility = if (rankStar > 0) View.VISIBLE else View.GONE
                    }
                findViewById<TextView>(R.id.textUserRank)
                    .apply {
                        // A null score would print "null" here, but the formula at the visibility
                        // step hides this label in that case.
                        text = if (type == 1) {
                            "狄普${score}级"
                        } else {
                            "狄普诚信值${score}"
                        }

                    }
                findViewById<TextView>(R.id.textUserRank)
                    .apply {
                        // Uses the same formula as rankStar, so the rank label is hidden exactly
                        // when the rating bar is.
                        val rank = max(0, (score ?: 0) - 7)
                        visibility = if (rank > 0) View.VISIBLE else View.GONE
                    }
                findViewById<TextView>(R.id.textUserEntity)
                    .apply {
                        val textStringBuilder = StringBuilder()
                        val list = arrayListOf<String>()
                        disease?.apply {
                            if (isNotEmpty()) {
                                list.add(this)
                            }
                        }
                        treatment?.apply {
                            if (isNotEmpty()) {
                                list.add(this)
                            }
                        }

                        // Joins the non-empty parts with "&". Disease "A" and treatment "B" give
                        // "A&B", a single part gives no separator, and no parts give an empty
                        // string, which hides the view.
                        textStringBuilder.append(list.joinToString("&"))
                        text = textStringBuilder
                        visibility = if (textStringBuilder.isEmpty()) View.GONE else View.VISIBLE
                    }
            }

            // Runs whether or not a founder is present.
            setupMembersView(this)
        }
    }

    /**
     * Returns latestMembers unchanged. onCreate ignores the return value.
     */
    private fun setupMembersView(groupDetail: GroupDetail): List<GroupUser>? {
        val latestMembers = groupDetail.latestMembers
        latestMembers?.apply {
            // The strip is cleared first so repeated calls don't stack avatars. With an empty list
            // the strip stays empty and gets no click listener.
            findViewById<FrameLayout>(R.id.layoutMembers)
                .removeAllViews()
            if (isEmpty()) {
                return@apply
            }
            val pendingCount = groupDetail.pendingAuditCount ?: 0
            // Shows at most 8 avatars.
            val count = if (size <= 8) size else 8
            // Elvis binds tighter than >, so this reads (memberCount ?: count) > count. For
            // example, 12 members with 8 shown gives true, and a null memberCount compares count
            // with itself and gives false. The flag is also true when audits are pending and the
            // current user is the founder.
            val jumpMore = groupDetail.memberCount ?: count > count || (pendingCount > 0 && Token.getUserId().toLong() == groupDetail.founderUid)
            val strokeWidth = SizeUtils.dp2px(1f).toFloat()
            // padding is passed on as the loader's blur value. The pending tile passes 25 and
            // plain avatars pass 0.
            fun avatarView(avatar :String?, padding: Int = 0): CircleImageView {
                return CircleImageView(applicationContext).apply {
                    borderColor = Color.WHITE
                    borderWidth = strokeWidth.toInt()
                    ImageLoaderUtil.loadImgWithPlaceholder(
                        context,
                        this,
                        avatar ?: "",
                        R.drawable.icon_default_avatar, blur = padding)
                }
            }

            // Layers the blurred avatar, a white "more" icon and, for the founder with pending
            // audits only, a count badge in the top-end corner.
            fun pendingView(avatar: String?): FrameLayout {
                return FrameLayout(applicationContext).apply {
                    addView(avatarView(avatar, 25),
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    addView(AppCompatImageView(applicationContext).apply {
                        setImageResource(R.drawable.icon_center_more)
                        // imageTintList exists only from API 21, so on older devices the icon
                        // keeps its own colours.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            imageTintList = ColorStateList.valueOf(Color.WHITE)
                        }
                    }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

                    if (pendingCount > 0 && Token.getUserId().toLong() == groupDetail.founderUid) {
                        addView(AppCompatTextView(applicationContext).apply {
                            // Caps the badge text, so 150 pending shows "99+".
                            text = if (pendingCount > 99) "99+" else pendingCount.toString()

                            textSize = 10f
                            setTextColor(Color.WHITE)
                            setBackgroundResource(R.drawable.shape_group_badge_bg)
                            // These padding values are raw pixels, not dp.
                            setPadding(4, 4, 4, 4)
                            gravity = Gravity.CENTER
                            minWidth = SizeUtils.dp2px(16f)
                        }, FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.END or Gravity.TOP
                        })
                    }
                }
            }

            val avatarWidth = SizeUtils.dp2px(40f)
            val horMargin = SizeUtils.dp2px(28f)
            val shownMembers = take(count)
            shownMembers.forEachIndexed { index, user ->
                val layoutParams = FrameLayout.LayoutParams(avatarWidth, avatarWidth).apply {
                    // Margins step down from right to left. With 3 members the margins are 56dp,
                    // 28dp and 0dp, so index 0 sits rightmost. Each step is 28dp against a 40dp
                    // avatar, so neighbours overlap by 12dp, and later-added views draw on top.
                    leftMargin = (shownMembers.size - index - 1) * horMargin
                }
                // The "more" tile replaces the first member's avatar, which is the rightmost one.
                if (jumpMore && index == 0) {
                    findViewById<FrameLayout>(R.id.layoutMembers)
                        .addView(pendingView(user.avatar), layoutParams)
                } else {
                    findViewById<FrameLayout>(R.id.layoutMembers)
                        .addView(avatarView(user.avatar), layoutParams)
                }
            }
            findViewById<FrameLayout>(R.id.layoutMembers)
                .apply {
                    // The whole strip, not each avatar, opens the members screen.
                    setOnClickListener {
                        val intent = Intent(
                            this@GroupDetailActivity,
                            GroupMembersActivity::class.java
                        )
                        intent.putExtra("groups.groupDetail", groupDetail)
                        startActivityForResult(intent, REQUEST_CODE_GROUP_EDIT)
                    }
                }
        }
        return latestMembers
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only defers to the base class. Returning from a child screen does not refresh the data
        // shown.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_detail
    }

    companion object {
        /**
         * Shared by all three child screens, so their results can't be told apart by request code.
         */
        private const val REQUEST_CODE_GROUP_EDIT = 8811
        /**
         * Packs the GroupDetail under the key that onCreate reads, and starts the screen without
         * expecting a result.
         */
        fun start(context: Context, groupDetail: GroupDetail) {
            val intent = Intent(context, GroupDetailActivity::class.java)
            intent.putExtra("groups.groupDetail", groupDetail)
            context.startActivity(intent)
        }
    }
}
