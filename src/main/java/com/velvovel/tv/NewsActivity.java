/*
 * Shows the news site inside a WebView and makes Back step through its page history before
 * leaving. The page loads in onCreate. The back callback is tied to this activity's lifecycle and
 * reads the webViewNews field, which is set before the callback can run.
 */
package com.velvovel.tv;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class NewsActivity extends AppCompatActivity {

    WebView webViewNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        webViewNews = findViewById(R.id.webViewNews);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webViewNews.setWebViewClient(new WebViewClient());
        webViewNews.getSettings().setJavaScriptEnabled(true);
        webViewNews.loadUrl("https://news-portal.example/index_app");

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The activity closes only once the WebView has no earlier page left.
                if (webViewNews.canGoBack()) {
                    webViewNews.goBack();
                } else {
                    finish();
                }
            }
        });
    }
}
