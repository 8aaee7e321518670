/*
 * One page of outpatient order records: paging counters plus a list of records, each with an order
 * number, type and status codes, a visit window, amounts, and both parties' ids and names.
 */
package com.renbeno.wireless.patient.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class OutPatientDataEntity implements Serializable {

    public int pageNum;
    public int pageSize;
    public int total;
    public int totalPage;
    public List<OutPatientListEntity> list;

    public static class OutPatientListEntity implements Serializable {

        public int id;
        public String title;//病例标题
        public long orderNumber;
        public int type; //10：肢体机能；20：运动训练；30：饮食调理；100：健康咨询；101：营养规划；102：中医调理；103：处方开立；104：诊后指导；200：癌症初诊；201：妊娠护理；202：宝锦计划；203：贫困会诊；204：产后护理；
        public int status; //18：待支付；20：预约成功；100：待评价；110：交易关闭；
        /**
         * fromDateTime, toDateTime and orderTime are longs while paymentTime is a String, so the
         * two kinds of time need different handling when shown or compared.
         */
        public long fromDateTime;//就诊开始时间
        public long toDateTime;//就诊结束时间
        public double amount;
        public double actualAmount;
        public long orderTime;//下单时间
        public int assignType;// 开方时机：1、2
        public int consultationType;// 咨询方式：120:图文; 130:语音电话; 140:视频通话
        public int score;
        public String paymentTime;
        public int sellerUid;
        public int buyerUid;
        public String name;
        public String nickname;
        public String disease; // 疾病名称
        public String treatment; // 疗法名称
        public String avatar;
        public String extension;
        public boolean buyerCommented;
        public boolean sellerCommented;
    }
}
