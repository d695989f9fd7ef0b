/*
 * Builds a black full-screen frame in code, centres a VideoView in it, attaches system playback
 * controls and starts the URI passed in the url extra.
 */
package com.zalritro.qxzsh.common;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video at the extra "url" full screen, with the system media controls.
 */
public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        videoView.setMediaController(new MediaController(this));
        // A missing url extra gives null, and Uri.parse(null) throws, so onCreate fails.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // Playback is requested before the video is prepared; VideoView begins once preparation
        // completes.
        videoView.start();
    }
}
