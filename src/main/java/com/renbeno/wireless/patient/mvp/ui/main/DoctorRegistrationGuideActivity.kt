package com.renbeno.wireless.patient.mvp.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.renbeno.core.extensions.clicks
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.moments.RefreshMomentsEvent
import kotlinx.android.synthetic.main.activity_main_registration_guide_doctor.*
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

class DoctorRegistrationGuideActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_main_registration_guide_doctor

    private val viewModel: RegistrationGuideViewModel by viewModels()

    private val adapter: RegistrationGuideAdapter by lazy {
        RegistrationGuideAdapter(
            onSelectedCountChanged = { adapter, hasSelectedDiseases ->
                buttonNext.text = if (hasSelectedDiseases) "下一步" else "跳过"
                // Only let the header collapse when the list is long enough to scroll
                val params = (appbarLayout.getChildAt(0).layoutParams as AppBarLayout.LayoutParams).apply {
                    // The threshold counts items, not measured height: more than 10 chips allows
                    // collapsing. Reassigning layoutParams below applies the new flag.
                    scrollFlags = if (adapter.itemCount > 10) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL else AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                }
                appbarLayout.getChildAt(0).layoutParams = params
            }
        )
    }

    override fun getStatusBarColor() = Color.parseColor("#eff2fa")

    /**
     * Any RefreshMomentsEvent delivered here closes the guide.
     */
    @Subscribe
    fun onRefreshMomentsEvent(event: RefreshMomentsEvent) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shows the fake search bar once the visible part of the app bar is shorter than the real
        // search row. For example, height 300 and offset -200 leave 100, which is below a 120-tall
        // row.
        appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            layoutFakeSearch.visibility = if (appBarLayout.height - abs(verticalOffset) < layoutSearch.height) View.VISIBLE else View.GONE
        })

        clicks(layoutFakeSearch, buttonSearch) {
            val intent = Intent(this@DoctorRegistrationGuideActivity, RegistrationGuideSearchActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_SEARCH_DISEASES)
        }

        buttonFilterDiseases.setOnClickListener {
            val intent = Intent(this@DoctorRegistrationGuideActivity, DiseasesFilterActivity::class.java)
            // The key must match the one read back for REQUEST_CODE_FILTER_DISEASES. A copy is
            // sent so the filter screen starts from the current selection.
            intent.putParcelableArrayListExtra(Disease::class.java.canonicalName + "#list", ArrayList(adapter.selectedDiseases))
            startActivityForResult(intent, REQUEST_CODE_FILTER_DISEASES)
        }

        buttonNext.setOnClickListener {
            val diseaseIds = adapter.selectedDiseaseIds()
            // With nothing selected, the button acts as a skip: the screen closes and nothing is
            // posted.
            if (diseaseIds.isNotEmpty()) {
                viewModel.postUserDiseases(diseaseIds = diseaseIds)
            } else {
                finish()
            }
        }

        // Success opens the recommend screen without finishing this one. Failure shows the error
        // message.
        viewModel.postUserDiseases.observe(this) {
            it.completed {
                startActivity(Intent(this@DoctorRegistrationGuideActivity, RegistrationGuideRecommendActivity::class.java))
            }.failed {
                toast(it.message)
            }
        }

        list.layoutManager = FlexboxLayoutManager(this).apply {
            this.flexDirection = FlexDirection.ROW
            this.flexWrap = FlexWrap.WRAP
            this.justifyContent = JustifyContent.FLEX_START
        }
        list.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SEARCH_DISEASES && resultCode == Activity.RESULT_OK && data != null) {
            val disease = data.getParcelableExtra<Disease>(Disease::class.java.canonicalName)
            adapter.addSelectedDisease(disease)
        } else if (requestCode == REQUEST_CODE_FILTER_DISEASES && resultCode == Activity.RESULT_OK && data != null) {
            // A result without the list clears the selection rather than keeping the old one.
            val selectedDiseases = data.getParcelableArrayListExtra<Disease>(Disease::class.java.canonicalName + "#list") ?: arrayListOf()
            adapter.selectedDiseases = selectedDiseases
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Distinct codes route each returning screen to its own branch in onActivityResult.
     */
    companion object {
        private const val REQUEST_CODE_SEARCH_DISEASES = 0x1
        private const val REQUEST_CODE_FILTER_DISEASES = 0x2
    }

}
