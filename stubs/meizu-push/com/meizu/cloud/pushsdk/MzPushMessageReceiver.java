// Stand-in for Meizu Flyme push (push-internal aar), which no registry here serves: the receiver base
// the app extends. onReceive turns the stand-in's broadcasts into the status callbacks.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTER_FEEDBACK = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    public static final String ACTION_UNREGISTER_FEEDBACK = "com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_REGISTER_FEEDBACK.equals(intent.getAction())) {
            // The status code is fixed at "200" and unregister always reports success here; the
            // SDK's receiver takes the result from its broadcast instead.
            onRegisterStatus(context, new RegisterStatus("200", intent.getStringExtra("pushId")));
        } else if (ACTION_UNREGISTER_FEEDBACK.equals(intent.getAction())) {
            onUnRegisterStatus(context, new UnRegisterStatus("200", true));
        }
    }

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);
}
