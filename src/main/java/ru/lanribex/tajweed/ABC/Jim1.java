/*
 * Activity that plays recorded sounds when its views are tapped, shows two kinds of dialog and
 * starts a drawing screen. onCreate wires three listeners. The large letter image plays a clip via
 * onClickStartJim and builds an image dialog. The dialog button builds a text-and-image dialog.
 * The draw button launches the drawing screen under REQ_DRAWING, which onActivityResult checks.
 * The single mediaPlayer field is shared by onClickStartJim, releaseMP and onDestroy: every new
 * clip releases the previous player first, and onDestroy releases the last one.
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

/**
 * Implements OnCompletionListener so that each player made in onClickStartJim can report
 * completion to this activity.
 */
public class Jim1 extends AppCompatActivity implements MediaPlayer.OnCompletionListener {


    Button button;
    ImageButton imageButton;


    /**
     * Tag used only by onCompletion's debug log.
     */
    final String LOG_TAG = "myLogs";

    /**
     * The one live player, or null after releaseMP; it is released before every reassignment in
     * onClickStartJim.
     */
    MediaPlayer mediaPlayer;
    /**
     * Request code given to draw() and matched in onActivityResult to pick out the drawing
     * screen's reply.
     */
    private final int REQ_DRAWING = 10001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makhraj_jim);


        imageButton = findViewById(R.id.imageViewJim);
        // Tapping the large letter plays its sound and opens it enlarged in an image dialog.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view has id imageViewJim, so onClickStartJim plays raw jim before the
                // image dialog is built.
                onClickStartJim(v);
                new MaDialogImage.Builder(Jim1.this)
                        .setImage(R.drawable.jim)
                        .AddNewButton(R.style.AppTheme,(getString(R.string.madial)), new MaDialogListener() {
                            // Empty callback: the dialog's button triggers no code of this
                            // activity.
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
                // Information dialog built from string resources fag and Bjim with the shared
                // drawable image; its button callback is also empty.
                new MaDialog.Builder(Jim1.this)
                        .setTitle(getString(R.string.fag))
                        .setMessage(getString(R.string.Bjim))
                        .setImage(R.drawable.image)
                        .AddNewButton(R.style.AppTheme,(getString(R.string.madial)), new MaDialogListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .build();
            }
        });

        Button buttondraw = findViewById(R.id.buttondraw);
        // Starts the drawing screen for a result, whose reply reaches onActivityResult with
        // REQ_DRAWING.
        buttondraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start activity
                DrawingActivityBuilder.getInstance(Jim1.this)
                        .enableToast(true)
                        .setTitle(R.string.drawing)
                        .setDefaultUtility(5)
                        .draw(REQ_DRAWING);
            }
        });

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws during onCreate if the theme has no action bar; the Up arrow it
        // enables is handled in onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled drawing or a result for another request shows nothing; only a successful
        // drawing reply shows its DrawingPath extra in a long toast.
        if(requestCode == REQ_DRAWING && resultCode == RESULT_OK) {
            Toast.makeText(this, data.getStringExtra("DrawingPath"), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the Up arrow included, behaves as Back, and true reports the item as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Picks the clip purely from the given view's id and starts it.
     */
    public void onClickStartJim (View view) {

        // Frees the previous player, stopping its clip, before the field is replaced; without this
        // each tap would leave a player unreleased.
        releaseMP();


        // An id with no case starts nothing.
        switch (view.getId()) {
            case R.id.imageViewJim:
                mediaPlayer = MediaPlayer.create(this, R.raw.jim);
                mediaPlayer.start();
                break;

            case R.id.imageButtonJa:
                mediaPlayer = MediaPlayer.create(this, R.raw.ja);
                mediaPlayer.start();
                break;

            case R.id.imageButtonJi:
                mediaPlayer = MediaPlayer.create(this, R.raw.ji);
                mediaPlayer.start();
                break;

            case R.id.imageButtonJu:
                mediaPlayer = MediaPlayer.create(this, R.raw.ju);
                mediaPlayer.start();
                break;

            case R.id.j_fajru:
                mediaPlayer = MediaPlayer.create(this, R.raw.fajru);
                mediaPlayer.start();
                break;

            case R.id.j_jabal:
                mediaPlayer = MediaPlayer.create(this, R.raw.jabal);
                mediaPlayer.start();
                break;

            case R.id.j_jamal:
                mediaPlayer = MediaPlayer.create(this, R.raw.jamal);
                mediaPlayer.start();
                break;

            case R.id.j_jin:
                mediaPlayer = MediaPlayer.create(this, R.raw.jin);
                mediaPlayer.start();
                break;

            case R.id.j_yastajlibu:
                mediaPlayer = MediaPlayer.create(this, R.raw.yastajlibu);
                mediaPlayer.start();
                break;

            // Ids and resource names differ here: j_jauhar plays raw jawhar, and likewise j_jaurab
            // plays jawrab and j_tajauraba plays tajawraba.
            case R.id.j_jauhar:
                mediaPlayer = MediaPlayer.create(this, R.raw.jawhar);
                mediaPlayer.start();
                break;

            case R.id.j_jaurab:
                mediaPlayer = MediaPlayer.create(this, R.raw.jawrab);
                mediaPlayer.start();
                break;

            case R.id.j_jar:
                mediaPlayer = MediaPlayer.create(this, R.raw.jar);
                mediaPlayer.start();
                break;

            case R.id.j_istajlaba:
                mediaPlayer = MediaPlayer.create(this, R.raw.istajlaba);
                mediaPlayer.start();
                break;

            case R.id.j_ajru:
                mediaPlayer = MediaPlayer.create(this, R.raw.ajru);
                mediaPlayer.start();
                break;

            case R.id.j_tajauraba:
                mediaPlayer = MediaPlayer.create(this, R.raw.tajawraba);
                mediaPlayer.start();
                break;

            case R.id.j_jam:
                mediaPlayer = MediaPlayer.create(this, R.raw.jam);
                mediaPlayer.start();
                break;
        }
        // When no case matched, the field is normally still null from releaseMP, so only a new
        // player gets the listener.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    /**
     * Releases the player and nulls the field; if release throws, the trace is printed and the old
     * reference stays.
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
     * Only logs; the finished player is kept until the next tap or onDestroy releases it.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the remaining player so it does not outlive the activity.
        releaseMP();
    }

}
