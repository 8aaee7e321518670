// Stand-in for EaseUI 3.x (com.hyphenate.easeui), which no registry here serves: the chat screen, built
// in code, with only the members this app calls. Subclasses set conversationId (and chatType) before
// setUpView; with no chatType set, the conversation is a group chat, as the app's chat records are IM
// groups. The view also holds the app's own chat-screen views (talk-state line, banner holder and the
// like/share menu) under the app's ids, as the app's layout override of this screen did.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.PathUtil;
import com.renbeno.wireless.patient.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public interface EaseChatFragmentHelper {
        /** Called before every message this screen sends. */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(EMMessage message);

        void onAvatarLongClick(String username);

        /** True when handled; otherwise the row's presenter handles the click. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(View view, EMMessage message);

        void onMessageEdit(EMMessage message);

        /** Extend menu items: 1 pictures, 2 shooting, 3 call, 4 location. */
        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    public EaseTitleBar titleBar;
    public EaseChatMessageList messageList;
    public EaseChatInputMenu inputMenu;
    public LinearLayout llBanner;
    public EMConversation conversation;
    /** The peer's IM name for single chats, the group id for group chats. */
    public String conversationId;
    /** The title shown for the conversation: the peer's nickname or the group's name. */
    public String toChatUserName;
    public int chatType;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected EaseCustomChatRowProvider customChatRowProvider;
    protected boolean isMessageListInited;

    private final EMConversationListener conversationListener = new EMConversationListener() {
        public void onCoversationUpdate() {
            if (isMessageListInited) messageList.refreshSelectLast();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = requireContext();
        float dp = c.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(c);
        LinearLayout column = new LinearLayout(c);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        titleBar = new EaseTitleBar(c);
        column.addView(titleBar, new LinearLayout.LayoutParams(-1, -2));
        TextView talkState = new TextView(c);
        talkState.setId(R.id.tv_patient_talk_state);
        talkState.setVisibility(View.GONE);
        column.addView(talkState, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout notice = new LinearLayout(c);
        notice.setId(R.id.layout_dangerous_des);
        notice.setVisibility(View.GONE);
        column.addView(notice, new LinearLayout.LayoutParams(-1, -2));
        llBanner = new LinearLayout(c);
        llBanner.setOrientation(LinearLayout.VERTICAL);
        llBanner.setVisibility(View.GONE);
        column.addView(llBanner, new LinearLayout.LayoutParams(-1, -2));
        messageList = new EaseChatMessageList(c);
        column.addView(messageList, new LinearLayout.LayoutParams(-1, 0, 1));
        inputMenu = new EaseChatInputMenu(c);
        column.addView(inputMenu, new LinearLayout.LayoutParams(-1, -2));
        FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.BOTTOM);
        menuParams.bottomMargin = (int) (120 * dp);
        root.addView(likeShareMenu(c), menuParams);
        return root;
    }

    private View likeShareMenu(Context c) {
        LinearLayout menu = new LinearLayout(c);
        menu.setId(R.id.layoutMenu);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setGravity(Gravity.CENTER_HORIZONTAL);
        menu.setVisibility(View.GONE);
        TextView share = new TextView(c);
        share.setId(R.id.buttonShare);
        share.setText("分享");
        share.setAlpha(0f);
        menu.addView(share);
        FrameLayout like = new FrameLayout(c);
        like.setId(R.id.buttonLike);
        like.setAlpha(0f);
        LinearLayout likeColumn = new LinearLayout(c);
        likeColumn.setOrientation(LinearLayout.VERTICAL);
        CheckedTextView imageLike = new CheckedTextView(c);
        imageLike.setId(R.id.imageLike);
        likeColumn.addView(imageLike);
        TextView userLikes = new TextView(c);
        userLikes.setId(R.id.textUserLikeCount);
        userLikes.setVisibility(View.GONE);
        likeColumn.addView(userLikes);
        TextView likes = new TextView(c);
        likes.setId(R.id.textLikeCount);
        likes.setText("点赞");
        likeColumn.addView(likes);
        like.addView(likeColumn);
        LottieAnimationView animation = new LottieAnimationView(c);
        animation.setId(R.id.animationLike);
        animation.setVisibility(View.GONE);
        like.addView(animation);
        menu.addView(like);
        FrameLayout toggles = new FrameLayout(c);
        TextView close = new TextView(c);
        close.setId(R.id.buttonMenuClose);
        close.setText("×");
        close.setVisibility(View.GONE);
        toggles.addView(close);
        TextView open = new TextView(c);
        open.setId(R.id.buttonMenuOpen);
        open.setText("···");
        toggles.addView(open);
        menu.addView(toggles);
        return menu;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (conversationId == null && args != null) conversationId = args.getString("userId");
        if (chatType == 0) chatType = args == null ? CHATTYPE_GROUP : args.getInt("chatType", CHATTYPE_GROUP);
        initView();
        setUpView();
    }

    /** Wires the input: send button and extend menu. */
    protected void initView() {
        inputMenu.registerExtendMenuItem("图片", 1);
        inputMenu.registerExtendMenuItem("拍摄", 2);
        inputMenu.registerExtendMenuItem("通话", 3);
        inputMenu.registerExtendMenuItem("位置", 4);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            // The helper's boolean result is ignored here, and an item the helper declines is not
            // handled at all; EaseUI falls back to its own picture, camera and location handling
            // when the helper returns false.
            public void onExtendMenuItemClick(int itemId, View view) {
                if (chatFragmentHelper != null) chatFragmentHelper.onExtendMenuItemClick(itemId, view);
            }
        });
    }

    /** Sets the title and opens the conversation; conversationId must be set by now. */
    protected void setUpView() {
        if (toChatUserName == null) {
            EMGroup group = chatType == CHATTYPE_SINGLE ? null : EMClient.getInstance().groupManager().getGroup(conversationId);
            toChatUserName = group != null ? group.getGroupName()
                    : chatType == CHATTYPE_SINGLE ? EaseUserUtils.getUserInfo(conversationId).getNickname() : conversationId;
        }
        titleBar.setTitle(toChatUserName);
        if (chatFragmentHelper != null) customChatRowProvider = chatFragmentHelper.onSetCustomChatRowProvider();
        onConversationInit();
        onMessageListInit();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    protected EMConversation.EMConversationType conversationType() {
        return chatType == CHATTYPE_SINGLE ? EMConversation.EMConversationType.Chat
                : chatType == CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.GroupChat;
    }

    protected void onConversationInit() {
        // EaseUI also loads a first page of stored messages from the database when the
        // conversation holds fewer than a page in memory; this stub does not.
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, conversationType(), true);
        if (conversation != null) conversation.markAllMessagesAsRead();
    }

    protected void onMessageListInit() {
        messageList.init(conversation, chatType, customChatRowProvider);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            public void onBubbleLongClick(View view, EMMessage message) {
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(view, message);
            }

            public void onUserAvatarClick(EMMessage message) {
                if (chatFragmentHelper != null) chatFragmentHelper.onAvatarClick(message);
            }

            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) chatFragmentHelper.onAvatarLongClick(username);
            }

            public void onMessageEdit(EMMessage message) {
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageEdit(message);
            }
        });
        isMessageListInited = true;
        messageList.refreshSelectLast();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isMessageListInited) messageList.refresh();
        EMClient.getInstance().chatManager().addMessageListener(this);
        EMClient.getInstance().chatManager().addConversationListener(conversationListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().chatManager().removeConversationListener(conversationListener);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Unlike EaseUI, messages for other conversations raise no notification here; they are
        // only skipped.
        if (messages == null || conversation == null) return;
        boolean mine = false;
        for (EMMessage m : messages) {
            if (conversationId != null && conversationId.equals(m.conversationId())) {
                conversation.markMessageAsRead(m.getMsgId());
                mine = true;
            }
        }
        if (mine && isMessageListInited) messageList.refreshSelectLast();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        if (isMessageListInited) messageList.refresh();
    }

    /**
     * Empty here, whereas EaseUI refreshes the message list when messages are delivered.
     */
    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        if (isMessageListInited) messageList.refresh();
    }

    /**
     * Empty here; EaseUI refreshes the message list when a message changes.
     */
    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    /** Closes the extend menu if it is open, otherwise leaves the screen. */
    public void onBackPressed() {
        // EaseUI also leaves a chat room and clears the group's mention state when the screen
        // closes; this stub only finishes the activity.
        if (inputMenu.isExtendMenuVisible()) {
            inputMenu.hideExtendMenuContainer();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** In group chats, puts "@nickname " into the input. */
    protected void inputAtUsername(String username) {
        // Unlike EaseUI, the mentioned user is not added to the outgoing message's mention list
        // here; only the text is inserted.
        if (chatType == CHATTYPE_SINGLE || username == null || username.equals(EMClient.getInstance().getCurrentUser())) return;
        inputMenu.insertText("@" + EaseUserUtils.getUserInfo(username).getNickname() + " ");
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, conversationId));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, conversationId));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, conversationId));
    }

    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, conversationId));
    }

    /** Sends the picture behind a file or content URI (content is copied to the IM image folder first). */
    protected void sendPicByUri(Uri uri) {
        // A content URI that neither maps to a readable file nor can be copied is dropped silently
        // here, as is a null URI. EaseUI instead shows a picture-not-found toast and never copies
        // content into the image folder.
        if (uri == null) return;
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) path = cursor.getString(0);
            } catch (RuntimeException ignored) {
            }
            if (path == null || !new File(path).isFile()) {
                File copy = new File(PathUtil.getInstance().getImagePath(), "pic_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(copy)) {
                    byte[] buf = new byte[8192];
                    for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    path = copy.getAbsolutePath();
                } catch (Exception e) {
                    return;
                }
            }
        }
        if (path != null) sendImageMessage(path);
    }

    /**
     * Lets the helper add attributes, marks group and room messages as such, sends through the IM
     * client (delivered at once) and shows the message.
     */
    public void sendMessage(EMMessage message) {
        if (message == null) return;
        if (chatFragmentHelper != null) chatFragmentHelper.onSetMessageAttributes(message);
        if (chatType == CHATTYPE_GROUP) message.setChatType(EMMessage.ChatType.GroupChat);
        else if (chatType == CHATTYPE_CHATROOM) message.setChatType(EMMessage.ChatType.ChatRoom);
        if (message.getTo() == null) message.setTo(conversationId);
        // EaseUI attaches a status callback before sending that refreshes the list when sending
        // succeeds or fails; none is attached here.
        EMClient.getInstance().chatManager().sendMessage(message);
        if (isMessageListInited) messageList.refreshSelectLast();
    }
}
