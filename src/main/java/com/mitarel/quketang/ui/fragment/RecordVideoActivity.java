package com.mitarel.quketang.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.ActionBarBaseActivity;

/**
 * Plays a recorded lesson: the m3u8 address in the "mediaUrl" extra, straight from the school in a
 * VideoView with the system's media controls ("courseId" names the course it belongs to).
 */
public class RecordVideoActivity extends ActionBarBaseActivity {
    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_video_layout);
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mVideoView.setMediaController(new MediaController(this));
        // The "mediaUrl" extra must be set. start may be called before the stream is prepared;
        // play begins once it is.
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("mediaUrl")));
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        // Playback stops before super.onDestroy, so the player is released as the screen goes.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
