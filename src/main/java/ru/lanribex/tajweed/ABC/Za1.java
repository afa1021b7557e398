/*
 * Shows one lesson screen from the makhraj_za layout and plays a raw clip chosen by the tapped
 * view's id. The imageViewZa tap plays its clip and opens an image dialog, the dialog button opens
 * a text dialog, and the draw button opens a drawing screen whose saved path comes back in
 * onActivityResult. One shared mediaPlayer field holds the current player; onClickStartZa frees it
 * through releaseMP before creating the next one, and onDestroy frees the last one.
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

public class Za1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * The single player; null before any clip and after a successful releaseMP.
     */
    MediaPlayer mediaPlayer;
    ImageButton imageButton;
    Button button;
    final String LOG_TAG = "myLogs";
    /**
     * Request code for the drawing screen, matched again in onActivityResult.
     */
    private final int REQ_DRAWING = 10001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_za);

        imageButton = findViewById(R.id.imageViewZa);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip starts before the image dialog is built, both from one tap.
                onClickStartZa(v);

                new MaDialogImage.Builder(Za1.this)
                        .setImage(R.drawable.za)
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

                // Text dialog built from the fag and Bza string resources, with one button whose
                // listener is empty.
                new MaDialog.Builder(Za1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bza))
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
                // draw(REQ_DRAWING) tags the launch, so its result can be told apart in
                // onActivityResult.
                DrawingActivityBuilder.getInstance(Za1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);

            }

        });
        ActionBar ab = getSupportActionBar();
        // A null action bar throws here at once; the up arrow enabled here is handled by
        // onOptionsItemSelected.
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with this request code shows a toast; cancelled or unrelated
        // results are ignored.
        if (requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item, the up arrow included, triggers back; returning true marks it handled.
        onBackPressed();
        return true;
    }


    /**
     * Public with a View parameter so it fits the click-handler signature; in this class only the
     * imageViewZa listener calls it, and the id selects the raw clip.
     */
    public void onClickStartZa(View view) {

        // Releasing first stops the previous clip, and leaves mediaPlayer null when no case below
        // matches.
        releaseMP();

        switch (view.getId()) {

            case R.id.imageViewZa:
                // imageViewZa plays za1, while imageButtonZa plays za, so these two ids play
                // different clips.
                mediaPlayer = MediaPlayer.create(this, R.raw.za1);
                mediaPlayer.start();
                break;

            case R.id.z_az:
                mediaPlayer = MediaPlayer.create(this, R.raw.az);
                mediaPlayer.start();
                break;
            case R.id.z_iz:
                mediaPlayer = MediaPlayer.create(this, R.raw.iz);
                mediaPlayer.start();
                break;
            case R.id.z_uz:
                mediaPlayer = MediaPlayer.create(this, R.raw.uz);
                mediaPlayer.start();
                break;
            case R.id.z_azru:
                mediaPlayer = MediaPlayer.create(this, R.raw.azru);
                mediaPlayer.start();
                break;
            case R.id.z_uzru:
                mediaPlayer = MediaPlayer.create(this, R.raw.uzru);
                mediaPlayer.start();
                break;
            case R.id.z_izru:
                mediaPlayer = MediaPlayer.create(this, R.raw.izru);
                mediaPlayer.start();
                break;
            case R.id.z_zar:
                mediaPlayer = MediaPlayer.create(this, R.raw.zar);
                mediaPlayer.start();
                break;
            case R.id.z_zur:
                mediaPlayer = MediaPlayer.create(this, R.raw.zur);
                mediaPlayer.start();
                break;
            case R.id.z_zir:
                mediaPlayer = MediaPlayer.create(this, R.raw.zir);
                mediaPlayer.start();
                break;



            case R.id.imageButtonZa:
                mediaPlayer = MediaPlayer.create(this, R.raw.za);
                mediaPlayer.start();
                break;

            case R.id.imageButtonZi:
                mediaPlayer = MediaPlayer.create(this, R.raw.zi);
                mediaPlayer.start();
                break;

            case R.id.imageButtonZu:
                mediaPlayer = MediaPlayer.create(this, R.raw.zu);
                mediaPlayer.start();
                break;

        }


        // Null here means the id matched no case, so no clip plays and no listener is attached.
        if (mediaPlayer == null) return;
        // Completion only logs; the player is freed later by the next call or by onDestroy.
        mediaPlayer.setOnCompletionListener(this);


    }
    /**
     * Frees and clears the shared player; if release throws, the trace is printed and the old
     * reference stays in the field.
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
        // Writes a myLogs entry each time a clip finishes.
        Log.d(LOG_TAG, "onCompletion");



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player when the screen is destroyed, so this activity holds no player
        // after that.
        releaseMP();

    }
}
