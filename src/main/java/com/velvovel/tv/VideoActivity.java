/*
 * Loads the video listing page in a WebView with JavaScript on. Back first walks the WebView's
 * history and finishes the activity only when no earlier page remains. The callback is registered
 * in onCreate after webViewVideo is assigned, so it always sees the loaded view.
 */
package com.velvovel.tv;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class VideoActivity extends AppCompatActivity {
    WebView webViewVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        webViewVideo = findViewById(R.id.webViewVideo);
        // Without a client, link taps would leave the app for a browser. This client keeps them in
        // webViewVideo, which builds the history that canGoBack checks.
        webViewVideo.setWebViewClient(new WebViewClient());
        webViewVideo.getSettings().setJavaScriptEnabled(true);
        webViewVideo.loadUrl("https://news-portal.example/all_viedo_app");

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (webViewVideo.canGoBack()) {
                    webViewVideo.goBack();
                } else {
                    finish();
                }
            }
        });
    }
}
