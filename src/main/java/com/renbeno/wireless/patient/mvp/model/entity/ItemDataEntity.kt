/*
 * Pairs an integer icon with text and an action that defaults to doing nothing.
 */
package com.renbeno.wireless.patient.mvp.model.entity

data class ItemDataEntity(var icon: Int, var content: String, var action: () -> Unit = {})
