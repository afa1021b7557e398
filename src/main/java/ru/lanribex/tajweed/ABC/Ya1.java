/*
 * Shows one lesson screen from the makhraj_ya layout and plays short audio clips for it. A tap on
 * the imageViewYa button plays a clip and opens an image dialog, the dialog button opens a text
 * dialog, and the draw button opens a drawing screen whose result comes back through
 * onActivityResult. All playback shares the one mediaPlayer field: onClickStartYa always calls
 * releaseMP before creating a new player, so each tap frees the previous player first. onDestroy
 * releases whatever player is left.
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

public class Ya1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * The one player for this screen; it is null before the first clip and after releaseMP
     * succeeds.
     */
    MediaPlayer mediaPlayer;
    ImageButton imageButton;
    Button button;


    final String LOG_TAG = "myLogs";
    /**
     * Request code passed to the drawing screen; onActivityResult reacts only to a result carrying
     * this same value.
     */
    private final int REQ_DRAWING = 10001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_ya);

        imageButton = findViewById(R.id.imageViewYa);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip and the image dialog both start from the same tap, clip first.
                onClickStartYa(v);

                // The only button added has an empty listener, so pressing it runs no code from
                // this class.
                new MaDialogImage.Builder(Ya1.this)
                        .setImage(R.drawable.ya)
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

                // Text dialog built from the fag title and Bya message resources; its single
                // button also has an empty listener.
                new MaDialog.Builder(Ya1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bya))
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

            public void onClick(View view) {
                // Passing REQ_DRAWING is what lets onActivityResult recognise the drawing screen's
                // reply.
                DrawingActivityBuilder.getInstance(Ya1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);

            }

        });





        ActionBar ab = getSupportActionBar();
        // requireNonNull makes a missing action bar fail here with NullPointerException; the up
        // arrow enabled here is handled by onOptionsItemSelected.
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);




    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are required: a cancelled drawing, or a result for any other request code,
        // shows nothing.
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            // Shows the DrawingPath extra sent back by the drawing screen as a long toast.
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Public and taking a View so it fits the click-handler signature; within this class only the
     * imageViewYa listener calls it, and the view's id picks the raw clip.
     */
    public void onClickStartYa(View view) {

        // Releasing before the switch stops the old clip on every call, and leaves mediaPlayer
        // null if no case matches.
        releaseMP();

        switch (view.getId()) {

            case R.id.imageViewYa:
                // The image tap plays ya1, while imageButtonYa below plays ya, so the two ids give
                // different clips.
                mediaPlayer = MediaPlayer.create(this, R.raw.ya1);
                mediaPlayer.start();
                break;



            case R.id.ya_ai:
                mediaPlayer = MediaPlayer.create(this, R.raw.ai);
                mediaPlayer.start();
                break;
            case R.id.ya_amraini:
                mediaPlayer = MediaPlayer.create(this, R.raw.amraini);
                mediaPlayer.start();
                break;
            case R.id.ya_aiman:
                mediaPlayer = MediaPlayer.create(this, R.raw.aiman);
                mediaPlayer.start();
                break;
            case R.id.ya_aimu:
                mediaPlayer = MediaPlayer.create(this, R.raw.aimu);
                mediaPlayer.start();
                break;
            case R.id.ya_maitu:
                mediaPlayer = MediaPlayer.create(this, R.raw.maitu);
                mediaPlayer.start();
                break;
            case R.id.ya_zaitu:
                mediaPlayer = MediaPlayer.create(this, R.raw.zaitu);
                mediaPlayer.start();
                break;
            case R.id.ya_raiyu:
                mediaPlayer = MediaPlayer.create(this, R.raw.raiyu);
                mediaPlayer.start();
                break;
            case R.id.ya_ramyu:
                mediaPlayer = MediaPlayer.create(this, R.raw.ramyu);
                mediaPlayer.start();
                break;
            case R.id.ya_yaman:
                mediaPlayer = MediaPlayer.create(this, R.raw.yaman);
                mediaPlayer.start();
                break;
            case R.id.ya_maryam:
                mediaPlayer = MediaPlayer.create(this, R.raw.maryam);
                mediaPlayer.start();
                break;
            case R.id.ya_maizar:
                mediaPlayer = MediaPlayer.create(this, R.raw.maizar);
                mediaPlayer.start();
                break;
            case R.id.ya_maitaini:
                mediaPlayer = MediaPlayer.create(this, R.raw.maitaini);
                mediaPlayer.start();
                break;



            case R.id.imageButtonYa:
                mediaPlayer = MediaPlayer.create(this, R.raw.ya);
                mediaPlayer.start();
                break;
            case R.id.imageButtonYi:
                mediaPlayer = MediaPlayer.create(this, R.raw.yi);
                mediaPlayer.start();
                break;
            case R.id.imageButtonYu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yu);
                mediaPlayer.start();
                break;


        }

        // mediaPlayer is null here when the id matched no case, for example a view not listed
        // above; then nothing plays and no listener is set.
        if (mediaPlayer == null) return;
        // Completion only logs, so a finished player stays in the field until the next tap or
        // onDestroy releases it.
        mediaPlayer.setOnCompletionListener(this);

    }
    /**
     * Releases and clears the shared player; if release throws, the trace is printed and the field
     * keeps the old reference.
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
    public boolean onOptionsItemSelected (MenuItem item){

        // Every menu item, the up arrow included, acts as back, and returning true marks the item
        // as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Logs under myLogs, so the end of each clip shows in logcat.
        Log.d(LOG_TAG, "onCompletion");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen is destroyed, so this activity holds no player after
        // that.
        releaseMP();

    }

}
