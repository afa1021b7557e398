/*
 * Shows the study screen for one letter from the makhraj_nun layout. Tapping the letter image
 * plays a recording and opens an enlarged-picture dialog, another button opens an info dialog, and
 * a third starts a drawing screen whose saved path comes back as a toast. Every recording goes
 * through one shared MediaPlayer field: each request releases the held player, then creates and
 * starts a new one, and onDestroy releases the last. The drawing launch and its result are matched
 * by the REQ_DRAWING request code.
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

public class Nun1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    ImageButton imageButton;
    Button button;
    /**
     * Holds at most one player. It is null before the first tap, after releaseMP, and when a
     * tapped id matches no case.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    /**
     * Passed to draw() and checked again in onActivityResult, so only results from this launch
     * produce the toast.
     */
    private final int REQ_DRAWING = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_nun);

        // Setting a listener in code replaces any click handler given for this view in the layout,
        // so the listener plays the letter's sound itself.
        imageButton = findViewById(R.id.imageViewNun);
        // The sound is started before the dialog is built, so the clip keeps playing while the
        // enlarged image is shown. The view passed on is imageViewNun, which selects the first
        // case of the switch.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickStartNun(view);
                // увеличение картинки
                new MaDialogImage.Builder(Nun1.this)
                        .setImage(R.drawable.nun)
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
                new MaDialog.Builder(Nun1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bnun))
                        .setImage(R.drawable.image)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .build();
            }
        });

        Button drawNow = findViewById(R.id.buttondraw);
        // The drawing screen is started for a result with REQ_DRAWING, so finishing it leads back
        // to onActivityResult with that code.
        drawNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // рисовалка
                DrawingActivityBuilder.getInstance(Nun1.this).enableToast(true).setTitle(R.string.drawing).setDefaultUtility(5).draw(REQ_DRAWING);
            }
        });
        ActionBar actionBar = getSupportActionBar();
        // A theme without an action bar makes requireNonNull throw here, at creation, with a
        // NullPointerException.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code or a cancelled drawing skips the toast. For example, RESULT_OK
        // with extra "DrawingPath" shows that string for Toast.LENGTH_LONG.
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            String path = data.getStringExtra("DrawingPath");
            Toast.makeText(this, path, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only the Up arrow, is treated as Back, and returning true marks the
        // selection as handled.
        onBackPressed();
        return true;
    }



    //voice
    public void onClickStartNun(View v) {
        // Releasing first means a second tap while a clip is playing stops and frees it before the
        // next is created. This method is public and takes a View, which is the form a layout
        // onClick attribute needs, and it picks the clip by the view's id from 16 cases.
        releaseMP();
        switch (v.getId()) {

            case R.id.imageViewNun:
                mediaPlayer = MediaPlayer.create(this, R.raw.nun);
                mediaPlayer.start();
                break;

            case R.id.imageButtonNa:
                mediaPlayer = MediaPlayer.create(this, R.raw.na);
                mediaPlayer.start();
                break;

            case R.id.imageButtonNi:
                mediaPlayer = MediaPlayer.create(this, R.raw.ni);
                mediaPlayer.start();
                break;

            case R.id.imageButtonNu:
                mediaPlayer = MediaPlayer.create(this, R.raw.nu);
                mediaPlayer.start();
                break;

            case R.id.n_amarna:
                mediaPlayer = MediaPlayer.create(this, R.raw.amarna);
                mediaPlayer.start();
                break;

            case R.id.n_an:
                mediaPlayer = MediaPlayer.create(this, R.raw.an);
                mediaPlayer.start();
                break;

            case R.id.n_anta:
                mediaPlayer = MediaPlayer.create(this, R.raw.anta);
                mediaPlayer.start();
                break;

            case R.id.n_in:
                mediaPlayer = MediaPlayer.create(this, R.raw.in);
                mediaPlayer.start();
                break;

            case R.id.n_man:
                mediaPlayer = MediaPlayer.create(this, R.raw.man);
                mediaPlayer.start();
                break;

            case R.id.n_min:
                mediaPlayer = MediaPlayer.create(this, R.raw.min);
                mediaPlayer.start();
                break;

            case R.id.n_nazinu:
                mediaPlayer = MediaPlayer.create(this, R.raw.nazinu);
                mediaPlayer.start();
                break;

            case R.id.n_naziru:
                mediaPlayer = MediaPlayer.create(this, R.raw.naziru);
                mediaPlayer.start();
                break;

            case R.id.n_nimta:
                mediaPlayer = MediaPlayer.create(this, R.raw.nimta);
                mediaPlayer.start();
                break;

            case R.id.n_nimtum:
                mediaPlayer = MediaPlayer.create(this, R.raw.nimtum);
                mediaPlayer.start();
                break;

            case R.id.n_umirna:
                mediaPlayer = MediaPlayer.create(this, R.raw.umirna);
                mediaPlayer.start();
                break;

            case R.id.n_un:
                mediaPlayer = MediaPlayer.create(this, R.raw.un);
                mediaPlayer.start();
                break;

        }
        // An id with no case leaves the field null after releaseMP, so this return skips the
        // listener and nothing plays.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);

    }

    /**
     * Releases and clears the field, so calling again does nothing. If release throws, the
     * exception is printed and the field keeps its old player.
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

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(LOG_TAG, "onCompletion");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last clip when the screen is destroyed, even one still playing; onCompletion
        // only logs and never releases.
        releaseMP();
    }
}
