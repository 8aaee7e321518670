/*
 * Part of the Android-PickerView stand-in (com.contrarywind:Android-PickerView, not served here): two
 * linked wheels of options (the second list follows the first pick); submit reports the picked
 * indexes to the OnOptionsSelectListener (options3 is always 0).
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView mWheel1, mWheel2;
    private List<? extends List<? extends T>> mOptions2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initTitleBar();
        LinearLayout wheels = new LinearLayout(context);
        mWheel1 = addWheel(wheels);
        mWheel2 = addWheel(wheels);
        wheels.setPadding(dp(8), dp(8), dp(8), dp(8));
        contentContainer.addView(wheels);
        mWheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override public void onItemSelected(int index) { bindSecond(); }
        });
    }

    private WheelView addWheel(LinearLayout parent) {
        WheelView wheel = new WheelView(context);
        styleWheel(wheel);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        mOptions2 = options2Items;
        mWheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        mWheel1.setCurrentItem(0);
        mWheel2.setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        bindSecond();
    }

    private void bindSecond() {
        if (mOptions2 == null) return;
        int i = mWheel1.getCurrentItem();
        mWheel2.setAdapter(new ArrayWheelAdapter<>(i < mOptions2.size() ? mOptions2.get(i) : null));
        mWheel2.setCurrentItem(0);
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.optionsSelectListener == null || mWheel1.getItemsCount() == 0) return;
        mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel1.getCurrentItem(),
                mOptions2 == null ? 0 : mWheel2.getCurrentItem(), 0, v);
    }
}
