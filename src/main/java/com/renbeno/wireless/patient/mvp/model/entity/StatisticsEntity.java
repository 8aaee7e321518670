/*
 * Holds four int counters: follows, membership count, consultation count and fans. They are read
 * and written through getters and setters with no checks. Each counter is a primitive, so an unset
 * one reads as 0 and cannot be told from a real zero.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * 统计实体
 *
 */
public class StatisticsEntity implements Serializable {
    /**
     * follows : 0
     * membershipCount : 0
     * consulationCount : 0
     * fans : 0
     */

    private int follows;
    private int membershipCount;
    private int consulationCount;
    private int fans;

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getMembershipCount() {
        return membershipCount;
    }

    public void setMembershipCount(int membershipCount) {
        this.membershipCount = membershipCount;
    }

    public int getConsulationCount() {
        return consulationCount;
    }

    public void setConsulationCount(int consulationCount) {
        this.consulationCount = consulationCount;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }
}
