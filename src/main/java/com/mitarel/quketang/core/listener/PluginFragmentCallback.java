package com.mitarel.quketang.core.listener;

import android.os.Bundle;

/**
 * Fills the arguments of the fragment that the plug-in engine is about to create.
 */
public interface PluginFragmentCallback {
    /**
     * Put values into the given bundle; FragmentPageActivity copies every intent extra into it
     * here.
     */
    void setArguments(Bundle bundle);
}
