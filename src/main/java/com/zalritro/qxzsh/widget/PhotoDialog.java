/*
 * Builds its whole view in code inside onCreateDialog: a full-screen dialog holding a ViewPager of
 * pictures, with a white page counter pinned to the bottom centre. The adapter creates one
 * ImageView when the pager needs a page and removes it when the pager drops that page. A
 * page-change listener keeps the counter in step with the selected page.
 */
package com.zalritro.qxzsh.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ty.baselibrary.utils.GlideApp;

import java.util.ArrayList;

/**
 * Full-screen picture viewer. Arguments: "imageData" (the picture addresses) and
 * "currentPosition" (the page shown first). Pages swipe; a tap closes the viewer.
 */
public class PhotoDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws when the fragment was shown without arguments.
        Bundle args = requireArguments();
        final ArrayList<String> images = args.getStringArrayList("imageData");
        // A missing list counts as no pictures, so the pager has no pages.
        final int count = images == null ? 0 : images.size();
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(requireContext());
        ViewPager pager = new ViewPager(requireContext());
        final TextView indicator = new TextView(requireContext());
        indicator.setTextColor(Color.WHITE);
        root.addView(pager);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page view itself is the key returned by instantiateItem, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                // Tapping any picture closes the whole viewer.
                iv.setOnClickListener(v -> dismiss());
                // fitCenter scales the whole picture to fit the screen without cropping.
                GlideApp.with(container.getContext()).load(images.get(position)).fitCenter().into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position starts at 0 and the counter at 1: the third of five pictures reads 3/5.
                indicator.setText((position + 1) + "/" + count);
            }
        });
        // getInt gives 0 when the key is absent, so the viewer then starts at the first picture.
        int current = args.getInt("currentPosition");
        pager.setCurrentItem(current);
        // When current is 0 the pager does not change page and the listener never fires, so the
        // first counter text is set here.
        indicator.setText((current + 1) + "/" + count);
        dialog.setContentView(root);
        return dialog;
    }
}
