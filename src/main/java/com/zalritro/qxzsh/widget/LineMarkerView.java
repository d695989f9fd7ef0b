/*
 * Chart marker that fills two text views from the highlighted entry and is drawn centred above the
 * point. Candle entries show their high value; other entries must carry a ChartDataBean payload,
 * whose date and income are shown. setTipByType switches the tip label and unit between income in
 * 元 and order count in 单.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.bean.ChartDataBean;

public class LineMarkerView extends MarkerView {

    private TextView tv1, tv2;
    private String tip = "收入:";
    private String unit = "元";

    public LineMarkerView(Context context, int layoutResource) {
        super(context,layoutResource);
        tv1= findViewById(R.id.tv1);
        tv2= findViewById(R.id.tv2);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For candle entries, both views show the high value with zero decimals.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            tv1.setText(Utils.formatNumber(ce.getHigh(), 0, true));
            tv2.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {

            // The payload must be a ChartDataBean or the cast throws. Entries with no payload keep
            // the previous text.
            if(e.getData() != null){
                ChartDataBean chartDataBean = (ChartDataBean) e.getData();
                tv1.setText(chartDataBean.getTransactionDate());
                tv2.setText(chartDataBean.getIncome() + unit);
            }
        }
        // The superclass call comes after the text changes, so it measures and lays out the marker
        // with the new content.
        super.refreshContent(e, highlight);
    }

    /**
     * Type 0 selects income in 元; any other value selects order count in 单.
     */
    public void setTipByType(int type){
        tip = type == 0 ? "收入:" : "订单数量:";
        unit = type == 0 ? "元" : "单";
    }

    @Override
    public MPPointF getOffset() {
        // Example: a 200 by 80 marker gets offset (-100, -80), which centres it horizontally and
        // puts its bottom edge on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
