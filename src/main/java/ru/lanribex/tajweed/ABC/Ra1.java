/*
 * Presents one letter's screen from the makhraj_ra layout. Tapped views play short recordings, the
 * letter image also opens an enlarged-picture dialog, one button shows an info dialog, and another
 * launches a drawing screen whose saved path is echoed in a toast. One MediaPlayer field carries
 * all playback: each tap releases the old player before a new one is created and started, and
 * onDestroy frees the last.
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

public class Ra1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    ImageButton imageButton;
    Button button;
    /**
     * At most one live player is kept here; it is null whenever no clip is held.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    /**
     * Sent with the drawing launch and matched in onActivityResult.
     */
    private final int REQ_DRAWING = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_ra);

        // Setting a listener in code replaces any click handler given for this view in the layout,
        // so the listener plays the letter's sound itself.
        imageButton = findViewById(R.id.imageViewRa);
        // Playback starts before the dialog is built, so the sound runs while the enlarged image
        // is shown.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickStartRa(view);
                // увеличение картинки
                new MaDialogImage.Builder(Ra1.this)
                        .setImage(R.drawable.ra)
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
                new MaDialog.Builder(Ra1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bra))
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
        // The drawing screen's result is routed back through onActivityResult by REQ_DRAWING.
        drawNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // рисовалка
                DrawingActivityBuilder.getInstance(Ra1.this).enableToast(true).setTitle(R.string.drawing).setDefaultUtility(5).draw(REQ_DRAWING);
            }
        });
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException at creation if the theme has no action bar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast appears only for RESULT_OK on REQ_DRAWING; its text is the "DrawingPath"
        // extra.
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            String path = data.getStringExtra("DrawingPath");
            Toast.makeText(this, path, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // All menu items, including Up, are handled as Back and reported as consumed.
        onBackPressed();
        return true;
    }



    //voice
    public void onClickStartRa(View v) {
        // Freeing the previous player first keeps one clip at a time. The id then picks one of 7
        // clips.
        releaseMP();
        switch (v.getId()) {

            case R.id.imageViewRa:
                // The letter image plays ra1, while imageButtonRa plays ra, so these are two
                // different raw clips.
                mediaPlayer = MediaPlayer.create(this, R.raw.ra1);
                mediaPlayer.start();
                break;

            case R.id.imageButtonRa:
                mediaPlayer = MediaPlayer.create(this, R.raw.ra);
                mediaPlayer.start();
                break;

            case R.id.imageButtonRi:
                mediaPlayer = MediaPlayer.create(this, R.raw.ri);
                mediaPlayer.start();
                break;

            case R.id.imageButtonRu:
                mediaPlayer = MediaPlayer.create(this, R.raw.ru);
                mediaPlayer.start();
                break;

            case R.id.r_ar:
                mediaPlayer = MediaPlayer.create(this, R.raw.ar);
                mediaPlayer.start();
                break;

            case R.id.r_ir:
                mediaPlayer = MediaPlayer.create(this, R.raw.ir);
                mediaPlayer.start();
                break;

            case R.id.r_ur:
                mediaPlayer = MediaPlayer.create(this, R.raw.ur);
                mediaPlayer.start();
                break;

        }
        // Without a matching case the field is still null from releaseMP, so no listener is set
        // and nothing plays.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);

    }

    /**
     * Clears the field after release, so repeated calls are no-ops; an exception from release is
     * printed and the field is left set.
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
        // Frees the last player on destroy; onCompletion only logs, so a finished clip stays held
        // until this point or the next tap.
        releaseMP();
    }
}
