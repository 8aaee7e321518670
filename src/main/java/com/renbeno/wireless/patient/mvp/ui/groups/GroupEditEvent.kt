/*
 * Declares a stateless singleton event that is a subtype of GroupEvent, named for editing a group.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

object GroupEditEvent : GroupEvent()
