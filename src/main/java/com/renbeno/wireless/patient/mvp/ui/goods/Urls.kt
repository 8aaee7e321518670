/*
 * Pairs a url string with a type string as an immutable value.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class Urls(

    val url: String,

    val type: String

)
