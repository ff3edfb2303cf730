/*
 * Holds the session state shared across the player: config, token, connection, message cache, tags
 * and room info. It is a lazily created single instance. destroy releases it and drops the
 * reference, so the next getInstance builds a fresh one.
 */
package com.belroria.player.model.message;

import android.util.Log;

import com.belroria.image.load.PathCache;
import com.belroria.player.model.message.connection.Connection;

import java.util.ArrayList;
import java.util.List;

public class PlayerSessionInfo {

	public SessionConfig config;
	public String token;
	public Connection connection;// 连接
	public ChatMessageCache messageCache = new ChatMessageCache();
	public List<String> tags = new ArrayList<String>();

	public RoomInfo roomInfo;

	private static PlayerSessionInfo instance = null;

	public static PlayerSessionInfo getInstance() {
		if (instance == null) {
			instance = new PlayerSessionInfo();
		}
		return instance;
	}

	public static void destroy() {
		if (instance != null) {
			// release runs before the reference is dropped, so the old cache and tags are cleared.
			// Code still holding the old object sees null fields.
			instance.release();
			instance = null;
		}
	}

	/**
	 * Leaves tags and messageCache null, so a released object must not be used again. It also clears
	 * the shared PathCache.
	 */
	public void release() {
		roomInfo = null;
		connection = null;
		tags.clear();
		tags = null;
		token = null;
		config = null;
		messageCache.clear();
		messageCache = null;
		PathCache.clear();
	}

	public PlayerSessionInfo() {
		// Logs on every construction, so each destroy and getInstance cycle logs again.
		Log.i("----EplayerSessionInfo----", "version:2.0.6");
	}
}
