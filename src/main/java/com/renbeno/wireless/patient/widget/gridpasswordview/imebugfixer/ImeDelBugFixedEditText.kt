/*
 * Wraps the keyboard's input connection. Every request passes through unchanged except a
 * deleteSurroundingText of exactly one character before the cursor and none after, which is
 * replayed as a delete key press and release.
 */
package com.renbeno.wireless.patient.widget.gridpasswordview.imebugfixer

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText whose delete key always arrives as a KEYCODE_DEL key event: some soft keyboards send a
 * one-character deleteSurroundingText instead, which key listeners never see.
 */
class ImeDelBugFixedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // When the base class offers no connection, there is nothing to wrap and null is returned.
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(connection, true) {
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                if (beforeLength == 1 && afterLength == 0) {
                    // Returns true only if both events are accepted; because && short-circuits,
                    // the release is not sent when the press fails. Longer deletions, or deletions
                    // after the cursor, take the normal path below.
                    return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                }
                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }
    }
}
