// Stand-in for EaseUI 3.x (not served here): the list of a conversation's messages (a ListView).
// Rows come from the custom row provider's presenters, or the built-in ones.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatFilePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatLocationPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVoicePresenter;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {
    public interface MessageListItemClickListener {
        /** True when the click was handled; otherwise the row's presenter gets it. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(View view, EMMessage message);

        void onUserAvatarClick(EMMessage message);

        void onUserAvatarLongClick(String username);

        void onMessageEdit(EMMessage message);
    }

    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private EMConversation conversation;
    private EaseCustomChatRowProvider provider;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setDivider(null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(EMConversation conversation, int chatType, EaseCustomChatRowProvider provider) {
        this.conversation = conversation;
        this.provider = provider;
        listView.setAdapter(adapter);
        refresh();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public ListView getListView() {
        return listView;
    }

    public EMMessage getItem(int position) {
        return adapter.getItem(position);
    }

    /** Reloads the messages from the conversation. */
    public void refresh() {
        // The reload runs at once on the calling thread, unlike EaseUI, whose adapter posts the
        // refresh to a handler so that several refreshes in a row become one.
        adapter.messages = conversation == null ? new ArrayList<EMMessage>() : conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        if (adapter.getCount() > 0) listView.setSelection(adapter.getCount() - 1);
    }

    private class MessageAdapter extends BaseAdapter {
        List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2 + (provider == null ? 0 : Math.max(provider.getCustomChatRowTypeCount(), 0));
        }

        @Override
        public int getItemViewType(int position) {
            EMMessage m = getItem(position);
            int custom = provider == null ? 0 : provider.getCustomChatRowType(m);
            if (custom > 0 && custom + 2 < getViewTypeCount()) return custom + 2;
            return m.direct() == EMMessage.Direct.RECEIVE ? 0 : 1;
        }

        private EaseChatRowPresenter presenterFor(EMMessage m, int position) {
            EaseChatRowPresenter p = provider == null ? null : provider.getCustomChatRow(m, position, this);
            if (p != null) return p;
            switch (m.getType()) {
                case LOCATION:
                    return new EaseChatLocationPresenter();
                case VOICE:
                    return new EaseChatVoicePresenter();
                case IMAGE:
                case VIDEO:
                case FILE:
                    return new EaseChatFilePresenter();
                default:
                    return new EaseChatTextPresenter();
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage m = getItem(position);
            // This stub builds a new presenter on every bind and keeps the recycled row only when
            // that row's presenter has the same class, unlike EaseUI, which builds a presenter
            // only for a new row and reuses the tagged one otherwise.
            EaseChatRowPresenter fresh = presenterFor(m, position);
            EaseChatRowPresenter p = convertView == null ? null : (EaseChatRowPresenter) convertView.getTag();
            if (p == null || p.getClass() != fresh.getClass()) {
                p = fresh;
                convertView = p.createChatRow(getContext(), m, position, this);
                convertView.setTag(p);
            }
            p.setup(m, position, itemClickListener);
            return convertView;
        }
    }
}
