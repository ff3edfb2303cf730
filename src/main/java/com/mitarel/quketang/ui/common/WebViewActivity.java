/*
 * Shows a web page whose address and toolbar title come from the launching intent's "mediaUrl" and
 * "title" extras, with JavaScript and the app cache turned on. Finishing the activity destroys the
 * WebView first.
 */
package com.mitarel.quketang.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.ActionBarBaseActivity;

public class WebViewActivity extends ActionBarBaseActivity {
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_layout);
		initToolBar();
		setBackIcon(R.drawable.qu_nav_icon_back);
		setInVisibleMenu();
		initView();
	}
	
	private void initView(){
		webView = (WebView) findViewById(R.id.webView);
		Intent intent = getIntent();
		// Without an intent nothing is loaded, and the title stays unchanged.
		if(intent != null){
			String mediaUrl = intent.getStringExtra("mediaUrl");
			String title = intent.getStringExtra("title");
			setTitle(title);
			WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setAppCacheEnabled(true);
			webView.loadUrl(mediaUrl);
		}
	}
	
	@Override
	public void finish() {
		// The WebView is destroyed before super.finish(), so its page stops together with the
		// activity.
		webView.destroy();
		super.finish();
	}

}
