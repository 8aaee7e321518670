/*
 * Bundles a refresh flag with symptom text, purpose text and a list of image files, none of which
 * can be reassigned after construction.
 */
package com.renbeno.wireless.patient.mvp.model.event

import java.io.File

data class EventRefreshSymp(val refresh: Boolean,
                            val symptom: String,
                            val purpose: String,
                            val images: List<File>)
