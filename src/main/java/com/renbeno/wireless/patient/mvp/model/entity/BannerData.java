/*
 * Plain data holder for one banner; categoryId and createTime are boxed, so they can be null when
 * absent.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A home banner article (GET /articles/homePageTop).
 */
public class BannerData implements Serializable {
    public int id;
    public Integer categoryId;
    public String title;
    public String articlePicture;
    public Long createTime;
}
