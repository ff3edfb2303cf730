/*
 * Builds a list of province or city names from a JSON asset that is parsed once into a static map.
 * Each name is shown in a reused row, and a click on its text goes to a CityItemClickListener for
 * that position. sendCity2Server posts the chosen value through the activity's ajaxPost while a
 * loading dialog shows.
 */
package com.mitarel.quketang.adapter.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.mitarel.quketang.R;
import com.mitarel.quketang.adapter.ListBaseAdapter;
import com.mitarel.quketang.core.model.RequestUrl;
import com.mitarel.quketang.ui.user.ProfileActivity;
import com.mitarel.quketang.view.ESTextView;
import com.mitarel.quketang.view.dialog.LoadDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The province list ("province") or the cities of one province ("city", indexKey names the
 * province), from the city file shipped in the assets (city.json). A tap on a province opens its
 * cities; a tap on a city saves "<province> <city>" to the user's profile.
 */
public class CityListAdapter extends ListBaseAdapter<String> {

    /**
     * Shared by every instance for the life of the process. A LinkedHashMap keeps the file's
     * order, so provinces are listed in file order.
     */
    static Map<String, List<String>> CITY;

    final String type;
    final ProfileActivity activity;
    final String indexKey;

    public CityListAdapter(Context context, int resource, ProfileActivity activity, String type, String indexKey) {
        super(context, resource);
        // These fields must be set before loadCities runs, because it parses with activity.gson.
        this.activity = activity;
        this.type = type;
        this.indexKey = indexKey;
        if (CITY == null) {
            CITY = loadCities(context);
        }
        // Any type other than "province" lists the cities under indexKey; a key that is not in the
        // file gives null, and new ArrayList then throws NullPointerException.
        addItems(new ArrayList<String>("province".equals(type) ? CITY.keySet() : CITY.get(indexKey)));
    }

    /**
     * A missing or unreadable asset becomes a RuntimeException, so the constructor fails rather
     * than showing an empty list. The reader is closed whether or not parsing succeeds.
     */
    private Map<String, List<String>> loadCities(Context context) {
        try {
            Reader reader = new InputStreamReader(context.getAssets().open("city.json"), "UTF-8");
            try {
                return activity.gson.fromJson(reader, new TypeToken<LinkedHashMap<String, List<String>>>() {
                }.getType());
            } finally {
                reader.close();
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(mResource, parent, false);
            holder = new ViewHolder(this);
            holder.text = (ESTextView) convertView.findViewById(R.id.city_name);
            convertView.setTag(holder);
        } else {
            // A reused row carries its holder in the tag, which saves the findViewById call.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(mList.get(position));
        // The listener is set on each bind because a reused row may now stand for a different
        // position.
        holder.text.setOnClickListener(new CityItemClickListener(this, position));
        return convertView;
    }

    /**
     * Saves the chosen "<province> <city>" as the user's city (My/settingProfile).
     */
    void sendCity2Server(String value) {
        // The dialog is shown before the request and is handed to the callback together with the
        // value.
        LoadDialog loading = LoadDialog.create(activity);
        loading.show();
        // Passing true adds the stored token as a header, so the change goes to the signed-in
        // user's profile.
        RequestUrl url = activity.app.bindUrl("My/settingProfile", true);
        url.getParams().put("city", value);
        activity.ajaxPost(url, new CityUpdateCallback(this, value, loading));
    }

    static final class ViewHolder {
        ESTextView text;
        final CityListAdapter adapter;

        ViewHolder(CityListAdapter cityListAdapter) {
            this.adapter = cityListAdapter;
        }
    }
}
