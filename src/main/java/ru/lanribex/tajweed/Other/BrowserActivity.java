/*
 * Shows one web page in a WebView: the address comes from the data URI of the Intent that started
 * the activity and is loaded once, during creation.
 */
package ru.lanribex.tajweed.Other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import ru.lanribex.tajweed.R;

public class BrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        WebView web = findViewById(R.id.webView);
        Intent intent = getIntent();
        // The starting Intent must carry a data URI; its string form is passed to loadUrl
        // unchanged.
        Uri data = intent.getData();
        String siteUrl = data.toString();
        web.loadUrl(siteUrl);
    }
}
