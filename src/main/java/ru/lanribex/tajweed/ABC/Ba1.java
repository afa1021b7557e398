/*
 * An Android screen that plays short audio clips when its views are tapped, opens two kinds of
 * dialog, and launches a drawing screen whose saved path comes back as a toast. onCreate inflates
 * the layout and wires three click listeners, and the image button both plays a clip through
 * onClickStartBa and opens an image dialog. All playback goes through the single mediaPlayer
 * field: onClickStartBa releases the previous player via releaseMP before creating a new one, and
 * onDestroy releases the last one. The value in REQ_DRAWING ties the drawing launch in onCreate to
 * the check in onActivityResult.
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

public class Ba1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    /**
     * The only player this screen holds. It is replaced on each clip request, and it is null after
     * a release or when the tapped view matches no clip.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    Button button;
    ImageButton imageButton;
    /**
     * Request code passed to the drawing launcher. onActivityResult acts only on results that
     * carry this same value.
     */
    private final int REQ_DRAWING = 10001;

    /**
     * Sets the layout before any findViewById call, because lookups made before setContentView
     * would return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_ba);
        button = findViewById(R.id.dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text dialog built from string resources with one button whose listener body is
                // empty, so that button adds no action of its own.
                new MaDialog.Builder(Ba1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bba))
                        .setImage(R.drawable.image)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .build();
            }
        });

        imageButton = findViewById(R.id.imageViewBa);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the tapped view routes to the imageViewBa case, so the ba1 clip starts
                // before the image dialog is built.
                onClickStartBa(v);
                new MaDialogImage.Builder(Ba1.this)
                        .setImage(R.drawable.ba)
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
                // Starts the drawing screen for a result. The toast flag and the value 5 go to the
                // library as given.
                DrawingActivityBuilder.getInstance(Ba1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException here if the theme gives this activity no action bar.
        // Otherwise it shows the up arrow that onOptionsItemSelected handles.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Reacts only to a successful return from the drawing screen. Cancelled results and other
     * request codes fall through with no effect.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            // The saved drawing's location is read from the "DrawingPath" extra and shown in a
            // long toast.
            String imagePath = result.getStringExtra("DrawingPath");
            Toast.makeText(this, imagePath, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles every menu item the same way, including the up arrow, by going back. Returning true
     * marks the selection as consumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    /**
     * Plays the clip mapped to the tapped view's id, releasing the old player first so two clips
     * never overlap. Example: a tap on b_abram frees any running player, creates one from raw
     * abram, starts it, then registers this activity for completion. A view with an unlisted id
     * only releases the old player and leaves the field null, so the check after the switch
     * returns without playing anything.
     */
    public void onClickStartBa(View v) {
        releaseMP();
        switch (v.getId()) {
            case R.id.b_abram:
                mediaPlayer = MediaPlayer.create(this, R.raw.abram);
                mediaPlayer.start();
                break;
            case R.id.b_bairam:
                mediaPlayer = MediaPlayer.create(this, R.raw.bairam);
                mediaPlayer.start();
                break;
            case R.id.b_zainabaini:
                mediaPlayer = MediaPlayer.create(this, R.raw.zainabaini);
                mediaPlayer.start();
                break;
            case R.id.b_bibaitaini:
                mediaPlayer = MediaPlayer.create(this, R.raw.bibaitaini);
                mediaPlayer.start();
                break;
            case R.id.b_ab:
                mediaPlayer = MediaPlayer.create(this, R.raw.ab);
                mediaPlayer.start();
                break;
            case R.id.b_raibu:
                mediaPlayer = MediaPlayer.create(this, R.raw.raibu);
                mediaPlayer.start();
                break;
            case R.id.b_ibnu:
                mediaPlayer = MediaPlayer.create(this, R.raw.ibnu);
                mediaPlayer.start();
                break;
            case R.id.b_bainu:
                mediaPlayer = MediaPlayer.create(this, R.raw.bainu);
                mediaPlayer.start();
                break;
            case R.id.b_baitu:
                mediaPlayer = MediaPlayer.create(this, R.raw.baitu);
                mediaPlayer.start();
                break;
            case R.id.b_bintu:
                mediaPlayer = MediaPlayer.create(this, R.raw.bintu);
                mediaPlayer.start();
                break;
            case R.id.b_minbaraini:
                // The id and resource names differ here: b_minbaraini plays raw mimbaraini.
                mediaPlayer = MediaPlayer.create(this, R.raw.mimbaraini);
                mediaPlayer.start();
                break;
            case R.id.b_biamraini:
                mediaPlayer = MediaPlayer.create(this, R.raw.biamraini);
                mediaPlayer.start();
                break;
            case R.id.imageButtonBa:
                mediaPlayer = MediaPlayer.create(this, R.raw.ba);
                mediaPlayer.start();
                break;
            case R.id.imageButtonBi:
                mediaPlayer = MediaPlayer.create(this, R.raw.bi);
                mediaPlayer.start();
                break;
            case R.id.imageButtonBu:
                mediaPlayer = MediaPlayer.create(this, R.raw.bu);
                mediaPlayer.start();
                break;
            // Reached from the image button's listener in onCreate, which passes its own view.
            case R.id.imageViewBa:
                mediaPlayer = MediaPlayer.create(this, R.raw.ba1);
                mediaPlayer.start();
                break;
        }
        // Null here only when no case matched, because releaseMP cleared the field and nothing
        // replaced it.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Frees the current player so its native resources are returned. The field is set to null only
     * after release succeeds, and any exception is printed rather than thrown.
     */
    private void releaseMP() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only logs under LOG_TAG. The finished player is kept until the next clip request or
     * onDestroy releases it.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.d(LOG_TAG, "onCompletion");
    }

    /**
     * Releases the last player when the screen is destroyed so playback does not outlive the
     * activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        releaseMP();
    }
}
