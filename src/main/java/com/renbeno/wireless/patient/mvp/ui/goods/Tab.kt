/*
 * Holds one tab's count, name and type, plus a mutable selection flag that starts false.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class Tab(

    val count: Int,

    val name: String,

    val type: Int,

    var isSelect: Boolean=false

)
