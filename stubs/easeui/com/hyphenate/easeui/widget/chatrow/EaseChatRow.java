// Stand-in for EaseUI 3.x (not served here): the ListView row of one message. Subclasses inflate their
// layout in onInflateView; the common views (timestamp, avatar, bubble, nick, progress, status, acked,
// delivered) are then looked up by the app's ids. Inflation waits for the first setUpView, so Kotlin
// subclasses' property initialisers have already run.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.util.DateUtils;
import com.renbeno.wireless.patient.R;

import java.util.Date;

public abstract class EaseChatRow extends LinearLayout {
    /** Bubble clicks the item listener leaves unhandled go to the row's presenter. */
    public interface EaseChatRowActionCallback {
        void onBubbleClick(EMMessage message);
    }

    protected LayoutInflater inflater;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;
    protected TextView usernickView;
    protected ProgressBar progressBar;
    protected ImageView statusView;
    protected TextView ackedView;
    protected TextView deliveredView;
    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private EaseChatRowActionCallback actionCallback;
    private boolean inflated;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        inflater = LayoutInflater.from(context);
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    /** Shows the send status of a sent message. */
    protected abstract void onViewUpdate(EMMessage msg);

    private <T extends View> T find(int id, Class<T> type) {
        View v = findViewById(id);
        return type.isInstance(v) ? type.cast(v) : null;
    }

    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener,
                          EaseChatRowActionCallback actionCallback) {
        if (!inflated) {
            inflated = true;
            onInflateView();
            timeStampView = find(R.id.timestamp, TextView.class);
            userAvatarView = find(R.id.iv_userhead, ImageView.class);
            bubbleLayout = find(R.id.bubble, View.class);
            if (bubbleLayout == null) bubbleLayout = find(R.id.layout_bubble, View.class);
            usernickView = find(R.id.tv_userid, TextView.class);
            progressBar = find(R.id.progress_bar, ProgressBar.class);
            statusView = find(R.id.msg_status, ImageView.class);
            ackedView = find(R.id.tv_ack, TextView.class);
            deliveredView = find(R.id.tv_delivered, TextView.class);
            onFindViewById();
        }
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.actionCallback = actionCallback;
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    public void updateView(EMMessage msg) {
        onViewUpdate(msg);
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            Object prev = position > 0 && adapter != null && position - 1 < adapter.getCount() ? adapter.getItem(position - 1) : null;
            boolean show = !(prev instanceof EMMessage) || message.getMsgTime() - ((EMMessage) prev).getMsgTime() > 30_000;
            timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            timeStampView.setVisibility(show ? VISIBLE : GONE);
        }
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        String user = sent ? EMClient.getInstance().getCurrentUser() : message.getFrom();
        if (userAvatarView != null) EaseUserUtils.setUserAvatar(user, userAvatarView);
        if (usernickView != null) {
            EaseUserUtils.setUserNick(user, usernickView);
            usernickView.setVisibility(!sent && message.getChatType() != EMMessage.ChatType.Chat ? VISIBLE : GONE);
        }
        // This stub never shows delivery receipts, unlike EaseUI, which shows this view for a sent
        // message that is delivered but not yet read.
        if (deliveredView != null) deliveredView.setVisibility(GONE);
        if (ackedView != null) {
            boolean read = sent && message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat;
            ackedView.setText(read ? "已读" : "");
            ackedView.setVisibility(read ? VISIBLE : GONE);
        }
    }

    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (itemClickListener != null && itemClickListener.onBubbleClick(message)) return;
                    if (actionCallback != null) actionCallback.onBubbleClick(message);
                }
            });
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) itemClickListener.onBubbleLongClick(v, message);
                    return true;
                }
            });
        }
        // The failed-status icon gets no click listener in this stub, unlike EaseUI, where tapping
        // it asks the row's callback to resend the message.
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onUserAvatarClick(message);
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.direct() == EMMessage.Direct.SEND
                                ? EMClient.getInstance().getCurrentUser() : message.getFrom());
                    }
                    return true;
                }
            });
        }
    }
}
