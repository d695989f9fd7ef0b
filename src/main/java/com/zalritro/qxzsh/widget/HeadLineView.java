/*
 * Inflates a header row with a title, a line view and an optional question icon, and adds it so it
 * fills this FrameLayout. The title text, title size, the line's start margin and the icon's
 * visibility are read from styled attributes once, in init. After construction, the only public
 * setter is setOnQuestionClick, which stores the callback that the icon's single-click listener
 * reads each time it fires.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.qxzsh.R;
import com.ty.baselibrary.Listener.OnSingleClickListener;
import com.ty.baselibrary.utils.DensityUtil;

public class HeadLineView extends FrameLayout {

    private View headView;
    private String title;
    private TextView mHeadTitleTv;
    private boolean ivShow;
    private float marginStart;
    private ImageView mIvShow;
    private float titleSize;

    /**
     * Stays null until setOnQuestionClick is called, which is why the icon's click handler checks
     * for null.
     */
    onQuestionClick mOnQuestionClick;

    public HeadLineView(Context context) {
        this(context, null);
    }

    public HeadLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        title = "";
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeadLineView);
        title = ta.getString(3);
        // The default is 16sp expressed in pixels. setTextSize(float) takes scaled-pixel units, so
        // the pixel dimension is passed through px2sp on the next line before it is applied.
        titleSize = ta.getDimension(4, DensityUtil.sp2px(context, 16));
        titleSize = DensityUtil.px2sp(context, titleSize);
        marginStart = ta.getDimension(2, DensityUtil.dp2px(context, 15));
        ivShow = ta.getBoolean(1, false);
        ta.recycle();
        // The layout is inflated with no parent, so its root's XML layout params are dropped.
        // addView at the end supplies MATCH_PARENT params instead.
        ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.head_line_view, null);
        headView = rootView.findViewById(R.id.view_line);
        mIvShow = rootView.findViewById(R.id.questionIv);
        mHeadTitleTv = rootView.findViewById(R.id.title);
        mHeadTitleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        mHeadTitleTv.setTextSize(titleSize);
        // The cast assumes view_line sits directly in the ConstraintLayout root. The margin
        // defaults to 15dp and is written into the existing params object.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) headView.getLayoutParams();
        layoutParams.setMarginStart((int) marginStart);
        mIvShow.setVisibility(ivShow ? VISIBLE : GONE);
        mIvShow.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A click on the icon before any callback is set does nothing.
                if(mOnQuestionClick != null){
                    mOnQuestionClick.onClick();
                }
            }
        });
        addView(rootView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnQuestionClick(onQuestionClick onQuestionClick) {
        mOnQuestionClick = onQuestionClick;
    }

    /**
     * Single-method callback for the question icon; InputItemView uses this same type for its own
     * icon.
     */
    public interface onQuestionClick{
        void onClick();
    }
}
