/*
 * Searches the loaded chat conversations by group name. The view model is asked for conversations
 * on start and on pull-to-refresh, and each list it delivers is cached in allConversions and
 * shown. The search action and the clear button then work only on that cache, with no new request.
 * setAdapterData keeps the empty view in step with every list it submits.
 */
package com.renbeno.wireless.patient.mvp.ui.messages

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.KeyboardUtils
import com.renbeno.core.extensions.viewModels
import com.renbeno.ui.base.BaseActivity
import com.renbeno.wireless.patient.R
import kotlinx.android.synthetic.main.activity_messages_search.*

class IndexMessageSearchActivity : BaseActivity() {
    private val viewModel: MessageViewModel by viewModels()
    private val adapter by lazy { IndexMessageAdapter(false) }
    // Full list from the latest load, replaced as a whole on each delivery, so search and clear
    // never use stale results.
    private val allConversions = mutableListOf<IMMessageInfoData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hidden until a list arrives, so nothing reads as empty while loading.
        emptyView.visibility = View.GONE
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        swipeRefresh.setOnRefreshListener {
            onRefresh()
        }

        buttonClear.setOnClickListener {
            editSearch.setText("")
            setAdapterData(allConversions.toList())
        }

        buttonCancel.setOnClickListener {
            finish()
        }


        listMessages.adapter = adapter

        viewModel.chatConversations.observe(this){
            // Ends the spinner that onRefresh started.
            swipeRefresh.isRefreshing = false
            allConversions.clear()
            allConversions.addAll(it)
            setAdapterData(it)
        }
        onRefresh()

        editSearch.setOnEditorActionListener { _, actionId, _ ->
            val text = editSearch.text?.trim().toString()
            // The match is case-sensitive, so "Ward" finds "Ward 3" but not "ward 3". Entries with
            // a null userInfo or group name never match, even on an empty query. Returning true
            // consumes the search action, and other actions go on as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val result = allConversions.filter { it.userInfo?.chatGroupName?.contains(text) == true }
                setAdapterData(result)
                KeyboardUtils.hideSoftInput(this)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }


        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button shows the search icon when the field is empty and the clear
                // icon otherwise.
                buttonClear.setImageResource(if (s?.isEmpty() == true) R.drawable.icon_search else R.drawable.icon_search_clean)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })


        // Focus the search field and open the keyboard once the layout has settled
        editSearch.postDelayed({
            editSearch.requestFocus()
            KeyboardUtils.showSoftInput(this)

        }, 500)
    }

    private fun onRefresh() {
        // The spinner stays on until the chatConversations observer receives a list.
        swipeRefresh.isRefreshing = true
        viewModel.chatConversations()
    }

    private fun setAdapterData(data: List<IMMessageInfoData>) {
        emptyView.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        adapter.submitList(data)
    }

    override fun getLayoutId() = R.layout.activity_messages_search
}
