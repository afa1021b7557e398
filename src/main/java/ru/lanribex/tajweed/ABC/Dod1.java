/*
 * Shows a letter lesson screen. It plays the recording linked to whichever view id reaches
 * onClickStartDod, and its buttons open dialogs and a drawing screen. onCreate wires three
 * listeners: the large image plays its sound and then shows a picture dialog, the dialog button
 * shows a text dialog, and the draw button starts the drawing activity with REQ_DRAWING so that
 * onActivityResult can recognise the reply. All playback shares one MediaPlayer field, which
 * releaseMP frees before each new clip and again in onDestroy.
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

public class Dod1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Holds the current player, or null when there is none. It is replaced on each playback click,
     * and it is a field so releaseMP can free the previous clip before a new one is created.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    ImageButton imageButton;
    Button button;

    /**
     * Passed to draw() as the request code. onActivityResult acts only on a reply carrying this
     * same value, 10001.
     */
    private final int REQ_DRAWING = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_dod);
        imageButton = findViewById(R.id.imageViewDod);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the letter's own sound through the imageViewDod case before the picture
                // dialog is built.
                onClickStartDod(v);
                new MaDialogImage.Builder(Dod1.this)
                        .setImage(R.drawable.dodm)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            // This listener is empty, so pressing the dialog button runs no code
                            // of this activity.
                            @Override
                            public void onClick() { }
                        }).build();
            }
        });

        button = findViewById(R.id.dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a text dialog from the shared title string and this letter's explanation
                // string; no sound is started here.
                new MaDialog.Builder(Dod1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bdod))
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
                // Opens the library's drawing screen for a result; onActivityResult matches the
                // reply through REQ_DRAWING.
                DrawingActivityBuilder.getInstance(Dod1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });

//action bar
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull makes a theme without an action bar fail here with a
        // NullPointerException. The up arrow enabled here is handled by onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass. A reply with another request code, or a cancelled drawing, is
        // ignored; on success the path from the "DrawingPath" extra is shown as a long toast.
        if(requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The item is not inspected: every menu selection, the up arrow included, goes back, and
     * returning true marks it handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    /**
     * Plays the recording mapped to the given view's id. Because releaseMP runs first, a tap
     * during playback stops the old clip; tapping imageViewDod twice frees the first player and
     * starts R.raw.dod again.
     */
    public void onClickStartDod(View view) {

        releaseMP();
        // Each case creates a fresh player for one raw resource and starts it at once. An id with
        // no case falls to default and leaves the field empty.
        switch (view.getId()) {
            case R.id.imageViewDod:
                mediaPlayer = MediaPlayer.create(this, R.raw.dod);
                mediaPlayer.start();
                break;
            case R.id.imageButtonDza:
                mediaPlayer = MediaPlayer.create(this, R.raw.d3o);
                mediaPlayer.start();
                break;
            case R.id.imageButtonDzi:
                mediaPlayer = MediaPlayer.create(this, R.raw.d3i);
                mediaPlayer.start();
                break;
            case R.id.imageButtonDzu:
                mediaPlayer = MediaPlayer.create(this, R.raw.d3u);
                mediaPlayer.start();
                break;
            case R.id.dd_addribu:
                mediaPlayer = MediaPlayer.create(this, R.raw.ad3ribu);
                mediaPlayer.start();
                break;
            case R.id.dd_taddribu:
                mediaPlayer = MediaPlayer.create(this, R.raw.tad3ribu);
                mediaPlayer.start();
                break;
            case R.id.dd_yaddt1aribu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yad3t1aribu);
                mediaPlayer.start();
                break;
            case R.id.dd_ddabt1u:
                mediaPlayer = MediaPlayer.create(this, R.raw.d3abt1u);
                mediaPlayer.start();
                break;
            case R.id.dd_g1addlu:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1ad3lu);
                mediaPlayer.start();
                break;
            case R.id.dd_g1arddu:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1ard3u);
                mediaPlayer.start();
                break;
            case R.id.dd_ddahbu:
                mediaPlayer = MediaPlayer.create(this, R.raw.d3ahbu);
                mediaPlayer.start();
                break;
            case R.id.dd_istaddg1afa:
                mediaPlayer = MediaPlayer.create(this, R.raw.istad3g1afa);
                mediaPlayer.start();
                break;
            case R.id.dd_iddt1araba:
                mediaPlayer = MediaPlayer.create(this, R.raw.id3t1araba);
                mediaPlayer.start();
                break;
            case R.id.dd_ddag1fu:
                mediaPlayer = MediaPlayer.create(this, R.raw.d3ag1fu);
                mediaPlayer.start();
                break;
            case R.id.dd_ddaifu:
                mediaPlayer = MediaPlayer.create(this, R.raw.d3aifu);
                mediaPlayer.start();
                break;
            case R.id.dd_yastaddg1ifu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yastad3g1ifu);
                mediaPlayer.start();
                break;
            default:
                break;

        }
        // The field is null here after the default branch, since releaseMP cleared it, so there is
        // no player to attach a listener to.
        if (mediaPlayer == null) {
            return;
        }
        // The listener is attached after start(). onCompletion only logs, so a finished player
        // stays held until the next click or onDestroy.
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Frees the current player and clears the field so that later calls skip it. If release
     * throws, the stack trace is printed and the field keeps the old reference.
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
        // Only writes a debug line under LOG_TAG; nothing is released here.
        Log.d(LOG_TAG, "onCompletion");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees any player still held when the activity is destroyed.
        releaseMP();
    }

}
