// Stand-in for Matisse 0.5.x (com.zhihu.android:matisse), which no registry here serves: only the members this app calls.
package com.zhihu.matisse.internal.entity;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/** Why a filter refuses an item; shown to the user as a toast or a dialog. */
public class IncapableCause {
    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    private final int mForm;
    private final String mMessage;

    public IncapableCause(String message) {
        this(TOAST, message);
    }

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null) return;
        if (cause.mForm == DIALOG) {
            new AlertDialog.Builder(context).setMessage(cause.mMessage).setPositiveButton(android.R.string.ok, null).show();
        } else if (cause.mForm == TOAST) {
            Toast.makeText(context, cause.mMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
