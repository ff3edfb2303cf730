/*
 * Downloads a URI into a temporary cache file and then copies it to the target path. download
 * returns that path on success, an empty string on any failure, or "N" when the server answered
 * 404. statusCode is reset in download and set in downloadToCache, so download reads the status of
 * its own request.
 */
package com.belroria.download;

import android.util.Log;

import com.belroria.player.common.net.HttpDownloader;
import com.belroria.player.common.net.HttpResponse;
import com.belroria.player.common.util.CacheUtils;
import com.belroria.player.common.util.FileUtils;
import com.belroria.player.common.util.IoUtils;
import com.belroria.player.common.util.SecureFileCopier;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

public class FileDownloader {
  private static final String TAG = FileDownloader.class.getSimpleName();

  /**
   * HTTP status of the latest request; stays 0 if the request threw before a response came back.
   */
  public int statusCode = 0;

  public FileDownloader() {
  }

  public String download(String uri, String filepath) {
    // Reset so a 404 from an earlier call cannot turn this call's result into "N".
    statusCode = 0;
    String fileUri = downloadAndCopy(uri, false, filepath);
    // "N" marks a file that does not exist on the server
    if (statusCode == 404) {
      fileUri = "N";
    }
    return fileUri;
  }

  /**
   * Returns filePath only after both download and copy succeed; an empty URI, a failed download or
   * a failed copy give "". reuseFile picks SecureFileCopier over FileUtils, and download always
   * passes false.
   */
  private String downloadAndCopy(String iamgeUri, boolean reuseFile, String filePath) {
    if (iamgeUri == null || iamgeUri.length() == 0) {
      Log.d(TAG, "download target:" + iamgeUri);
      return "";
    } else {
      String cacheFilePath = CacheUtils.newCacheFilePath();
      if (downloadToCache(iamgeUri, cacheFilePath).booleanValue()) {
        try {
          if (reuseFile) {
            SecureFileCopier.copy(new File(cacheFilePath), new File(filePath));
          } else {
            FileUtils.copyFile(new File(cacheFilePath), new File(filePath));
          }
          return filePath;
        } catch (Exception e) {
          Log.e(TAG, "Data failed.", e);
        } finally {
          // Runs after the copy whether or not it worked, so the cache file never outlives a copy
          // attempt.
          File file = new File(cacheFilePath);
          if (file.exists()) file.delete();
        }
      }
      // Reached only when the download failed; removes any partial cache file.
      new File(cacheFilePath).delete();
      return "";
    }
  }

  /**
   * Gives true only when a stream arrived and at least 10 bytes were written; no stream or any
   * exception gives false. statusCode is recorded even when there is no stream, which lets
   * download spot a 404.
   */
  private Boolean downloadToCache(String url, String cacheFilePath) {
    HttpDownloader httpDownloader = new HttpDownloader();
    InputStream stream = null;
    try {
      Log.i(TAG, "Download " + url + "?cache=" + cacheFilePath);
      HttpResponse streamResponse = httpDownloader.download(url);
      statusCode = streamResponse.statusCode;
      stream = streamResponse.stream;
      File file = new File(cacheFilePath);
      if (stream != null) {
        FileUtils.writeStream(stream, file);
        // a file this small is treated as a failed download
        if (file.length() < 10) {
          return Boolean.valueOf(false);
        }
        return Boolean.valueOf(true);
      }
    } catch (Exception e) {
      Log.e(TAG, "Download file failed. ", e);
    } finally {
      // Closes the stream on every path, including the early returns above.
      IoUtils.closeQuietly((Closeable) stream);
    }
    return Boolean.valueOf(false);
  }

}
