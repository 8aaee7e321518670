/*
 * Pairs a mutable update flag with optional DoctorMember.Rights, which is null when omitted.
 */
package com.renbeno.wireless.patient.mvp.model.event

import com.renbeno.wireless.patient.mvp.model.doctor.DoctorMember

data class UpdateBenefitsEvent(var update: Boolean, val new: DoctorMember.Rights? = null)
