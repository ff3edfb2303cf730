/*
 * Keeps cached messages per list type and chat under a lock, and hands out copies.
 */
package com.belroria.player.model.message;

import com.belroria.player.model.type.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageCache {

	private Map<String, List<CachedMessage>> messageCache = new HashMap<String, List<CachedMessage>>();

	public synchronized List<CachedMessage> getMessages(ChatInfo chatInfo, int listType) {
		// The key joins listType, a separator character and the chat key, so the same chat under
		// two list types gets two entries. chatInfo must not be null.
		String key = listType + "\ufe63" + chatInfo.getKey();

		List<CachedMessage> cache = messageCache.get(key);
		// A new list is returned, so callers can change it without touching the cache. It is empty
		// when there is no entry.
		List<CachedMessage> messages = new ArrayList<CachedMessage>();
		if (cache != null) {
			messages.addAll(cache);
		}

		return messages;
	}

	public synchronized void clear() {
		messageCache.clear();
	}

}
