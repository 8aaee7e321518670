package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of balance logs or withdrawals.
 */
public class FsAccountEntity implements Serializable {
    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    public List<FsAccountListEntity> list;
}
