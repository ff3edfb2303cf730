/*
 * Turns an IndexedPayload into an EventPacket, choosing the event text and EventType from the
 * payload's index. It logs the outgoing data and returns builder.j().
 */
package com.belroria.event;

import android.util.Log;

import com.belroria.model.IndexedPayload;

import org.json.JSONObject;

/**
 * @Class RequestEncoder
 * @Brief 发送请求编码
 */

public class RequestEncoder {
    public static final String TAG = RequestEncoder.class.getSimpleName();

    public static EventPacket buildPacket(IndexedPayload payload) {
        EventPacketBuilder builder = EventPacket.newBuilder();

        // Index 0 expects a JSONObject and sends its text as CLIENT_EVENT; index 1 expects a
        // String and sends it as USER_COUNT. Any other index sets neither field, and a payload of
        // the wrong class fails the cast with ClassCastException.
        switch (payload.getIndex()) {
            case 0:
                String text = ((JSONObject) payload.getPayload()).toString();
                Log.i(TAG, ">>>发送请求的数据>>>:" + text);
                builder.setEvent(text);
                builder.setType(EventType.CLIENT_EVENT);
                break;
            case 1:
                Log.i(TAG, ">>>发送获取人数请求>>>:" + payload.getPayload());
                builder.setEvent((String)payload.getPayload());
                builder.setType(EventType.USER_COUNT);
                break;
            default:
                break;
        }
        return builder.j();
    }
}
