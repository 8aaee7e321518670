/*
 * Lets a patient pick specials and diseases from a wrapping list, then submits the selection and
 * opens the recommendation screen. onCreate wires the views and observes the view model's specials
 * and submission results, then requests all specials, so the observers are attached before any
 * data arrives. The adapter sends taps to the view model through onDisease and sends selection
 * state to the activity through onNext, which relabels the button and toggles app bar scrolling. A
 * search screen returns a chosen Disease through onActivityResult into the adapter, and a
 * RefreshMomentsEvent closes the screen.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.renbeno.core.extensions.clicks
import com.renbeno.core.extensions.toast
import com.renbeno.core.extensions.viewModels
import com.renbeno.service.api.Result
import com.renbeno.service.api.completed
import com.renbeno.service.api.failed
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.moments.RefreshMomentsEvent
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

class PatientRegistrationGuideActivity : BaseActivity() {

    private val viewModel by viewModels<RegistrationGuideViewModel>()
    private val adapter by lazy {
        // onNext receives whether anything is selected: true shows 下一步 and false shows 跳过, which
        // matches the Next click handler closing the screen when nothing is selected.
        RegistrationGuideAdapter(onDisease = { viewModel.specials(it) },
                onNext = { show ->
                    findViewById<AppCompatTextView>(R.id.buttonNext).text = if (show) "下一步" else "跳过"
                    findViewById<AppBarLayout>(R.id.appbarLayout).run {
                        getChildAt(0).let {
                            val params = it.layoutParams as AppBarLayout.LayoutParams
                            // With itemCount above 10, the first app bar child scrolls away with
                            // the list; otherwise flags 0 keep it fixed. The params are assigned
                            // back so that the change takes effect.
                            params.scrollFlags =
                                    if (itemCount > 10) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                                    else 0
                            it.layoutParams = params
                        }
                    }
                })
    }

    override fun getLayoutId() = R.layout.activity_main_registration_guide_patient

    override fun getStatusBarColor(): Int = Color.parseColor("#eff2fa")

    @Suppress("RemoveExplicitTypeArguments")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Show the fake search bar once the real search bar has scrolled out of the app bar
        findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            findViewById<FrameLayout>(R.id.layoutFakeSearch).visibility = if (appBarLayout.height - abs(verticalOffset) < findViewById<FrameLayout>(R.id.layoutSearch).height) View.VISIBLE else View.GONE
        })

        // Both the fake search bar and the search button open the search screen, and the disease
        // chosen there comes back through onActivityResult.
        arrayOf<View>(
                findViewById<FrameLayout>(R.id.layoutFakeSearch),
                findViewById<AppCompatTextView>(R.id.buttonSearch)
        ).clicks {
            startActivityForResult(Intent(this, RegistrationGuideSearchActivity::class.java), REQUEST_CODE_SEARCH_DISEASE)
        }
        findViewById<AppCompatTextView>(R.id.buttonNext).setOnClickListener {
            val selectedSpecialIds = adapter.selectedSpecialIds()
            val selectedDiseaseIds = adapter.selectedDiseaseIds()
            // With no special and no disease selected, Next acts as a skip and closes the screen
            // without posting anything.
            if (selectedSpecialIds.isEmpty() && selectedDiseaseIds.isEmpty()) {
                finish()
            } else {
                viewModel.postUserDiseases(adapter.selectedSpecialIds(), adapter.selectedDiseaseIds())
            }
        }

        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = FlexboxLayoutManager(this@PatientRegistrationGuideActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            // With no item animator, selection changes redraw items without change animations.
            itemAnimator = null
            adapter = this@PatientRegistrationGuideActivity.adapter
        }

        // Each emission pairs an optional special with the full list, and both are passed straight
        // to the adapter.
        viewModel.specials.observe(this, Observer<Pair<Special?, List<Special>>> {
            adapter.setSpecials(it.first, it.second)
        })
        viewModel.postUserDiseases.observe(this, Observer<Result<Any>> {
            // Only a completed post opens the recommendation screen; a failure shows its message
            // as a toast and leaves the selection untouched.
            it.completed {
                startActivity(Intent(this, RegistrationGuideRecommendActivity::class.java))
            }.failed {
                toast(it.message)
            }
        })

        // This request comes last so that both observers above are already attached when results
        // arrive.
        viewModel.allSpecials()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_SEARCH_DISEASE && resultCode == RESULT_OK) {
            if (data != null) {
                // The search screen's result is read from the extra keyed by the Disease class's
                // canonical name.
                val disease = data.getParcelableExtra<Disease>(Disease::class.java.canonicalName)
                adapter.selectedSpecial(disease)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe
    fun onRefreshMomentsEvent(event: RefreshMomentsEvent) {
        finish()
    }

    companion object {
        private const val REQUEST_CODE_SEARCH_DISEASE = 0x01
    }

}
