/*
 * Screen for one letter's lesson. Two buttons open dialogs, one with an image and one with a
 * title, message and image. A third button opens a drawing screen, and the path it saves is
 * toasted when it returns successfully. Tapped views play sound clips picked by their id. All
 * playback shares one MediaPlayer field: each new clip releases the previous player first, and
 * onDestroy releases it again. The action bar's up arrow goes back.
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

public class Ain1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    Button button;
    ImageButton imageButton;
    /**
     * Holds the clip now loaded, or null after releaseMP, so at most one player is kept at a time.
     */
    MediaPlayer mediaPlayer;
    final String LOG_TAG = "myLogs";
    /**
     * Request code handed to the drawing builder and checked in onActivityResult to recognise the
     * drawing screen's result.
     */
    private final int REQ_DRAWING = 10001;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_ain);

        imageButton = findViewById(R.id.imageViewG1ain);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's only button gets a listener that runs no code of its own.
                new MaDialogImage.Builder(Ain1.this)
                        .setImage(R.drawable.g1ain)
                        .AddNewButton(R.style.AppTheme, getString(R.string.madial), new MaDialogListener() {
                            @Override
                            public void onClick() { }
                        })
                        .build();
            }
        });


        button = findViewById(R.id.dialog);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaDialog.Builder(Ain1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bain))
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
                // Builds the drawing screen with toasts enabled and the drawing title.
                DrawingActivityBuilder builder = DrawingActivityBuilder.getInstance(Ain1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5);
                // Starts the drawing screen; its result comes back through onActivityResult under
                // REQ_DRAWING.
                builder.draw(REQ_DRAWING);
            }
        });

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws at once if the theme supplies no action bar, rather than failing
        // on a null call.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQ_DRAWING is shown, as a long toast of the "DrawingPath"
        // extra; cancelled results and other request codes are ignored.
        if(requestCode==REQ_DRAWING && resultCode==RESULT_OK) Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
    }
    /**
     * Every menu item, including the up arrow enabled in onCreate, goes back, and the method
     * reports the item as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    /**
     * The tapped view's id chooses the raw clip, e.g. a view with id md_g1ajab creates and starts
     * R.raw.g1ajab.
     */
    public void onClickStartAin(View view) {
        // Releasing first frees the earlier clip's player before the field is overwritten; without
        // it, old players would keep playing and never be freed.
        releaseMP();
        switch (view.getId()) {

            case R.id.media_g1a:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1a);
                mediaPlayer.start();
                break;
            case R.id.media_g1i:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1i);
                mediaPlayer.start();
                break;
            case R.id.media_g1u:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1u);
                mediaPlayer.start();
                break;

            case R.id.md_g1am:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1am);
                mediaPlayer.start();
                break;
            case R.id.md_g1an:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1an);
                mediaPlayer.start();
                break;
            case R.id.md_g1umru:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1umru);
                mediaPlayer.start();
                break;

            case R.id.md_sag1:
                mediaPlayer = MediaPlayer.create(this, R.raw.sag1);
                mediaPlayer.start();
                break;

            case R.id.md_jag1far:
                mediaPlayer = MediaPlayer.create(this, R.raw.jag1far);
                mediaPlayer.start();
                break;

            case R.id.md_mag1a:
                mediaPlayer = MediaPlayer.create(this, R.raw.mag1a);
                mediaPlayer.start();
                break;

            case R.id.md_g1ilmu:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1ilmu);
                mediaPlayer.start();
                break;

            case R.id.md_g1ajab:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1ajab);
                mediaPlayer.start();
                break;

            case R.id.md_g1ajam:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1ajam);
                mediaPlayer.start();
                break;
            case R.id.md_g1ailam:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1ailam);
                mediaPlayer.start();
                break;
            case R.id.md_g1araba:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1araba);
                mediaPlayer.start();
                break;
            case R.id.md_g1askar:
                mediaPlayer = MediaPlayer.create(this, R.raw.g1askar);
                mediaPlayer.start();
                break;

        }
        // An id that matches no case leaves mediaPlayer null after releaseMP, so the method
        // returns without setting a listener.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }
    /**
     * Frees the shared player and nulls the field, so later null checks see no player; any
     * exception is printed instead of thrown.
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
     * Only logs; the finished player stays allocated until the next clip or onDestroy releases it.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(LOG_TAG, "onCompletion");
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees any player still held, so it does not outlive the activity.
        releaseMP();
    }



}
