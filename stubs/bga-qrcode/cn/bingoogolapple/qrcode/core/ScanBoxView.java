// Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing), which no registry here serves: only the members this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The scan frame drawn over the (absent) camera preview, with a tip text under it. */
public class ScanBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "将二维码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        float side = Math.min(getWidth(), getHeight()) * 0.65f;
        float left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * d);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + side, top + side, mPaint);
        if (mTipText != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(14 * d);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mTipText, getWidth() / 2f, top + side + 24 * d, mPaint);
        }
    }
}
