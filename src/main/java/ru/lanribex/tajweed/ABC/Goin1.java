/*
 * Lesson screen for one letter. It plays recordings by view id, shows a picture dialog and an
 * explanation dialog, and launches a drawing screen whose result path is shown in a toast.
 * onCreate installs the listeners; the image listener routes through onClickStartGoin, which
 * shares the mediaPlayer field with releaseMP. Because each playback call frees the old player
 * first and onDestroy frees the last one, the field holds at most one player.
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

public class Goin1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * The player created by the latest playback click, or null after release or an unmatched id.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    ImageButton imageButton;
    Button button;

    /**
     * Value 10001, sent with the drawing request and checked again on return.
     */
    private final int REQ_DRAWING = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_goin);
        imageButton = findViewById(R.id.imageViewGoin);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays R.raw.gain through the imageViewGoin case, then opens the picture dialog
                // with R.drawable.goin.
                onClickStartGoin(v);
                new MaDialogImage.Builder(Goin1.this)
                        .setImage(R.drawable.goin)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            // Empty handler: the button's press triggers no action in this
                            // activity.
                            @Override
                            public void onClick() { }
                        }).build();
            }
        });

        button = findViewById(R.id.dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the explanation dialog with this letter's text; it does not touch
                // playback.
                new MaDialog.Builder(Goin1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bgoin))
                        .setImage(R.drawable.image)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() { }
                        }).build();
            }
        });



        Button buttondraw = findViewById(R.id.buttondraw);
        buttondraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches drawing for a result; the reply arrives in onActivityResult tagged with
                // REQ_DRAWING.
                DrawingActivityBuilder.getInstance(Goin1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });

//action bar
        ActionBar actionBar = getSupportActionBar();
        // Fails immediately with NullPointerException if there is no action bar; otherwise it
        // enables the up arrow that onOptionsItemSelected turns into back.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and non-OK results; a saved drawing's path from
        // "DrawingPath" is shown for a long toast duration.
        if(requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every menu selection goes back; true tells the framework it was handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    /**
     * Releases the previous player, then plays the recording for the view's id. For example, a tap
     * on imageButtonGa during the R.raw.gain clip frees that player and starts R.raw.ga.
     */
    public void onClickStartGoin(View view) {

        releaseMP();
        // One fresh player per matched id, started at once; default leaves the field null.
        switch (view.getId()) {
            case R.id.imageViewGoin:
                mediaPlayer = MediaPlayer.create(this, R.raw.gain);
                mediaPlayer.start();
                break;
            case R.id.imageButtonGa:
                mediaPlayer = MediaPlayer.create(this, R.raw.ga);
                mediaPlayer.start();
                break;
            case R.id.imageButtonGi:
                mediaPlayer = MediaPlayer.create(this, R.raw.gi);
                mediaPlayer.start();
                break;
            case R.id.imageButtonGu:
                mediaPlayer = MediaPlayer.create(this, R.raw.gu);
                mediaPlayer.start();
                break;
            case R.id.g_gam:
                mediaPlayer = MediaPlayer.create(this, R.raw.gam);
                mediaPlayer.start();
                break;
            case R.id.g_gab:
                mediaPlayer = MediaPlayer.create(this, R.raw.gab);
                mediaPlayer.start();
                break;
            case R.id.g_baglu:
                mediaPlayer = MediaPlayer.create(this, R.raw.baglu);
                mediaPlayer.start();
                break;
            case R.id.g_gil:
                mediaPlayer = MediaPlayer.create(this, R.raw.gil);
                mediaPlayer.start();
                break;
            case R.id.g_fargu:
                mediaPlayer = MediaPlayer.create(this, R.raw.fargu);
                mediaPlayer.start();
                break;
            case R.id.g_gairu:
                mediaPlayer = MediaPlayer.create(this, R.raw.gairu);
                mediaPlayer.start();
                break;
            case R.id.g_iglib:
                mediaPlayer = MediaPlayer.create(this, R.raw.iglib);
                mediaPlayer.start();
                break;
            case R.id.g_igfir:
                mediaPlayer = MediaPlayer.create(this, R.raw.igfir);
                mediaPlayer.start();
                break;
            case R.id.g_ishtagala:
                mediaPlayer = MediaPlayer.create(this, R.raw.ishtagala);
                mediaPlayer.start();
                break;
            case R.id.g_istagfara:
                mediaPlayer = MediaPlayer.create(this, R.raw.istagfara);
                mediaPlayer.start();
                break;
            case R.id.g_magrib:
                mediaPlayer = MediaPlayer.create(this, R.raw.magrib);
                mediaPlayer.start();
                break;
            case R.id.g_yastagfiru:
                mediaPlayer = MediaPlayer.create(this, R.raw.yastagfiru);
                mediaPlayer.start();
                break;
            default:
                break;
        }
        // Null after default, since releaseMP cleared the field, so there is nothing to attach.
        if (mediaPlayer == null) {
            return;
        }
        // Attached after start(). Completion only logs, so the finished player is freed on the
        // next click or in onDestroy.
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Frees the player and nulls the field; on an exception the stack trace is printed and the
     * reference remains.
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
        // Writes a debug message; no other work is done at completion.
        Log.d(LOG_TAG, "onCompletion");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases any player still held when the activity is destroyed.
        releaseMP();
    }

}
