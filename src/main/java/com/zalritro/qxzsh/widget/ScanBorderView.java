/*
 * A transparent overlay that draws only the four L-shaped corner marks of a square scan viewfinder
 * centred on the screen. init sizes the paint from dimension resources and picks a frame side of
 * 5/8 of the shorter screen edge. onMeasure turns that into the frame rectangle, and onDraw
 * strokes the corners from it. Placement follows the full screen metrics rather than the view's
 * own size, so the marks line up only when the view covers the whole screen.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.zalritro.qxzsh.R;
import com.ty.baselibrary.utils.DensityUtil;

public class ScanBorderView extends View {
    //四个边角的颜色
    private final int borderColor = Color.parseColor("#72BDB6");
    //扫描边角的宽度
    private int borderStrokeWidth = 8;
    //扫描边角的长度
    protected int borderLineLength = 120;
    //画笔
    Paint borderPaint;
    //扫描取景框的宽高
    private int frameWidth;
    private int frameHeight;
    //扫描取景框占屏幕短边的比例
    private float frameRatio = 5f / 8f;
    //扫描取景框矩形
    private Rect frame;
    //屏幕宽高
    private int screenWidth;
    private int screenHeight;
    private Context mContext;

    public ScanBorderView(Context context) {
        this(context, null);
    }

    public ScanBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        // These resource values replace the field defaults of 8 and 120 pixels before the paint is
        // configured.
        borderStrokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dp_5);
        borderLineLength = getContext().getResources().getDimensionPixelSize(R.dimen.dp_30);
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Round caps and joins give the corner marks rounded ends and a rounded bend.
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);

        borderPaint.setAntiAlias(true);

        this.screenWidth = getDisplayMetrics().widthPixels;
        this.screenHeight = getDisplayMetrics().heightPixels;
        // A 1080×1920 screen gives min(1080, 1920) × 5/8 = 675 pixels, used for both sides.
        int size = (int) (Math.min(screenWidth, screenHeight) * frameRatio);
        // frameWidth and frameHeight are still 0 when init runs from the constructor, so both take
        // size here; the range checks matter only if they hold another value first.
        if (frameWidth <= 0 || frameWidth > screenWidth) {
            frameWidth = size;
        }
        if (frameHeight <= 0 || frameHeight > screenHeight) {
            frameHeight = size;
        }
    }

    private DisplayMetrics getDisplayMetrics() {
        Resources resources = getResources();
        return resources.getDisplayMetrics();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Centres the frame on the screen and pulls it out by 6dp plus one pixel; with width 1080,
        // frame 675 and dp2px(6)=18, left is 405/2 = 202, then 202 − 18 − 1 = 183.
        int leftOffset = (screenWidth - frameWidth) / 2 - DensityUtil.dp2px(mContext, 6) - 1;
        int topOffset = (screenHeight - frameHeight) / 2 - DensityUtil.dp2px(mContext, 6) - 1;
        // Each axis is widened by 13dp minus one pixel, slightly more than twice the 6dp pull-out;
        // with dp2px(13)=39, right is 183 + 675 + 39 − 1 = 896.
        frame = new Rect(leftOffset, topOffset, leftOffset + frameWidth + DensityUtil.dp2px(mContext, 13) - 1,
                topOffset + frameHeight + DensityUtil.dp2px(mContext, 13) - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawViewFinderBorder(canvas);
    }

    public void drawViewFinderBorder(Canvas canvas) {
        // frame is set only in onMeasure, so drawing relies on a measure pass having run first;
        // the copy leaves frame itself unchanged.
        Rect rect = new Rect(frame);
        // Corner lines are drawn 4dp inside the measured rectangle on every side.
        int fixWidth = DensityUtil.dp2px(mContext, 4);
        int left = rect.left + fixWidth;
        int top = rect.top + fixWidth;
        int right = rect.right - fixWidth;
        int bottom = rect.bottom - fixWidth;
        // One Path collects all four corners, so each drawPath call strokes every segment added so
        // far, not just the newest corner.
        Path path = new Path();
        //左上角
        path.moveTo(left, top + borderLineLength);
        // Each corner starts at the free end of its vertical arm, goes to the corner point, then
        // runs along the horizontal arm, giving two arms of borderLineLength.
        path.lineTo(left, top);
        path.lineTo(left + borderLineLength, top);
        canvas.drawPath(path, borderPaint);
        //右上角
        path.moveTo(right, top + borderLineLength);
        path.lineTo(right, top);
        path.lineTo(right - borderLineLength, top);
        canvas.drawPath(path, borderPaint);
        //右下角
        path.moveTo(right, bottom - borderLineLength);
        path.lineTo(right, bottom);
        path.lineTo(right - borderLineLength, bottom);
        canvas.drawPath(path, borderPaint);
        //左下角
        path.moveTo(left, bottom - borderLineLength);
        path.lineTo(left, bottom);
        path.lineTo(left + borderLineLength, bottom);
        canvas.drawPath(path, borderPaint);
    }

}
