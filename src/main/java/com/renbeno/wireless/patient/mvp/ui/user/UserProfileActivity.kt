/*
 * Shows a user's profile screen: header, statistics, remark labels, media banner and a tab pager
 * whose pages depend on the user type and on whether ratings exist. onResume asks UserViewModel
 * for the user's details, and the UserDetailsObserver registered in onCreate hands the result to
 * setupUserDetails, which fills the views and inflates the header stub once. For doctors,
 * setupUserDetails and setupLayoutHeader also start the ratings and team-member requests, whose
 * results come back through the observers registered in onCreate. The observers must be registered
 * in onCreate before the first onResume request, and setupFollowButton needs layoutHeader, which
 * only exists after setupLayoutHeader has run.
 */
package com.renbeno.wireless.patient.mvp.ui.user

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.donkingliang.labels.LabelsView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.tendcloud.tenddata.TCAgent
import com.renbeno.core.extensions.attach
import com.renbeno.core.extensions.dp
import com.renbeno.core.extensions.getStatusBarHeight
import com.renbeno.core.extensions.listOfNotEmpty
import com.renbeno.core.extensions.load
import com.renbeno.core.extensions.setCompoundDrawables
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.adapter.ImageOrVideoAdapter
import com.renbeno.wireless.patient.mvp.model.entity.ItemDataEntity
import com.renbeno.wireless.patient.mvp.model.entity.RatingDataEntity
import com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo
import com.renbeno.wireless.patient.mvp.model.user.UserDetails
import com.renbeno.wireless.patient.mvp.ui.activity.DoctorTeamActivity
import com.renbeno.wireless.patient.mvp.ui.activity.OutpatientReservationActivity
import com.renbeno.wireless.patient.mvp.ui.activity.ViewBigImageActivity
import com.renbeno.wireless.patient.mvp.ui.addlabel.SetLabelActivity
import com.renbeno.wireless.patient.mvp.ui.doctor.doctorMembers
import com.renbeno.wireless.patient.mvp.ui.doctor.DoctorOutpatientListFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.DiseaseTypeFragment
import com.renbeno.wireless.patient.mvp.ui.fragment.VoteCenterFragment
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CommonPopup
import com.renbeno.wireless.patient.mvp.ui.popupwindow.CustomPopupView
import com.renbeno.wireless.patient.utils.shareUserCard
import com.renbeno.wireless.patient.utils.Token
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

import de.hdodenhof.circleimageview.CircleImageView

import xyz.doikki.videoplayer.player.VideoView

class UserProfileActivity : BaseActivity() {

    /**
     * Reads the "userId" extra and falls back to the logged-in user's id from Token when the extra
     * is absent, so starting the screen with no extra shows the current user's own profile.
     */
    private val userId by lazy { intent?.getLongExtra("userId", Token.userId.toLong()) ?: throw NullPointerException() }
    internal val viewModel by viewModels<UserViewModel>()
    /**
     * Taken from the "fromScanner" extra and false when the extra is missing.
     */
    internal val fromScanner by lazy { intent?.getBooleanExtra("fromScanner", false) ?: false }
    private var adapterBanner: ImageOrVideoAdapter? = null
    /**
     * Index of the banner page that was selected before the current one; stopVideo reads it before
     * onPageSelected overwrites it.
     */
    private var lastPos: Int = 0

    /**
     * Tab pager adapter that shows no pages until setup is called, then two or three pages
     * depending on whether a rating was supplied.
     */
    class ProfileAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
        private var userDetails: UserDetails? = null
        private var rating: RatingDataEntity? = null

        /**
         * Stores both values and rebuilds all pages; calling it again with a rating goes from two
         * pages to three.
         */
        fun setup(userDetails: UserDetails, rating: RatingDataEntity? = null) {
            this@ProfileAdapter.userDetails = userDetails
            this@ProfileAdapter.rating = rating
            notifyDataSetChanged()
        }


        /**
         * A rating without userDetails still counts as 0, because each non-zero case needs
         * userDetails.
         */
        override fun getItemCount(): Int {
            return when {
                userDetails != null && rating != null -> 3
                userDetails != null -> 2
                else -> 0
            }
        }

        /**
         * Position 1 falls through to position 2 when there is no rating, so with two pages the
         * second page is the outpatient list for doctors and the vote center for everyone else.
         * With a rating, a doctor gets introduction, rating and outpatient list pages.
         */
        override fun createFragment(position: Int): Fragment =
            when {
                position == 0 -> UserIntroductionFragment.create(userDetails!!.simpleInfo.id.toLong())
                position == 1 && rating != null -> DiseaseTypeFragment.getInstance(userDetails!!.simpleInfo.id, rating, true)
                // Recursion keeps the two-page layout in step with the three-page one: a patient
                // without rating gets the VoteCenterFragment here.
                position == 1 -> createFragment(2)
                position == 2 && userDetails?.userType?.isDoctor == true -> DoctorOutpatientListFragment.create(userDetails?.simpleInfo?.id?.toLong() ?: 0)
                position == 2 -> VoteCenterFragment.getInstance(userDetails?.simpleInfo?.id ?: 0)
                else -> throw IllegalArgumentException()
            }

        /**
         * Uses the same position mapping as createFragment, so a tab title always matches its
         * page; e.g. a doctor without rating gets the titles "简介" and "门诊".
         */
        fun getTitle(position: Int): String =
            when {
                position == 0 -> "简介"
                position == 1 && rating != null -> "评级"
                position == 1 -> getTitle(2)
                position == 2 && userDetails?.userType?.isDoctor == true -> "门诊"
                position == 2 -> "投票"
                else -> throw IllegalArgumentException()
            }

        /**
         * Looks the fragment up by the "f" plus item id tag that FragmentStateAdapter gives its
         * fragments; getItemId is not overridden, so the id equals the position.
         */
        fun getFragment(position: Int) = activity.supportFragmentManager.findFragmentByTag("f$position")
    }

    /**
     * Internal so observer classes in the module can call setup on it once the ratings arrive.
     */
    internal val profileAdapter by lazy { ProfileAdapter(this) }

    private val toolbarTitleHideAnimator by lazy { ToolbarTitleHideAnimator(this) }
    private val toolbarTitleShowAnimator by lazy { ToolbarTitleShowAnimator(this) }

    /**
     * Set at the start of setupUserDetails; reading it before the first details load throws.
     */
    internal lateinit var userDetails: UserDetails
    internal lateinit var layoutHeader: View
    /**
     * Built on the first tap of the more button and reused afterwards, so its actions reflect the
     * details from that first tap.
     */
    internal lateinit var morePopup: BasePopupView

    private val teamMembersAdapter by lazy {
        object : BaseQuickAdapter<SimpleUserInfo, BaseViewHolder>(R.layout.item_doctor_team_member_header) {
            /**
             * Appends " [队长]" to the name only for a doctor whose type value is 1. A tap logs a
             * TCAgent event and opens a new profile screen for that member.
             */
            override fun convert(holder: BaseViewHolder?, item: SimpleUserInfo?) {
                (holder?.getView(R.id.imageAvatar) as ImageView).load("${item?.avatar}")
                holder.getView<TextView>(R.id.textName).text = "${item?.partyName}" + if (item?.isDoctor == true && item.type.value == 1) " [队长]" else ""
                holder.getView<View>(R.id.layoutRoot).setOnClickListener {
                    TCAgent.onEvent(it.context.applicationContext, "医生团队", item?.id.toString());
                    it.context.startActivity(Intent(it.context, UserProfileActivity::class.java).apply {
                        putExtra("userId", "${item?.id}".toLong())
                    })
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_user_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fixed 90dp threshold, not the measured status bar height; together with the cover
        // strip's height it decides when the toolbar title appears.
        val statusHeight = 90.dp

        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        findViewById<Toolbar>(R.id.toolbar).apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = getStatusBarHeight()
            layoutParams = params
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        // Covers are added from the Mine tab only; here the strip keeps its height for the offsets below.
        findViewById<LinearLayout>(R.id.emptyCover).visibility = View.INVISIBLE


        // Offset is zero when expanded and grows negative while collapsing. The title animates in
        // once the collapse reaches 90dp plus the cover height (e.g. 270px at density 3 with a
        // zero-height cover) and animates out below that. The visibility checks stop an animation
        // from restarting on every offset change.
        findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            if (-offset >= statusHeight + findViewById<LinearLayout>(R.id.emptyCover).height &&
                findViewById<TextView>(R.id.textTitle).visibility != View.VISIBLE) {
                toolbarTitleShowAnimator.start()
            } else if (-offset < statusHeight + findViewById<LinearLayout>(R.id.emptyCover).height &&
                findViewById<TextView>(R.id.textTitle).visibility == View.VISIBLE) {
                toolbarTitleHideAnimator.start()
            }
        })
        // Deferred until after layout, because CoordinatorLayout assigns the AppBarLayout's
        // default behavior while laying out; before that the behavior can be null and the cast
        // would throw.
        findViewById<AppBarLayout>(R.id.appbarLayout).post {
            ((findViewById<AppBarLayout>(R.id.appbarLayout)
                .layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior).setDragCallback(UserProfileAppBarDragCallback())
        }

        findViewById<AppCompatImageView>(R.id.imageAvatarIcon).visibility = View.GONE

        // Keeps one page on either side alive, so neighbouring tabs are not recreated on each
        // swipe.
        findViewById<ViewPager2>(R.id.pager).offscreenPageLimit = 1
        findViewById<ViewPager2>(R.id.pager).adapter = profileAdapter

        // Tab titles come from getTitle, so tabs and pages use the same position mapping.
        findViewById<TabLayout>(R.id.tabs).attach(findViewById<ViewPager2>(R.id.pager)) { tab, position ->
            tab.text = profileAdapter.getTitle(position) }
        // The condensed font is applied only to the four statistic counters.
        val face = Typeface.createFromAsset(assets, "fonts/DINCOND-BLACKALTERNATE.OTF")
        if (face != null) {
            findViewById<TextView>(R.id.textMembers).typeface = face
            findViewById<TextView>(R.id.textQuestions).typeface = face
            findViewById<TextView>(R.id.textFollowers).typeface = face
            findViewById<TextView>(R.id.textFans).typeface = face
        }

        viewModel.userDetails.observe(this, UserDetailsObserver(this))

        // Only a successful result with non-null data updates the team section; other Result
        // states are ignored.
        viewModel.doctorTeamMembers.observe(this) {
            when(it) {
                is Result.Success -> it.data?.let { setupDoctorMembers(it) }
            }
        }
        viewModel.followUserById.observe(this, FollowUserByIdObserver(this))
        viewModel.requestTeamMember.observe(this, RequestTeamMemberObserver(this))
        viewModel.inviteTeamMember.observe(this, InviteTeamMemberObserver(this))
        viewModel.oneToOneChat.observe(this, OneToOneChatObserver(this))
        viewModel.preferenceRatings.observe(this, PreferenceRatingsObserver(this))
    }

    /**
     * Requests the details again on every resume, including each return from an activity started
     * here, so setupUserDetails runs many times; the stub and adapter guards below rely on this.
     */
    override fun onResume() {
        super.onResume()
        viewModel.userDetails(userId)
    }

    /**
     * An empty list hides both the team button and the list. The adapter is attached only on the
     * first call and later calls just replace its data. The count label reads e.g. "3位" for three
     * members.
     */
    private fun setupDoctorMembers(teamMembers: List<com.renbeno.wireless.patient.mvp.model.user.SimpleUserInfo>) {
        findViewById<FrameLayout>(R.id.buttonDoctorTeam).visibility = if (teamMembers.isEmpty()) View.GONE else View.VISIBLE
        findViewById<RecyclerView>(R.id.listTeamMembers).visibility = if (teamMembers.isEmpty()) View.GONE else View.VISIBLE
        if (findViewById<RecyclerView>(R.id.listTeamMembers).adapter == null)
            findViewById<RecyclerView>(R.id.listTeamMembers).adapter = teamMembersAdapter
        teamMembersAdapter.setNewData(teamMembers)
        findViewById<AppCompatTextView>(R.id.textTeamMembersCount).text =
            "${teamMembers.size}".plus("位")
    }

    /**
     * Starts the player on the newly selected page if that page is a video, then pauses the player
     * on the previously selected page if it was a video. Pages with no bound view holder in vhMap
     * are skipped through the null chain.
     */
    private fun stopVideo(position: Int) {
        val type = adapterBanner?.getData(position)?.type

        if (type == "video") {
            adapterBanner?.vhMap?.get(position)?.itemView?.findViewById<VideoView>(
                R.id.player
            )
                ?.start()
        }
        if (adapterBanner?.getData(lastPos)?.type == "video") {
            adapterBanner?.vhMap?.get(lastPos)?.itemView?.findViewById<VideoView>(
                R.id.player
            )?.pause()
        }
    }

    internal fun setupUserDetails(userDetails: UserDetails) {
        this.userDetails = userDetails
        findViewById<ImageView>(R.id.buttonQrCode).visibility = View.VISIBLE
        // A new banner adapter is built on each details load, and it is kept in adapterBanner so
        // stopVideo can look up page types and view holders.
        val adapter = ImageOrVideoAdapter(this, userDetails.simpleInfo.banner)
        adapterBanner = adapter
        findViewById<Banner<SimpleUserInfo.Banner, ImageOrVideoAdapter>>(R.id.banner).addBannerLifecycleObserver(this)
            .setAdapter(adapter)
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setIndicator(CircleIndicator(this))
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // stopVideo must run before lastPos is updated, or it could no longer find the
                // page that was just left.
                override fun onPageSelected(position: Int) {
                    stopVideo(position)
                    lastPos = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        // dontAnimate keeps the avatar from fading in again on each reload.
        findViewById<CircleImageView>(R.id.imageAvatar).load(
            userDetails.simpleInfo.avatar.toString(),
            transform = { dontAnimate() }
        )
        // Falls back to the nickname when the real name is null or empty.
        var name = userDetails.simpleInfo.name
        if(name.isNullOrEmpty()){
            name=userDetails.simpleInfo.nickname
        }
        findViewById<TextView>(R.id.textName).text = name
        findViewById<TextView>(R.id.textTitle).text = name
        // Centered variant keeps at most five characters; e.g. a seven-character name shows its
        // first five followed by "...".
        findViewById<TextView>(R.id.textNameCenter).text = buildString {
            append(name?.take(5))
            if ((name?.length ?: 0) > 5) {
                append("...")
            }
        }
        // A doctor with a positive score or a certificated patient gets the certification icon on
        // both name views; any other user gets 0 as the right drawable id.
        val levelIconId = when {
            userDetails.userType.isDoctor && (userDetails.simpleInfo.score
                ?: 0) > 0 -> R.drawable.icon_certification
            userDetails.userType.isPatient && userDetails.simpleInfo.isCertificated -> R.drawable.icon_certification
            else -> 0
        }
        findViewById<TextView>(R.id.textName).setCompoundDrawables(
            right = levelIconId)
        findViewById<TextView>(R.id.textTitle).setCompoundDrawables(
            right = levelIconId)

        // Only doctors get a tap on the name that opens a popup above it showing their level.
        if (userDetails.userType.isDoctor) {
            findViewById<TextView>(R.id.textName).setOnClickListener {
                XPopup.Builder(this).
                atView(findViewById<TextView>(R.id.textName))
                     .offsetX(50)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Top)
                    .asCustom(CustomPopupView(this,userDetails.simpleInfo.level)).show()
            }
        }



        findViewById<AppCompatRatingBar>(R.id.rating).visibility =
            if (userDetails.simpleInfo.rating > 0) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.textScore).visibility = if (userDetails.simpleInfo.rating > 0) View.VISIBLE else View.GONE


        // Doctor and patient remarks fill the same views; if both are present the patient block
        // runs second and its values stay on screen.
        if (userDetails.doctorIntroduction?.remark!= null){
            val remark = userDetails.doctorIntroduction?.remark
            findViewById<LinearLayout>(R.id.llremark).visibility = View.VISIBLE
            if (remark?.remarkName?.isNotEmpty() == true) {
                findViewById<TextView>(R.id.textReamrk).text = "备注名："+remark.remarkName
                findViewById<TextView>(R.id.textReamrk).visibility = View.VISIBLE
            }else{
                findViewById<TextView>(R.id.textReamrk).visibility = View.GONE
            }
            // The tags list wins; otherwise the single tag string is split on commas ("a,b" gives
            // two labels, "a" gives one); with neither, the labels are cleared.
            if (remark?.tags?.isNotEmpty() == true) {
                findViewById<LabelsView>(R.id.labelView).setLabels(remark.tags)
            }  else  if (!remark?.tag.isNullOrEmpty()){
                if (remark?.tag?.indexOf(",")!! > -1){
                    findViewById<LabelsView>(R.id.labelView).setLabels(remark.tag?.split(","))
                }else{
                    findViewById<LabelsView>(R.id.labelView).setLabels(listOf(remark.tag))
                }
            } else {
                findViewById<LabelsView>(R.id.labelView).setLabels(emptyList<String>())
            }
            findViewById<ExpandableTextView>(R.id.tv_arrange_des).setContent(remark?.description)
            findViewById<LinearLayout>(R.id.llremark).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llremark).setOnClickListener {
                SetLabelActivity.start(this, "${userId}")
            }
            // Both expanding and collapsing the description open the remark editor instead of only
            // toggling the text.
            findViewById<ExpandableTextView>(R.id.tv_arrange_des).setExpandOrContractClickListener(
                object:
                    ExpandableTextView.OnExpandOrContractClickListener {
                    override fun onClick(type: StatusType?) {
                        SetLabelActivity.start(this@UserProfileActivity, "${userId}")
                    }
                }, false
            )
        }
        // Same filling as the doctor block, using the patient introduction's remark.
        if (userDetails.patientIntroduction?.remark != null){
            val remark = userDetails.patientIntroduction?.remark
            findViewById<LinearLayout>(R.id.llremark).visibility = View.VISIBLE
            if (remark?.remarkName?.isNotEmpty() == true) {
                findViewById<TextView>(R.id.textReamrk).text = ("备注名："+remark.remarkName)
                findViewById<TextView>(R.id.textReamrk).visibility = View.VISIBLE
            }else{
                findViewById<TextView>(R.id.textReamrk).visibility = View.GONE
            }
            if (remark?.tags?.isNotEmpty() == true) {
                findViewById<LabelsView>(R.id.labelView).setLabels(remark.tags)
            }  else  if (!remark?.tag.isNullOrEmpty()){
                if (remark?.tag?.indexOf(",")!! > -1){
                    findViewById<LabelsView>(R.id.labelView).setLabels(remark.tag?.split(","))
                }else{
                    findViewById<LabelsView>(R.id.labelView).setLabels(listOf(remark.tag))
                }
            } else {
                findViewById<LabelsView>(R.id.labelView).setLabels(emptyList<String>())
            }
            findViewById<ExpandableTextView>(R.id.tv_arrange_des).setContent(remark?.description)
            findViewById<LinearLayout>(R.id.llremark).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llremark).setOnClickListener {
                SetLabelActivity.start(this, "${userId}")
            }
            findViewById<ExpandableTextView>(R.id.tv_arrange_des).setExpandOrContractClickListener(
                object:
                    ExpandableTextView.OnExpandOrContractClickListener {
                    override fun onClick(type: StatusType?) {
                        SetLabelActivity.start(this@UserProfileActivity, "${userId}")
                    }


                }, false
            )
        }
        // The remark section stays hidden only when neither introduction carries a remark.
        if (userDetails.patientIntroduction?.remark == null && userDetails.doctorIntroduction?.remark == null){
           findViewById<LinearLayout>(R.id.llremark).visibility = View.GONE
        }
        // numStars is set to the rating itself, so e.g. a rating of 4 shows four filled stars.
        findViewById<AppCompatRatingBar>(R.id.rating).numStars = userDetails.simpleInfo.rating
        findViewById<AppCompatRatingBar>(R.id.rating).rating = userDetails.simpleInfo.rating.toFloat()
        // Doctors and patients get different label wording for the same level value.
        findViewById<TextView>(R.id.textScore).text = if (userDetails.userType.isDoctor)
            "狄普${userDetails.simpleInfo.level}级"
        else
            "狄普诚信值${userDetails.simpleInfo.level}"
        // Specialty and disease are joined with a space and the result with treatment using " & ";
        // e.g. "A", "B" and "C" give "A B & C".
        val diseaseText = listOfNotEmpty(
            listOfNotEmpty(
                userDetails.simpleInfo.specialty,
                userDetails.simpleInfo.disease
            ).joinToString(" "),
            userDetails.simpleInfo.treatment
        ).joinToString(" & ")
        findViewById<TextView>(R.id.textDisease).visibility =
            if (diseaseText.isNotEmpty()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.textDisease).text = diseaseText
        // With no rating, no level and no disease text, the centered short name replaces the
        // normal name line.
        val noDisease = userDetails.simpleInfo.rating == 0 &&
                userDetails.simpleInfo.level == 0 &&
                (findViewById<TextView>(R.id.textDisease).text.isEmpty())
        findViewById<TextView>(R.id.textNameCenter).visibility = if (noDisease) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.textName).visibility = if (noDisease) View.GONE else View.VISIBLE
        // Doctors show members and questions, patients show followers, and both show fans; each
        // also needs its count to be zero or more.
        findViewById<LinearLayout>(R.id.members).visibility =
            if (userDetails.userType.isDoctor && userDetails.statistics.membershipCount >= 0)
                View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.questions).visibility =
            if (userDetails.userType.isDoctor && userDetails.statistics.consulationCount >= 0)
                View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.followers).visibility =
            if (userDetails.userType.isPatient && userDetails.statistics.follows >= 0)
                View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.fans).visibility =
            if ((userDetails.userType.isDoctor || userDetails.userType.isPatient) && userDetails.statistics.fans >= 0)
                View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.textMembers).text = "${userDetails.statistics.membershipCount}"
        findViewById<TextView>(R.id.textQuestions).text = "${userDetails.statistics.consulationCount}"
        findViewById<TextView>(R.id.textFollowers).text = "${userDetails.statistics.follows}"
        findViewById<TextView>(R.id.textFans).text = "${userDetails.statistics.fans}"
        setupLayoutHeader(userDetails)
        findViewById<CircleImageView>(R.id.imageAvatar).setOnClickListener {
            ViewBigImageActivity.actionImgActivity(this, 0, listOf("${userDetails.simpleInfo.avatar}"))
        }
        findViewById<ImageView>(R.id.buttonQrCode).setOnClickListener {
            UserQRCodeActivity.start(this, userDetails.simpleInfo.id.toLong())
        }
        findViewById<LinearLayout>(R.id.members).setOnClickListener {
            doctorMembers(userDetails.simpleInfo.id)
        }
        findViewById<LinearLayout>(R.id.questions).setOnClickListener {
            OutpatientReservationActivity.actionOutPatientReservation(this, userDetails.simpleInfo.id,userDetails.simpleInfo.avatar.toString())
        }
        findViewById<LinearLayout>(R.id.followers).setOnClickListener {
            FansAndFollowActivity.actionFansAndFollow(this, userDetails.simpleInfo.id, 1)
        }
        findViewById<LinearLayout>(R.id.fans).setOnClickListener {
            FansAndFollowActivity.actionFansAndFollow(this, userDetails.simpleInfo.id)
        }
        // Doctors get their ratings requested first, and the pager is left for the
        // PreferenceRatingsObserver to set up; other users get a two-page pager with no rating
        // straight away.
        if (userDetails.userType.isDoctor)
            viewModel.preferenceRatings(userDetails.simpleInfo.id.toLong())
        else
            profileAdapter.setup(userDetails)
    }

    /**
     * Inflates the header only on the first call; later calls reuse layoutHeader and just rebind
     * its buttons to the new details.
     */
    private fun setupLayoutHeader(userDetails: UserDetails): View {
        // After the first inflation the stub is gone from the hierarchy and this lookup returns
        // null, but stub is only used in the first branch.
        val stub = findViewById<ViewStub>(R.id.stubPersonHeader)
        // A ViewStub can be inflated only once, which is why the isInitialized check is needed
        // across repeated details loads.
        val layout = if (!this::layoutHeader.isInitialized) {
            stub.setLayoutResource(R.layout.layout_user_profile_header)
            layoutHeader = stub.inflate()
            layoutHeader
        } else layoutHeader

        layout.findViewById<View>(R.id.buttonBuyMember)?.let {
            // Compares the viewed user's type with Token.userType; e.g. a patient profile viewed
            // with Token.userType 1 gives the chat label and icon, while a doctor profile needs
            // doctorChatEnable for the same result.
            val isSelf = ((userDetails.userType.isPatient && Token.userType == 1) ||
                    (userDetails.userType.isDoctor && Token.userType == 0 && userDetails.doctorChatEnable == true) ||
                    userDetails.userType.value == Token.userType)
            it.findViewById<TextView>(R.id.textBuyMember).apply {
                setCompoundDrawables(left = if (isSelf) R.drawable.icon_chat_patient else R.drawable.icon_private_doctor)
                text = if (isSelf) "聊天" else "私人医生"
            }
            // The listener is built from the isSelf value, so the click action always matches the
            // label shown.
            it.setOnClickListener(BuyMemberClickListener(isSelf, this, userDetails))

        }

        // Called after layoutHeader is set above, which setupFollowButton requires.
        setupFollowButton(userDetails.simpleInfo.id.toLong(), userDetails.concerned)

        (layout.findViewById<View>(com.renbeno.wireless.doctor.R.id.buttonMore))?.setOnClickListener {
            showMorePopup(userDetails)
        }
        // Only doctors get the team button action and a team-member request; the result arrives
        // through the doctorTeamMembers observer and then setupDoctorMembers.
        if (userDetails.userType.isDoctor) {
            findViewById<FrameLayout>(R.id.buttonDoctorTeam).setOnClickListener {
                TCAgent.onEvent(applicationContext, "医生团队", userDetails.simpleInfo.id.toString());
                DoctorTeamActivity.actionDoctorTeam(this, userDetails.simpleInfo.id)
            }
            viewModel.doctorTeamMembers(userDetails.simpleInfo.id.toLong())
        }

        return layout
    }

    /**
     * Shows the cached popup if one exists; otherwise builds the action list and keeps the shown
     * popup in morePopup.
     */
    private fun showMorePopup(userDetails: UserDetails) {
        if (this::morePopup.isInitialized) {
            morePopup.show()
        } else {
            // Setting a remark and sharing the card are always present; inviting and applying are
            // added only for a doctor who is not the logged-in user.
            val actions = mutableListOf<ItemDataEntity>()
            actions.add(ItemDataEntity(R.drawable.icon_set_member,"设置备注") { SetLabelActivity.start(this, "${userId}") })
            // 只有医生才能邀请
            if (userDetails.userType.isDoctor && userDetails.simpleInfo.id.toLong() != Token.userId.toLong()) {
                // The invite and apply actions receive the activity and the details.
                actions.add(ItemDataEntity(R.drawable.icon_invite_join, "邀请TA加入团队", InviteTeamAction(this, userDetails)))
                actions.add(ItemDataEntity(R.drawable.icon_apply_join, "申请加入TA的团队", ApplyTeamAction(this, userDetails)))
            }
            actions.add(ItemDataEntity(R.drawable.icon_share_doctor, "分享名片") {
                TCAgent.onEvent(applicationContext, "分享名片", userDetails.simpleInfo.id.toString());
                shareUserCard(this, userDetails.simpleInfo.id)
            })
            if (actions.size == 1) {
                actions.add(ItemDataEntity(R.drawable.icon_close_service,"取消"))
            }
            // Kept in morePopup so later taps reuse it instead of building a new one.
            morePopup = XPopup.Builder(this)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(CommonPopup(this, actions))
                .show()
        }
    }

    /**
     * Internal so other classes in the module can refresh the button, e.g. after a follow request;
     * layoutHeader must already be inflated or the lateinit access throws.
     */
    internal fun setupFollowButton(id: Long, concerned: Boolean) =
        layoutHeader.findViewById<TextView>(com.renbeno.wireless.doctor.R.id.buttonFollow)?.apply {
            // A followed user shows "已关注" with no icon, otherwise "关注" with the add icon.
            text = if (concerned) "已关注" else "关注"
            setCompoundDrawables(left = if (concerned) 0 else R.drawable.icon_add_follow)
            // Each call sets a new listener holding the current concerned state, so the tap action
            // always matches the displayed state.
            setOnClickListener(FollowClickListener(this@UserProfileActivity, concerned, id))
        }

}
