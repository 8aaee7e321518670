/*
 * Wraps one non-null DiseaseEntity, so equality follows that entity's own equals.
 */
package com.renbeno.wireless.patient.mvp.model.event

import com.renbeno.wireless.patient.mvp.model.entity.DiseaseEntity

data class EventDiseaseSearch (var data: DiseaseEntity)
