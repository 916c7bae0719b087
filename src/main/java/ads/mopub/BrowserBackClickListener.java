/*
 * Steps the browser's WebView back one page when the button is clicked, and does nothing when the
 * history has no earlier page.
 */
package ads.mopub;

import android.view.View;

import com.mopub.common.MoPubBrowser;

public class BrowserBackClickListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public BrowserBackClickListener(MoPubBrowser moPubBrowser) {
        this.browser = moPubBrowser;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.browser.webView.canGoBack()) {
            this.browser.webView.goBack();
        }
    }
}
