/*
 * Listener for the document reload that DrawPadHandler starts on a refresh message whose arg1 is
 * 1. Like the other two page listeners, it acts only on events whose docId and page match the
 * session's current DrawPadInfo while the pad is in document mode. A match posts the url for
 * decoding, a removed page asks for the default bitmap, and a page change is passed through the
 * handler to the WhiteBoardListener. Progress notifications to the listener are sent
 * unconditionally, and onListLoaded does nothing.
 */
package com.belroria.widget;

import android.os.Message;

import com.belroria.image.load.PageListener;
import com.belroria.image.load.PicInfo;
import com.belroria.player.model.message.DrawPadInfo;
import com.belroria.player.model.message.PlayerSessionInfo;
import com.belroria.player.model.type.DrawPadType;

import java.util.List;

class WordDownloadListener implements PageListener {

    final DrawPadHandler handler;

    WordDownloadListener(DrawPadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onListLoaded(List<PicInfo> list, int listsize) {
    }

    @Override
    public void onDownloadProgress(String url, int docId, int page) {
        // The session config is read again for each event, so after a page change any later events
        // for the old page fall through.
        DrawPadInfo drawInfo = PlayerSessionInfo.getInstance().config;
        if (drawInfo.docId == docId && drawInfo.page == page && drawInfo.padType == DrawPadType.DrawPadTypeDocument) {
            Message msg = handler.pad.handler.obtainMessage();
            msg.what = 107;
            msg.obj = url;
            handler.pad.handler.sendMessage(msg);
        }
        if (handler.pad.whiteBoardListener != null) {
            handler.pad.whiteBoardListener.onDocumentUpdated(drawInfo);
        }
    }

    @Override
    public void onPageChanged(int docId, int page) {
        DrawPadInfo drawInfo = PlayerSessionInfo.getInstance().config;
        if (drawInfo.docId == docId && drawInfo.page == page && drawInfo.padType == DrawPadType.DrawPadTypeDocument) {
            handler.pad.handler.sendEmptyMessage(109);
        }
    }

    @Override
    public void onPageRemoved(int docId, int page) {
        DrawPadInfo drawInfo = PlayerSessionInfo.getInstance().config;
        if (drawInfo.docId == docId && drawInfo.page == page && drawInfo.padType == DrawPadType.DrawPadTypeDocument) {
            handler.pad.handler.sendEmptyMessage(108);
        }
    }
}
