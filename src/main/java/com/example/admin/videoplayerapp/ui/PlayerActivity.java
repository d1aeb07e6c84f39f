/*
 * Plays one video in a VideoView built in code, indexing ListActivity.array with the intent's
 * position. That list must be filled in this process and the index must be in range, or get
 * throws.
 */
package com.example.admin.videoplayerapp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the video at extra "position" of ListActivity's list.
 */
public class PlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoPath(ListActivity.array.get(getIntent().getIntExtra("position", 0)).getPath());
        videoView.start();
    }
}
