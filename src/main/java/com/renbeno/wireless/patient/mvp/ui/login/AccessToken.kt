package com.renbeno.wireless.patient.mvp.ui.login

import com.renbeno.wireless.patient.mvp.model.entity.UserInfoEntity

/** What the one-tap token login answers: the signed-in user with its access and refresh tokens. */
typealias AccessToken = UserInfoEntity
