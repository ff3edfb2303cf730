/*
 * Fetches the asset list of one live room and asset type and indexes the returned assets by id.
 * buildUrl supplies the query URL, getBody supplies no body, and parseResponse fills the map that
 * getAssets returns, so the map stays empty until a response has been parsed.
 */
package com.belroria.download;

import com.belroria.AppConfig;
import com.belroria.player.common.net.JsonRequest;
import com.belroria.player.model.Asset;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssetListLoader extends JsonRequest {
    String liveRoomId;//直播间编号
    /**
     * Keyed by asset id; a later entry with the same id replaces an earlier one.
     */
    Map<String, Asset> assets = new HashMap<>();
    String assetType;


    public AssetListLoader(String liveRoomId, String assetType) {
        this.liveRoomId = liveRoomId;
        this.assetType = assetType;
    }

    @Override
    protected void parseResponse(JSONObject response) {
        try {
            response.optString("code");
            JSONArray jsonresult = response.optJSONArray("data");
            // An error response has no "data" array, so no assets are read.
            if (jsonresult == null) {
                return;
            }
            for (int i = 0; i < jsonresult.length(); i++) {
                Asset asset = Asset.fromJson((JSONObject) jsonresult.get(i));
                assets.put(asset.id, asset);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String buildUrl() {
        return AppConfig.apiBaseUrl + "asset/getAssetList?liveRoomId=" + liveRoomId + "&type=" + assetType;
    }

    @Override
    protected JSONObject getBody() {
        return null;
    }

    public Map<String, Asset> getAssets() {
        return assets;
    }
}
