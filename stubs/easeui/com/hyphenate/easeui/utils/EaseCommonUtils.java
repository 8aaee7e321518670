// Stand-in for EaseUI 3.x (not served here): only the members this app calls.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    /** A one-line summary of a message, as conversation lists and notifications show it. */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message == null) return "";
        switch (message.getType()) {
            case TXT:
                return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频]";
            case VOICE:
                return "[语音]";
            case LOCATION:
                return message.getBody() instanceof EMLocationMessageBody
                        ? "[位置]" + ((EMLocationMessageBody) message.getBody()).getAddress() : "[位置]";
            case FILE:
                return message.getBody() instanceof EMFileMessageBody
                        ? "[文件]" + ((EMFileMessageBody) message.getBody()).getFileName() : "[文件]";
            default:
                return "";
        }
    }
}
