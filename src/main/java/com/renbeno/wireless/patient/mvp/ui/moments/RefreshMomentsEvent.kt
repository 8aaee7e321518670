package com.renbeno.wireless.patient.mvp.ui.moments

/**
 * 刷新动态列表数据事件
 */
object RefreshMomentsEvent
