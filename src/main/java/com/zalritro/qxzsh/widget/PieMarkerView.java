/*
 * Chart marker that, when a pie slice is highlighted, fills a colour swatch and three text lines
 * from the ChartDataBean attached to the entry, then sits above the touch point. setTipByType
 * changes the label and unit used by later refreshContent calls, so it has to be called before the
 * highlight to show.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.bean.ChartDataBean;

public class PieMarkerView extends MarkerView {
    private String tip = "收入:";
    private String unit = "元";

    private ImageView iv;
    private TextView tv1, tv2, tv3;

    public PieMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        this.iv = findViewById(R.id.iv);
        this.tv1 = findViewById(R.id.tv1);
        this.tv2 = findViewById(R.id.tv2);
        this.tv3 = findViewById(R.id.tv3);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries with no attached data keep whatever the views showed last; attached data must be
        // a ChartDataBean or the cast fails.
        if (e.getData() != null) {
            ChartDataBean b = (ChartDataBean) e.getData();
            iv.setBackgroundColor(b.getColor());
            tv1.setText(b.getFlowTypeName());
            tv2.setText(tip + b.getIncome() + unit);
            tv3.setText("占比:" + b.getIncomeRate() + "%");
        }
        super.refreshContent(e, highlight);
    }

    public void setTipByType(int type) {
        // Type 0 selects the income label and currency unit; any other value selects the
        // order-count label and unit.
        tip = type == 0 ? "收入:" : "订单数量:";
        unit = type == 0 ? "元" : "单";
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height so it is centred
        // above the point; a 200×80 marker gets offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
