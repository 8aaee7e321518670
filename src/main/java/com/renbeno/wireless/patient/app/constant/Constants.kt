/*
 * Holds the app's shared compile-time values in one object: item keys, message attribute and extra
 * keys, status, type and category codes, titles and document ids. Each const val is copied into
 * every place that uses it, so that code must be recompiled when a value changes. Several groups
 * reuse the same numbers or strings for different meanings, so a value only has meaning within the
 * group it was read for. A String code such as "1" is never equal to the Int 1.
 */
package com.renbeno.wireless.patient.app.constant

object Constants {

    // 联系人
    const val NEW_FRIENDS_USERNAME: String = "item_new_friends"
    // 群聊
    const val GROUP_USERNAME: String = "item_groups"
    // 聊天
    const val CHAT_ROOM: String = "item_chatroom"
    // 机器人
    const val CHAT_ROBOT: String = "item_robots"

    const val WX_PATIENT_APPID = "YOUR_WX_PATIENT_APPID"
    const val WX_DOCTOR_APPID = "YOUR_WX_DOCTOR_APPID"

    //百度地图key
    const val KEY_BAIDU_MAP = "YOUR_BAIDU_MAP_KEY"

    const val CATEGORY_CODE_500 = 500


    /**
     * The 400, 401 and 402 categories are separate from CATEGORY_CODE_500,
     * CODE_CATEGORY_OUTPATIENT at 300 and the 900 to 904 system categories, so every category code
     * in this object is distinct.
     */
    const val CATEGORY_INVITE_DCOTOR_JOIN = 400  //专科会诊申请
    const val CATEGORY_INVITE_DCOTOR_SERVICE = 401  //服务邀请
    const val CATEGORY_REQUEST_DOCTOR_TEAM = 402  //请求建立服务团队

    /**
     * Action values are compared as exact, case-sensitive text, and the two member actions use
     * camel case, so "onsale" would not match ACTION_SALE_MEMBER.
     */
    const val ACTION_QUIT = "quit"    // im groups quit
    const val ACTION_DELETE = "delete"  // im groups dismiss
    const val ACTION_ACCEPT = "accept" //accept request
    const val ACTION_REJECT = "reject" //  reject request
    const val ACTION_SHELVES_MEMBER = "offShelves" //  下架会员
    const val ACTION_SALE_MEMBER = "onSale" //  上架会员

    // 环信成员消息类型
    const val MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL"
    const val MESSAGE_ATTR_AT_MSG = "em_at_list"
    const val MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call"
    const val MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call"
    const val MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression"
    const val MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id"
    const val MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype"
    const val MSG_ATTR_EXTENSION = "msg_extension"
    const val MSG_ATTR_CONF_ID = "conferenceId"
    const val MSG_ATTR_CONF_PASS = "password"

    const val EXTRA_CONFERENCE_ID = "confId"
    const val EXTRA_CONFERENCE_PASS = "password"
    const val EXTRA_CONFERENCE_INVITER = "inviter"
    const val EXTRA_CONFERENCE_IS_CREATOR = "is_creator"
    const val EXTRA_CONFERENCE_GROUP_ID = "group_id"


    /**
     * The conference id is keyed as "em_conference_id" here but as "conferenceId" and "confId"
     * above, so a reader must use the exact key its writer used.
     */
    const val EM_MEMBER_NAME = "em_member_name"
    const val EM_CONFERENCE_TYPE = "em_conference_type"
    const val EM_CONFERENCE_OP = "em_conference_op"
    const val EM_CONFERENCE_ID = "em_conference_id"
    const val EM_CONFERENCE_PASSWORD = "em_conference_password"

    const val OP_INVITE = "invite"
    const val OP_REQUEST_TOBE_SPEAKER = "request_tobe_speaker"
    const val OP_REQUEST_TOBE_AUDIENCE = "request_tobe_audience"

    const val EMOTICON_CLICK_TEXT = 1//点击事件为点击文字
    const val EMOTICON_CLICK_BIGIMAGE = 2//点击事件为点击大表情图片

    /**
     * These match CHATTYPE_SINGLE and CHATTYPE_GROUP below at 1 and 2, but only that later group
     * has 3 for a chat room, and only this one has 0 for undefined.
     */
    const val CHAT_TYPE_ONE_TO_ONE = 1//单聊
    const val CHAT_TYPE_GROUP_CHAT = 2//群聊

    const val CHAT_TYPE_UNDEFINED = 0

    /**
     * 获取设置分级
     */
    const val LEVEL_LOW = 0
    const val LEVEL_MEDIUM = 1
    const val LEVEL_HIGH = 2
    const val LEVEL_SPECIAL = 3

    /**
     * 商户概况top5类型
     */
    const val CODE_AVATAR: Int = 10//头像纠错
    /**
     * With CODE_AVATAR at 10, the codes are 10, 11, 20, 30, 40, 50 and 60, so CODE_AVATAR and
     * CODE_USER_CARD share the tens digit 1.
     */
    const val CODE_USER_CARD: Int = 11//名片
    const val CODE_MOMENTS: Int = 20//朋友圈
    const val CODE_NEWS: Int = 30//微讯
    const val CODE_MEMBER: Int = 40//会员
    const val CODE_RANK: Int = 50//排名
    const val CODE_COMPLAINT: Int = 60//投诉

    /**
     * 系统消息 消息类型
     */
    const val CODE_CATEGORY_SYS_INFO = 900//系统消息
    const val CODE_CATEGORY_ACTIVITY_NOTICE = 901//活动通知
    const val CODE_CATEGORY_PLATFORM_NOTICE = 902//平台公告
    const val CODE_CATEGORY_COMPLAINT_NOTICE = 903//投诉信息
    const val CODE_CATEGORY_ACCOUNT_NOTICE = 904//账号信息
    const val CODE_CATEGORY_OUTPATIENT = 300//门诊消息通知

    /**
     * These hold the same text as BED_RESERVATION_TITLE and BED_RESERVATION, and as
     * ORAL_CARE_TITLE and CAVITY_CARD.
     */
    const val BENEFIT_NAME_BED = "床位预约"
    const val BENEFIT_NAME_ORAL = "口腔护理"

    /**
     * 特权类型
     */
    const val MEMBER_OUTPATIENT_TITLE: String = "会员门诊"
    const val MEDICAL_PLAN_TITLE: String = "体检计划"
    const val SURAICAL_EVALUATION_TITLE: String = "手术评估"
    const val ORAL_CARE_TITLE: String = "口腔护理"
    const val BED_RESERVATION_TITLE: String = "床位预约"
    /**
     * Pairs such as NEUROMODULATION and NEURAL_REGULATE_TITLE, or GRAPHIC_CONSULTATION and
     * PICTURE_CONSULT_TITLE, hold equal strings, so a comparison cannot tell them apart and a when
     * over them takes only its first matching branch.
     */
    const val NEUROMODULATION: String = "神经调控"//神经调控
    const val NEURAL_REGULATE_TITLE: String = "神经调控"//神经调控
    const val GRAPHIC_CONSULTATION: String = "图文咨询"
    const val PICTURE_CONSULT_TITLE: String = "图文咨询"
    const val DOCTOR_TEAM: String = "医生团队"//医生团队
    const val DOCTOR_TEAM_TITLE: String = "医生团队"//医生团队
    const val MEDICAL_EXAMINATION_PLAN: String = "体检计划"
    const val SURGICAL_EVALUATION: String = "手术评估"
    const val BED_RESERVATION: String = "床位预约"


    const val CAVITY_CARD: String = "口腔护理"
    const val OUTPATIENT_APPOINTMENT: String = "门诊预约"

    /**
     * Account types are 1, 11, 2, 3, 4 and 14, which is not a contiguous range, so each one must
     * be matched exactly.
     */
    const val ACCOUNT_TYPE_INCOME: Int = 1
    const val ACCOUNT_TYPE_PAY: Int = 11
    const val ACCOUNT_TYPE_PAY_INSIDE: Int = 2
    const val ACCOUNT_TYPE_INCOME_INSIDE: Int = 3
    const val ACCOUNT_TYPE_REFUND_FOR_SELLER_LOG: Int = 4

    const val ACCOUNT_TYPE_REFUND_FOR_BUYER_LOG: Int = 14
    const val SUPER_TYPE_MEMBER: Int = 1
    const val NORMAL_TYPE_MEMBER: Int = 2

    const val STATUS_AVAILABLE = "available"
    const val STATUS_UNAVAILABLE = "unavailable"
    const val STATUS_VISIBLE = "visible"
    const val ORDER_STATUS_NOT_EXIST = 0
    /**
     * Order statuses are 0, then 100 to 400 by hundreds, 800 to 860 by tens for refunds, 900 for
     * completion and 910 to 912 for closing or cancelling; for example, 850 lies in 800..860, so
     * it is a refund code.
     */
    const val ORDER_STATUS_UNPAID = 100
    const val ORDER_STATUS_PAID = 200
    const val ORDER_STATUS_EFFECTIVE = 300
    const val ORDER_STATUS_WAITING_FOR_COMMENT = 400
    const val ORDER_STATUS_COMPLETE = 900
    const val REFUND_IN_PROGRESS_BY_MERCHANT = 800//"商户退款中"
    const val REFUND_REJECTED_BY_MERCHANT = 810//"商户拒绝退款"
    const val REFUND_TIMEOUT_BY_MERCHANT = 820//"商户拒绝超时"
    const val REFUND_IN_PROGRESS_BY_PLATFORM = 830//"平台退款中"
    const val REFUND_REJECTED_BY_PLATFORM = 840//"平台拒绝退款"
    const val REFUNDING = 850//"退款中"
    const val REFUND_COMPLETE = 860//"退款完成"

    const val ORDER_STATUS_CLOSED = 910//"未支付订单超时关闭"
    const val ORDER_STATUS_USER_CANCELED = 911//"用户取消订单"
    const val ORDER_STATUS_USER_CANCELED_UNEXPECTEDLY = 912//"用户取消订单"
    /**
     * Order types 10, 12, 13 and 20 reuse the numbers of TYPE_CONSULTANT_OUT_PATIENT,
     * TYPE_CONSULTANT_ASSIST_CHAT, TYPE_CONSULTANT_DOCTORS_GROUP_CHAT and
     * TYPE_CONSULTANT_ONE_TO_ONE_NORMAL, so a bare 12 does not say which group it belongs to.
     */
    const val ORDER_TYPE_OUTPATIENT = 10 // ("普通门诊")
    const val ORDER_TYPE_MEMBER_OUTPATIENT = 12 //会员门诊
    const val ORDER_TYPE_SUPER_MAMBER_OUTPATIENT = 13 //超级会员门诊
    const val ORDER_TYPE_NORMAL = 20   //("普通会员")
    const val ORDER_TYPE_SUPER = 30   //("超级会员")


    const val VOTE_A: Int = 100
    const val VOTE_B: Int = 90
    const val VOTE_C: Int = 80

    const val CERTIFICATE_NOT_SUBMIT = 0
    const val CERTIFICATE_SUBMITTED = 1
    const val CERTIFICATE_REJECT = 2
    /**
     * Effective is 9 rather than 3, so the four certificate states are 0, 1, 2 and 9.
     */
    const val CERTIFICATE_EFFECTIVE = 9

    //Members
    const val STATUS_TEAM_UNINVITE: Int = 0

    const val STATUS_TEAM_INVITE: Int = 1

    /**
     * Team states use 0, 1, 10, 20 and 90, unlike the 0 to 5 invitation states further down, where
     * accepted is 2; a value of 2 matches no STATUS_TEAM_ constant.
     */
    const val STATUS_TEAM_ACCEPT: Int = 10

    const val STATUS_TEAM_REJECT: Int = 20

    const val STATUS_TEAM_CANCELED: Int = 90

    const val RANGE_NORMAL: Int = 0    //普通会员

    /**
     * RANGE_SVIP equals SUPER_TYPE_MEMBER at 1, but RANGE_NORMAL is 0 while NORMAL_TYPE_MEMBER is
     * 2, so range values and member type values cannot be swapped.
     */
    const val RANGE_SVIP: Int = 1     //超级会员


    const val SUPER_MEMBER_SHIP_TYPE = 1
    const val NORMAL_MEMBER_SHIP_TYPE = 2

//    member status
    const val MEMBER_STATUS_SAVE: Int = 10     //":"保存"
    const val MEMBER_STATUS_PUBLISH: Int = 40
    const val MEMBER_STATUS_SOLD_OUT: Int = 50
    const val MEMBER_STATUS_FILE: Int = 90     //":"归档"


    const val ACTION_TYPE_MODIFY: String = "modify"     //更新"
    const val ACTION_TYPE_READONLY: String = "readonly"     //查询"
    const val ACTION_CONTACT_CHANAGED: String = "action_contact_changed"
    const val ACTION_GROUP_CHANAGED: String = "action_group_changed"




    /**************************************************
     * 聊天类型:
    STEP 1. 点对点消息, 单聊
    STEP 2. 群主消息, 群聊
    STEP 3. 聊天室消息
     */
    const val CHATTYPE_SINGLE: Int = 1
    const val CHATTYPE_GROUP: Int = 2
    const val CHATTYPE_CHATROOM: Int = 3


    /**
     * These are stored as the strings "0" and "1", so they must be compared as text, not with Int
     * values.
     */
    const val STATUS_STOP_PATIENT = "0"
    const val STATUS_OPEN_PATIENT = "1"


    /**
     * Document ids are strings, so they sort as text: "10", "11", "12" and "15" all come before
     * "2".
     */
    const val ABOUT_RENBENO: String = "3"     //关于TipMD
    const val PURCHASE_POLICY: String = "7"   //会员购买协议
    const val LABOR_AGREEMENT: String = "1"  //劳动协议
    const val SERVICE_AGREEMENT: String = "15" //服务协议
    const val PRIVACY_POLICY: String = "2" //隐私政策
    const val REFUND_POLICY: String = "4" //退款政策
    const val DOCTOR_REGIEST_POLICY: String = "5" //医生注册特权说明
    const val PATIENT_REGIEST_POLICY: String = "6" //患者注册特权说明
    const val PROBLEM_POLICY: String = "9" //活动中常见问题的解释说明
    const val RATING_POLICY: String = "8" //评级说明
    const val PRICE_STRATEGY_POLICY: String = "10" //价格策略
    const val WITHDRAW_RULE_POLICY: String = "11" //提现规则
    const val TEAM_RULE_POLICY: String = "12" //组建团队模版


    //获取验证码
    const val VERIFY_CODE_QUICK_LOGIN: Int = 1 //快捷登录
    const val VERIFY_CODE_REGISTER: Int = 2  //注册
    const val VERIFY_CODE_FORGET_PASSWORD: Int = 3 //忘记密码
    const val VERIFY_CODE_PAY: Int = 4 //支付
    const val VERIFY_CODE_WITHDRAW: Int = 5 //提现


    const val LOGIN_CODE_PASSWORD: Int = 0 //密码登录
    const val LOGIN_CODE_VERIFY: Int = 1  //验证登录

    const val IDENTIFY_CODE_PATIENT: Int = 0
    const val IDENTIFY_CODE_DOCTOR: Int = 1
    const val IDENTIFY_CODE_DOCTOR_ASSISTANT: Int = 2

    const val GENDER_MEN: Int = 1 //男
    const val GENDER_WOMEN: Int = 2 //女

    const val OUTPATIENT_STATUS_COMPLETE: String = "allComplete"  //全部完成(已评价)

    /**
     * Outpatient states are strings, unlike the Int ORDER_STATUS_ values, so "paid" and
     * ORDER_STATUS_PAID (200) are different kinds of value.
     */
    const val OUTPATIENT_STATUS_PAID: String = "paid"
    const val OUTPATIENT_STATUS_EFFECTIVE: String = "effective"


    const val STATUS_INVITED = 1  //邀请

    const val STATUS_ACCEPTED = 2  //同意

    const val STATUS_REJECTED = 3  //拒绝

    const val STATUS_DELETED = 4  //删除

    const val STATUS_UNINVITED = 0  //未邀请

    const val STATUS_QUITED = 5
    //member module
    const val MODULE_PROHIBITED: String = "prohibitUser" //禁言
    const val MODULE_OUTPATIENT_NOTIFY: String = "outpatientNotification" //开放门诊
    const val MODULE_ARTICLE_DETAIL: String = "articleDetail"

    const val MODULE_APPLY_FOR_ORDER: String = "applyForOrder" //申请接单
    const val MODULE_ORDER_REJECT: String = "orderReject" //拒绝接诊
    const val MODULE_ORDER_ACCEPT: String = "orderAccept" //接诊成功
    const val MODULE_ORDER_REFUND: String = "orderRefund" //患者申请退款


    //account type
    const val ACCOUNT_REMOVED: String = "account_removed" //closed
    const val ACCOUNT_KICKED_BY_CHANGE_PASSWORD: String = "kicked_by_change_password"  //changePwd
    const val ACCOUNT_KICKED_BY_OTHER_DEVICE: String = "kicked_by_another_device" //multiLogin
    const val ACCOUNT_FORBIDDEN: String = "user_forbidden" //forbidden
    const val ACCOUNT_CONFLICT: String = "conflict" //conflict

    //pay type
    const val PAY_CHANNEL_FREE: Int = 0    //免费
    /**
     * Pay channels and the PAY_TYPE_ values below agree only on Alipay at 1; WeChat is 2 as a
     * channel but 0 as a type, and 0 as a channel is the free channel.
     */
    const val PAY_CHANNEL_ALIPAY: Int = 1    //支付宝
    const val PAY_CHANNEL_WECHAT: Int = 2    //微信
    const val PAY_CHANNEL_INTERNET_BANK: Int = 3    //网银
    const val PAY_CHANNEL_SYSTEM: Int = 99

    const val PAY_TYPE_WECHAT: Int = 0    //微信支付
    const val PAY_TYPE_ALIPAY: Int = 1    //支付宝

    const val PREMIUM_STATUS_UNKNOWN = "0"    //未知
    const val PREMIUM_STATUS_UNBIND = "1"  //未绑定
    const val PREMIUM_STATUS_BIND = "2"  //已绑定

    /**
     * Consultation types are 0, 1, 10, 20, 12, 13 and 14, listed out of numeric order, so each one
     * must be matched exactly.
     */
    const val TYPE_CONSULTANT_UNDEFINED: Int = 0    //默认会话类型
    const val TYPE_CONSULTANT_DOCTOR_TEAM: Int = 1  //医生团队--专家会话类型
    const val TYPE_CONSULTANT_OUT_PATIENT: Int = 10 //普通门诊
    const val TYPE_CONSULTANT_ONE_TO_ONE_NORMAL: Int  = 20 //普通会员图文咨询--专家会话类型
    const val TYPE_CONSULTANT_ASSIST_CHAT: Int  = 12  //会诊间--助理会话类型
    const val TYPE_CONSULTANT_DOCTORS_GROUP_CHAT = 13 //多人会诊--患者和专家会话类型
    const val TYPE_CONSULTANT_CUSTOMER_CHAT =14 //客服咨询--专家的客服会话类型
}
