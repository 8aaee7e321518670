/*
 * Shows one doctor membership plan read from fragment arguments: a top card styled by whether the
 * plan type is super, a basic-rights list inflated by hand, a premium-rights RecyclerView, and a
 * price list whose selection sets the displayed price and feeds the purchase screen. The lazy
 * properties read arguments, so the fragment must be built through create. The lazies that touch
 * views call requireView, so they must first be read after the view exists, which onViewCreated
 * does by assigning the adapters there. Scrolling tells a hosting DoctorMembersActivity whether
 * the scroll view is at the top.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import android.graphics.Color
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.renbeno.core.BaseFragment
import com.renbeno.core.extensions.periodClick
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember
import com.renbeno.wireless.patient.mvp.ui.chat.CustomerActivity

class DoctorMembersFragment : BaseFragment(R.layout.fragment_doctor_members) {

    companion object {

        private const val EXTRA_MEMBER = "extra#memberData"
        private const val EXTRA_BUY = "extra#buy"

        /**
         * Stores the member as a Parcelable and the buy flag in arguments; the later getParcelable
         * read depends on this key and type.
         */
        fun create(doctorMember: DoctorMember, buy: Boolean): DoctorMembersFragment {
            return DoctorMembersFragment().apply {
                this.arguments = bundleOf(EXTRA_MEMBER to doctorMember, EXTRA_BUY to buy)
            }
        }
    }

    private val buy: Boolean by lazy {
        arguments?.getBoolean(EXTRA_BUY) ?: false
    }

    private val member: DoctorMember by lazy {
        // The cast throws if arguments are missing or hold no member under EXTRA_MEMBER, so
        // instances must come from create.
        arguments?.getParcelable<DoctorMember>(EXTRA_MEMBER) as DoctorMember
    }
    private val basicRights: List<DoctorMember.Rights> by lazy {
        member.basicRights
    }
    private val premiumRights: List<DoctorMember.Rights> by lazy {
        member.premiumRights
    }
    /**
     * Tapping a premium item opens the detail screen with the member's creatorUid and the tapped
     * rights.
     */
    private val adapterPremiumRights by lazy {
        DoctorMemberRightsAdapter(DoctorMemberRightsAdapter.AdapterType.Premium, onItemClick = { _, rights ->
            MemberRightsDetailActivity.start(requireContext(), member.creatorUid, rights, false)
        }).apply {
            submitList(premiumRights)
        }
    }

    /**
     * First access has side effects: it shows the price of the adapter's selectedItem, and it
     * shows or hides the bottom bar and the price label depending on whether any price exists. It
     * must therefore be read only after the view is created.
     */
    private val adapterPrices by lazy {
        DoctorMemberPriceAdapter(member.prices, member.type, onItemClick = { _, price ->
            selectedPrice(price)
        }).apply {
            if (itemCount > 0) {
                selectedPrice(selectedItem)
            }
            requireView().findViewById<LinearLayout>(R.id.bottomContainer).isVisible = itemCount > 0
            requireView().findViewById<TextView>(R.id.textMemberPriceLabel).isVisible = itemCount > 0
        }
    }

    /**
     * Formats the amount as a yen sign and decimals at 0.8 size around a full-size integer part.
     * For example, 199.5 becomes "¥199.5" with the "5" small, while 199 has no dot, so
     * substringAfterLast falls back to "00" and gives "¥199.00". Returns the same price, or
     * returns null without touching the view when the price is null.
     */
    internal fun selectedPrice(price: DoctorMember.Price?): DoctorMember.Price? {
        return price?.also {
            requireView().findViewById<TextView>(R.id.textPrice).apply {
                text = buildSpannedString {
                    inSpans(RelativeSizeSpan(0.8f)) {
                        append("¥")
                    }
                    val plainPrice = price.actualPrice.toPlainString()
                    append(plainPrice.substringBefore("."))
                    append(".")
                    inSpans(RelativeSizeSpan(0.8f)) {
                        append(plainPrice.substringAfterLast(".", "00"))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopMember()
        requireView().findViewById<LinearLayout>(R.id.bottomContainer).isGone = buy || true
        requireView().findViewById<RecyclerView>(R.id.listPremiumRights).adapter =
            adapterPremiumRights
        setupBasicRights(basicRights)
        // Reading adapterPrices here runs its initial price selection and visibility setup.
        requireView().findViewById<RecyclerView>(R.id.listMemberPrices).adapter = adapterPrices
        // Swipe refresh is enabled only while scrollY is 0; under any other activity the safe cast
        // yields null and nothing happens.
        requireView().findViewById<NestedScrollView>(R.id.scroll)
            .setOnScrollChangeListener { _, _, scrollY, _, _ ->
                (requireActivity() as? DoctorMembersActivity)?.swipeRefreshEnabled(scrollY == 0)
            }
        // Passes a copy of the member with rights and prices emptied, together with the price
        // currently selected in the adapter.
        requireView().findViewById<TextView>(R.id.buttonBuy).periodClick(1000) {
            BuyMemberActivity.start(requireActivity(),
                member.copy(
                    basicRights = emptyList(),
                    premiumRights = emptyList(),
                    prices = emptyList()
                ), adapterPrices.selectedItem)
        }
        // Opens customer chat prefilled with a message that names the member's doctor.
        requireView().findViewById<TextView>(R.id.buttonAssistantChat).periodClick {
            CustomerActivity.start(
                requireContext(),
                defaultMessage = "欢迎咨询「${member.doctorName}」会员服务"
            )
        }
    }

    private fun setupTopMember() {
        requireView().findViewById<MaterialCardView>(R.id.topMemberCard).setOnClickListener {
            // Opens the rights screen with basic rights followed by premium rights in one list.
            DoctorMemberRightsActivity.start(
                it.context,
                arrayListOf<DoctorMember.Rights>().apply {
                    addAll(basicRights)
                    addAll(premiumRights)
                })
        }
        requireView().findViewById<AppCompatImageView>(R.id.topMemberCardBackground)
            .setImageResource(if (member.type.isSuper) R.drawable.bg_doctor_members_super_vip else R.drawable.bg_doctor_members_vip)
        // The badge is shown only for the Vip type.
        requireView().findViewById<TextView>(R.id.isHot).isVisible =
            member.type == DoctorMember.Type.Vip
        // Uses the member's title unless it is null or empty; otherwise it uses a default chosen
        // by isSuper.
        requireView().findViewById<TextView>(R.id.topMemberTitle).text = member.title.takeIf {
            !it.isNullOrEmpty()
        } ?: if (member.type.isSuper) "超级VIP套餐" else "会员体验服务"
        requireView().findViewById<TextView>(R.id.topMemberContent).text =
            if (member.type.isSuper) {
                "· 超级VIP专享\n· 个性化权益满足看病需求"
            } else {
                "· 新会员专享，每人限购1次\n· 可快速在线咨询医生"
            }
        requireView().findViewById<TextView>(R.id.textBuyCount).run {
            text = "${member.purchaseCount}人已购买 "
            setTextColor(
                if (member.type.isSuper) {
                    Color.parseColor("#773809")
                } else {
                    Color.parseColor("#0052ff")
                }
            )
        }
        requireView().findViewById<TextView>(R.id.textDetail).run {
            setTextColor(
                if (member.type.isSuper) {
                    Color.parseColor("#5c2a05")
                } else {
                    Color.parseColor("#181925")
                }
            )
        }
    }

    private fun setupBasicRights(basicRights: List<DoctorMember.Rights>) {
        // Clearing the container first keeps repeated calls from duplicating rows.
        requireView().findViewById<LinearLayout>(R.id.layoutBasicRightsContainer).removeAllViews()
        // Each row is inflated with attachToRoot false and then added explicitly, so rows appear
        // in list order.
        basicRights.forEachIndexed { index, rights ->
            layoutInflater.inflate(
                R.layout.item_doctor_member_rights_baisc,
                requireView().findViewById<LinearLayout>(R.id.layoutBasicRightsContainer),
                false
            ).also {
                // Reuses the adapter's BasicViewHolder to bind a row outside any RecyclerView; the
                // click opens the detail screen for the tapped rights.
                DoctorMemberRightsAdapter.BasicViewHolder(it, onItemClick = { _, rights ->
                    MemberRightsDetailActivity.start(requireContext(), member.creatorUid, rights, false)
                }).bind(rights)
            }.also {
                requireView().findViewById<LinearLayout>(R.id.layoutBasicRightsContainer)
                    .addView(it)
            }
        }
    }
}
