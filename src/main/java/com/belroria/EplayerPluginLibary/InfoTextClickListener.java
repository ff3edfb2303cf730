/*
 * On click, copies the chat input view's current text into the activity's input preview text view,
 * so the preview shows what has been typed so far.
 */
package com.belroria.EplayerPluginLibary;

import android.view.View;

class InfoTextClickListener implements View.OnClickListener
{
	final EplayerPluginActivity activity;

	InfoTextClickListener(EplayerPluginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		 String text =   activity.chatInputView.getInputText();

		activity.inputPreviewText.setText(text);

	}
}
