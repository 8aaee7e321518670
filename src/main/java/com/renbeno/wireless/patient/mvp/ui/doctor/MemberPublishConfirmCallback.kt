/*
 * Publishes the member package, saving pending edits first when the activity reports changes.
 */
package com.renbeno.wireless.patient.mvp.ui.doctor

import kotlin.jvm.internal.Lambda

internal class MemberPublishConfirmCallback(private val owner: MemberConfirmClickListener) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        //发布 判断是否有修改,
        if (owner.activity.changed) {
            // The flag makes the save observer publish the saved member once saving succeeds.
            owner.activity.publish = true
            owner.activity.saveMember(owner.member)
        } else {
            //直接发布
            owner.activity.viewModel.putMember(owner.member)
        }
    }
}
