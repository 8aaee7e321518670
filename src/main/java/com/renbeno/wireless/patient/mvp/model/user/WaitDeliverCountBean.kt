/*
 * Immutable holder for a single integer count named waitDeliverCount.
 */
package com.renbeno.wireless.patient.mvp.model.user

data class WaitDeliverCountBean(
    val waitDeliverCount: Int
)
