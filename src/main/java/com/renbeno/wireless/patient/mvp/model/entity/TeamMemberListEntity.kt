package com.renbeno.wireless.patient.mvp.model.entity

/** BenefitDetailModel imports the team entity under this package; it is the one in mvp.model. */
typealias TeamMemberListEntity = com.renbeno.wireless.patient.mvp.model.TeamMemberListEntity
