package com.renbeno.core.extensions

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import java.util.regex.Pattern

/** String为null或者length为0返回另一个String */
inline fun CharSequence?.orEmpty(crossinline block: () -> CharSequence): CharSequence {
    // Only null or length 0 counts as empty, so whitespace-only text is kept.
    return if (this.isNullOrEmpty()) block() else this
}

/** String为null或者length为0返回另一个String */
inline fun CharSequence?.orEmpty(other: CharSequence): CharSequence {
    return if (this.isNullOrEmpty()) other else this
}

/** String为null或者length为0返回另一个String */
inline fun String?.orEmpty(crossinline block: () -> String): String {
    return if (this.isNullOrEmpty()) block() else this
}

/** String为null或者length为0返回另一个String */
inline infix fun String?.orEmpty(other: String): String {
    return if (this.isNullOrEmpty()) other else this
}

/** Chain form: the fallback may itself be null, so the result stays nullable until a non-null fallback ends the chain. */
@JvmName("orEmptyNullable")
inline fun String?.orEmpty(other: String?): String? {
    return if (this.isNullOrEmpty()) other else this
}

inline fun String?.ifNotEmpty(block: (String) -> Unit) {
    if (!this.isNullOrEmpty()) block(this)
}

fun CharSequence?.isEmpty(): Boolean {
    // TextUtils.isEmpty is true for null or length 0.
    return TextUtils.isEmpty(this)
}

fun CharSequence?.isNotEmpty(): Boolean {
    return TextUtils.isEmpty(this).not()
}

fun CharSequence?.matcherText(
    pattern: Pattern?,
    textColor: Int = Color.parseColor("#1a78f1")
) = SpannableString(this ?: "").apply {
    val sp = this
    // A null pattern leaves the text uncoloured.
    pattern?.matcher(this)?.apply {
        while (find()) {
            // Each match gets its own span. EXCLUSIVE_EXCLUSIVE keeps inserted text at the edges
            // uncoloured.
            sp.setSpan(ForegroundColorSpan(textColor), start(), end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** Plain-call form: isNotEmpty(text) is text.isNotEmpty(). */
@JvmName("isNotEmptyText")
fun isNotEmpty(text: CharSequence?): Boolean = text.isNotEmpty()

/** Plain-call form: text, or other when text is null or empty (other null gives ""). */
@JvmName("orEmptyText")
fun orEmpty(text: String?, other: String?): String = if (text.isNullOrEmpty()) other.orEmpty() else text
