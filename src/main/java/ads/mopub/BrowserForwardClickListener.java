/*
 * Steps the browser's WebView forward one page when clicked, and does nothing when there is no
 * later page, such as after a new load.
 */
package ads.mopub;

import android.view.View;

import com.mopub.common.MoPubBrowser;

public class BrowserForwardClickListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public BrowserForwardClickListener(MoPubBrowser moPubBrowser) {
        this.browser = moPubBrowser;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.browser.webView.canGoForward()) {
            this.browser.webView.goForward();
        }
    }
}
