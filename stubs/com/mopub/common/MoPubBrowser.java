// Stand-in for the MoPub SDK's in-app browser (com.mopub.common.MoPubBrowser, registered in the
// manifest): a WebView over a row of back, forward, reload and close buttons, handed the
// project's ads.mopub listeners as the SDK does.
package com.mopub.common;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import ads.mopub.BrowserBackClickListener;
import ads.mopub.BrowserCloseClickListener;
import ads.mopub.BrowserForwardClickListener;
import ads.mopub.BrowserReloadClickListener;

public class MoPubBrowser extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The WebView never loads a page, because this stub ignores its intent, while the SDK's
        // browser opens the URL passed in the intent extras.
        webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        addButton(buttons, "Back", new BrowserBackClickListener(this));
        addButton(buttons, "Forward", new BrowserForwardClickListener(this));
        addButton(buttons, "Reload", new BrowserReloadClickListener(this));
        addButton(buttons, "Close", new BrowserCloseClickListener(this));
        root.addView(buttons);
        setContentView(root);
    }

    private void addButton(LinearLayout row, String text, android.view.View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }
}
