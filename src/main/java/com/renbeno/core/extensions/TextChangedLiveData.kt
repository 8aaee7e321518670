package com.renbeno.core.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.LiveData

/** The text of a TextView, starting with its current text; it follows edits while observed. */
class TextChangedLiveData(private val textView: TextView) : LiveData<CharSequence>(), TextWatcher {

    override fun onActive() {
        // The current text on first observation, or when it changed while no one observed.
        val current = textView.text?.toString() ?: ""
        if (value?.toString() != current) value = current
        textView.addTextChangedListener(this)
    }

    override fun onInactive() {
        textView.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        value = s?.toString() ?: ""
    }
}
