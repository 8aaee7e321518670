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
    // The moment lists by audience: all, followed users, fans, friends, admins, the user's own.
    object FEED : MomentsType()
    object FOLLOWED : MomentsType()
    object FAN : MomentsType()
    object FRIEND : MomentsType()
    object ADMIN : MomentsType()
    object MY : MomentsType()
}
