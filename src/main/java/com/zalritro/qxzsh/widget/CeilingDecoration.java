/*
 * Groups RecyclerView rows by the getFirstAlphabet value of the bean at each adapter position, and
 * consecutive equal values form one group. getItemOffsets reserves headerHeight above each group's
 * first row. onDrawOver draws a header in that gap, a one-pixel divider above other rows, and a
 * pinned header for the first visible child's group that slides up as the next header arrives.
 * Headers are either painted as text or rendered from caller views cached by position. onDrawOver
 * rebuilds stickyHeaderPosArray on every call, and the tap listener reads it to report which
 * header was hit.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.bean.CeilingBean;
import com.ty.baselibrary.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * recyclerView 悬停装饰
 */
public class CeilingDecoration<T extends CeilingBean> extends RecyclerView.ItemDecoration {
    /*==============================图画属性＝============================================*/

    //分割线Paint
    private final Paint mHeaderLinePaint;

    //标题背景Paint
    private Paint mHeaderContentPaint;

    //标题字体Paint
    private Paint mHeaderTxtPaint;

    //分割线距离左边的距离
    private int LinePaddingLeft = 15;

    //分割线距离右边的距离
    private int LinePaddingRight = 49;
    //标题高度
    protected int headerHeight = 100;
    //标题字体距离左边的距离
    private int textPaddingLeft = 50;
    //标题字体大小
    private int textSize = 50;
    private int bigTxtSize = 50;
    private int normalTxtSize = 50;
    //标题字体颜色
    private int textColor = Color.BLACK;
    //标题背景颜色
    private int headerContentColor = 0xffeeeeee;
    //标题分割线颜色
    private int headerLineColor = 0xffeeeeee;
    //高度只需要初始化一次
    private boolean isInitHeight = false;
    /**
     * Paints the 月 suffix in text mode at its own 15dp size, 4 pixels above the title baseline.
     */
    private Paint yuePaint;

    //用来存取悬停标题的Y距离
    private SparseArray<Integer> stickyHeaderPosArray = new SparseArray<>();
    //用来记录文本的Y轴，这样计算文本的坐标会方便很多
    private final float txtYAxis;

    //缓存 getHeaderView() 返回的标题view，用来复用
    private Map<Integer, View> headViewMap = new HashMap<>();
    //缓存 getHeaderView() 返回的分割线view，用来复用
    private Map<Integer, View> viewLineMap = new HashMap<>();
    /*==============================数据及其相关事件属性＝============================================*/

    private OnHeaderClickListener headerClickEvent;

    /**
     * When set, headers and dividers are bitmaps of the views it returns instead of painted text
     * and rectangles.
     */
    private OnDecorationHeadDraw headerDrawEvent;

    //数据集,这里使用泛型，只要继承CeilingBean即可
    private List<T> beans;

    private RecyclerView mRecyclerView;

    /**
     * Built lazily in the first onDrawOver, along with the RecyclerView touch listener that feeds
     * it.
     */
    private GestureDetector gestureDetector;
    //手势监听，主要是监听了某个悬停标题是否被点击了，来回调事件
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        // Values are header bottom edges, so a tap counts when its y lies in the headerHeight band
        // ending there: a value of 300 with headerHeight 100 accepts y from 200 to 300.
        // SparseArray walks keys in ascending order, so the lowest position wins on overlap, and a
        // hit returns true even when no listener is set.
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            for (int i = 0; i < stickyHeaderPosArray.size(); i++) {
                int topPos = stickyHeaderPosArray.valueAt(i);
                float y = e.getY();
                if (topPos - headerHeight <= y && y <= topPos) {
                    if (headerClickEvent != null)
                        headerClickEvent.headerClick(stickyHeaderPosArray.keyAt(i));
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }


        @Override
        public void onLongPress(MotionEvent e) {

        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    /**
     * Converts the default sizes from dp and sp to pixels, builds the text, divider and background
     * paints, then fixes txtYAxis from the title paint.
     */
    public CeilingDecoration(Context context) {
        //头部的高度设定，转化为px(单位像素)
        headerHeight = DensityUtil.dp2px(context, 46);

        textSize = DensityUtil.sp2px(context, 30);

        normalTxtSize = DensityUtil.sp2px(context, 14);

        //字距离左边的距离，转化为px(单位像素)
        textPaddingLeft = DensityUtil.dp2px(context, 15);

        LinePaddingLeft = DensityUtil.dp2px(context, 15);
        LinePaddingRight = DensityUtil.dp2px(context, 15);

        //字的颜色
        textColor = ContextCompat.getColor(context, R.color.text_333333);
        //头部背景颜色
        headerContentColor = ContextCompat.getColor(context, R.color.white);
        //线背景颜色
        headerLineColor = ContextCompat.getColor(context, R.color.c_F2F2F2);

        //字体画笔的设置
        mHeaderTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        yuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //颜色、字体大小、
        mHeaderTxtPaint.setColor(textColor);
        yuePaint.setColor(textColor);
        mHeaderTxtPaint.setTextSize(textSize);
        yuePaint.setTextSize(DensityUtil.dp2px(context, 15));
        //字对齐方式
        mHeaderTxtPaint.setTextAlign(Paint.Align.LEFT);

        //分割线画笔
        mHeaderLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mHeaderLinePaint.setColor(headerLineColor);
        mHeaderLinePaint.setTextSize(DensityUtil.sp2px(context, 1));

        //头部背景的画笔，绘制背景
        mHeaderContentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHeaderContentPaint.setColor(headerContentColor);

        Paint.FontMetrics fontMetrics = mHeaderTxtPaint.getFontMetrics();
        // Baseline offset from a header's vertical centre that centres the glyphs: an ascent of
        // -40 and a descent of 10 give (40 + 10) / 2 - 10 = 15.
        txtYAxis = (-fontMetrics.ascent + fontMetrics.descent) / 2 - fontMetrics.descent;
    }

    /**
     * 给每个组头部留出空间
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (null == mRecyclerView) {
            mRecyclerView = parent;
        }
        //重新设置标题的高度
        if (headerDrawEvent != null && !isInitHeight) {
            // Runs once: the first header view, measured unconstrained, replaces headerHeight,
            // overriding the dp default and any earlier setHeaderHeight.
            View firstHeader = headerDrawEvent.getHeaderView(0);
            firstHeader.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            headerHeight = firstHeader.getMeasuredHeight();
            isInitHeight = true;
        }

        // A view without an adapter position yields -1, for which getHeaderName returns null, so
        // it gets no offset.
        int pos = parent.getChildAdapterPosition(view);
        String headerName = getHeaderName(pos);

        //在头部布局没初始化时，或者第一个元素为空时，不能加头部空间
        if (headerName == null) {
            return;
        }
        // Names A, A, B give the top gap to positions 0 and 2 only.
        if (pos == 0 || !headerName.equals(getHeaderName(pos - 1))) {
            //留出标题的位置
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    //返回该位置应该在头部显示的文字
    public String getHeaderName(int pos) {
        // Null for negative positions, missing or empty data, or a null bean; callers treat null
        // as no header.
        if (pos >= 0 && beans != null && !beans.isEmpty() && beans.get(pos) != null) {
            return beans.get(pos).getFirstAlphabet();
        }
        return null;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (null == mRecyclerView) {
            mRecyclerView = parent;
        }

        // Created once, with a touch listener on the RecyclerView that hands its events to the
        // detector so header taps reach onSingleTapUp.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(parent.getContext(), gestureListener);
            parent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }

        // Cleared on each draw so that taps are tested only against headers drawn in the latest
        // frame.
        stickyHeaderPosArray.clear();

        int childCount = parent.getChildCount();
        //列表内容区域的左右边界
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // minY is the upward shift of the pinned header and stays 0 unless a header is entering
        // the top band. lastTitle and lastPos come from the first child even when its name is
        // null, and a null name skips the pinned header.
        int minY = 0;
        String lastTitle = null;
        int lastPos = 0;

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            //这个item在列表中的位置
            int position = parent.getChildAdapterPosition(view);
            //获取标题
            String title = getHeaderName(position);
            if (i == 0) {
                lastTitle = title;
                lastPos = position;
            }
            //如果标题为空，直接跳过
            if (title == null) {
                continue;
            }
            //这个item顶端为准心的Y轴坐标
            int top = view.getTop();
            //与前一个标题相同时只绘制分割线，否则绘制顶部标题
            if (position != 0 && title.equals(getHeaderName(position - 1))) {
                // Row inside a group: a one-pixel divider sits just above its top, inset by the
                // line paddings, drawn from a cached per-position view or as a rectangle.
                if (headerDrawEvent != null) {
                    if (viewLineMap.get(position) == null) {
                        View headerLineView = headerDrawEvent.getHeaderView(position);
                        headerLineView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        headerLineView.setDrawingCacheEnabled(true);
                        headerLineView.layout(LinePaddingLeft, 0, right - LinePaddingRight, 1);
                        viewLineMap.put(position, headerLineView);
                        c.drawBitmap(headerLineView.getDrawingCache(), left + LinePaddingLeft, top - 1, null);
                    } else {
                        c.drawBitmap(viewLineMap.get(position).getDrawingCache(), left + LinePaddingLeft, top - 1, null);
                    }
                } else {
                    c.drawRect(left + LinePaddingLeft, top - 1, right - LinePaddingRight, top, mHeaderLinePaint);
                }
            } else {
                // Group start: the header fills the gap from getItemOffsets, from top -
                // headerHeight to top.
                if (headerDrawEvent != null) {
                    // Measured and laid out once at full width and headerHeight, then reused from
                    // headViewMap.
                    if (headViewMap.get(position) == null) {
                        View view1 = headerDrawEvent.getHeaderView(position);
                        view1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        view1.setDrawingCacheEnabled(true);
                        view1.layout(0, 0, right, headerHeight);
                        headViewMap.put(position, view1);
                        //通过绘图缓存把view画出来
                        c.drawBitmap(view1.getDrawingCache(), left, top - headerHeight, null);
                    } else {
                        c.drawBitmap(headViewMap.get(position).getDrawingCache(), left, top - headerHeight, null);
                    }
                } else {
                    Log.d("ceiling", "onDrawOver:   " + title);
                    //绘制标题背景
                    c.drawRect(left, top - headerHeight, right, top, mHeaderContentPaint);
                    //绘制标题
                    c.drawText(title, left + textPaddingLeft, top - headerHeight / 2 + txtYAxis, mHeaderTxtPaint);
                    // The suffix starts where the measured title ends.
                    c.drawText("月", left + textPaddingLeft + mHeaderTxtPaint.measureText(title), top - headerHeight / 2 + txtYAxis - 4, yuePaint);
                }
                //下一组标题靠近顶部时，把悬停标题往上推
                if (headerHeight < top && top <= headerHeight * 2) {
                    // A header whose top lies in (headerHeight, 2 * headerHeight] pushes the
                    // pinned one. With headerHeight 100 and top 150, this header spans 50 to 150,
                    // minY is -50, and the pinned header spans -50 to 50, meeting it.
                    minY = top - headerHeight * 2;
                }
                stickyHeaderPosArray.put(position, top);
            }
        }
        if (lastTitle == null) {
            return;
        }
        // Walks back to the group's first row so that a tap on the pinned header reports it: if
        // rows 3 to 7 share a name and row 6 is on top, the result is 3.
        int firstPos = lastPos;
        while (firstPos > 0 && lastTitle.equals(getHeaderName(firstPos - 1))) {
            firstPos--;
        }
        // When the group start is itself visible, this replaces the entry recorded in the loop.
        stickyHeaderPosArray.put(firstPos, headerHeight + minY);

        // Save and restore keep the minY shift from leaking into later drawing.
        c.save();
        //悬停标题随推移量上移
        c.translate(0, minY);
        if (headerDrawEvent != null) {
            // Keyed by the first visible row rather than the group start, so each row that reaches
            // the top gets its own view from getHeaderView.
            if (headViewMap.get(lastPos) == null) {
                View view1 = headerDrawEvent.getHeaderView(lastPos);
                view1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view1.setDrawingCacheEnabled(true);
                view1.layout(0, 0, right, headerHeight);
                headViewMap.put(lastPos, view1);
                //通过绘图缓存把view画出来
                c.drawBitmap(view1.getDrawingCache(), left, 0, null);
            } else {
                c.drawBitmap(headViewMap.get(lastPos).getDrawingCache(), left, 0, null);
            }
        } else {
            Log.d("ceiling", "onDrawOver:   " + lastTitle);
            //绘制标题背景
            c.drawRect(left, 0, right, headerHeight, mHeaderContentPaint);
            //绘制标题
            c.drawText(lastTitle, left + textPaddingLeft, headerHeight / 2 + txtYAxis, mHeaderTxtPaint);
            c.drawText("月", left + textPaddingLeft + mHeaderTxtPaint.measureText(lastTitle), headerHeight / 2 + txtYAxis - 4, yuePaint);
        }
        c.restore();
    }
    
    /**
     * Cached views are keyed by adapter position, so both caches are emptied when new data
     * arrives.
     */
    public void setBeans(List<T> beans) {
        this.beans = beans;
        headViewMap.clear();
        viewLineMap.clear();
    }

    /**
     * 设置组头点击事件的监听
     */
    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        headerClickEvent = listener;
    }

    public void setOnDecorationHeadDraw(OnDecorationHeadDraw holder) {
        headerDrawEvent = holder;
    }

    public void loadImage(String url, int placeHolder, ImageView view) {
    }

    private Map<String, Drawable> imgDrawableMap = new HashMap<>();

    private Drawable getImg(String url) {
        return imgDrawableMap.get(url);
    }

    /**
     * After this, headerDrawEvent is null, so later draws fall back to painted text headers.
     */
    public void onDestory() {
        headViewMap.clear();
        imgDrawableMap.clear();
        stickyHeaderPosArray.clear();
        mRecyclerView = null;
        setOnHeaderClickListener(null);
        setOnDecorationHeadDraw(null);
    }

    public interface OnHeaderClickListener {
        /**
         * Receives the adapter position of the first row of the tapped header's group.
         */
        void headerClick(int firstPosition);

    }

    public interface OnDecorationHeadDraw {

        /**
         * The returned view is measured unconstrained, laid out and drawn through its drawing
         * cache; position 0 is also requested to size headers.
         */
        View getHeaderView(int pos);

    }

    /**
     * Sizes both the reserved gap and the drawn headers; a header provider present at the first
     * getItemOffsets replaces this value once.
     */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setTextPaddingLeft(int textPaddingLeft) {
        this.textPaddingLeft = textPaddingLeft;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        mHeaderTxtPaint.setTextSize(textSize);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        mHeaderTxtPaint.setColor(textColor);
    }

    public void setHeaderContentColor(int headerContentColor) {
        this.headerContentColor = headerContentColor;
        mHeaderContentPaint.setColor(headerContentColor);
    }

}
