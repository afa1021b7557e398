/*
 * Screen that only shows the razrabotka layout and has no behaviour of its own.
 */
package ru.lanribex.tajweed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class RazrabotkaActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.razrabotka);
    }
}
