package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A doctor's reply template (GET /im/doctorSuggestions).
 */
public class TemplateEntity implements Serializable {
    public int id;
    public String title;
    public String content;
}
