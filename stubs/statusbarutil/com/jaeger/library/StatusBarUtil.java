/*
 * Stand-in for StatusBarUtil (com.jaeger.statusbarutil:library), which no registry here serves:
 * only the members this app calls. It sets the window's status bar colour and flags.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;
    private static final int TAG_KEY_HAVE_SET_OFFSET = -123;

    /** Status bar in {@code color}, darkened by {@code statusBarAlpha} (0..255); content below it. */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(blend(color, statusBarAlpha));
        setLayoutBehindStatusBar(window, false);
        setRootFitsSystemWindows(activity, true);
    }

    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, DEFAULT_STATUS_BAR_ALPHA);
    }

    /** Translucent black status bar over the window background; content stays below it. */
    public static void setTranslucent(Activity activity, int statusBarAlpha) {
        // The tint here comes from the window's status bar colour. StatusBarUtil instead makes the
        // bar transparent and adds its own translucent black view over it.
        setTransparentWindow(activity.getWindow(), statusBarAlpha);
        setRootFitsSystemWindows(activity, true);
    }

    /** Content (an image) runs under the status bar; {@code needOffsetView} is moved down below it. */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTransparentWindow(activity.getWindow(), statusBarAlpha);
        setRootFitsSystemWindows(activity, false);
        if (needOffsetView != null && needOffsetView.getTag(TAG_KEY_HAVE_SET_OFFSET) == null
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
            needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true);
        }
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /** Dark status bar icons (for a light status bar). */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity.getWindow(), true);
    }

    /** Light status bar icons (for a dark status bar). */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity.getWindow(), false);
    }

    private static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    private static void setTransparentWindow(Window window, int alpha) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        setLayoutBehindStatusBar(window, true);
    }

    private static void setLayoutBehindStatusBar(Window window, boolean behind) {
        View decor = window.getDecorView();
        int bits = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(behind ? flags | bits : flags & ~bits);
    }

    private static void setRootFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            child.setFitsSystemWindows(fits);
            if (child instanceof ViewGroup) ((ViewGroup) child).setClipToPadding(true);
        }
        content.requestApplyInsets();
    }

    private static int blend(int color, int alpha) {
        // With alpha 0 the colour comes back forced opaque, so a see-through input still gives a
        // solid bar; StatusBarUtil returns the colour unchanged in that case. Otherwise each
        // channel is darkened the same way: red 200 at alpha 112 gives 200 × (1 − 112/255) + 0.5 ≈
        // 112.66, truncated to 112.
        if (alpha == 0) return color | 0xFF000000;
        float a = 1 - alpha / 255f;
        int r = (int) (Color.red(color) * a + 0.5);
        int g = (int) (Color.green(color) * a + 0.5);
        int b = (int) (Color.blue(color) * a + 0.5);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
