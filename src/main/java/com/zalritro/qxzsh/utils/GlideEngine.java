/*
 * Adapts PictureSelector's image-loading calls to Glide: each method loads the given address into
 * the target view. Full views are loaded at their own proportions, while folder and grid
 * thumbnails are center-cropped.
 */
package com.zalritro.qxzsh.utils;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.ty.baselibrary.utils.GlideApp;

/**
 * PictureSelector 加载图片用 Glide（相册在打开前要求设置）
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        GlideApp.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the thumbnail cell completely and cuts off the overflow instead of
        // leaving empty bands.
        GlideApp.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).centerCrop().into(imageView);
    }
}
