// Stands in for jp.wasabeef.richeditor.RichEditor (wasabeef richeditor-android, not served for
// this build): a WebView showing an editable page. The HTML lives in a Java field, so getHtml
// returns what was set, inserted or typed; every change reloads the page from that field.
package jp.wasabeef.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class RichEditor extends WebView {
    private volatile String mContents = "";
    private String mPlaceholder = "";

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Inserted images are local files.
        getSettings().setAllowFileAccess(true);
        // Text typed into the page comes back here, so the field follows the page.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onInput(String html) {
                mContents = html;
            }
        }, "RE");
        render();
    }

    public String getHtml() {
        return mContents;
    }

    public void setHtml(String contents) {
        mContents = contents == null ? "" : contents;
        render();
    }

    /** Shown in the page while the HTML is empty. */
    public void setPlaceholder(String placeholder) {
        mPlaceholder = placeholder == null ? "" : placeholder;
        render();
    }

    /** Appends {@code <img src="url" alt="alt">} to the HTML. */
    public void insertImage(String url, String alt) {
        // Always lands at the end of the HTML, unlike the library, which inserts at the caret.
        mContents = mContents + "<img src=\"" + url + "\" alt=\"" + alt + "\">";
        render();
    }

    private void render() {
        String placeholder = mPlaceholder.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>"
                + "#editor{min-height:100%;outline:0}img{max-width:100%}"
                + "#editor:empty:before{content:attr(placeholder);color:#999}</style></head><body>"
                + "<div id=\"editor\" contenteditable=\"true\" placeholder=\"" + placeholder + "\""
                + " oninput=\"RE.onInput(this.innerHTML)\">" + mContents + "</div></body></html>";
        loadDataWithBaseURL("file:///", page, "text/html", "UTF-8", null);
    }
}
