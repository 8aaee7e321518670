/*
 * Declares a sealed base type for group events; it holds no members itself.
 */
package com.renbeno.wireless.patient.mvp.ui.groups

sealed class GroupEvent
