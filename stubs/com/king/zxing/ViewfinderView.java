// Stand-in for ZXingLite 1.1.x (com.king.zxing.ViewfinderView), not served by any registry here:
// the scan frame view, drawing its label text below the middle.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelText;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the label is drawn; the library's view also draws the scan frame, the shaded mask
        // and the moving scan line.
        if (labelText != null) canvas.drawText(labelText, getWidth() / 2f, getHeight() * 0.75f, paint);
    }
}
