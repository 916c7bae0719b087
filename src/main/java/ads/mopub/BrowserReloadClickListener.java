/*
 * Reloads whatever page the browser's WebView holds when clicked, with no check on load state, so
 * a click during loading restarts it.
 */
package ads.mopub;

import android.view.View;

import com.mopub.common.MoPubBrowser;

public class BrowserReloadClickListener implements View.OnClickListener {
    public final MoPubBrowser browser;

    public BrowserReloadClickListener(MoPubBrowser moPubBrowser) {
        this.browser = moPubBrowser;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.browser.webView.reload();
    }
}
