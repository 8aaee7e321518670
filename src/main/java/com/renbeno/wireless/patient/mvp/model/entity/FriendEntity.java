package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A fan or followed user in GET /users/{userId}/fansAndFollows.
 */
public class FriendEntity implements Serializable {
    public int id;
    public int type;
    public String name;
    public String nickname;
    public String avatar;
}
