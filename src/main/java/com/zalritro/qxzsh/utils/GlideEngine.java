/*
 * Implements PictureSelector's ImageEngine on top of GlideApp. It covers plain loads,
 * center-cropped folder and grid thumbnails, and a bitmap load for the preview. Each call starts
 * its own request bound to the given context, and no state is kept between calls.
 */
package com.zalritro.qxzsh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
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

    /**
     * The preview shows a long image in longImageView and hides imageView, so the picture goes to
     * whichever is shown; the callback's loading state ends when the load does.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The indicator is shown before the request starts and hidden either on failure or when a
        // real bitmap arrives.
        if (callback != null) callback.onShowLoading();
        // asBitmap is needed because both ImageSource.bitmap and setImageBitmap take a Bitmap; the
        // target stays tied to imageView, so Glide tracks and clears the request through it even
        // when the picture goes to longImageView.
        GlideApp.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(Bitmap resource) {
                // ImageViewTarget also calls setResource with null when a load starts or is
                // cleared; returning early leaves both views untouched and keeps the indicator up
                // until the real bitmap or a failure.
                if (resource == null) return;
                if (callback != null) callback.onHideLoading();
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the ImageView's bounds and cuts off whatever overflows, the same for
        // folder covers and grid cells.
        GlideApp.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        GlideApp.with(context).load(url).centerCrop().into(imageView);
    }
}
