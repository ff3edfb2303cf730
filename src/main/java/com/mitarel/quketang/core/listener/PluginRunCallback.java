package com.mitarel.quketang.core.listener;

import android.content.Intent;

/**
 * Fills the intent that the plug-in engine is about to start.
 */
public interface PluginRunCallback {
    /**
     * Receives the intent before it starts, so extras put here reach the new screen.
     */
    void setIntentData(Intent startIntent);
}
