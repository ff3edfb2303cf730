/*
 * Builds a response from a JSON object by copying four fields as strings. Success is judged from
 * musicType, not from code.
 */
package com.belroria.player.model;

import com.belroria.player.core.util.NumberUtils;

import org.json.JSONObject;

/**
 * 接口返回数据
 */
public class ApiResponse {
    public String code;
    public String musicType;
    public String data;
    public String msg;

    public static ApiResponse fromJson(JSONObject res) {
        ApiResponse response = new ApiResponse();

        // optString gives an empty string for a missing key, so no field is left null.
        response.code = res.optString("code");
        response.musicType = res.optString("musicType");
        response.data = res.optString("data");
        response.msg = res.optString("msg");

        return response;
    }

    /**
     * 判断是否成功
     */
    public boolean isSuccess() {
        // Only a musicType that parses to 0 counts as success.
        return NumberUtils.parseInt(musicType, -1) == 0;
    }
}
