/*
 * Immutable data holder pairing an untyped forwardChain value with a MyContent object.
 */
package com.renbeno.wireless.patient.mvp.model.api.service

data class Content(
    val forwardChain: Any,
    val myContent: MyContent
)
