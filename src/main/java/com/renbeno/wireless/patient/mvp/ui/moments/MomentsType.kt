package com.renbeno.wireless.patient.mvp.ui.moments

/**
 * Sealed, so a when over it must cover every case. Kinds without parameters are singletons.
 */
sealed class MomentsType {
    object Concerned : MomentsType()
    object Groups : MomentsType()
    data class Group(val groupId: Long) : MomentsType()
    data class User(val userId: Long) : MomentsType()
    data class Special(val specialId: Long) : MomentsType()
    data class Encyclopedi(val keyWorld: String) : MomentsType()
}
