package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;

/**
 * One balance log or withdrawal row. type 2 and 4 are outgoing; payChannel 0 free, 1 Alipay,
 * 2 WeChat, 3 bank, 99 system.
 */
public class FsAccountListEntity implements Serializable {
    public int id;
    public int type;
    public int payChannel;
    public String title;
    public String amount;
    public long applyTime;
    public long gmtCreated;
    public int status;
}
