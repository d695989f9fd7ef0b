/*
 * Builder writes every setting into the fragment's argument bundle, and onCreateView reads them
 * back to fill the shared alert layout, so the settings survive the fragment being recreated. The
 * cancelAble flag controls both setCancelable and whether the left button and its divider show.
 * The right button enqueues a DownloadManager request built from url, title and fileName.
 * showAllowingStateLoss adds the dialog through a synchronous commit and skips the add when one
 * with the same tag already exists.
 */
package com.zalritro.qxzsh.widget;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalritro.qxzsh.R;

/**
 * New-version dialog. "立即更新" hands the package at url to the system download manager (saved
 * as fileName under Downloads; the finished download is opened from its notification). A
 * non-cancelable dialog (forced update) has no "以后再说" and stays open.
 */
public class UpdateDialog extends DialogFragment {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setTitle(String title) {
            args.putString("title", title);
            return this;
        }

        public Builder setContent(String content) {
            args.putString("content", content);
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            args.putBoolean("cancelAble", cancelAble);
            return this;
        }

        public Builder setUrl(String url) {
            args.putString("url", url);
            return this;
        }

        public Builder setFileName(String fileName) {
            args.putString("fileName", fileName);
            return this;
        }

        public UpdateDialog build() {
            UpdateDialog dialog = new UpdateDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        // An unset flag reads false, so a dialog built without setCancelAble is a forced one.
        final boolean cancelAble = args.getBoolean("cancelAble");
        // With false, neither the back key nor a touch outside closes the dialog.
        setCancelable(cancelAble);
        // Runs before the view is returned, while the dialog is not yet shown; a window feature
        // must be requested before its content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_alert, container, false);
        ((TextView) view.findViewById(R.id.mTvTitle)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.mTvContent)).setText(args.getString("content"));
        TextView later = view.findViewById(R.id.mTvLeft);
        later.setText("以后再说");
        later.setOnClickListener(v -> dismiss());
        later.setVisibility(cancelAble ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.mDivider).setVisibility(cancelAble ? View.VISIBLE : View.GONE);
        TextView update = view.findViewById(R.id.mTvRight);
        update.setText("立即更新");
        update.setOnClickListener(v -> {
            // The title also serves as the download notification's title, and the file is saved in
            // the public Downloads directory as fileName.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(args.getString("url")))
                    .setTitle(args.getString("title"))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, args.getString("fileName"));
            ((DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            // A forced dialog stays up; disabling the button stops a second tap from enqueuing
            // another download of the same package.
            if (cancelAble) {
                dismiss();
            } else {
                update.setEnabled(false);
                update.setText("正在下载…");
            }
        });
        return view;
    }

    /**
     * Shows the dialog even after the host's state was saved (the update answer may come late), once while
     * one with that tag is up.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        if (manager.findFragmentByTag(tag) == null) {
            // commitNowAllowingStateLoss runs the add at once, so an immediate second call finds
            // the tag and does nothing; allowing state loss lets the add run after
            // onSaveInstanceState instead of throwing.
            manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss();
        }
    }
}
