/*
 * Holds the app's network addresses as compile-time string constants: a few absolute base hosts,
 * many relative endpoint paths and several complete web-page addresses. Nothing is computed or
 * stored at runtime, so callers read the values and join them to a base themselves. A name in
 * braces, such as {orderNumber}, is a placeholder that must be replaced before the address is
 * usable, and several constants share an identical string. Every value is const and is inlined
 * into each caller at compile time, so an edit here takes effect only where callers are
 * recompiled.
 */
package com.renbeno.wireless.patient.app.constant

/**
 * A Kotlin object with only const members, so reading a value never runs any initialization code.
 */
object URLConstant {

    /**
     * The only base host here using https, and it has no trailing slash, so a path that starts
     * with a slash joins with exactly one separator: BASE_URL followed by LOGIN gives the host,
     * then /auth/login.
     */
    const val BASE_URL: String = "https://api.clinic.example"

    /**
     * Everything after the '#' is a URL fragment, so a route appended here stays in the browser
     * and is not sent to the server; the full web addresses near the end repeat this prefix
     * literally instead of referencing this constant.
     */
    const val BASE_WEB_URL: String = "http://api.clinic.example:9999/#"

    /**
     * Ends with a slash, so a relative file key is appended directly: the key avatar/1.png gives
     * the host, then /avatar/1.png.
     */
    const val BASE_IMG_URL: String = "http://attachment.clinic.example/"

    /**
     * Unlike BASE_URL this ends with a slash, so it joins directly to paths written without a
     * leading slash.
     */
    const val NEW_BASE_URL: String = "http://shopapi.clinic.example/"

    /**
     * Same string as BASE_IMG_URL but a separate constant, so an edit to one does not reach
     * callers of the other.
     */
    const val QINIU_HOST: String = "http://attachment.clinic.example/"

    /**
     * 登录
     */
    const val LOGIN: String = "/auth/login"

    /**
     * 退出登录
     */
    const val LOGIN_OUT: String = "/auth/logout"

    /**
     * 注册
     */
    const val REGISTER: String = "/users"

    const val AUTH_TOKEN: String = "/auth/token"

    /**
     * 检查更新
     */
    const val CHECK_APP_VERSION: String = "/common/apk/latestVersion"

    /**
     * 变更密码
     */
    const val CHANGE_PASSWORD: String = "/users/{id}/password"

    /**
     * 忘记密码
     */
    const val FIND_PASSWORD: String = "/users/findPassword"

    const val GET_SYSTEM_TIME: String = "/common/systemTime"

    /**
     * Written without a leading slash, unlike the other price paths on the same membership
     * resource.
     */
    const val SAVE_MEMBER_PRICE: String = "doctor/memberships/{membershipID}/prices"

    /**
     * Same string as UPDATE_MEMBER_PRICE; both placeholders must be filled: membershipID 7 and
     * priceID 3 give /doctor/memberships/7/prices/3.
     */
    const val DEL_MEMBER_PRICE: String = "/doctor/memberships/{membershipID}/prices/{priceID}"

    const val UPDATE_MEMBER_PRICE: String = "/doctor/memberships/{membershipID}/prices/{priceID}"

    const val CREATE_MEMBER_SHIPS: String = "/doctor/memberships"

    /**
     * Same string as CREATE_MEMBER_SHIPS, so the path alone does not tell the two calls apart.
     */
    const val DEL_MEMBER_SHIPS: String = "/doctor/memberships"

    const val UPDATE_BENEFITS: String = "/doctor/memberships/{membershipID}/benefits/{benefitID}"

    const val LOAD_TEAM_MEMBERS_ACCEPTED: String = "/doctor/memberships/teamMembers/accepted"

    /**
     * Same trailing route as LOAD_TEAM_MEMBERS_ACCEPTED, but under the /mscommon prefix instead of
     * /doctor.
     */
    const val TEAM_MEMBERS_BY_PATIENT: String = "/mscommon/memberships/teamMembers/accepted"

    const val USER_MEMBERSHIPS: String = "/mscommon/memberships"

    const val ALL_TEAMMEMBERS: String = "/doctor/memberships/teamMembers/all"

    const val INVITE_TEAM_MEMBERS: String = "/doctor/memberships/teamMembers"

    const val REQUEST_TEAM_MEMBERS: String = "/doctor/memberships/doctorTeams"

    const val OPREATE_JOINED_MINE_TEAMMEMBERS: String = "/doctor/memberships/doctorTeams/{applicationFormId}"

    /**
     * Placeholder names vary in case across this object ({ID}, {id}, {userID}, {userId}), so
     * whatever fills them must match the exact spelling in each string.
     */
    const val OPREATE_TEAMMEMBERS: String = "/doctor/memberships/teamMembers/{ID}"

    const val FEEDBACK_SYS: String = "/sys/feedback"

    const val INDEX_DOCTORS: String = "/doctors"

    const val INDEX_PAGE_TOP: String = "/articles/homePageTop"

    const val INDEX_ARTICAL_TOP: String = "/articles/top"

    const val INDEX_MESSAGE_LIST: String = "/messages"

    const val SEARCH_DISEASE: String = "/bms/diseases"

    const val SPECIALTIES_ALL: String = "/bms/specialties/all"

    const val MEMBER_SHIPS: String = "/doctor/memberships/history"

    const val CHECK_MEDICAL_HISTORY: String = "/membership/patients/diagnosticRecords"

    /**
     * Same string as CHECK_MEDICAL_HISTORY; VIEW_MEDICAL_HISTORY_BY_USERID likewise repeats
     * CREATE_DIAGNOSTIC_RECORD_BY_USERID.
     */
    const val CREATE_DIAGNOSTIC_RECORD: String = "/membership/patients/diagnosticRecords"

    const val CREATE_DIAGNOSTIC_RECORD_BY_USERID: String = "/users/{userId}/diagnosticRecords"

    const val MINE_DOCTOR: String = "/orders/patient/memberships"

    const val MINE_MEMBER: String = "/orders/doctor/memberships"

    const val CREATE_IM_SUGGEST: String = "/im/doctorSuggestions"

    const val UPDATE_IM_SUGGEST: String = "/im/doctorSuggestions/{ID}"

    const val REVIEWS_ORDERS: String = "/orders/reviews/doctors"

    const val LASTEST_REVISERS: String = "/membership/patients/{patientID}/basicInfo/latestRevisers"

    const val PATIENT_BASICINFO: String = "/membership/patients/{patientID}/basicInfo"

    /**
     * Same string as PATIENT_BASICINFO, keyed by patientID; the _BY_USERID variants key the same
     * data by user id instead.
     */
    const val UPDATE_PATIENT_BASICINFO: String = "/membership/patients/{patientID}/basicInfo"

    const val UPDATE_PATIENT_BASICINFO_BY_USERID: String = "/users/{userId}/basicInfo"

    const val IM_DOCTOR_SUGGEST: String = "/im/doctorSuggestions"

    //我的会员
    const val MEMBER_SHIPS_DETAIL: String = "/doctor/memberships/{membershipID}"

    //编辑会员
    const val SALE_SHELVES_MEMBER_SHIP: String = "/doctor/memberships/{membershipID}"

    //会员信息
    const val BUY_MEMBER_SHIPS: String = "/mscommon/memberships/doctors/{doctorUid}"

    const val BIND_MEMBER_BENEFITS: String = "/doctor/memberships/{membershipID}/benefits"

    const val MEMBER_BENEFITS_PREMIUM: String = "/doctor/memberships/{membershipID}/benefits/premium"

    const val BIND_FS_ACCOUNT: String = "/users/{id}/fsAccount"

    const val CREATE_ORDERS: String = "/orders/create"

    const val CREATE_COMPLAINT: String = "/complaints"

    const val COMPLAINT_TYPES: String = "/complaintTypes"

    const val MEMBER_DETAIL_BY_DOCTOR: String = "/orders/doctor/memberships/{orderNumber}"

    /**
     * Patient-side counterpart of MEMBER_DETAIL_BY_DOCTOR; both take the same orderNumber and
     * differ only in the doctor or patient segment.
     */
    const val MEMBER_DETAIL_TO_PATIENT: String = "/orders/patient/memberships/{orderNumber}"

    //更新订单
    const val REJECT_ORDER: String = "/orders/{orderNumber}/reject"

    //更新订单
    const val ACCEPT_ORDER: String = "/orders/{orderNumber}/accept"

    //获取订单基本信息
    const val LOAD_ORDER_DETAIL: String = "/orders/{orderNumber}"

    //删除订单
    const val DELETE_ORDER: String = "/orders/{orderNumber}"

    //退款
    const val REFUND_ORDER: String = "/orders/{orderNumber}/refund"

    //取消
    const val CANCEL_ORDER: String = "/orders/{orderNumber}/cancel"

    //拒绝加入团队
    const val REJECT_TEAM_USAGE_RECORD: String = "/doctorTeamUsageRecords/serviceMembers/{serviceMemberId}/reject"

    //取消申请加入
    const val CANCEL_INVITE_DOCTOR: String = "/doctorTeamUsageRecords/serviceMembers/{serviceMemberId}/cancel"

    const val ACCEPT_TEAM_USAGE_RECORD: String = "/doctorTeamUsageRecords/serviceMembers/{serviceMemberId}/accept"

    const val UPDATE_USER_INFO: String = "/users/{id}"

    const val MEMBER_VOTE: String = "/orders/votes/patients"

    const val MEMBER_MSG_STATISTICS: String = "/messages/statistics"

    const val LOAD_MOMENTS_UNREADCOUNT: String = "/moments/messages/unreadCount"

    const val LOAD_MOMENTS_MESSAGES:String = "/moments/messages"

    /**
     * Same string as LOAD_MOMENTS_MESSAGES.
     */
    const val CLEAR_MOMENTS_MESSAGE:String = "/moments/messages"

    const val LOAD_REPLIES:String = "/moments/replies"

    const val DEL_REPLIES:String = "/moments/replies/{id}"

    const val MESSAGE_DETAIL:String = "/messages/{id}"

    const val SHARE_DOCTOR_CARD: String = "/users/{userId}/share"

    const val IS_LIKE: String = "/moments/comments/{id}/isLike"

    const val COMMENT_LIKE: String = "/moments/comments/{id}/like"

    const val DEL_COMMENTS: String = "/moments/comments/{id}"

    const val COMMENT_URL: String = "/moments/comments"

    /**
     * Same string as COMMENT_URL, and REPLAY_URL below repeats LOAD_REPLIES, so editing one of a
     * pair leaves its twin unchanged.
     */
    const val MOMENTS_COMMENTS: String = "/moments/comments"

    const val REGIONS_URL: String = "/sys/regions/tree"

    const val REPLAY_URL: String = "/moments/replies"

    const val MESSAGE_CATEGORIES: String = "/messages/categories"

    const val MESSAGE_READ_STATUS: String = "/messages/readStatus"

    const val NEW_MEMBER_LIST: String = "/messages/newMember"

    const val REPLAY_VOTES: String = "/orders/votes/{voteId}/replies"

    /**
     * 获取验证码
     */
    const val GET_VERIFY_CODE: String = "/common/smsVerifyCode/send"

    /**
     * 校验验证码
     */
    const val VERIFY_CODE: String = "/common/smsVerifyCode/verify"

    /**
     * 查看当前用户信息
     */
    const val USER_DETAILS: String = "/users/{userId}/details"

    const val USER_SIMPLEINFO: String = "/users/{userId}/simpleInfo"

    const val PREFERENCE_RATINGS: String = "/doctors/{userId}/ratings/preference"

    const val CONCERNED_MOMENTS: String = "/moments/concerned"

    const val MINE_MOMENTS: String = "/moments/mine"

    const val PUBLISH_MOMENTS: String = "/moments"

    const val DELETE_MOMENTS: String = "/moments/{id}"

    const val MOMENTS_DETAIL: String = "/moments/{id}"

    const val MOMENTS_LIKE: String = "/moments/{id}/like"

    const val RECOMMEND_PATIENTS: String = "/moments/recommendedPatients"

    const val FORWARD_MOMENTS: String = "/moments/{id}/forward"

    /**
     * Written without a leading slash; FOLLOW_LIST near the end holds the same route with one.
     */
    const val FOLLOW_MOMENTS: String = "moments/users/follow"

    const val VIEW_VOTE_LIST: String = "/orders/votes/patients/{patientUid}"

    /**
     * Extends VIEW_VOTE_LIST with /statistics, so both need the same patientUid.
     */
    const val PATIENTS_VOTE_STATISTICS: String = "/orders/votes/patients/{patientUid}/statistics"

    const val REFUND_ORDER_BY_DOCTOR: String = "/orders/{orderNumber}/refundForOutPatient"

    const val LOAD_USER_CERTIFICATED: String = "/users/{userId}/certificated"

    /**
     * 批量获取用户认证状态
     */
    const val LOAD_USERINFO_BY_ID: String = "/im/imGroups/users"

    const val LOAD_USER_FRIENDS: String = "/users/{userId}/fansAndFollows"

    const val USER_HAS_AVAILABLE_OUTPATIENT_ORDERS: String = "/users/hasAvailableOutPatientOrders"

    /**
     * 查看个人账户
     */
    const val ACCOUNT_BALANCE: String = "/users/fsAccount"

    /**
     * 申请提现
     */
    const val APPLY_WITH_DRAW: String = "/users/withdrawals"

    /**
     * 提现历史记录
     */
    const val USER_WITHDRAW_HISTORY: String = "/users/withdrawals"

    /**
     * 查看消费记录
     */
    const val FS_ACCOUNT_LOGS: String = "/users/fsAccountLogs"

    const val LOAD_PATIENT_ORDERS: String = "/orders/customer"

    const val LOAD_DOCTOR_ORDERS: String = "/orders/sales"

    const val LOAD_USER_SYMPTOMS: String = "/im/usersSymptoms"

    const val PATEINT_CREATE_UPDATE_MEDICAL_SYSMPTOMS: String = "/im/usersSymptoms"

    /**
     * Doctor Team
     */
    const val ASSISTANT_CHAT_GROUP: String = "/im/assistantChatGroup"

    const val LOAD_DOCTOR_TEAMS: String = "/doctor/{doctorUid}/doctorTeams"

    /**
     * Same path shape as LOAD_DOCTOR_TEAMS, but its placeholder is named userId rather than
     * doctorUid.
     */
    const val UPDATE_DOCTOR_TEAM_INFO: String = "/doctor/{userId}/doctorTeams"

    const val VIEW_DOCTOR_TEAM_BENEFIT: String = "/orders/{orderNumber}/benefits/doctorTeam"

    const val DOCTOR_TEAM_USAGE_RECORDS: String = "/doctorTeamUsageRecords"

    const val ALLOCATE_DOCTOR_TEAM_USAGE_RECORDS: String = "/doctorTeamUsageRecords/{usageRecordId}"

    const val RETURN_TEAM_USAGERECORDS: String = "/doctorTeamUsageRecords/{usageRecordId}/return"

    /**
     * Keyed by serviceMemberId, while the usage-record paths on either side are keyed by
     * usageRecordId; the two ids are not interchangeable in these strings.
     */
    const val UPDATE_START_WORKING: String = "/doctorTeamUsageRecords/serviceMembers/{serviceMemberId}/startWorking"

    const val UPDATE_FINISH_WORKING: String = "/doctorTeamUsageRecords/{usageRecordId}/finishWorking"

    const val VIEW_PATIENTS_BENEFITS_TIMES: String = "/membership/patients/benefits"

    const val HOT_ADCODES: String = "/statistics/top/adcodes"

    const val SAVE_DOCTOR_SUGGEST: String = "/membership/patients/suggestion"

    const val DOCTOR_SUGGEST: String = "/membership/patients/suggestion/viewByPatient"

    const val VIEW_BY_DOCTOR: String = "/membership/patients/suggestion/viewByDoctor"

    /**
     * 创建群聊
     */
    const val CREATE_GROUP_CHAT: String = "/im/msteam/{teamLeaderUid}/groupChat"

    /**
     * 查询聊天记录
     */
    const val LOAD_IM_RECORD_BY_IMGROUPID: String = "/im/imGroups/{imGroupId}"

    /**
     * 创建/打开单聊
     */
    const val CREATE_IM_ONE_TO_ONE: String = "/im/imGroups/oneToOneChat"

    /**
     * 一键停诊
     */
    const val ONE_KEY_STOP_PATIENT: String = "outpatients/all"

    /**
     * 创建/开通线下问诊
     */
    const val OUT_PATIENTS: String = "/outpatients"

    /**
     * OUT_PATIENTS, this constant, CREATE_OUT_PAITIENT and BATCH_OUTPATIENTS all hold the
     * identical string /outpatients.
     */
    const val RESET_ALL_OUT_PATIENT: String = "/outpatients"

    /**
     * 删除线下问诊
     */
    const val DEL_SINGLE_OUT_PATIENT: String = "/outpatients/{id}"

    /**
     * 线下问诊(新)
     */
    const val OUTPATIENT_LIST: String = "/orders/outPatients"

    const val CREATE_OUT_PAITIENT: String = "/outpatients"

    /**
     * Has no declared type, so Kotlin infers String from the literal; it matches
     * DEL_SINGLE_OUT_PATIENT except for the missing leading slash.
     */
    const val SINGLE_OUT_PATIENT_OPEATION = "outpatients/{id}"

    const val BATCH_OUTPATIENTS = "/outpatients"

    const val UPDATE_OUTPATIENT_TIME = "/im/{chatRecordId}/time"

    const val END_OUTPATIENT_USED = "/orders/{orderNumber}/used"

    /**
     * Written without a leading slash, while OUTPATIENT_BASICINFO on the same route adds a
     * doctorUid segment and starts with one.
     */
    const val SAVE_OUT_PATIENT_BASEINFO = "outpatients/basicInfo"

    const val OUTPATIENT_BASICINFO = "/outpatients/basicInfo/{doctorUid}"

    /**
     * Same string as UPDATE_PATIENT_BASICINFO_BY_USERID.
     */
    const val PATIENT_BASICINFO_BY_USERID = "/users/{userId}/basicInfo"

    const val PROHIBITED_USERS = "/im/{chatRecordId}/prohibitedUsers"

    /**
     * Same string as PROHIBITED_USERS; QUERY_USER_PROHIBITED narrows it to a single user by adding
     * a userId segment.
     */
    const val UNPROHIBITED_USERS = "/im/{chatRecordId}/prohibitedUsers"

    const val QUERY_USER_PROHIBITED = "/im/{chatRecordId}/prohibitedUsers/{userId}"

    /**
     * 获取支付宝SIGNCODE
     */
    const val GET_ALIPAY_AUTH_TOKEN: String = "/users/{userId}/payments/authToken"

    /**
     * 公网模拟微信回调支付成功
     */
    const val MOCK_CALLBACK: String = "/common/pay/callback/mockCallback"

    /**
     * 百度反地理经纬度解析
     */
    const val BAIDU_LATLNG: String = "http://api.map.baidu.com/geocoder"

    /**
     * Repeats the BASE_WEB_URL prefix as literal text, as do the other web page constants below,
     * so changing the web host means editing each of them.
     */
    const val URL_ABOUT_RENBENO: String = "http://api.clinic.example:9999/#/mine/set/about"

    const val URL_INDEX_SEARCH: String = "/users/doctors"

    const val URL_NEWS: String = "http://api.clinic.example:9999/#/home/consultation"

    const val URL_MINE_SETTING: String = "http://api.clinic.example:9999/#/mine/set"

    /**
     * Ends with "?tag=", so the caller appends the value as is; it is not encoded here, so a value
     * containing & would start a new query parameter. URL_PRIVARY_POLICY is the same page without
     * the query.
     */
    const val URL_PROTOCOL: String = "http://api.clinic.example:9999/#/mine/set/agreement?tag="

    const val URL_PRIVARY_POLICY: String = "http://api.clinic.example:9999/#/mine/set/agreement"

    /**
     * Ends with "?id=", so the caller appends the article id: appending 42 gives a query of id=42
     * on the details route.
     */
    const val URL_NEWS_DETAIL: String = "http://api.clinic.example:9999/#/home/consultation/details?id="

    const val URL_PERSON_EDIT_PATIENT_INFO: String = "http://api.clinic.example:9999/#/mine/patient/intro"

    const val URL_PERSON_EDIT_DOCTOR_INFO: String = "http://api.clinic.example:9999/#/mine/doctor/intro"

    const val URL_DOCTOR_EVALUATE: String = "http://api.clinic.example:9999/#/mine/doctor/evaluate"

    const val URL_PERSON_RATE: String = "http://api.clinic.example:9999/#/mine/doctor/rate"

    const val URL_PERSON_ORDER: String = "http://api.clinic.example:9999/#/mine/order"

    /**
     * Uses a different host, port and path prefix from every other constant here and is built from
     * no base constant.
     */
    const val TEST_WX_CODE: String = "http://192.168.0.135:8080/sys/WXCompanyPay"

    /**
     * Like URL_NEWS_DETAIL, the id is appended directly after "?id=".
     */
    const val URL_ACTIVITY_DETAIL = "http://api.clinic.example:9999/#/mine/activity?id="

    const val FOLLOW_LIST = "/moments/users/follow"

    const val FANS_LIST = "/moments/users/fans"

    const val OTHER_FANS = "/moments/users/{userID}/fans"

    /**
     * Other-user form of FOLLOW_LIST; OTHER_FANS mirrors FANS_LIST the same way, both needing
     * userID filled.
     */
    const val OTHER_FOLLOWS = "/moments/users/{userID}/follow"

    const val DOCTOR_RATING_RANK = "/doctors/{doctorUid}/ratings/rank"

    const val DOCTOR_STATISTICS = "/orders/reviews/doctors/{doctorUid}/statistics"

    /**
     * Shares the /doctors/{userId}/ratings prefix with PREFERENCE_RATINGS, while
     * DOCTOR_RATING_RANK names the same segment doctorUid.
     */
    const val DOCTOR_ALL_RATING = "/doctors/{userId}/ratings/all"

    const val UPLOAD_ID_CERTIFICATION = "/users/{userId}/idCertification"

    const val UPDATE_PATIENT_MARK = "/membership/patients/mark"

    /**
     * User-keyed form of LASTEST_REVISERS, which is keyed by patientID under the membership route.
     */
    const val LASTEST_REVISERS_BY_USERID = "/users/{userId}/basicInfo/latestRevisers"

    const val BATCH_UPLOAD_TOKENS="/cloud/qiniu/batchUploadTokens"

    const val EVENT_REMIND_MESSAGE: String = "/messages/event"

    const val VIEW_MEDICAL_HISTORY_BY_USERID = "/users/{userId}/diagnosticRecords"
}
