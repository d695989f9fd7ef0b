/*
 * Draws a month calendar in one View: a year-month title between two arrow icons, a weekday row
 * starting with 日, and a six-by-seven grid of day numbers from DateUtil in which 0 marks an empty
 * cell. Every position is a multiple of cardWidth, one seventh of the measured width, and onDraw
 * rebuilds the grid from year and month on each pass. A down touch maps to a cell: the top band
 * fires the year-month callback, while date cells become the start or end selection according to
 * selectType and go to the click listener. Dates are compared as strings made of the year, the
 * formatted month and the formatted day.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalritro.qxzsh.R;
import com.ty.baselibrary.utils.DateUtil;
import com.ty.baselibrary.utils.DensityUtil;

public class CustomCalendarView extends View {
    private Paint paint;
    private Paint titlePaint;
    private Paint clickPaint;
    private Paint todayPaint;
    private Paint currentPaint;
    private String[] weeeks = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Refilled by setDate on every draw; zero cells draw no number.
     */
    private int[][] dayNum = new int[6][7];
    private OnCalendarClickListener listener;
    private int x = 0, y = 0; //点下去之后确定的x和y，在6*7中占据的位置
    private int day;
    private int month;
    private int year;
    private String currentDate = "";
    /**
     * Both selections start as today, and an empty string matches no cell.
     */
    private String selectStartDate = "";
    private String selectEndDate = "";
    private SelectType mSelectType = SelectType.start;
    private SelectYearMonthListener mSelectYearMonthListener;

    public CustomCalendarView(Context context) {
        super(context);
        init(context);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        titlePaint = new Paint();
        titlePaint.setTextSize(DensityUtil.sp2px(context, 13));
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(Color.BLACK);

        todayPaint = new Paint();
        todayPaint.setColor(Color.BLUE);
        todayPaint.setAntiAlias(true);

        clickPaint = new Paint();
        clickPaint.setAntiAlias(true);
        clickPaint.setColor(Color.parseColor("#72BDB6"));

        currentPaint = new Paint();
        currentPaint.setAntiAlias(true);
        currentPaint.setColor(Color.parseColor("#333333"));

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtil.sp2px(context, 12));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        year = DateUtil.getYear();
        month = DateUtil.getMonth();
        day = DateUtil.getCurrentMonthDay();
        currentDate = year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(day);
        selectStartDate = currentDate;
        selectEndDate = currentDate;
    }

    private int viewWidth, viewHeight;
    private int cardWidth;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        viewWidth = width;
        // Integer division: a width of 705 still gives 100, leaving 5 pixels past the seventh
        // column, where taps map to column 7 and are ignored.
        cardWidth = viewWidth / 7;

        // With a measured width of 700, cardWidth is 100, the height is 850 and the width stays
        // 700, exactly seven columns.
        viewHeight = (int) (8 * cardWidth);
        int height = viewHeight + (int) cardWidth / 2;
        setMeasuredDimension(width, height);
    }

    public void setListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //标题
        setDate();
        String str = "" + year + "年" + DateUtil.getFormatStr(month)+ "月";
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.top);
        float SinaFontWidth = paint.measureText(str);
        paint.setColor(Color.BLACK);
        drawLeftAndRightIcon(canvas, SinaFontWidth);
        canvas.drawText(str, viewWidth / 2 - SinaFontWidth / 2, cardWidth, titlePaint);
        drawWeek(canvas);

        drawMonthNum(canvas);
        Log.d("customdraw", "draw");

    }

    /**
     * 绘制左右切换月份图标
     */
    private void drawLeftAndRightIcon(Canvas canvas, float SinaFontWidth) {
        // Decoded on every draw. The icons centre on 2 and 5 cardWidths, which is why tap columns
        // 1-2 and 4-5 are treated as arrows.
        Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_left);
        Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_right);
        canvas.drawBitmap(b1, cardWidth * 2 - b1.getWidth() / 2, cardWidth / 2 + b1.getHeight(), paint);
        canvas.drawBitmap(b2, cardWidth * 5 - b2.getWidth() / 2, cardWidth / 2 + b2.getHeight(), paint);
    }

    //    画出6*7的日历盘
    private void drawMonthNum(Canvas canvas) {
        for (int j = 0; j < dayNum.length; j++) {
            for (int k = 0; k < 7; k++) {
                //画日期
                float _left = cardWidth - paint.measureText("" + dayNum[j][k]);
                paint.setColor(Color.BLACK);

                if (dayNum[j][k] != 0) {
                    // Row j's baseline is at (j + 3) cardWidths, below the title at 1 and the
                    // weekdays at 2.
                    canvas.drawText("" + dayNum[j][k], cardWidth * (k) + _left / 2, cardWidth * (j + 3), paint);
                }
                //选中的开始日期
                if (selectStartDate.equals(year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(dayNum[j][k]))) {
                    paint.setColor(Color.WHITE);
                    // The circle centres on the column middle, cardWidth / 12 above the baseline;
                    // at cardWidth 100 that is 8 pixels up, with a radius of about 20.8.
                    canvas.drawCircle(cardWidth * k + cardWidth / 2, cardWidth * (j + 3) - cardWidth / 12, cardWidth / 4.8f, clickPaint);
                    canvas.drawText("" + dayNum[j][k], cardWidth * (k) + _left / 2, cardWidth * (j + 3), paint);
                }

                //选中的结束日期
                if (selectEndDate.equals(year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(dayNum[j][k]))) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(cardWidth * k + cardWidth / 2, cardWidth * (j + 3) - cardWidth / 12, cardWidth / 4.8f, clickPaint);
                    canvas.drawText("" + dayNum[j][k], cardWidth * (k) + _left / 2, cardWidth * (j + 3), paint);
                }
                //今天
                if (currentDate.equals(year + DateUtil.getFormatStr(month) + DateUtil.getFormatStr(dayNum[j][k]))) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(cardWidth * k + cardWidth / 2, cardWidth * (j + 3) - cardWidth / 12, cardWidth / 4.8f, currentPaint);
                    canvas.drawText("" + dayNum[j][k], cardWidth * (k) + _left / 2, cardWidth * (j + 3), paint);
                }
            }
        }
    }

    /**
     * 画出周几的title
     */
    private void drawWeek(Canvas canvas) {
        for (int i = 0; i < 7; i++) {
            float week_left = cardWidth - paint.measureText(weeeks[i]);
            paint.setColor(Color.parseColor("#333333"));
            canvas.drawText(weeeks[i], cardWidth * i + week_left / 2, 2 * cardWidth, paint);
        }
    }

    public void setDate() {
        // Called from onDraw, so the grid follows whatever year and month are set.
        dayNum = DateUtil.getMonthNumFromDate(year, month);
    }

    /**
     * 设置年份和月份
     */
    public void setYearAndMonth(int year, int month) {
        // Apart from init, the only place the shown month changes; day and both selections keep
        // their values.
        this.month = month;
        this.year = year;
        invalidate();
    }

    private float mDownX;
    private float mDownY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Selection acts on ACTION_DOWN alone, without waiting for the lift or checking movement.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            setSelectedDay(mDownX, mDownY);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置被选中的日期
     */
    private void setSelectedDay(float mDownX, float distance) {
        // With cardWidth 100, (y - 33) / 100 gives band 0 up to y 132 (the arrow row), band 1 up
        // to 232 (weekdays, ignored), and band 2 onward for the grid, so y 250 hits grid row 0,
        // whose baseline is 300. Truncation toward zero puts y below 33 in band 0 too.
        x = (int) (mDownX / cardWidth);
        y = (int) (distance - cardWidth / 3) / cardWidth;

        if (y == 1) {
            return;
        } else if (y == 0) { //前进或后退箭头
            // Columns 0, 3 and 6 of the top band do nothing.
            if (x == 2 || x == 1) {
                onPreChoosed();
            } else if (x == 4 || x == 5) {
                onNextChoosed();
            }
        } else { //点中的是日期
            // Bands 2 and up become grid rows; band 8, reachable in the bottom half-card, becomes
            // 6 and is rejected.
            y -= 2;
            //点在日历盘之外
            if (y >= dayNum.length || x >= dayNum[y].length) {
                return;
            }
            int temp = dayNum[y][x];
            if (temp != 0) {
                day = temp;
                if (mSelectType == SelectType.start){
                    selectStartDate = year +  DateUtil.getFormatStr(month) + DateUtil.getFormatStr(day);
                }else {
                    selectEndDate = year +  DateUtil.getFormatStr(month) + DateUtil.getFormatStr(day);
                }

                // There is no null check here, so setListener must be called before any date tap.
                listener.calendarClick(year, month, day);
                invalidate();
            }
        }
    }

    /**
     * 点击的是上一个月
     */
    public void onPreChoosed() {

        // Neither arrow changes year or month; both fire the same no-argument callback and redraw,
        // so the month moves only through setYearAndMonth.
        if (mSelectYearMonthListener != null) {
            mSelectYearMonthListener.onSelectYearMonthListener();
        }
        invalidate();
    }

    /**
     * 点击的是下一个月
     */
    public void onNextChoosed() {

        if (mSelectYearMonthListener != null) {
            mSelectYearMonthListener.onSelectYearMonthListener();
        }
        invalidate();
    }

    /**
     * Steps the stored day without touching the selections or redrawing: day 5 reports (year,
     * month, 4), while day 1 fires the month callback and reports 1 again.
     */
    public void onDaypre() {
        if (day == 1) {
            onPreChoosed();
        } else {
            day -= 1;
        }
        listener.calendarClick(year, month, day);
    }

    public void onDayNext() {
        // The month length comes from DateUtil; on the last day the month callback fires and the
        // same day is reported.
        if (day == DateUtil.getMonthDaysNum(year, month)) {
            onNextChoosed();
        } else {
            day += 1;
        }
        listener.calendarClick(year, month, day);
    }


    public void setSelectYearMonthListener(SelectYearMonthListener listener) {
        mSelectYearMonthListener = listener;
    }

    public interface SelectYearMonthListener {
        void onSelectYearMonthListener();
    }


    private int touchSlop;


    public interface OnCalendarClickListener {
        void calendarClick(int year, int month, int day);
    }

    public void selectType(SelectType selectType) {
        mSelectType = selectType;
    }

    public enum SelectType {
        start,
        end;
    }

    /**
     * Null or empty clears the end selection. Other values are stored as given and highlight a
     * cell only if they use the same year-month-day string form.
     */
    public void setEndDate(String selectedDate) {
        if (TextUtils.isEmpty(selectedDate)) {
            this.selectEndDate ="";
        } else {
            this.selectEndDate = selectedDate;
        }

        invalidate();

    }
}
