/*
 * A plain holder of a title, description and avatar for one benefit entry.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

public class OutPatientBenefitEntity {

    public String title;
    public String des;
    public String avatar;
}
