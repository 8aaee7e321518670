// Stand-in for EaseUI 3.x (not served here): the built-in row, built in code, used by the built-in
// presenters: avatar, nick, a bubble with the message text (or its digest for other types) and the
// send status. Its views carry the app's ids (timestamp, iv_userhead, tv_userid, bubble,
// tv_chatcontent, progress_bar, msg_status, tv_ack).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.renbeno.wireless.patient.R;

public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        Context c = getContext();
        int size = (int) (40 * c.getResources().getDisplayMetrics().density);
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        TextView time = new TextView(c);
        time.setId(R.id.timestamp);
        time.setGravity(Gravity.CENTER);
        addView(time, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(c);
        row.setGravity(sent ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        EaseImageView avatar = new EaseImageView(c);
        avatar.setId(R.id.iv_userhead);
        LinearLayout column = new LinearLayout(c);
        column.setOrientation(VERTICAL);
        TextView nick = new TextView(c);
        nick.setId(R.id.tv_userid);
        column.addView(nick);
        LinearLayout bubble = new LinearLayout(c);
        bubble.setId(R.id.bubble);
        column.addView(bubble);
        TextView content = new TextView(c);
        content.setId(R.id.tv_chatcontent);
        bubble.addView(content);
        ProgressBar progress = new ProgressBar(c);
        progress.setId(R.id.progress_bar);
        progress.setVisibility(GONE);
        ImageView status = new ImageView(c);
        status.setId(R.id.msg_status);
        // The failure icon is a stock platform drawable here, unlike EaseUI, whose rows use the
        // library's own resend image.
        status.setImageResource(android.R.drawable.stat_notify_error);
        status.setVisibility(GONE);
        TextView ack = new TextView(c);
        ack.setId(R.id.tv_ack);
        if (sent) {
            row.addView(status);
            row.addView(progress, new LayoutParams(size / 2, size / 2));
            row.addView(ack);
            row.addView(column);
            row.addView(avatar, new LayoutParams(size, size));
        } else {
            row.addView(avatar, new LayoutParams(size, size));
            row.addView(column);
        }
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(EaseSmileUtils.getSmiledText(getContext(), EaseCommonUtils.getMessageDigest(message, getContext())));
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        EMMessage.Status s = msg.status();
        if (progressBar != null) progressBar.setVisibility(s == EMMessage.Status.INPROGRESS ? VISIBLE : GONE);
        if (statusView != null) statusView.setVisibility(s == EMMessage.Status.FAIL ? VISIBLE : GONE);
    }
}
