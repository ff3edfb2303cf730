/*
 * Displays a course's HTML introduction in a WebView with a transparent background, reading the
 * HTML from the CONTENTS argument when the view is initialized.
 */
package com.mitarel.quketang.ui.fragment.course;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mitarel.quketang.R;
import com.mitarel.quketang.ui.fragment.BaseFragment;
import com.mitarel.quketang.util.ViewUtils;

public class CourseIntroductionFragment extends BaseFragment {

	private WebView mWebView;
	public static final String CONTENTS = "contents";
	
	@Override
	protected void initView(View view) {
		super.initView(view);
		mWebView = (WebView) view.findViewById(R.id.course_intro_webview);
		// JavaScript, DOM storage, database and app cache are enabled so that scripted intro
		// content can run and store data.
		mWebView.getSettings().setJavaScriptEnabled(true);

		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.getSettings().setDatabaseEnabled(true);
		mWebView.getSettings().setAppCacheEnabled(true);
		// The arguments must carry CONTENTS, and the raw HTML is adapted by ViewUtils before it is
		// loaded.
		String value = this.getArguments().getString(CONTENTS);
		
		String content = ViewUtils.getWebviewAdaptableContent(value);
		// Loaded as it is, in UTF-8, so a "#" or "%" in the content stays text rather than URL
		// syntax.
		mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
		mWebView.setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerView(R.layout.course_introduction_layout);
	}
	
	@Override
	public String getTitle() {
		return null;
	}
}
