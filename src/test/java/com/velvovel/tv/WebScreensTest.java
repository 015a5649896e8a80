/*
 * Checks the news and video web screens through one shared routine. A home-screen click must start
 * the right screen, and that screen must load its address with JavaScript enabled and a
 * WebViewClient set. Back presses must walk the web history before closing the screen.
 */
package com.velvovel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The two in-app web screens, each opened from its home screen button. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void newsPortal() {
        opensLoadsAndStepsBack(R.id.btnNewsPortal, NewsActivity.class, R.id.webViewNews,
                "https://news-portal.example/index_app");
    }

    @Test
    public void videoNews() {
        opensLoadsAndStepsBack(R.id.btnVideoNews, VideoActivity.class, R.id.webViewVideo,
                "https://news-portal.example/all_viedo_app");
    }

    /**
     * The screen is built from the intent the click produced, so whatever the home screen puts in
     * it reaches the screen as it would in the app.
     */
    private static void opensLoadsAndStepsBack(int buttonId, Class<? extends AppCompatActivity> screen,
            int webViewId, String address) {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // Only the target class is compared; the intent's data and extras are not checked.
        assertEquals(screen.getName(), started.getComponent().getClassName());

        AppCompatActivity activity = Robolectric.buildActivity(screen, started).setup().get();
        WebView web = activity.findViewById(webViewId);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(address, shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadow.getWebViewClient());

        // This shadow's loadUrl keeps no history: record the page and a followed link.
        shadow.pushEntryToHistory(address);
        shadow.pushEntryToHistory(address + "/story");
        // With two history entries, the first back press must take the WebView back to the
        // starting address and leave the activity open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(address, web.getUrl());
        assertFalse(activity.isFinishing());
        // No earlier page is left now, so the press falls through to the default handling and the
        // screen finishes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
