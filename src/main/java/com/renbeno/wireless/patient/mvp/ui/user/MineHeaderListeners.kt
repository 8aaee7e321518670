package com.renbeno.wireless.patient.mvp.ui.user

// The click listeners of the Mine header (UserProfileFragment.setupLayoutHeader), each built with
// the inflated header view whose context it starts its screen from.

/** 我的团队 (team entry of the doctor header). */
internal typealias ButtonTeamOpenListener = UserProfileMineTeamClickListener

/** 我的团队, second binding of the same button. */
internal typealias ButtonTeamSecondListener = UserProfileMineTeamSecondClickListener

/** 病历档案: the user's medical records. */
internal typealias ButtonDocumentListener = UserProfileMedicalRecordClickListener

/** 我的评价 / rank: the doctor's ratings page. */
internal typealias ButtonRankListener = UserProfilePersonRateClickListener

/** 账户余额. */
internal typealias ButtonAccountListener = UserProfileAccountBalanceClickListener

/** 基本信息: the profile editor of the user's type. */
internal typealias ButtonBasicInfoListener = UserProfileEditProfileClickListener

/** 设置. */
internal typealias ButtonSettingsListener = UserProfileMineSettingClickListener

/** 发布门诊 (after the real-name check). */
internal typealias ButtonPublishOutpatientListener = UserProfilePublishOutpatientClickListener
