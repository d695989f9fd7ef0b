/*
 * A compound row that inflates a title/value layout into this FrameLayout and shows either a grey
 * hint or dark content in the value field. XML attributes set the initial title, hint and whether
 * the bottom divider is hidden. Callers then switch the value with setContent and read it back
 * with getContent.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.qxzsh.R;

public class SelectItemView extends FrameLayout {
    public TextView mTitleTv;
    private String content;
    TextView mContentTv;
    View mViewLine;
    String title;
    String hint;
    boolean viewLineGone;
    private Context mContext;

    public SelectItemView(Context context) {
        this(context, null);
    }

    public SelectItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Inflated without a parent and added at the end of init, so layout params declared on the
        // XML root are not applied.
        ConstraintLayout mRootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.item_select_view, null);//初始化布局
        mTitleTv = mRootView.findViewById(R.id.tv_title);
        mContentTv = mRootView.findViewById(R.id.tv_content);
        mViewLine = mRootView.findViewById(R.id.view_line);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SelectItemView);
        // Indexes are positions in the SelectItemView styleable: 0 is the hint, 1 the title, 2 the
        // divider flag; adding or reordering attributes there can shift them.
        title = ta.getString(1);
        hint = ta.getString(0);
        // Defaults to false, so the divider is shown unless the attribute is set to true.
        viewLineGone = ta.getBoolean(2, false);
        ta.recycle();
        setTitle(title);
        setHint(hint);
        mViewLine.setVisibility(viewLineGone ? View.GONE : View.VISIBLE);
        addView(mRootView);
    }


    public void setTitle(String title) {
        this.title = title;
        setTitleText();
    }

    private void setTitleText() {
        mTitleTv.setText(title);
    }

    public void setHint(String hint) {
        this.hint = hint;
        setHintText();
    }

    public void setHintText() {
        // The grey colour here and the dark colour in setContentText are what tell a hint from a
        // real value in the same TextView.
        mContentTv.setTextColor(mContext.getResources().getColor(R.color.c_929292));
        mContentTv.setText(hint);
    }

    public void setContent(String content) {
        // Null or empty input shows the hint again but leaves the stored content untouched, so
        // getContent keeps returning the last non-empty value, or null if none was set.
        if (TextUtils.isEmpty(content)) {
            setHintText();
        } else {
            this.content = content;
            setContentText();
        }

    }

    private void setContentText() {
        mContentTv.setTextColor(mContext.getResources().getColor(R.color.text_333333));
        mContentTv.setText(content);
    }

    public String getContent() {
        return content;
    }
}
