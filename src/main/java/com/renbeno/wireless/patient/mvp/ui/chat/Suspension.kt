/*
 * Immutable holder for a spread entry with optional content lines.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

data class Suspension(
    val spread_id:Int,
    val image:String,
    val title:String,
    val goods_id:String,
    val content:List<String>?)
