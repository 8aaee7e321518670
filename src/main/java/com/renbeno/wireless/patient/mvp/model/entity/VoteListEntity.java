package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One vote (evaluation) on a patient with its first replies. pageNum and isShowEnd are local:
 * the reply page last loaded and whether the replies are exhausted.
 */
public class VoteListEntity implements Serializable {
    public int voteId;
    public int fromUid;
    public String fromUserName;
    public String fromUserNickname;
    public String fromUserAvatar;
    public String comment;
    public long createTime;
    public List<VoteReplayListEntity> replies;

    public int pageNum;
    public boolean isShowEnd;
}
