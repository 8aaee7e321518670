// Stand-in for EaseUI 3.x (not served here): the input row of the chat screen (text box, "+" for the
// extend menu, send button), built in code.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbeno.wireless.patient.R;

public class EaseChatPrimaryMenu extends LinearLayout {
    final TextView voiceButton;
    final EditText editText;
    final Button moreButton;
    final Button sendButton;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        voiceButton = new TextView(context);
        voiceButton.setId(R.id.btn_set_mode_voice);
        voiceButton.setText("语音");
        // The voice button stays hidden and has no click listener here, unlike EaseUI, whose
        // primary menu switches to voice input when it is pressed.
        voiceButton.setVisibility(GONE);
        addView(voiceButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setId(R.id.et_sendmessage);
        editText.setHint("输入消息");
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreButton = new Button(context);
        moreButton.setText("+");
        addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendButton = new Button(context);
        sendButton.setText("发送");
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public Button getSendButton() {
        return sendButton;
    }
}
