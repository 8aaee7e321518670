package com.renbeno.wireless.patient.mvp.ui.user

import com.renbeno.wireless.patient.mvp.model.user.DoctorInfoCard
import com.renbeno.wireless.patient.mvp.model.user.UserDetails

/** The body of GET /doctors/{userId}/businessCard. */
typealias DoctorInfoResponseBean = DoctorInfoCard

/** The body of GET /users/{userId}/details. */
typealias UserDetailsResponseBean = UserDetails
