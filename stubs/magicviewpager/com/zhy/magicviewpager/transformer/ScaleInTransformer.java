/*
 * Stand-in for MagicViewPager's ScaleInTransformer (com.zhy:magic-viewpager), which no registry here
 * serves: side pages shrink to minScale and the current page is shown at full size.
 */
package com.zhy.magicviewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private final float mMinScale;

    public ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setPivotY(page.getHeight() / 2f);
        float abs = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - mMinScale) * abs;
        page.setPivotX(position < 0 ? page.getWidth() : position > 0 ? 0 : page.getWidth() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
