package com.renbeno.wireless.patient.mvp.model.moments

/** The moment vote detail as loadVoteDetail names it. */
typealias VoteDetail = MomentVoteDetail
