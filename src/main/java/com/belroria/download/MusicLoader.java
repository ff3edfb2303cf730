/*
 * Asks the API for music of one live room and type and collects URLs that pickRandomUrl later
 * draws from. On a successful API response the data is a JSON asset whose path is joined to the
 * resource base URL. Otherwise the data is the URL of an XML list, which is fetched, parsed into
 * TaggedValue items, and one random item is turned into a full URL. Each parsed response adds at
 * most one URL; any failure is printed and adds none.
 */
package com.belroria.download;

import android.util.Xml;

import com.belroria.AppConfig;
import com.belroria.player.common.net.JsonRequest;
import com.belroria.player.common.util.LogUtils;
import com.belroria.player.common.util.NumberUtils;
import com.belroria.player.model.ApiResponse;
import com.belroria.player.model.Asset;
import com.belroria.player.model.TaggedValue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MusicLoader extends JsonRequest {
  /**
   * Filled only by parseResponse; pickRandomUrl reads it.
   */
  private List<String> musicUrls = new ArrayList<>();

  private String liveRoomId;
  private String musicType;

  public MusicLoader(String liveRoomId, String musicType) {
    this.liveRoomId = liveRoomId;
    this.musicType = musicType;
  }

  /**
   * Reads each item element: the first attribute, parsed with -1 as the fallback, becomes position
   * and the second becomes label. Attributes are read by index, so their order in the XML matters.
   * An item joins the list at its end tag.
   */
  private List<TaggedValue> parseMusicList(InputStream inputStream)
      throws IOException, XmlPullParserException {
    Map<String, String> hashMap = new HashMap<>();
    XmlPullParser parser = Xml.newPullParser();
    parser.setInput(inputStream, "UTF-8");
    List<TaggedValue> musicItems = null;
    TaggedValue musicItem = null;
    int eventType = parser.getEventType();
    while (eventType != XmlPullParser.END_DOCUMENT) {
      switch (eventType) {
        case XmlPullParser.START_DOCUMENT:
          LogUtils.debug("START_DOCUMENT");
          // The parser starts at START_DOCUMENT, so the list exists before any tag is seen.
          musicItems = new ArrayList<>();
          break;
        case XmlPullParser.START_TAG:
          if (parser.getName().equals("item")) {
            musicItem = new TaggedValue();
            musicItem.position = NumberUtils.parseInt(parser.getAttributeValue(0), -1);
            musicItem.label = parser.getAttributeValue(1);
          }
          break;
        case XmlPullParser.END_TAG:
          if (parser.getName().equals("item")) {
            musicItems.add(musicItem);
            musicItem = null;
          }
          break;
      }
      eventType = parser.next();
    }

    for (TaggedValue item : musicItems) {
      LogUtils.debug("Music name:" + item.position + "--url:" + item.label);
      hashMap.put(String.valueOf(item.position), item.label);
    }
    return musicItems;
  }

  @Override
  protected void parseResponse(JSONObject response) {
    try {
      ApiResponse ar = ApiResponse.fromJson(response);
      if (ar.isSuccess()) {
        // On success the data field holds the JSON text of one asset.
        JSONObject json = new JSONObject(ar.data);
        Asset asset = Asset.fromJson(json);
        musicUrls.add(AppConfig.resourceBaseUrl + asset.path);
      } else {
        // otherwise the data is the URL of an XML music list; pick one entry at random
        URL url = new URL(ar.data);
        HttpURLConnection httpsURLConnection = (HttpURLConnection) url.openConnection();
        try {
          // Five-second connect timeout.
          httpsURLConnection.setConnectTimeout(5000);
          httpsURLConnection.setRequestMethod("GET");
          // The thrown error is caught below, so a failed list fetch adds no URL.
          if (httpsURLConnection.getResponseCode() != 200) {
            throw new RuntimeException("请求url失败");
          }
          InputStream inputStream = httpsURLConnection.getInputStream();
          List<TaggedValue> musicItems = parseMusicList(inputStream);
          // An empty list makes nextInt throw, which is caught and adds nothing.
          int rendomInt = new Random().nextInt(musicItems.size());
          TaggedValue music = musicItems.get(rendomInt);
          // entries are relative to the parent folder of the list's folder
          String baseUrl = ar.data.substring(0, ar.data.lastIndexOf("/"));
          // For data "h/a/b/list.xml", the line above gives "h/a/b" and this one "h/a/", so label
          // "x.mp3" becomes "h/a/x.mp3".
          baseUrl = baseUrl.substring(0, baseUrl.lastIndexOf("/") + 1);
          String musicUrl = baseUrl + music.label;
          musicUrls.add(musicUrl);
        } catch (Exception e1) {
          e1.printStackTrace();
        } finally {
          httpsURLConnection.disconnect();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected String buildUrl() {
    return AppConfig.apiBaseUrl + "getMusicInfo?liveRoomId=" + liveRoomId + "&musicType=" + musicType;
  }

  @Override
  protected JSONObject getBody() {
    return null;
  }

  /**
   * Needs at least one URL from parseResponse, since nextInt(0) throws IllegalArgumentException;
   * with URLs present each is equally likely.
   */
  public String pickRandomUrl() {
    int rendomInt = new Random().nextInt(musicUrls.size());
    return musicUrls.get(rendomInt);
  }


}
