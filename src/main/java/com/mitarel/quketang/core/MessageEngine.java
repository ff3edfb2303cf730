/*
 * Screens register callbacks that list the message types they accept. A sender looks up matching
 * callbacks in a copy of the registry and hands each one a new WidgetMessage that carries the type
 * and the same Bundle.
 */
package com.mitarel.quketang.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mitarel.quketang.model.MessageType;
import com.mitarel.quketang.model.WidgetMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers messages to the screens that registered for them. A message goes either to one
 * screen class (sendMsgToTarget, by code) or to every screen that listens for a named type
 * (sendMsg). Delivery runs on the main thread.
 */
public class MessageEngine {

    public interface MessageCallback {
        MessageType[] getMsgTypes();

        void invoke(WidgetMessage message);
    }

    private final List<MessageCallback> mSources = new ArrayList<MessageCallback>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public synchronized void registMessageSource(MessageCallback source) {
        // Registering the same callback twice keeps one entry, so it is not invoked twice per
        // message.
        if (!mSources.contains(source)) {
            mSources.add(source);
        }
    }

    public synchronized void unRegistMessageSource(MessageCallback source) {
        mSources.remove(source);
    }

    public void sendMsgToTarget(int code, Bundle data, Class<?> target) {
        for (MessageCallback source : snapshot()) {
            // The match is on the exact class, so a subclass of target, or a callback with no
            // types, gets nothing. For example, sendMsgToTarget(16, null, MineFragment.class)
            // reaches a registered MineFragment only if one of its types has code 16.
            if (source.getClass() != target || source.getMsgTypes() == null) {
                continue;
            }
            for (MessageType type : source.getMsgTypes()) {
                if (type.code == code) {
                    deliver(source, type, data);
                    // Each callback gets at most one delivery per send, even if several of its
                    // types match.
                    break;
                }
            }
        }
    }

    public void sendMsg(String typeName, Bundle data) {
        for (MessageCallback source : snapshot()) {
            if (source.getMsgTypes() == null) {
                continue;
            }
            for (MessageType type : source.getMsgTypes()) {
                // typeName must not be null, or equals throws.
                if (typeName.equals(type.type)) {
                    deliver(source, type, data);
                    break;
                }
            }
        }
    }

    /**
     * Sends iterate this copy, taken under the lock, so callbacks may register or unregister
     * during delivery without disturbing the loop.
     */
    private synchronized List<MessageCallback> snapshot() {
        return new ArrayList<MessageCallback>(mSources);
    }

    private void deliver(final MessageCallback source, MessageType type, Bundle data) {
        final WidgetMessage message = new WidgetMessage();
        message.type = type;
        message.data = data;
        // On the main thread the callback runs at once, inside the send; from any other thread it
        // is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            source.invoke(message);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    source.invoke(message);
                }
            });
        }
    }
}
