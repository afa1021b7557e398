/*
 * Drives one lesson screen: tapping the main image plays its sound and opens an enlarged image, a
 * second button shows an explanation dialog, and a third opens a drawing pad. Every sound goes
 * through onClickStartTa, which first calls releaseMP and then creates a fresh MediaPlayer for the
 * tapped view. The mediaPlayer field is shared by onClickStartTa, releaseMP and onDestroy, so only
 * the newest sound is kept. The drawing screen reports back to onActivityResult under REQ_DRAWING,
 * and the returned path is shown in a toast.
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

public class Ta1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    ImageButton imageButton;
    /**
     * The player of the most recent sound, or null when none has been made or the last one was
     * released.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    Button button;

    /**
     * Passed to the drawing screen and compared in onActivityResult, which tells its result apart
     * from any other request.
     */
    private final int REQ_DRAWING = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_ta);

        imageButton = findViewById(R.id.imageViewTa);
        // Setting this listener replaces any click handler already on the view, so a tap here
        // plays the sound through it and opens the image dialog.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStartTa(v);
                // Shown after playback has started, so the sound and the enlarged letter image
                // appear together.
                new MaDialogImage.Builder(Ta1.this)
                        .setImage(R.drawable.ta)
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
                // A fixed explanation dialog whose title, message and picture all come from app
                // resources.
                new MaDialog.Builder(Ta1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bta))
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
                // The result of this request arrives later in onActivityResult with the same
                // REQ_DRAWING code.
                DrawingActivityBuilder.getInstance(Ta1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });
        ActionBar actionBar = getSupportActionBar();
        // Fails fast with a NullPointerException when the theme provides no action bar; the
        // enabled up arrow lands in onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the drawing's "DrawingPath" extra only for this request and only when the drawing
        // screen returned RESULT_OK; a cancel is ignored.
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item id is checked, so the up arrow and any other menu item all behave like the back
        // button; true means the event is consumed.
        onBackPressed();
        return true;
    }

    public void onClickStartTa(View view) {
        // Releasing before the switch means a tap on another view stops the sound that is still
        // playing.
        releaseMP();
        // Each case chooses the raw sound for the tapped view. Names need not match: imageViewTa
        // plays R.raw.ta1, while imageButtonTa plays R.raw.ta.
        switch (view.getId()) {
            case R.id.imageViewTa:
                mediaPlayer = MediaPlayer.create(this, R.raw.ta1);
                mediaPlayer.start();
                break;
            case R.id.t_tamar:
                mediaPlayer = MediaPlayer.create(this, R.raw.tamar);
                mediaPlayer.start();
                break;
            case R.id.t_mat:
                mediaPlayer = MediaPlayer.create(this, R.raw.mat);
                mediaPlayer.start();
                break;
            case R.id.t_amarti:
                mediaPlayer = MediaPlayer.create(this, R.raw.amarti);
                mediaPlayer.start();
                break;
            case R.id.t_amarat:
                mediaPlayer = MediaPlayer.create(this, R.raw.amarat);
                mediaPlayer.start();
                break;
            case R.id.t_umirtu:
                mediaPlayer = MediaPlayer.create(this, R.raw.umirtu);
                mediaPlayer.start();
                break;
            case R.id.t_mit:
                mediaPlayer = MediaPlayer.create(this, R.raw.mit);
                mediaPlayer.start();
                break;
            case R.id.t_amartum:
                mediaPlayer = MediaPlayer.create(this, R.raw.amartum);
                mediaPlayer.start();
                break;
            case R.id.t_zurta:
                mediaPlayer = MediaPlayer.create(this, R.raw.zurta);
                mediaPlayer.start();
                break;
            case R.id.t_umirtum:
                mediaPlayer = MediaPlayer.create(this, R.raw.umirtum);
                mediaPlayer.start();
                break;
            case R.id.t_marartu:
                mediaPlayer = MediaPlayer.create(this, R.raw.marartu);
                mediaPlayer.start();
                break;
            case R.id.t_mut:
                mediaPlayer = MediaPlayer.create(this, R.raw.mut);
                mediaPlayer.start();
                break;
            case R.id.t_tarir:
                mediaPlayer = MediaPlayer.create(this, R.raw.tarir);
                mediaPlayer.start();
                break;
            case R.id.imageButtonTa:
                mediaPlayer = MediaPlayer.create(this, R.raw.ta);
                mediaPlayer.start();
                break;
            case R.id.imageButtonTi:
                mediaPlayer = MediaPlayer.create(this, R.raw.ti);
                mediaPlayer.start();
                break;
            case R.id.imageButtonTu:
                mediaPlayer = MediaPlayer.create(this, R.raw.tu);
                mediaPlayer.start();
                break;
        }
        // A view id outside the switch leaves mediaPlayer null after releaseMP, and this return
        // keeps the listener call from running on null.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    private void releaseMP() {
        // Safe to call with no player, for example when onDestroy runs before any sound was
        // played.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                // Nulling the field lets the later null checks tell that no live player remains.
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion is only logged; release happens on the next tap or in onDestroy.
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player so that it does not outlive the activity.
        releaseMP();
    }
}
