package com.renbeno.wireless.patient.mvp.model.entity;

/**
 * A sort choice: the label shown and the sortBy key sent.
 */
public class SortEntity {
    public String name;
    public String type;

    public SortEntity(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
