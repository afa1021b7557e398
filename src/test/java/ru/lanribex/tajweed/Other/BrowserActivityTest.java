/*
 * Builds BrowserActivity from an ACTION_VIEW intent and checks that its WebView loaded the
 * intent's data URI exactly as given.
 */
package ru.lanribex.tajweed.Other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.lanribex.tajweed.R;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    @Test
    public void loadsTheAddressOfItsUri() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8080/page"));
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:8080/page", shadowOf(web).getLastLoadedUrl());
    }
}
