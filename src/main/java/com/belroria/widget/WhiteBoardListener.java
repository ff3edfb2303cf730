/*
 * Callbacks the pad raises for page changes, clicks on its content, and document download
 * progress.
 */
package com.belroria.widget;

import android.view.View;

import com.belroria.player.model.message.DrawPadInfo;

public interface WhiteBoardListener {

	 void onPageChanged();
	 
	 void onBoardClicked(View view);
	 
	 void onDocumentUpdated(DrawPadInfo drawInfo);
}
