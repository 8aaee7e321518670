// Stand-in for EaseUI 3.x (not served here): the chat input (primary menu plus a row of extend-menu
// items), built in code.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onExtendMenuItemClick(int itemId, View view);
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final LinearLayout extendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenu = new LinearLayout(context);
        extendMenu.setVisibility(GONE);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        primaryMenu.sendButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                String text = primaryMenu.editText.getText().toString();
                if (text.trim().isEmpty() || listener == null) return;
                primaryMenu.editText.setText("");
                listener.onSendMessage(text);
            }
        });
        primaryMenu.moreButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Each extend-menu item here is a plain text button in one row, unlike EaseUI, whose extend
     * menu shows each item with its icon in a grid.
     */
    public void registerExtendMenuItem(String name, final int itemId) {
        Button item = new Button(getContext());
        item.setText(name);
        item.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (listener != null) listener.onExtendMenuItemClick(itemId, v);
            }
        });
        extendMenu.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    /** Inserts text at the cursor of the text box. */
    public void insertText(String text) {
        Editable e = primaryMenu.editText.getText();
        int at = Math.max(primaryMenu.editText.getSelectionStart(), 0);
        e.insert(Math.min(at, e.length()), text == null ? "" : text);
    }

    public boolean isExtendMenuVisible() {
        return extendMenu.getVisibility() == VISIBLE;
    }

    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(GONE);
    }
}
