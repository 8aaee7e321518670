/*
 * Each edit of the search box sends the trimmed text to the view model, whose diseases LiveData
 * pushes the matches into the adapter. A tap on a row ends the screen with RESULT_OK. The observer
 * is attached before the text watcher, so results from the first edit are shown. The clear button
 * is visible only while the trimmed text is non-empty.
 */
package com.renbeno.wireless.patient.mvp.ui.main

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbeno.core.extensions.viewModels
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R

/**
 * Disease search of the registration guide: the typed text is looked up in the local disease table
 * and tapping a result returns it (as a Parcelable extra keyed by Disease's canonical name) to the
 * guide that started this screen for a result.
 */
class RegistrationGuideSearchActivity : BaseActivity() {

    private val viewModel by viewModels<RegistrationGuideViewModel>()

    /**
     * The adapter is lazy, so it is built when onCreate first hands it to the list. Its tap
     * callback sets the result and closes the screen.
     */
    private val adapter by lazy {
        RegistrationGuideAdapter(onDiseaseSelected = { disease ->
            setResult(RESULT_OK, Intent().putExtra(Disease::class.java.canonicalName, disease))
            finish()
        })
    }

    override fun getLayoutId() = R.layout.activity_main_registration_guide_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val editSearch = findViewById<AppCompatEditText>(R.id.editSearch)
        val buttonClear = findViewById<ImageView>(R.id.buttonClear)

        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@RegistrationGuideSearchActivity)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // activity's adapter is named through the qualified this.
            adapter = this@RegistrationGuideSearchActivity.adapter
        }
        findViewById<TextView>(R.id.buttonClose).setOnClickListener { finish() }
        buttonClear.setOnClickListener { editSearch.text?.clear() }
        // Hidden at start because the box is empty; the watcher shows it once text is typed.
        buttonClear.visibility = View.GONE

        // Each list the view model emits replaces the rows shown.
        viewModel.diseases.observe(this) { adapter.setSearchDiseases(it) }

        editSearch.hint = "搜索疾病"
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as empty, so "  " hides the clear button and
                // searches with "".
                val text = s?.toString()?.trim().orEmpty()
                buttonClear.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                // Runs on every edit, including a clear, which searches with the empty string.
                viewModel.diseases(text)
            }

            // Only afterTextChanged reacts to edits.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        editSearch.requestFocus()
    }
}
