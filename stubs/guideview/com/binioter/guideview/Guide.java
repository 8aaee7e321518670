/*
 * Stand-in for GuideView's Guide (com.binioter:guideview), which no registry here serves: only the
 * members this app calls. show() lays a translucent mask over the activity's window with a hole over
 * the target view and places the components around the target; dismiss() removes it.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class Guide {
    private final GuideBuilder mConfig;
    private MaskView mMask;
    private boolean mCheckLocInWindow = true;
    private boolean mDeferred;

    Guide(GuideBuilder config) {
        mConfig = config;
    }

    /** True measures the target in window coordinates, false on screen. */
    public void setShouldCheckLocInWindow(boolean check) {
        mCheckLocInWindow = check;
    }

    public void show(final Activity activity) {
        if (activity == null || mMask != null) return;
        final View target = mConfig.targetView;
        if (target != null && !target.isLaidOut() && !mDeferred) {
            mDeferred = true;
            target.post(new Runnable() { @Override public void run() { show(activity); } });
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Rect rect = new Rect();
        if (target != null) {
            int[] loc = new int[2];
            int[] origin = new int[2];
            if (mCheckLocInWindow) {
                target.getLocationInWindow(loc);
                decor.getLocationInWindow(origin);
            } else {
                target.getLocationOnScreen(loc);
                decor.getLocationOnScreen(origin);
            }
            rect.set(loc[0] - origin[0], loc[1] - origin[1], loc[0] - origin[0] + target.getWidth(), loc[1] - origin[1] + target.getHeight());
        }
        mMask = new MaskView(activity, rect);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : mConfig.components) {
            View v = c.getView(inflater);
            if (v != null) mMask.addComponent(v, c);
        }
        decor.addView(mMask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        final MaskView mask = mMask;
        if (mask == null) return;
        mMask = null;
        final ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent == null) return;
        if (mConfig.exitAnimationId != -1) {
            Animation anim = AnimationUtils.loadAnimation(mask.getContext(), mConfig.exitAnimationId);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation a) {}
                @Override public void onAnimationRepeat(Animation a) {}
                @Override public void onAnimationEnd(Animation a) {
                    parent.post(new Runnable() { @Override public void run() { parent.removeView(mask); } });
                }
            });
            mask.startAnimation(anim);
        } else {
            parent.removeView(mask);
        }
    }

    private class MaskView extends ViewGroup {
        private final Rect mTarget;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        MaskView(Context context, Rect target) {
            super(context);
            mTarget = target;
            setWillNotDraw(false);
            mPaint.setColor(Color.argb(mConfig.alpha, 0, 0, 0));
        }

        void addComponent(View v, Component c) {
            v.setTag(c);
            addView(v);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(w, h);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = child.getLayoutParams();
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), 0, lp.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST), 0, lp.height));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                int x, y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT: x = mTarget.left - w; y = fit(c, mTarget.top, mTarget.bottom, h); break;
                    case Component.ANCHOR_RIGHT: x = mTarget.right; y = fit(c, mTarget.top, mTarget.bottom, h); break;
                    case Component.ANCHOR_TOP: y = mTarget.top - h; x = fit(c, mTarget.left, mTarget.right, w); break;
                    case Component.ANCHOR_BOTTOM: y = mTarget.bottom; x = fit(c, mTarget.left, mTarget.right, w); break;
                    default: x = mTarget.centerX() - w / 2; y = mTarget.centerY() - h / 2; break;
                }
                x += (int) (c.getXOffset() * density);
                y += (int) (c.getYOffset() * density);
                child.layout(x, y, x + w, y + h);
            }
        }

        private int fit(Component c, int start, int end, int size) {
            switch (c.getFitPosition()) {
                case Component.FIT_END: return end - size;
                case Component.FIT_CENTER: return (start + end - size) / 2;
                default: return start;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!mConfig.overlayTarget && !mTarget.isEmpty()) {
                if (mConfig.graphStyle == Component.CIRCLE) {
                    float radius = (float) Math.hypot(mTarget.width(), mTarget.height()) / 2f;
                    mPath.addCircle(mTarget.exactCenterX(), mTarget.exactCenterY(), radius, Path.Direction.CW);
                } else {
                    float corner = 8 * getResources().getDisplayMetrics().density;
                    mPath.addRoundRect(new RectF(mTarget), corner, corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mConfig.outsideTouchable) return false;
            if (event.getActionMasked() == MotionEvent.ACTION_UP && mConfig.autoDismiss) dismiss();
            return true;
        }
    }
}
