/*
 * Declares a stateless singleton event that is a subtype of GroupEvent, named for disbanding a
 * group.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

object GroupDisbandEvent : GroupEvent()
