/*
 * Runs one lesson screen for a letter: its sounds, an enlarged image, an explanation dialog and a
 * drawing pad. Each sound request passes through onClickStartTha, which calls releaseMP to drop
 * any earlier player and then builds and starts a new player for the tapped view's id. The single
 * mediaPlayer field ties onClickStartTha, releaseMP and onDestroy together, so the newest sound
 * replaces the old one. The drawing pad is launched with REQ_DRAWING, and its saved path is
 * toasted in onActivityResult.
 */
package ru.lanribex.tajweed.ABC;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.chillibits.drawingactivity.DrawingActivityBuilder;

import java.util.Objects;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.madialog.MaDialog;
import ru.lanribex.tajweed.madialog.MaDialogImage;
import ru.lanribex.tajweed.madialog.MaDialogListener;

public class Tha1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    ImageButton imageButton;
    /**
     * The current sound's player; it is null until the first sound and again after each release.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    Button button;
    /**
     * Request code shared by the draw launch and the check in onActivityResult; results carrying
     * any other code fall through.
     */
    private final int REQ_DRAWING = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_sca);

        imageButton = findViewById(R.id.imageViewTha);
        // Setting this listener replaces any click handler already on the view, so a tap here
        // plays the sound through it and opens the image dialog.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStartTha(v);
                // Runs right after the sound starts, so the enlarged letter shows while the sound
                // is playing.
                new MaDialogImage.Builder(Tha1.this)
                        .setImage(R.drawable.sca)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {

                            }
                        })
                        .build();
            }
        });


        button = findViewById(R.id.dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explanation dialog built wholly from resources: title, message text and image.
                new MaDialog.Builder(Tha1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bsca))
                        .setImage(R.drawable.image)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {

                            }
                        })
                        .build();
            }
        });
        Button buttondraw = findViewById(R.id.buttondraw);
        buttondraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the drawing screen for a result; REQ_DRAWING identifies it when
                // onActivityResult is called.
                DrawingActivityBuilder.getInstance(Tha1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });
        ActionBar actionBar = getSupportActionBar();
        // Throws immediately if the theme has no action bar, rather than failing later; taps on
        // the up arrow reach onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished drawing for this request shows its path. A cancelled result or another
        // request code shows nothing.
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item counts as back because the id is never checked; returning true stops further
        // handling of the event.
        onBackPressed();
        return true;
    }

    public void onClickStartTha(View view) {
        // Drops the earlier player before a new one is made, so a quick second tap cuts off the
        // first sound.
        releaseMP();
        // Maps each view id to a raw sound. Some raw names differ from the id spelling:
        // th_yastascqilu plays R.raw.yastasckxilu, and th_istascqala plays R.raw.istasckxala.
        switch (view.getId()) {
            case R.id.imageViewTha:
                mediaPlayer = MediaPlayer.create(this, R.raw.tha1);
                mediaPlayer.start();
                break;
            case R.id.th_yuksciru:
                mediaPlayer = MediaPlayer.create(this, R.raw.yuksciru);
                mediaPlayer.start();
                break;
            case R.id.th_basc:
                mediaPlayer = MediaPlayer.create(this, R.raw.basc);
                mediaPlayer.start();
                break;
            case R.id.th_scauru:
                mediaPlayer = MediaPlayer.create(this, R.raw.scauru);
                mediaPlayer.start();
                break;
            case R.id.th_akscara:
                mediaPlayer = MediaPlayer.create(this, R.raw.akscara);
                mediaPlayer.start();
                break;
            case R.id.th_scam:
                mediaPlayer = MediaPlayer.create(this, R.raw.scam);
                mediaPlayer.start();
                break;
            case R.id.th_scib:
                mediaPlayer = MediaPlayer.create(this, R.raw.scib);
                mediaPlayer.start();
                break;
            case R.id.th_ascbata:
                mediaPlayer = MediaPlayer.create(this, R.raw.ascbata);
                mediaPlayer.start();
                break;
            case R.id.th_yuscbitu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yuscbitu);
                mediaPlayer.start();
                break;
            case R.id.th_yastascqilu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yastasckxilu);
                mediaPlayer.start();
                break;
            case R.id.th_istascqala:
                mediaPlayer = MediaPlayer.create(this, R.raw.istasckxala);
                mediaPlayer.start();
                break;
            case R.id.th_scaman:
                mediaPlayer = MediaPlayer.create(this, R.raw.scaman);
                mediaPlayer.start();
                break;
            case R.id.th_scaibu:
                mediaPlayer = MediaPlayer.create(this, R.raw.scaibu);
                mediaPlayer.start();
                break;
            case R.id.imageButtonTha:
                mediaPlayer = MediaPlayer.create(this, R.raw.sca);
                mediaPlayer.start();
                break;
            case R.id.imageButtonThi:
                mediaPlayer = MediaPlayer.create(this, R.raw.sci);
                mediaPlayer.start();
                break;
            case R.id.imageButtonThu:
                mediaPlayer = MediaPlayer.create(this, R.raw.scu);
                mediaPlayer.start();
                break;
        }
        // If the id matched no case, mediaPlayer is still null from releaseMP, so the method
        // returns without touching the listener.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    private void releaseMP() {
        // Guards the release so calls with no current player, like onDestroy before any tap, do
        // nothing.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                // Resetting to null marks that no usable player is held.
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only logs the end of playback; the player remains held until the next sound or
        // onDestroy.
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever player remains so that its resources end with the activity.
        releaseMP();
    }
}
