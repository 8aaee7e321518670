/*
 * Immutable data class pairing label and tab lists, compared by content.
 */
package com.renbeno.wireless.patient.mvp.ui.goods

data class Filter(val labels: List<Label>,
             val tabs: List<Tab>)
