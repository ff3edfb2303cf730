/*
 * Builds a table from names to class names once, out of two XML resources. For each request it
 * resolves a name to a Class by reflection and either starts it as an activity (plain, with a
 * bundle, or for a result) or creates it as a fragment with arguments. Every entry point does
 * nothing, or returns null, when the name or class cannot be found, and the failure is only
 * logged.
 */
package com.mitarel.quketang.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.mitarel.quketang.R;
import com.mitarel.quketang.core.listener.PluginFragmentCallback;
import com.mitarel.quketang.core.listener.PluginRunCallback;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * Opens screens by their simple class name. The names come from res/xml/core_plugins.xml and
 * res/xml/plugins.xml, each entry a {@code <plugin name="..." class="..."/>}.
 */
public class PluginEngine {
    private static final String TAG = "PluginEngine";

    private final HashMap<String, String> mPlugins = new HashMap<String, String>();

    public PluginEngine(Context context) {
        readPlugins(context, R.xml.core_plugins);
        // This file is read second, so a name in plugins.xml replaces the same name from
        // core_plugins.xml.
        readPlugins(context, R.xml.plugins);
    }

    private void readPlugins(Context context, int xmlId) {
        try {
            XmlResourceParser parser = context.getResources().getXml(xmlId);
            // Only START_TAG events named plugin count; a plugin tag that lacks an attribute
            // stores null for it.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "plugin".equals(parser.getName())) {
                    mPlugins.put(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "class"));
                }
            }
            parser.close();
        } catch (Exception e) {
            // A parse error stops reading this file but keeps the entries read so far, as well as
            // the other file's entries.
            Log.e(TAG, "cannot read plugins", e);
        }
    }

    private Class<?> pluginClass(String name) {
        String className = mPlugins.get(name);
        if (className == null) {
            Log.w(TAG, "no plugin named " + name);
            return null;
        }
        try {
            // The class is looked up on each call, not cached.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no class for plugin " + name);
            return null;
        }
    }

    private Intent pluginIntent(String name, Activity activity) {
        Class<?> cls = pluginClass(name);
        // An explicit intent for the class that was found; callers add extras after this.
        return cls == null ? null : new Intent(activity, cls);
    }

    public void runNormalPlugin(String name, Activity activity, PluginRunCallback callback) {
        Intent intent = pluginIntent(name, activity);
        if (intent == null) {
            return;
        }
        if (callback != null) {
            callback.setIntentData(intent);
        }
        activity.startActivity(intent);
    }

    public void runNormalPluginWithBundle(String name, Activity activity, Bundle bundle) {
        Intent intent = pluginIntent(name, activity);
        if (intent == null) {
            return;
        }
        // A null bundle starts the screen with no extras and no added flags.
        if (bundle != null) {
            intent.putExtras(bundle);
            // An int "flag" is the intent's flags, e.g. CLEAR_TOP to go back to a screen below.
            intent.addFlags(bundle.getInt("flag", 0));
        }
        activity.startActivity(intent);
    }

    public void runNormalPluginForResult(String name, Activity activity, int requestCode, PluginRunCallback callback) {
        Intent intent = pluginIntent(name, activity);
        if (intent == null) {
            return;
        }
        if (callback != null) {
            callback.setIntentData(intent);
        }
        // The result comes back to the activity's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public Fragment runPluginWithFragment(String name, Activity activity, PluginFragmentCallback callback) {
        Class<?> cls = pluginClass(name);
        if (cls == null) {
            return null;
        }
        try {
            // This needs a public no-argument constructor; a class that is not a Fragment fails
            // the cast, and the catch turns that into null.
            Fragment fragment = (Fragment) cls.newInstance();
            Bundle bundle = new Bundle();
            if (callback != null) {
                callback.setArguments(bundle);
            }
            // Arguments are set even with no callback, so the fragment gets a Bundle, possibly
            // empty. The caller must still add the fragment to a container.
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + name, e);
            return null;
        }
    }
}
