/*
 * Groups one user's certification data: name, card number and four picture strings, all non-null.
 */
package com.renbeno.wireless.patient.mvp.model.user

data class UserIdCertification(
        val userId: Long,
        val name: String,
        val idPicFront: String,
        val idPicBack: String,
        val cid: String,
        val qualificationPic: String,
        val licensePic: String
)
