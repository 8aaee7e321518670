/*
 * A flat reply record: the vote it belongs to, the sender and addressee uids and names, the
 * sender's avatar, the text and the creation time.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * A reply to a vote.
 */
public class VoteReplayListEntity implements Serializable {
    public int id;
    public int voteId;
    public int fromUid;
    public int toUid;
    public String fromUserNickname;
    public String fromUserAvatar;
    public String toUserNickname;
    public String content;
    public long gmtCreate;
}
