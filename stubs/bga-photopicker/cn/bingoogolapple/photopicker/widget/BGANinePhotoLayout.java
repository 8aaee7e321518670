// Stand-in for BGAPhotoPicker 2.x (cn.bingoogolapple:bga-photopicker), which no registry here serves (1.1.9 predates AndroidX and lacks IntentBuilder): only the members this app calls.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A read-only grid of up to nine photos (paths or URLs), three to a row; a tap reports the photo. */
public class BGANinePhotoLayout extends LinearLayout {
    private final ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public void setData(ArrayList<String> photos) {
        mData.clear();
        if (photos != null) mData.addAll(photos.subList(0, Math.min(9, photos.size())));
        removeAllViews();
        int gap = BGASortableNinePhotoLayout.dp(getContext(), 4);
        LinearLayout row = null;
        for (int i = 0; i < mData.size(); i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            BGASortableNinePhotoLayout.SquareFrame cell = new BGASortableNinePhotoLayout.SquareFrame(getContext());
            ImageView photo = new ImageView(getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photo.setBackgroundColor(0xFFDDDDDD);
            cell.addView(photo, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(gap, gap, gap, gap);
            row.addView(cell, lp);
            final int position = i;
            final String model = mData.get(i);
            cell.setContentDescription(model);
            BGASortableNinePhotoLayout.load(photo, model);
            cell.setOnClickListener(v -> {
                if (mDelegate != null) mDelegate.onClickNinePhotoItem(this, v, position, model, mData);
            });
        }
        if (row != null) {
            for (int i = mData.size() % 3; i > 0 && i < 3; i++) {
                row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
            }
        }
    }
}
