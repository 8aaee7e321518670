package com.renbeno.wireless.patient.mvp.ui.activity

/** The reply-row listener of the moment detail screen (its actions reach the screen through activity). */
typealias DynamicDetailActivityReplyListener = CommentReplayListener
