package com.mitarel.quketang.core.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the school's API: its address, its form parameters, the files to upload (a
 * multipart post when there are any) and its headers.
 */
public class RequestUrl {
    public String url;
    public HashMap<String, String> heads = new HashMap<String, String>();
    private HashMap<String, String> params = new HashMap<String, String>();
    private HashMap<String, Object> fileParams = new HashMap<String, Object>();

    public RequestUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public Map<String, Object> getFileParams() {
        return fileParams;
    }

    /**
     * Takes keys and values in turn: setParams("courseId", "3", "start", "0").
     */
    public void setParams(String... keysAndValues) {
        // An odd trailing key with no value is dropped; a repeated key keeps its last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    public void setParams(Map<String, String> map) {
        params.putAll(map);
    }

    /**
     * Form and file parameters together, as android-query posts them.
     */
    public Map<String, Object> getAllParams() {
        HashMap<String, Object> all = new HashMap<String, Object>(params);
        // File entries go in after the form ones, so a file parameter wins over a form parameter
        // with the same key.
        all.putAll(fileParams);
        return all;
    }
}
