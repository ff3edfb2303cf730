/*
 * Listener for the document load that DrawPadHandler starts when it switches pads; it acts the
 * same way as DocumentDownloadListener. An event counts only when its docId and page equal the
 * session's current DrawPadInfo and the pad is in document mode. Matching progress posts the url
 * for decoding through the pad's handler, a matching removal asks for the default bitmap, and a
 * matching page change reaches the WhiteBoardListener by way of the handler. onListLoaded does
 * nothing.
 */
package com.belroria.widget;

import android.os.Message;

import com.belroria.image.load.PageListener;
import com.belroria.image.load.PicInfo;
import com.belroria.player.model.message.DrawPadInfo;
import com.belroria.player.model.message.PlayerSessionInfo;
import com.belroria.player.model.type.DrawPadType;

import java.util.List;

class ImageDownloadListener implements PageListener {

    final DrawPadHandler handler;

    ImageDownloadListener(DrawPadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onListLoaded(List<PicInfo> list, int listsize) {
    }

    @Override
    public void onDownloadProgress(String url, int docId, int page) {
        DrawPadInfo drawInfo = PlayerSessionInfo.getInstance().config;
        if (drawInfo.docId == docId && drawInfo.page == page && drawInfo.padType == DrawPadType.DrawPadTypeDocument) {
            Message msg = handler.pad.handler.obtainMessage();
            msg.what = 107;
            msg.obj = url;
            handler.pad.handler.sendMessage(msg);
        }
        // This fires on each progress event even when the page no longer matches, on whatever
        // thread delivers the callback.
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
