package com.renbeno.wireless.patient.mvp.model.moments

/** The moment rating as loadRating names it. */
typealias Rating = MomentRating
