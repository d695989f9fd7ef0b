/*
 * A frame showing an image slot. While empty it shows a hint text, an add logo and a hint image.
 * Once filled, it shows an image and hides those three. init inflates the item layout, reads the
 * custom attributes for the hint, the hint image and the background, and adds the layout as a
 * child. setImgSrc loads a URL with Glide. setBgDrawable paints a local file as the background.
 * init() and initForRlv0 return the view to the empty state.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.qxzsh.R;
import com.ty.baselibrary.utils.GlideApp;

/**
 * 展示图片View
 */
public class AddImgView extends FrameLayout{
    private String hint;
    private boolean hintGone;
    private boolean addLogoGone;
    private boolean hintImgGone;
    private int hintImgRes;
    private int backgroundRes;

    private Context mContext;
    private TextView mHintTv;
    private ImageView mAddLogoIv;
    private ImageView mHintImgIv;
    private ConstraintLayout mConstraintLayout;
    private RoundedImageView mImgIv;
    private String imgUrl;

    public AddImgView(@NonNull Context context) {
        this(context,null);
    }

    public AddImgView(@NonNull Context context,@Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AddImgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflated without a parent, so the layout's root params are ignored; addView below
        // attaches it with the frame's default params.
        mConstraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.item_add_img_view, null);
        mHintTv = mConstraintLayout.findViewById(R.id.hintTv);
        mAddLogoIv = mConstraintLayout.findViewById(R.id.addLogoIv);
        mHintImgIv = mConstraintLayout.findViewById(R.id.hintImgIv);
        mImgIv = mConstraintLayout.findViewById(R.id.imgIv);
        // Attributes are read by index into the AddImgView styleable array, so these indexes must
        // match that array's order. Missing attributes fall back to the defaults given here, and a
        // missing hint gives null text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddImgView);
        hint = typedArray.getString(5);
        hintImgGone = typedArray.getBoolean(2, true);
        hintImgRes = typedArray.getResourceId(1, R.mipmap.back);
        backgroundRes = typedArray.getResourceId(3, R.drawable.shape_round5_white_bg);
        typedArray.recycle();
        mConstraintLayout.setBackgroundResource(backgroundRes);
        mHintImgIv.setVisibility(hintImgGone ? GONE : VISIBLE);
        mHintImgIv.setImageResource(hintImgRes);
        mHintTv.setText(hint);
        addView(mConstraintLayout);
    }

    /**
     * 设置自己写的地址
     * @param imgUrl
     */
    public void setBgDrawable(String imgUrl) {
        // BitmapDrawable decodes the string as a file path. imgUrl is not stored here, so
        // getImgUrl keeps whatever value it had before.
        mConstraintLayout.setBackground(new BitmapDrawable(getResources(), imgUrl));
        mHintTv.setVisibility(GONE);
        mAddLogoIv.setVisibility(GONE);
        mHintImgIv.setVisibility(GONE);
    }

    /**
     * 设置图片的路径
     *
     * @param imgUrl
     */
    public void setImgSrc(String imgUrl) {
        // Stored first so getImgUrl reports the loaded URL; Glide then center-crops the image into
        // the image view.
        this.imgUrl = imgUrl;
        mImgIv.setVisibility(VISIBLE);
        GlideApp.with(mContext).load(imgUrl).centerCrop().into(mImgIv);
        mHintTv.setVisibility(GONE);
        mAddLogoIv.setVisibility(GONE);
        mHintImgIv.setVisibility(GONE);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * 恢复初始化状态
     */
    public void init() {
        // Unlike setup in the constructor, this shows the hint image regardless of the hintImgGone
        // attribute, and it leaves imgUrl unchanged.
        mImgIv.setVisibility(GONE);
        mHintTv.setVisibility(VISIBLE);
        mAddLogoIv.setVisibility(VISIBLE);
        mHintImgIv.setVisibility(VISIBLE);
    }

    /**
     * Same reset, but the hint image stays hidden.
     */
    public void initForRlv0() {
        mImgIv.setVisibility(GONE);
        mHintTv.setVisibility(VISIBLE);
        mAddLogoIv.setVisibility(VISIBLE);
        mHintImgIv.setVisibility(GONE);
    }
}
