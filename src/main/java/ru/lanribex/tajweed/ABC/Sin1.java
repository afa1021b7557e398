/*
 * Runs one lesson screen that plays recorded sounds and offers two help dialogs and a drawing pad.
 * A tap on the main image goes through onClickStartSin, which frees any earlier player through
 * releaseMP before it creates and starts a new one. An image dialog then opens. The dialog button
 * shows a text dialog. The draw button starts a drawing screen, and its result comes back to
 * onActivityResult under REQ_DRAWING. The mediaPlayer field is the shared state: each new sound
 * replaces the one before, and onDestroy frees the last one.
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

public class Sin1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    ImageButton imageButton;
    /**
     * Holds the player for the latest sound. It is null before the first tap and after releaseMP,
     * and onClickStartSin, releaseMP and onDestroy all read and reset it.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    Button button;
    /**
     * Request code handed to the drawing screen and checked again in onActivityResult, so results
     * that carry any other code are ignored there.
     */
    private final int REQ_DRAWING = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_sin);

        imageButton = findViewById(R.id.imageViewSin);
        // Setting this listener replaces any click handler already on the view, so a tap here
        // plays the sound through it and opens the image dialog.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStartSin(v);
                // Built after onClickStartSin returns, so the sound has already started when the
                // enlarged image appears.
                new MaDialogImage.Builder(Sin1.this)
                        .setImage(R.drawable.sin)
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
                // Title, message and image all come from resources, so the shown text follows the
                // app's string resources.
                new MaDialog.Builder(Sin1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bsin))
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
                // Opens the drawing screen for a result under REQ_DRAWING; the saved drawing's
                // path returns through onActivityResult.
                DrawingActivityBuilder.getInstance(Sin1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws a NullPointerException at once if the theme provides no action
        // bar. The up arrow it enables is handled by onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks matter: a cancelled drawing returns another result code, and other requests
        // use other codes. The toast shows the "DrawingPath" string extra of the returned intent.
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in onCreate, acts as back; returning
        // true marks the event as handled.
        onBackPressed();
        return true;
    }

    public void onClickStartSin(View view) {
        // Frees the previous sound first so that taps do not pile up players. For example, tapping
        // s_sam and then imageViewSin releases the sam player before the sin player is created.
        releaseMP();
        // Each case maps one view id to one raw sound, creates a player for it and starts playback
        // at once.
        switch (view.getId()) {
            case R.id.imageViewSin:
                mediaPlayer = MediaPlayer.create(this, R.raw.sin);
                mediaPlayer.start();
                break;
            case R.id.s_aslama:
                mediaPlayer = MediaPlayer.create(this, R.raw.aslama);
                mediaPlayer.start();
                break;
            case R.id.s_maslak:
                mediaPlayer = MediaPlayer.create(this, R.raw.maslak);
                mediaPlayer.start();
                break;

            case R.id.s_sabaq:
                mediaPlayer = MediaPlayer.create(this, R.raw.sabakx);
                mediaPlayer.start();
                break;

            case R.id.s_salaf:
                mediaPlayer = MediaPlayer.create(this, R.raw.salaf);
                mediaPlayer.start();
                break;

            case R.id.s_sir:
                mediaPlayer = MediaPlayer.create(this, R.raw.sir);
                mediaPlayer.start();
                break;

            case R.id.s_safar:
                mediaPlayer = MediaPlayer.create(this, R.raw.safar);
                mediaPlayer.start();
                break;

            case R.id.s_sam:
                mediaPlayer = MediaPlayer.create(this, R.raw.sam);
                mediaPlayer.start();
                break;
            case R.id.s_faras:
                mediaPlayer = MediaPlayer.create(this, R.raw.faras);
                mediaPlayer.start();
                break;
            case R.id.s_bas:
                mediaPlayer = MediaPlayer.create(this, R.raw.bas);
                mediaPlayer.start();
                break;
            case R.id.s_istaisara:
                mediaPlayer = MediaPlayer.create(this, R.raw.istaisara);
                mediaPlayer.start();
                break;
            case R.id.s_yastaisiru:
                mediaPlayer = MediaPlayer.create(this, R.raw.yastaisiru);
                mediaPlayer.start();
                break;
            case R.id.s_musrif:
                mediaPlayer = MediaPlayer.create(this, R.raw.musrif);
                mediaPlayer.start();
                break;

            case R.id.imageButtonSa:
                mediaPlayer = MediaPlayer.create(this, R.raw.sa);
                mediaPlayer.start();
                break;
            case R.id.imageButtonSi:
                mediaPlayer = MediaPlayer.create(this, R.raw.si);
                mediaPlayer.start();
                break;
            case R.id.imageButtonSu:
                mediaPlayer = MediaPlayer.create(this, R.raw.su);
                mediaPlayer.start();
                break;

        }
        // An id that matches no case leaves mediaPlayer null after releaseMP, so this return skips
        // setting the listener.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    private void releaseMP() {
        // The null check makes repeat calls harmless, such as when nothing has played yet or when
        // onDestroy follows an earlier release.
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
        // Only logs; the finished player stays in the field until the next tap or onDestroy frees
        // it.
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player when the screen is destroyed, because finishing playback does not
        // release it.
        releaseMP();
    }
}
