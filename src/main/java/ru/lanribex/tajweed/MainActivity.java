/*
 * Starts the app's sections: onClick maps each button id in activity_main to the activity it
 * opens. A view whose id is not listed does nothing. The layout's buttons must send their clicks
 * to this method, since onCreate attaches no listeners.
 */
package ru.lanribex.tajweed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: one button per section, each opening it.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Each click starts a new activity and leaves this one on the back stack, so pressing back
     * returns to this menu.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alphabet:
                startActivity(new Intent(this, ru.lanribex.tajweed.ABC.Alfavit.class));
                break;
            case R.id.letters:
                startActivity(new Intent(this, ru.lanribex.tajweed.ABC.MainActivity.class));
                break;
            case R.id.lessons:
                startActivity(new Intent(this, ru.lanribex.tajweed.Tajweed.MainActivity.class));
                break;
            case R.id.surahs:
                startActivity(new Intent(this, ru.lanribex.tajweed.Surah.MainActivity.class));
                break;
            case R.id.fatiha:
                startActivity(new Intent(this, Alfatihamisal.class));
                break;
            case R.id.attahiyat:
                startActivity(new Intent(this, AttahiyatActivity.class));
                break;
            case R.id.names:
                startActivity(new Intent(this, AsmaulHusnaActivity.class));
                break;
            case R.id.razrabotka:
                startActivity(new Intent(this, RazrabotkaActivity.class));
                break;
        }
    }
}
