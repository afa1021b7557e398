/*
 * Runs a lesson screen with three actions. Tapping the main image plays its recording and opens an
 * image dialog. A second button opens a titled info dialog. A third starts a drawing screen and
 * toasts the saved path when it returns. Every sound goes through onClickStartWaw, which releases
 * the previous MediaPlayer before making the next one, so at most one player sits in the
 * mediaPlayer field. That player is freed on the next play or in onDestroy.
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

public class Waw1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Player for the current sound. It is null before the first play and after releaseMP, and it
     * is replaced on every play.
     */
    MediaPlayer mediaPlayer;
    ImageButton imageButton;
    Button button;

    final String LOG_TAG = "myLogs";
    /**
     * Request code given to the drawing screen and checked again in onActivityResult to recognise
     * its reply.
     */
    private final int REQ_DRAWING = 10001;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_waw);
        imageButton = findViewById(R.id.imageViewWaw);
        // The sound is started before the dialog is built, so the recording plays while the
        // picture of R.drawable.waw is on screen.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickStartWaw(view);
                new MaDialogImage.Builder(Waw1.this)
                        .setImage(R.drawable.waw)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            // The dialog button's listener adds no action of its own.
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
            public void onClick(View view) {
                new MaDialog.Builder(Waw1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bwaw))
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
                // Starts the drawing screen for a result tagged with REQ_DRAWING, so
                // onActivityResult can tell its reply apart from any other.
                DrawingActivityBuilder.getInstance(Waw1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws a NullPointerException right here if the theme gives this activity
        // no action bar, rather than failing on a null call.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply from the drawing screen is handled. A cancelled one or any other
        // request code is ignored. The shown path is read from the DrawingPath extra.
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, acts as back. Returning true marks the event as
        // handled.
        onBackPressed();
        return true; }


    public void onClickStartWaw(View view) {
        // Releasing first stops any sound still playing, so two sounds never overlap. It also
        // leaves the field null if no case below matches.
        releaseMP();
        // Each case maps one view id to one raw sound. For example, tapping imageViewWaw plays
        // R.raw.waw, and tapping w_raw plays R.raw.raww.
        switch (view.getId()) {

            case R.id.imageViewWaw:
                mediaPlayer = MediaPlayer.create(this, R.raw.waw);
                mediaPlayer.start();
                break;
            case R.id.imageButtonWu:
                mediaPlayer = MediaPlayer.create(this, R.raw.wu);
                mediaPlayer.start();
                break;
            case R.id.imageButtonWa:
                mediaPlayer = MediaPlayer.create(this, R.raw.wa);
                mediaPlayer.start();
                break;
            case R.id.imageButtonWi:
                mediaPlayer = MediaPlayer.create(this, R.raw.wi);
                mediaPlayer.start();
                break;

            case R.id.w_aw:
                mediaPlayer = MediaPlayer.create(this, R.raw.aw);
                mediaPlayer.start();
                break;
            case R.id.w_watar:
                mediaPlayer = MediaPlayer.create(this, R.raw.watar);
                mediaPlayer.start();
                break;
            case R.id.w_raw:
                mediaPlayer = MediaPlayer.create(this, R.raw.raww);
                mediaPlayer.start();
                break;
            case R.id.w_naw:
                mediaPlayer = MediaPlayer.create(this, R.raw.naw);
                mediaPlayer.start();
                break;
            case R.id.w_walam:
                mediaPlayer = MediaPlayer.create(this, R.raw.walam);
                mediaPlayer.start();
                break;
            case R.id.w_waram:
                mediaPlayer = MediaPlayer.create(this, R.raw.waram);
                mediaPlayer.start();
                break;
            case R.id.w_waznu:
                mediaPlayer = MediaPlayer.create(this, R.raw.waznu);
                mediaPlayer.start();
                break;
            case R.id.w_kawkab:
                mediaPlayer = MediaPlayer.create(this, R.raw.kawkab);
                mediaPlayer.start();
                break;
            case R.id.w_mawkib:
                mediaPlayer = MediaPlayer.create(this, R.raw.mawkib);
                mediaPlayer.start();
                break;
            case R.id.w_awlu:
                mediaPlayer = MediaPlayer.create(this, R.raw.awlu);
                mediaPlayer.start();
                break;
            case R.id.w_awtartum:
                mediaPlayer = MediaPlayer.create(this, R.raw.awtartum);
                mediaPlayer.start();
                break;
            case R.id.w_awlamtum:
                mediaPlayer = MediaPlayer.create(this, R.raw.awlamtum);
                mediaPlayer.start();
                break;

        }
        // An id with no case leaves the field null after releaseMP, so the method returns here
        // before setting the listener.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(Waw1.this);
    }

    private void releaseMP() {
        // Освобождаем ресурсы, привязанные к объекту медиаплеера. Мы закончили играть аудио.
        if (mediaPlayer != null) {
            try {
                // Nulling the field after release stops later calls from reusing a freed player.
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion only writes a log line. The finished player stays held until the next play or
        // onDestroy releases it.
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees whatever player is left as the activity is destroyed, which also stops a sound
        // still playing.
        releaseMP();
    }
}
