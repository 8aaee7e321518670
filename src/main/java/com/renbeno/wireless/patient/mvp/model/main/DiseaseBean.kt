/*
 * Holds a disease's id and name.
 */
package com.renbeno.wireless.patient.mvp.model.main

data class DiseaseBean(
        val id: Int,
        val name: String
)
