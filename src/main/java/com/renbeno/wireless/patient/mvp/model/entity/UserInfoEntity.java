package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * The signed-in account (POST /auth/login, /users, ...): type 0 patient, 1 doctor; certificated 9
 * = verified; doctorId/patientId is the account's id in its role, 0 otherwise. A WeChat login of
 * an unbound WeChat account answers only openId and accessToken (WeChat's).
 */
public class UserInfoEntity implements Serializable {
    public int id;
    public int type;
    public String mobile;
    public String name;
    public String nickname;
    public String avatar;
    public int certificated;
    public int doctorId;
    public int patientId;
    public String accessToken;
    public String refreshToken;
    public String openId;
}
