/*
 * Presents a three-level disease picker: top-level specials, their sub-specials and the diseases
 * of a chosen sub-special, each list backed by its own DiseasesFilterAdapter. Taps on the first
 * two lists call the view model, and its specials and diseasesBySpecial live data fill the next
 * list down. The selection leaves either through the confirm button or through a result from the
 * search screen. In both cases it is set as the activity result under the Disease canonical name
 * plus "#list" and also posted as a ResultEvent on EventBus, so both result callers and event
 * subscribers receive it.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.renbeno.core.extensions.viewModels
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import com.renbeno.wireless.patient.mvp.ui.activity.IndexDiseaseSearchActivity
import com.renbeno.wireless.patient.utils.JsonUtils
import me.jessyan.art.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class DiseasesFilterActivity : BaseActivity() {

    companion object {
        fun start(
            context: Context,
            defaultSelectedDiseases: List<Disease> = emptyList(),
            singleChoose: Boolean = false,
            showSearch: Boolean = false
        ) {
            val intent = Intent(context, DiseasesFilterActivity::class.java)
            intent.putParcelableArrayListExtra(
                "defaultSelectedDiseases",
                ArrayList(defaultSelectedDiseases)
            )
            intent.putExtra("singleChoose", singleChoose)
            intent.putExtra("showSearch", showSearch)
            context.startActivity(intent)
        }

        /**
         * This overload always opens multi-choice with search shown and uses request code 0x11.
         * The Context overload uses startActivity, so its caller can only receive the selection
         * through ResultEvent.
         */
        fun start(context: Activity, defaultSelectedDiseases: List<Disease> = emptyList()) {
            val intent = Intent(context, DiseasesFilterActivity::class.java)
            intent.putParcelableArrayListExtra(
                "defaultSelectedDiseases",
                ArrayList(defaultSelectedDiseases)
            )
            intent.putExtra("singleChoose", false)
            intent.putExtra("showSearch", true)
            context.startActivityForResult(intent, 0x11)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main_registration_guide_diseases_filter

    private val viewModel by viewModels<RegistrationGuideViewModel>()

    /**
     * Read lazily because the activity's intent is not yet set while its fields are being
     * initialised; a missing extra gives false.
     */
    private val showSearch by lazy {
        intent.getBooleanExtra("showSearch", false)
    }

    private val singleChoose by lazy {
        intent.getBooleanExtra("singleChoose", false)
    }

    /**
     * Tapping a top-level special asks for its sub-specials, which come back through
     * viewModel.specials with a non-null special.
     */
    private val adapterSpecials by lazy {
        DiseasesFilterAdapter { _, special ->
            viewModel.specials(special)
        }
    }
    /**
     * Tapping a sub-special loads its diseases, which arrive through diseasesBySpecial.
     */
    private val adapterChildSpecials by lazy {
        DiseasesFilterAdapter { _, special ->
            viewModel.diseasesBySpecial(special)
        }
    }
    /**
     * Has no click callback; it holds the selection state that confirm reads.
     */
    private val adapterDiseases by lazy {
        DiseasesFilterAdapter()
    }

    /**
     * Carries the same list that is placed in the activity result.
     */
    data class ResultEvent(val diseases: List<Disease>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        /**
         * The search card and the plain title are shown one at a time, chosen by showSearch.
         */
        findViewById<MaterialCardView>(R.id.layoutSearch).visibility =
            if (showSearch) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.textTitle).visibility =
            if (showSearch) View.GONE else View.VISIBLE
        findViewById<AppCompatCheckedTextView>(R.id.buttonCancel).setOnClickListener {
            finish()
        }
        findViewById<AppCompatCheckedTextView>(R.id.buttonConfirm).setOnClickListener {
            val result = adapterDiseases.selectedDiseases()
            setResult(RESULT_OK, Intent()
                .putParcelableArrayListExtra(
                    Disease::class.java.canonicalName + "#list",
                    ArrayList(result)
                )
            )
            // Posted in addition to setResult, because launches through startActivity never get
            // the result intent.
            EventBus.getDefault().post(ResultEvent(result))
            finish()
        }
        findViewById<MaterialCardView>(R.id.layoutSearch).setOnClickListener {
            IndexDiseaseSearchActivity.actionIndexSearch(this)
        }

        // Fall back to the list key used for results when no default selection was passed
        adapterDiseases.defaultSelectedDiseases(
            intent.getParcelableArrayListExtra<Disease>("defaultSelectedDiseases") ?: intent.getParcelableArrayListExtra<Disease>(
                Disease::class.java.canonicalName + "#list"
            ) ?: arrayListOf()
        )
        /**
         * Applied before the adapter is attached, so the first disease list it receives already
         * uses the chosen mode.
         */
        adapterDiseases.singleChoose(singleChoose)
        findViewById<RecyclerView>(R.id.listSpecials).adapter = adapterSpecials
        findViewById<RecyclerView>(R.id.listChildSpecials).adapter = adapterChildSpecials
        findViewById<RecyclerView>(R.id.listDiseases).adapter = adapterDiseases

        /**
         * A null special marks the top-level list. Otherwise subSpecials belong to special, and an
         * empty branch also clears the disease list so that diseases from a previously chosen
         * branch are not left on screen.
         */
        viewModel.specials.observe(this) { (special, subSpecials) ->
            if (special == null) {
                adapterSpecials.setSpecials(subSpecials)
            } else {
                adapterChildSpecials.setSpecials(subSpecials, special)
                if (subSpecials.isEmpty()) adapterDiseases.setDiseases(arrayListOf())
            }
        }

        viewModel.diseasesBySpecial.observe(this) {
            adapterDiseases.setDiseases(it)
        }

        /**
         * Starts loading the top level, which arrives as a specials value with a null special.
         */
        viewModel.allSpecials()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever its request code, is treated as a pick from the search screen.
        // Its JSON "diseases" extra is parsed and appended to the current selection: for example,
        // two checked diseases plus one search hit return a list of three.
        if (resultCode == RESULT_OK) {
            val json = data?.getStringExtra("diseases")
            val result: MutableList<Disease> = mutableListOf()
            result.addAll(adapterDiseases.selectedDiseases())
            result.add(JsonUtils.jsonToObject(json, Disease::class.java))
            LogUtils.debugLongInfo("list---${JsonUtils.objectToJson(result)}")
            setResult(RESULT_OK, Intent()
                .putParcelableArrayListExtra(
                    Disease::class.java.canonicalName + "#list",
                    ArrayList(result))
            )
            EventBus.getDefault().post(ResultEvent(result))
            finish()
        }
    }
}
