/*
 * Holds one page of comments on a moment as plain public fields. Each comment carries its own
 * replies. Every class here is Serializable, so a whole page or a single comment can be passed
 * along in one piece.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class MomentCommentEntity implements Serializable {

    /**
     * pageNum, pageSize, total and totalPage place this page within all comments; list holds the
     * page's comments and stays null if never set.
     */
    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    public List<CommentEntity> list;

    /**
     * replyCount is a separate field from replies and nothing here links them, so the list's size
     * need not equal the count.
     */
    public static class CommentEntity implements Serializable {

        public int id;//评论ID
        public int momentId;//动态ID
        public int userId;//用户Id
        public int userType;//用户类型 1患者；2医生
        public String nickname;//用户昵称
        public String avatar;//用户头像
        public String content;//评论内容
        public int replyCount;//回复数量
        public int likeCount;//该评论的点赞数量
        public boolean like;//当前用户是否对该评论点赞
        public long createTime;//评论时间
        public List<ReplayEntity> replies;//该评论下回复列表
        /**
         * showEnd starts false, and nothing in this class changes it or pageNum, so both keep
         * whatever the using code assigns.
         */
        public boolean showEnd = false;
        public int pageNum;
    }

    /**
     * ReplayDataEntity also uses this class as its list item, so a change to these fields affects
     * that paged reply list too.
     */
    public static class ReplayEntity implements Serializable {

        public int id;
        public int commentId;//评论ID
        public String content;//回复内容
        public int fromUserId;//用户Id
        public int fromUserType;//用户类型 1患者；2医生
        public String fromUserNickname;//用户昵称
        public String fromUserAvatar;//用户头像
        public int toUserId;//被回复用户Id
        public int toUserType;//被回复用户类型 1患者；2医生
        public String toUserNickname;//被回复用户昵称
        public String toUserAvatar;//被回复用户头像
        public long createTime;
    }
}
