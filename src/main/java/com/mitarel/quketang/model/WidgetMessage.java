package com.mitarel.quketang.model;

import android.os.Bundle;

/**
 * A message delivered to a screen.
 */
public class WidgetMessage {

    public MessageType type;

    /**
     * The payload; what it holds depends on type.
     */
    public Bundle data;
}
