/*
 * Wraps an optional PushMessageEntity, so receivers must handle a null data value.
 */
package com.renbeno.wireless.patient.mvp.model.event

import com.renbeno.wireless.patient.mvp.model.entity.PushMessageEntity

data class EventPushMessage(var data: PushMessageEntity?)
