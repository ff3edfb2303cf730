/*
 * Receives page events from DocumentLoader for the load started by DrawPadHandler's first layout,
 * and turns them into messages on the pad's handler so the view work runs on that handler's looper
 * thread. An event counts only when its docId and page equal the session's current DrawPadInfo and
 * the pad is in document mode, so events for a page the pad has already left are dropped. Matching
 * progress posts the url for decoding, a matching removal asks for the default bitmap, a matching
 * page change is forwarded to the WhiteBoardListener, and onListLoaded does nothing.
 */
package com.belroria.widget;

import android.os.Message;

import com.belroria.image.load.PageListener;
import com.belroria.image.load.PicInfo;
import com.belroria.player.model.message.DrawPadInfo;
import com.belroria.player.model.message.PlayerSessionInfo;
import com.belroria.player.model.type.DrawPadType;

import java.util.List;

class DocumentDownloadListener implements PageListener {

    final DrawPadHandler handler;

    DocumentDownloadListener(DrawPadHandler handler) {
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
        // This notification runs for every progress event, matching or not, on whatever thread
        // delivers the callback.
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
