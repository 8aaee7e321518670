package com.renbeno.wireless.patient.mvp.model.entity;

/**
 * One rating bar of the vote statistics header.
 */
public class VoteStatictisEntity {
    public String title;
    public int percent;
}
