/*
 * A list row with an optional icon, a left label, a right-hand text and an arrow image, configured
 * from styled attributes when built. The layout is inflated directly into this LinearLayout, and
 * initId caches its children before the attributes are applied. Images load through Glide from
 * either a URL or a resource id. Later setters change text, colours, sizes, images and click
 * listeners.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.bumptech.glide.Glide;
import com.zalritro.qxzsh.R;
import com.ty.baselibrary.utils.DensityUtil;

public class MyArrowItemView extends LinearLayout {

    public MyArrowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    //左边文字
    private TextView mTxt;
    //图片
    private ImageView mImg;
    //箭头标识的控件
    private ImageView mArrow;
    //右边文字
    private TextView mRightTxt;
    private Context mContext;
    private LinearLayout mllItemView;

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // attachToRoot is true, so the children become part of this view and initId's findViewById
        // calls find them.
        LayoutInflater.from(context).inflate(R.layout.view_arrow_item, this, true);
        // Must run before the attributes are applied, because that code writes to the cached child
        // views.
        initId();
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MyArrowItemView);
        if (null != arr) {
            //默认的字体大小
            int defaultTextSize = DensityUtil.sp2px(context, 14);
            String text = arr.getString(4);
            @ColorInt
            int textColor = arr.getColor(5, 0xff333333);
            @ColorInt
            int rightColor = arr.getColor(2, 0xff333333);
            String rightTxt = arr.getString(1);
            int textSize = arr.getDimensionPixelSize(6, defaultTextSize);
            int rightTextSize = arr.getDimensionPixelSize(3, defaultTextSize);
            // -1 marks a missing icon attribute, which hides the image.
            int resourcesId = arr.getResourceId(0, -1);
            if (resourcesId != -1) {
                Glide.with(mContext).load(resourcesId).into(mImg);
                mImg.setVisibility(VISIBLE);
            } else {
                mImg.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(text)) {
                mTxt.setText(text);
            } else {
                // INVISIBLE rather than GONE, so the empty label still takes up its space. setTxt
                // changes only the text, while setRightTxt also makes the right text visible.
                mTxt.setVisibility(INVISIBLE);
            }
            if (!TextUtils.isEmpty(rightTxt)) {
                mRightTxt.setText(rightTxt);
            } else {
                mRightTxt.setVisibility(INVISIBLE);
            }
            mTxt.setTextColor(textColor);
            // Sizes are read in pixels and converted back, because setTextSize(float) takes
            // scaled-pixel units.
            mTxt.setTextSize(DensityUtil.px2sp(context, textSize));
            mRightTxt.setTextColor(rightColor);
            mRightTxt.setTextSize(DensityUtil.px2sp(context, rightTextSize));
            arr.recycle();
        }
    }


    private void initId() {
        mTxt = findViewById(R.id.tv_txt);
        mImg = findViewById(R.id.iv_img);
        mArrow = findViewById(R.id.iv_arrow);
        mRightTxt = findViewById(R.id.tv_right_txt);
        mllItemView = findViewById(R.id.ll_item_view);
    }


    /**
     * Shows the image before Glide loads the URL into it.
     */
    public void setImgUrl(String imgUrl) {
        mImg.setVisibility(VISIBLE);
        Glide.with(mContext).load(imgUrl).into(mImg);
    }


    public void setImgUrl(int resourcesId) {
        mImg.setVisibility(VISIBLE);
        Glide.with(mContext).load(resourcesId).into(mImg);
    }


    public void setTxt(String txt) {
        mTxt.setText(txt);
    }

    public void setRightTxt(String txt) {
        mRightTxt.setText(txt);
        mRightTxt.setVisibility(VISIBLE);
    }

    public String getLeftTxt() {
        return mTxt.getText().toString();
    }
    public String getRightTxt() {
        return mRightTxt.getText().toString();
    }

    /**
     * Changes the text but not the visibility, so right text hidden when the view was built stays
     * invisible.
     */
    public void setView_right_txt(String right_txt_str) {
        mRightTxt.setText(right_txt_str);
        this.invalidate();
    }

    /**
     * Takes a colour resource id and resolves it to a colour; it does not accept a colour value.
     */
    public void setTextColor(@ColorRes int resourcesId) {
        mTxt.setTextColor(getResources().getColor(resourcesId));

    }

    public void setRightTextColor(@ColorRes int resourcesId) {
        mRightTxt.setTextColor(getResources().getColor(resourcesId));

    }

    public void setTxtSize(float size) {
        mTxt.setTextSize(size);

    }

    /**
     * This overload sets the right text's size in scaled pixels, not its content.
     */
    public void setRightTxt(float size) {
        mRightTxt.setTextSize(size);

    }

    /**
     * 保留箭头的情况
     */
    public void setArrowClickListener(OnClickListener listener) {

        // Null is ignored, so passing null does not clear a listener already set.
        if (null != listener) {
            mArrow.setOnClickListener(listener);
        }
    }


    /**
     * Attaches the listener to the whole row container rather than to the arrow alone.
     */
    public void setItemClickListener(OnClickListener listener) {

        if (null != listener) {
            mllItemView.setOnClickListener(listener);
        }
    }


}
