/*
 * One page of replies: paging counters plus a list of MomentCommentEntity.ReplayEntity items.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 回复数据实体
 */
public class ReplayDataEntity implements Serializable {

    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    public List<MomentCommentEntity.ReplayEntity> list;


}
