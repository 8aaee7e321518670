/*
 * Public fields for one review: the reviewing expert's ids, names, avatar and file URL, and a
 * score.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * An expert's review of a doctor.
 */
public class ExpertReviewsEntity implements Serializable {
    public int id;
    public int expertUid;
    public String name;
    public String nickname;
    public String avatar;
    public String expertFileUrl;
    public int score;
}
