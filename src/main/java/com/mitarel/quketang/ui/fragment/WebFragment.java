/*
 * Shows a web page in a WebView inside the activity's toolbar layout, with the menu hidden and a
 * back icon; the title comes from the arguments and may follow the page.
 */
package com.mitarel.quketang.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitarel.quketang.R;

/**
 * Shows the web page of the "url" argument under the "title" argument; unless "fixedTitle" is
 * set, the page's own title replaces it once loaded.
 */
public class WebFragment extends BaseFragment {

    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContainerView(R.layout.webvideo_fragment);
    }

    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        mActivity.initToolBarTakeView(view);
        mActivity.setBackIcon(R.drawable.qu_nav_icon_back);
        mActivity.setInVisibleMenu();
        mTitle = args.getString("title");
        mActivity.setTitle(mTitle);
        final boolean fixedTitle = args.getBoolean("fixedTitle", false);

        mWebView = (WebView) view.findViewById(R.id.webvideo_webview);
        // With a WebViewClient set, links the page opens load in this WebView instead of leaving
        // for a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Null or empty page titles are ignored, so the argument's title stays.
                if (!fixedTitle && title != null && title.length() > 0) {
                    mActivity.setTitle(title);
                }
            }
        });
        mWebView.loadUrl(args.getString("url"));
    }
}
