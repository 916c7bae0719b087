/*
 * Closes the whole browser activity when the button is clicked, no matter what page the WebView is
 * showing or still loading.
 */
package ads.mopub;

import android.view.View;

import com.mopub.common.MoPubBrowser;

public class BrowserCloseClickListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public BrowserCloseClickListener(MoPubBrowser moPubBrowser) {
        this.browser = moPubBrowser;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.browser.finish();
    }
}
