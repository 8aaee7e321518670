package com.renbeno.wireless.patient.mvp.ui.specials

import android.content.Intent
import com.renbeno.wireless.patient.mvp.ui.moments.PublishMomentsActivity

/** Publishing a post into a special (extras "specialId", "specialName"). */
open class SpecialPublishPostActivity : PublishMomentsActivity() {
    override fun readTarget(intent: Intent) {
        groupId = intent.getLongExtra("specialId", 0L)
        groupName = intent.getStringExtra("specialName")
        groupType = TYPE_SPECIAL
        knowledge = false
    }
}

/** Publishing a knowledge article into a special (extras "specialId", "specialName"). */
class SpecialPublishKnowledgeActivity : SpecialPublishPostActivity() {
    override fun readTarget(intent: Intent) {
        super.readTarget(intent)
        knowledge = true
    }
}
