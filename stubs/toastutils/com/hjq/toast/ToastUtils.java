/*
 * Stand-in for hjq ToastUtils (com.hjq:toast), which no registry here serves: only the members this
 * app calls. It shows the text with android.widget.Toast, in the set gravity and style.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {
    private static Application sApplication;
    private static IToastStyle sStyle;
    private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int sXOffset;
    private static int sYOffset = -1;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {}

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setStyle(IToastStyle style) {
        sStyle = style;
    }

    /** Applies to every later toast. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /** Shows the string resource {@code id}. */
    public static void show(int id) {
        // Before init this stub only logs a warning and drops the toast, while ToastUtils itself
        // throws an IllegalStateException saying it has not been initialized.
        if (sApplication == null) { Log.w("ToastUtils", "not initialized"); return; }
        show(sApplication.getResources().getText(id));
    }

    public static void show(final CharSequence text) {
        if (sApplication == null) { Log.w("ToastUtils", "not initialized: " + text); return; }
        if (text == null || text.length() == 0) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() { @Override public void run() { show(text); } });
            return;
        }
        Toast toast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (sStyle != null) toast.setView(sStyle.createView(sApplication, text));
        int y = sYOffset >= 0 ? sYOffset : (int) (64 * sApplication.getResources().getDisplayMetrics().density);
        toast.setGravity(sGravity, sXOffset, (sGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? sYOffset : y);
        toast.show();
    }
}
