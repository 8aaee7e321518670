/*
 * Receives Meizu push SDK status callbacks. Only the registration result is acted on, by handing
 * its push id to unionPush as the token; the switch, alias, tag and unregister callbacks do
 * nothing.
 */
package com.renbeno.push.platform.meizu

import android.content.Context
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus
import com.renbeno.push.unionPush

class MeizuPushMessageReceiver : MzPushMessageReceiver() {

    override fun onRegisterStatus(context: Context, registerStatus: RegisterStatus) {
        // This is the Meizu path's token source: MeizuConfig.register starts registration, and the
        // result arrives here.
        unionPush.onTokenReceived(registerStatus.pushId)
    }

    override fun onPushStatus(context: Context, switchStatus: PushSwitchStatus) {
        // do nothing
    }

    override fun onSubAliasStatus(context: Context, aliasStatus: SubAliasStatus) {
        // do nothing
    }

    override fun onSubTagsStatus(context: Context, tagsStatus: SubTagsStatus) {
        // do nothing
    }

    override fun onUnRegisterStatus(context: Context, unRegisterStatus: UnRegisterStatus) {
        // do nothing
    }
}
