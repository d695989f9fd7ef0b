/*
 * Builds a date-and-time picker from up to five wheel views (year, month, day, hour, minute) found
 * in a supplied layout, and reports the chosen values through a listener. Each wheel keeps its
 * list of labels, an adapter and a current-text string. Turning the year or month wheel rebuilds
 * the day wheel from those strings so the day count fits the month. Hour and minute start at the
 * current clock time, while year, month and day start at the values passed in or today's date when
 * they are zero. The cancel and confirm views call the listener's dismiss or click method.
 */
package com.galnerel.other.wheelview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnerel.other.wheelview.adapter.ExtraAbstractWheelTextAdapter;
import com.galnerel.views.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RegisterDataUtils {

    private Context context;
    /**
     * These flags only set each wheel's visibility. Hidden wheels are still built, and their
     * values are still passed to the listener.
     */
    private boolean isYear,isMonth,isDay,isTime,isDivide;

    private TextView cancel, sure;
    private ArrayList<String> arrYear = new ArrayList<String>();
    private ArrayList<String> arrMonth = new ArrayList<String>();
    private ArrayList<String> arrDay = new ArrayList<String>();

    private ArrayList<String> arrTime = new ArrayList<String>();
    private ArrayList<String> arrDivide = new ArrayList<String>();

    /**
     * The year, month and day strings carry their suffix characters (for example "2024年"), so each
     * parse first strips the suffix with replace.
     */
    private String strYear = "";
    private String strMonth = "";
    private String strDay = "";

    private String strTime = "";
    private String strDivide = "";
    private TextAdapter yearTextAdapter;
    private TextAdapter monthTextAdapter;
    private TextAdapter dayTextAdapter;
    private TextAdapter timeTextAdapter;
    private TextAdapter divideTextAdapter;

    private ExtraWheelView wvYear;
    private ExtraWheelView wvMonth;
    private ExtraWheelView wvDay;
    private ExtraWheelView wvTime;
    private ExtraWheelView wvDivide;

    private int nowMonth;
    /**
     * Indexes into the matching label lists. Each init method sets one of them before building its
     * adapter.
     */
    private int nowYearId = 0;
    private int nowMonthId = 0;
    private int nowDayId = 0;
    private int timeTextId = 0;
    private int divideDayId = 0;


    /**
     * Text sizes for the highlighted and ordinary rows. They are passed to every adapter and used
     * again by setTextviewSize.
     */
    private int maxsize = 18;
    private int minsize = 14;
    private OnAddressCListener onAddressCListener;

    /**
     * A zero in y, m or d means the matching wheel starts at today's value. The confirm click
     * overwrites all three, so later init calls start from the last confirmed date.
     */
    private int y, m, d;

    public RegisterDataUtils(final Context context, View view, OnAddressCListener onAddressCListener, boolean isYear,
                             boolean isMonth, boolean isDay, boolean isTime, boolean isDivide, int y, int m, int d) {
        this.y = y;
        this.m = m;
        this.d = d;
        this.context = context;
        this.onAddressCListener = onAddressCListener;
        this.isYear = isYear;
        this.isMonth = isMonth;
        this.isDay = isDay;
        this.isTime = isTime;
        this.isDivide = isDivide;

        // Year and month must be set up before the day wheel, because initDay parses strYear and
        // strMonth. An empty string there would make Integer.parseInt throw.
        initYear(view);
        initMonth(view);
        initDay(view);
        initTime(view);
        initDivide(view);


        cancel = view.findViewById(R.id.cancel);
        sure = view.findViewById(R.id.sure);

        // Both buttons read the listener field when clicked, so a listener set later through
        // setAddresskListener is the one called.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (RegisterDataUtils.this.onAddressCListener != null) {
                    RegisterDataUtils.this.onAddressCListener.dismis();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (RegisterDataUtils.this.onAddressCListener != null) {
                    // Turns the confirmed labels back into numbers, e.g. "2024年" becomes 2024, and
                    // stores them in y, m and d. This runs only when a listener is set.
                    RegisterDataUtils.this.y = Integer.parseInt(strYear.replace("年",""));
                    RegisterDataUtils.this.m = Integer.parseInt(strMonth.replace("月",""));
                    RegisterDataUtils.this.d = Integer.parseInt(strDay.replace("日",""));
                    RegisterDataUtils.this.onAddressCListener.onClick(strYear, strMonth, strDay,strTime,strDivide);
                }
            }
        });
    }


    /**
     * Returns the current hour of day, "00" to "23", as a two-digit string in the default time
     * zone.
     */
    public static String getTimet(){
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return sdf.format(new Date());
    }
    // 时
    private void initTime(final View view){
        wvTime = view.findViewById(R.id.wv_time);
        wvTime.setVisibility(isTime ? View.VISIBLE : View.GONE);
        // A parsed hour of 7 is padded to "07", which matches the wheel label at index 7.
        int time = Integer.parseInt(getTimet());

        strTime = (time<10) ? ("0" + String.valueOf(time)) : String.valueOf(time);

        if(strTime.length() == 0){
            strTime = "0" + strTime;
        }

        arrTime.clear();
        // Builds 24 labels, "00" to "23". Label i sits at index i, so timeTextId ends up equal to
        // the current hour.
        for (int i = 0; i < 24; i++) {
            arrTime.add((i<10) ? ("0" + i) : (i + ""));
            if (time == i) {
                timeTextId = arrTime.size() - 1;
            }
        }

        timeTextAdapter = new TextAdapter(context, arrTime, timeTextId, maxsize,
                minsize);

        // The same setup order is used on every wheel: five visible rows, then the adapter, then
        // the starting position.
        wvTime.setVisibleItems(5);
        wvTime.setViewAdapter(timeTextAdapter);
        wvTime.setCurrentItem(timeTextId);
        wvTime.addChangingListener(new ExtraOnWheelChangedListener() {
            @Override
            public void onChanged(ExtraWheelView wheel, int oldValue, int newValue) {
                String currentText = (String) timeTextAdapter.getItemText(wheel
                        .getCurrentItem());
                strTime = currentText;
                setTextviewSize(currentText, timeTextAdapter);

                // The day list does not depend on the hour. Rebuilding it here keeps the day
                // that is currently selected.
                initDay(view);
            }
        });

        // When a scroll finishes, the highlight is reapplied so the row that settled in the middle
        // is the enlarged one.
        wvTime.addScrollingListener(new ExtraOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(ExtraWheelView wheel) {
            }

            @Override
            public void onScrollingFinished(ExtraWheelView wheel) {
                String currentText = (String) timeTextAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextviewSize(currentText, timeTextAdapter);
            }
        });

    }

    /**
     * Returns the current minute, "00" to "59", read from a new clock reading each call.
     */
    public String getDivide(){
        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        return sdf.format(new Date());
    }
    // 分
    private void initDivide(final View view){
        wvDivide= view.findViewById(R.id.wv_divide);
        wvDivide.setVisibility(isDivide ? View.VISIBLE : View.GONE);

        int divide = Integer.parseInt(getDivide());

        strDivide = (divide<10) ? ("0" + String.valueOf(divide)) :  String.valueOf(divide);

        arrDivide.clear();
        // Builds 60 labels, "00" to "59", the same way as the hour wheel. divideDayId ends up
        // equal to the current minute.
        for (int i = 0; i < 60; i++) {
            arrDivide.add((i<10) ? ("0" + i) : (i + "") );
            if (divide == i) {
                divideDayId = arrDivide.size() - 1;
            }
        }

        divideTextAdapter = new TextAdapter(context, arrDivide, divideDayId, maxsize,
                minsize);

        wvDivide.setVisibleItems(5);
        wvDivide.setViewAdapter(divideTextAdapter);
        wvDivide.setCurrentItem(divideDayId);
        wvDivide.addChangingListener(new ExtraOnWheelChangedListener() {
            @Override
            public void onChanged(ExtraWheelView wheel, int oldValue, int newValue) {
                String currentText = (String) divideTextAdapter.getItemText(wheel
                        .getCurrentItem());
                strDivide = currentText;
                setTextviewSize(currentText, divideTextAdapter);

                // Like the hour wheel, a minute change rebuilds the day wheel. initDay reuses
                // strDay, so the selected day is kept.
                initDay(view);
            }
        });

        wvDivide.addScrollingListener(new ExtraOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(ExtraWheelView wheel) {
            }

            @Override
            public void onScrollingFinished(ExtraWheelView wheel) {
                String currentText = (String) divideTextAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextviewSize(currentText, divideTextAdapter);
            }
        });
    }

    public String getYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(new Date());
    }

    /**
     * The starting year is y, or the current year when y is 0. The wheel covers 1900 to 2200
     * inclusive (301 labels).
     */
    public void initYear(final View view){
        wvYear = view.findViewById(R.id.wv_year);
        wvYear.setVisibility(isYear ? View.VISIBLE : View.GONE);

        int year = y;
        if(y == 0) {
            year = Integer.parseInt(getYear());
        }

        strYear = String.valueOf(year) + "年";

        arrYear.clear();
        for (int i = 1900; i <= 2200; i++) {
            arrYear.add(i + "年");
            // The index is (year - 1900), e.g. 2024 is at index 124. For a year outside the range,
            // nowYearId keeps its earlier value (0 on first use).
            if (year == i) {
                nowYearId = arrYear.size() - 1;
            }
        }
        yearTextAdapter = new TextAdapter(context, arrYear, nowYearId, maxsize,
                minsize);

        wvYear.setVisibleItems(5);
        wvYear.setViewAdapter(yearTextAdapter);
        wvYear.setCurrentItem(nowYearId);
        wvYear.addChangingListener(new ExtraOnWheelChangedListener() {
            @Override
            public void onChanged(ExtraWheelView wheel, int oldValue, int newValue) {
                String currentText = (String) yearTextAdapter.getItemText(wheel
                        .getCurrentItem());
                strYear = currentText;
                setTextviewSize(currentText, yearTextAdapter);

                // A year change can switch February between 28 and 29 days, so the day wheel is
                // rebuilt with the new year.
                initDay(view);
            }
        });

        wvYear.addScrollingListener(new ExtraOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(ExtraWheelView wheel) {
            }

            @Override
            public void onScrollingFinished(ExtraWheelView wheel) {
                String currentText = (String) yearTextAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextviewSize(currentText, yearTextAdapter);
            }
        });
    }

    public String getmMonth(){
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(new Date());
    }

    /**
     * Labels "1月" to "12月". Label i sits at index i - 1, and the start comes from m or today's
     * month.
     */
    public void initMonth(final View view){

        wvMonth = view.findViewById(R.id.wv_month);
        wvMonth.setVisibility(isMonth ? View.VISIBLE : View.GONE);

        int month = m;
        if(m == 0) {
            month = Integer.parseInt(getmMonth());
        }

        strMonth = String.valueOf(month) + "月";

        arrMonth.clear();
        for (int i = 1; i <= 12; i++) {
            arrMonth.add(i + "月");
            if (month == i) {
                nowMonthId = arrMonth.size() - 1;
            }
        }

        monthTextAdapter = new TextAdapter(context, arrMonth, nowMonthId, maxsize,
                minsize);

        wvMonth.setVisibleItems(5);
        wvMonth.setViewAdapter(monthTextAdapter);
        wvMonth.setCurrentItem(nowMonthId);
        wvMonth.addChangingListener(new ExtraOnWheelChangedListener() {
            @Override
            public void onChanged(ExtraWheelView wheel, int oldValue, int newValue) {
                String currentText = (String) monthTextAdapter.getItemText(wheel
                        .getCurrentItem());
                strMonth = currentText;
                setTextviewSize(currentText, monthTextAdapter);
                // A new month changes the day count, so the day wheel is rebuilt. The earlier day
                // is then clamped if it no longer fits.
                initDay(view);
            }
        });

        wvMonth.addScrollingListener(new ExtraOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(ExtraWheelView wheel) {
            }

            @Override
            public void onScrollingFinished(ExtraWheelView wheel) {
                String currentText = (String) monthTextAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextviewSize(currentText, monthTextAdapter);
            }
        });
    }

    public String getDay(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(new Date());
    }


    /**
     * Rebuilds the day list and its adapter from the current year and month strings. On the first
     * call strDay is empty, so the day comes from d or today. Later calls keep the previously
     * chosen day.
     */
    public void initDay(final View view){
        wvDay = view.findViewById(R.id.wv_day);
        wvDay.setVisibility(isDay ? View.VISIBLE : View.GONE);

        int day = d;
        if(d == 0) {
            day = Integer.parseInt(getDay());
        }
        // On later calls the previous selection wins over d and today's date, so changing the
        // month keeps the chosen day where it still exists.
        if(strDay.length() > 0) {
            day = Integer.parseInt(strDay.replace("日",""));
        }
        // The starting index is day - 1, e.g. day 15 gives index 14.
        nowDayId = day - 1;
        strDay = String.valueOf(day) + "日";


        // arrDay is the same list object the previous day adapter holds, so clearing it also
        // empties that adapter's data until the new adapter replaces it.
        arrDay.clear();
        // Year and month are parsed from the display strings, e.g. "2月" gives 2, which selects the
        // 28- or 29-day branch.
        boolean leapYear = isLeapYear(Integer.parseInt(strYear.replace("年","")));
        switch (Integer.parseInt(strMonth.replace("月", ""))) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                // 大月
                for (int i = 1; i <= 31; i++) {
                    arrDay.add(i + "日");
                    if(Integer.parseInt(strMonth.replace("月","")) == nowMonth) {
                        if(i == day) {
                            nowDayId = arrDay.size() - 1;
                        }
                    }
                }
                break;
            case 2:
                // 闰年
                if (leapYear) {
                    for (int i = 1; i <= 29; i++) {
                        arrDay.add(i + "日");
                        if(Integer.parseInt(strMonth.replace("月","")) == nowMonth) {
                            if(i == day) {
                                nowDayId = arrDay.size() - 1;
                            }
                        }
                    }
                } else {
                    for (int i = 1; i <= 28; i++) {
                        arrDay.add(i + "日");
                        if(Integer.parseInt(strMonth.replace("月","")) == nowMonth) {
                            if(i == day) {
                                nowDayId = arrDay.size() - 1;
                            }
                        }
                    }
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                // 小月
                for (int i = 1; i <= 30; i++) {
                    arrDay.add(i + "日");
                    if(Integer.parseInt(strMonth.replace("月","")) == nowMonth) {
                        if(i == day) {
                            nowDayId = arrDay.size() - 1;
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Clamps a day that the new month lacks. For example, with 31日 selected and 4月 chosen,
        // nowDayId 30 is not less than 30 labels, so it becomes 29 and strDay becomes "30日".
        if (nowDayId >= arrDay.size()) {
            nowDayId = arrDay.size() - 1;
            strDay = arrDay.get(nowDayId);
        }

        // A new adapter is made on each rebuild. The wheel is given the fresh list and the
        // possibly clamped position.
        dayTextAdapter = new TextAdapter(context, arrDay, nowDayId, maxsize,
                minsize);

        wvDay.setVisibleItems(5);
        wvDay.setViewAdapter(dayTextAdapter);
        wvDay.setCurrentItem(nowDayId);

        // Each call of initDay adds another changing and scrolling listener to the same wvDay
        // found in the view.
        wvDay.addChangingListener(new ExtraOnWheelChangedListener() {
            @Override
            public void onChanged(ExtraWheelView wheel, int oldValue, int newValue) {
                String currentText = (String) dayTextAdapter.getItemText(wheel
                        .getCurrentItem());
                strDay = currentText;
                setTextviewSize(currentText, dayTextAdapter);
            }
        });

        wvDay.addScrollingListener(new ExtraOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(ExtraWheelView wheel) {
            }

            @Override
            public void onScrollingFinished(ExtraWheelView wheel) {
                String currentText = (String) dayTextAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextviewSize(currentText, dayTextAdapter);
            }
        });
    }


    /**
     * Walks the text views the adapter currently holds. The one whose text equals the selected
     * label gets maxsize and the gray_1 color, and every other one gets minsize and the title
     * color. Matching is by exact text, so the label must include its suffix.
     */
    public void setTextviewSize(String curriteDateText, TextAdapter curriteAdapter) {

        ArrayList<View> arrayList = curriteAdapter.getTextViews();
        int size = arrayList.size();

        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            String currentText = textView.getText().toString();
            if (curriteDateText.equals(currentText)) {
                textView.setTextSize(maxsize);
                textView.setTextColor(context.getResources().getColor(R.color.gray_1));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.title));
                textView.setTextSize(minsize);
            }
        }
    }


    /**
     * Wheel adapter over a list of labels. It inflates item_wheelselect for each row and puts the
     * label text into the tempValue view.
     */
    private class TextAdapter extends ExtraAbstractWheelTextAdapter {
        ArrayList<String> list;

        protected TextAdapter(Context context, ArrayList<String> list, int currentItem,
                              int maxsize, int minsize) {
            // currentItem, maxsize and minsize are handed to the base adapter, which receives the
            // starting position and the two text sizes.
            super(context, R.layout.item_wheelselect, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            // The row count follows the list's current size, so changes made to the shared list
            // show up in this count.
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index) + "";
        }
    }

    /**
     * onClick receives year, month and day with their suffixes and hour and minute as two-digit
     * strings. dismis is called by the cancel view.
     */
    public interface OnAddressCListener {
        public void onClick(String year, String month, String day,String hour,String minute);
        public void dismis();
    }

    /**
     * Replaces the listener given to the constructor. A null listener makes both buttons do
     * nothing.
     */
    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    /**
     * Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 2024 is a leap year,
     * 1900 is not (1900 % 400 = 300), and 2000 is.
     */
    private boolean isLeapYear(int year) {
        boolean flag = false;
        if (year % 4 == 0 && year % 100 != 0) {
            flag = true;
        } else if (year % 400 == 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

}
