package com.renbeno.wireless.patient.mvp.ui.marketing

// 周期
data class Time(
    val id:Int,
    val title:String
)
