/*
 * Holds a chat screen's banner list and suspension list.
 */
package com.renbeno.wireless.patient.mvp.ui.chat

data class ChantBannerBean(
    val banner_list: List<Banner>,
    val suspension_list: List<Suspension>
)
