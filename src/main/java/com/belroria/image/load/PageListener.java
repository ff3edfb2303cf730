/*
 * Receives four events: a removed position range, a page change, download progress per key, and a
 * loaded list.
 */
package com.belroria.image.load;

import java.util.List;

public interface PageListener {
    void onPageRemoved(int startPosition, int count);
    void onPageChanged(int page, int total);
    void onDownloadProgress(String testKey, int total, int progress);

    void onListLoaded(List<PicInfo> picInfoList, int pageSize);
}
