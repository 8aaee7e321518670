/*
 * Function value that maps each voter to its name.
 */
package com.renbeno.wireless.patient.mvp.ui.activity

import com.renbeno.wireless.patient.mvp.model.moments.MomentVoteDetail

internal val DynamicDetailActivityVoterNameMapper = { it: MomentVoteDetail.Voter -> it.name }
