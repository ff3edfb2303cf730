package com.mitarel.quketang;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.androidquery.AQuery;
import com.google.gson.Gson;
import com.mitarel.quketang.Service.EdusohoMainService;
import com.mitarel.quketang.core.MessageEngine;
import com.mitarel.quketang.core.PluginEngine;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.model.TokenResult;
import com.mitarel.quketang.model.User;
import com.mitarel.quketang.util.Const;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the school's address, the signed-in user, the request queue and the engines
 * that open screens and carry messages between them.
 */
public class EdusohoApp extends Application {
    /** The setting that holds the school's address; its default is Const.ONLINE_HOST. */
    public static final String SETTINGS = "school_settings";
    public static final String SETTING_HOST = "host";
    private static final String SETTING_TOKEN = "token";

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static EdusohoApp app;

    public Gson gson;
    public AQuery query;
    public PluginEngine mEngine;
    public MessageEngine mMessageEngine;
    public EdusohoMainService mService;
    /** The school's site, e.g. http://host; schoolHost is its mobile API, ending in "/". */
    public String host;
    public String schoolHost;
    public String token;
    public User loginUser;
    private final List<Activity> mRunningActivities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        gson = new Gson();
        query = new AQuery(this);
        mEngine = new PluginEngine(this);
        mMessageEngine = new MessageEngine();
        mService = new EdusohoMainService(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Runs last, after the engines and the service exist.
        initSchool();
    }

    private SharedPreferences settings() {
        return getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    /**
     * Reads the school's address and the stored token from the settings.
     */
    public void initSchool() {
        host = settings().getString(SETTING_HOST, Const.ONLINE_HOST);
        schoolHost = Const.ONLINE_HOST_MOBILE_API.replace(Const.ONLINE_HOST, host) + "/";
        // Null when no token is stored; bindUrl then adds no token header.
        token = settings().getString(SETTING_TOKEN, null);
    }

    /**
     * action is appended to schoolHost, e.g. "User/loginWithToken" gives schoolHost +
     * "User/loginWithToken". The token header is added only when needToken is true and a token is
     * stored.
     */
    public RequestUrl bindUrl(String action, boolean needToken) {
        RequestUrl requestUrl = new RequestUrl(schoolHost + action);
        if (needToken && token != null) {
            requestUrl.heads.put("token", token);
        }
        return requestUrl;
    }

    public void saveToken(TokenResult result) {
        token = result.token;
        loginUser = result.user;
        // apply writes in the background. The fields are set first, so reads in this process see
        // the new token at once.
        settings().edit().putString(SETTING_TOKEN, token).apply();
    }

    /**
     * Signs out locally only: the token and user are cleared in memory and in the settings.
     */
    public void removeToken() {
        token = null;
        loginUser = null;
        settings().edit().remove(SETTING_TOKEN).apply();
    }

    public boolean getNetIsConnect() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing connectivity service or no active network counts as not connected.
        return info != null && info.isConnected();
    }

    public void registMsgSource(MessageEngine.MessageCallback source) {
        mMessageEngine.registMessageSource(source);
    }

    public void unRegistMsgSource(MessageEngine.MessageCallback source) {
        mMessageEngine.unRegistMessageSource(source);
    }

    public void sendMsgToTarget(int code, Bundle data, Class<?> target) {
        mMessageEngine.sendMsgToTarget(code, data, target);
    }

    public void sendMessage(String type, Bundle data) {
        mMessageEngine.sendMsg(type, data);
    }

    public void removeNotify(String type) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification posted with this tag and id 0.
        nm.cancel(type, 0);
    }

    public void startUpdateWebView(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is required to start an activity from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Starts the player's local cache server (on Const.CACHE_PORT) for a screen that plays video.
     * No screen of this version needs it: recorded video plays its m3u8 address straight from the
     * school (RecordVideoActivity), so there is nothing to start.
     */
    public void startPlayCacheServer(Activity activity) {
    }

    public void addRunningActivity(Activity activity) {
        // Duplicates are not checked; removeRunningActivity takes out only the first occurrence.
        mRunningActivities.add(activity);
    }

    public void removeRunningActivity(Activity activity) {
        mRunningActivities.remove(activity);
    }

    /**
     * Closes every screen of the app.
     */
    public void exit() {
        // Walks a copy, so the list may change while screens finish.
        for (Activity activity : new ArrayList<Activity>(mRunningActivities)) {
            activity.finish();
        }
    }
}
