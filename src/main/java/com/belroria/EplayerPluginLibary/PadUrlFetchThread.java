/*
 * Worker thread that creates a MusicLoader for a live room and music type, calls load, and hands
 * the pickRandomUrl result to the pad activity's handler.
 */
package com.belroria.EplayerPluginLibary;

import android.os.Message;

import com.belroria.download.MusicLoader;
import com.belroria.common.util.text.StringUtil;

class PadUrlFetchThread extends Thread {
	final EplayerPluginPadActivity activity;
	String liveRoomId;
	String musicType;

	PadUrlFetchThread(EplayerPluginPadActivity activity, String liveRoomId, String musicType) {
		super();
		this.activity = activity;
		this.liveRoomId = liveRoomId;
		this.musicType = musicType;
	}

	@Override
	public void run() {
		try {
			MusicLoader loader = new MusicLoader(liveRoomId, musicType);
			loader.load();
			String musicUrl = loader.pickRandomUrl();
			// If the picked URL fails isValid, no message is sent at all, so the activity hears
			// nothing from this thread.
			if (StringUtil.isValid(musicUrl)) {
				// the url goes to the activity's handler with code 1000107, failures with 1000108
				Message msg = activity.handler.obtainMessage();
				msg.what = 1000107;
				msg.obj = musicUrl;
				activity.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(1000108);
		}
	}
}
