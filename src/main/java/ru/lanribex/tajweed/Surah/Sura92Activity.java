/*
 * Plays bundled recitation clips for this sura and lets the user record their own reading and play
 * it back. onCreate inflates the layout, finds the views and checks three permissions. If they are
 * granted, init wires the record and play buttons to an AudioRecorder; otherwise init waits until
 * onRequestPermissionsResult sees them granted. Clip buttons go through onClicksura92, which
 * releases the previous player and creates a new one. The pause and resume buttons act on that
 * same shared mediaPlayer field, and onPause and onDestroy release it.
 */
package ru.lanribex.tajweed.Surah;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.TimeZone;

import ru.lanribex.tajweed.R;
import ru.lanribex.tajweed.Recorder.Utility.AudioPlayerDialog;
import ru.lanribex.tajweed.Recorder.Utility.AudioRecorder;
import ru.lanribex.tajweed.Recorder.Utility.MaxAmplitudeListener;
import ru.lanribex.tajweed.Recorder.Utility.TimerUpdateListener;

/**
 * The class registers itself as the completion listener on each clip player it creates. The
 * callback is empty, so a finished clip keeps its player until the next clip, onPause or onDestroy
 * releases it.
 */
public class Sura92Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Tags the permission request so onRequestPermissionsResult can recognise its own result; only
     * equality with that check matters here.
     */
    private static final int REQUEST_CODE = 345;
    private TextView timeCountText;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    /**
     * Set in init and shared by the recorder and the playback dialog so both use one file; it
     * stays null until init runs.
     */
    private String filePath;
    /**
     * The single clip player for this screen; null when nothing is loaded, and replaced on each
     * clip press.
     */
    MediaPlayer mediaPlayer;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.sura92);


        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);


        // Until init runs, the record and play buttons have no listeners, so taps on them do
        // nothing while permissions are pending.
        if (isPermission())
            init();
        else requestPermissions();


        ActionBar ab = getSupportActionBar();
        // requireNonNull throws a NullPointerException if the theme provides no action bar. The up
        // arrow it enables is handled by onOptionsItemSelected.
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);


    }

    /**
     * Any menu item, including the up arrow, runs onBackPressed and is reported as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    private void init() {
        // The name is fixed inside the app's external cache directory, so every recording made on
        // this screen targets the same path.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        // The recorder is a local variable, but the listeners below capture it, so it lives as
        // long as they do.
        AudioRecorder audioRecorder = new AudioRecorder
                (Sura92Activity.this, filePath);


        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isRecord decides the toggle: the first press starts recording and shows the stop
                // icon, and the next press stops it and restores the mic icon.
                if (!audioRecorder.isRecord) {
                    audioRecorder.startRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);

                } else {
                    audioRecorder.stopRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);

                }

            }
        });

        // The amplitude callback does nothing with the values it receives.
        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            @Override
            public void getMaxAmplitude(int maxAmplitude) {
            }
        }, 50);

        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long timeMillis) {
                // Formats elapsed milliseconds as minutes and seconds, e.g. 75000 becomes "01:15".
                // The minute field wraps after an hour; the value is formatted as a date in UTC so
                // that no time zone offset shifts the minutes.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timeText = simpleDateFormat.format(timeMillis);
                timeCountText.setText(timeText);
            }

        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback needs a saved file and no recording in progress. A press during
                // recording, or before anything is saved, shows the R.string.record toast instead.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {

                    // The dialog receives the same filePath the recorder wrote to.
                    new AudioPlayerDialog(Sura92Activity.this, filePath).show();

                } else {

                    Toast.makeText(Sura92Activity.this, R.string.record, Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    private boolean isPermission() {

        // Returns true only when all three permissions are granted; && stops at the first one that
        // is missing.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissions() {
        // Re-checks first, so calling this when everything is already granted sends no request.
        if (!isPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial triggers a new request, so a user who keeps refusing is asked again on every
        // result until the system stops showing the prompt.
        if (requestCode == REQUEST_CODE) {
            if (isPermission()) {
                // Permissions granted here finish the setup that onCreate deferred.
                init();
            } else {
                // The loop re-requests at most once per result, because of the break. If no
                // permission warrants a rationale, nothing is requested and the recorder stays
                // unwired.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }


    /**
     * Releases the previous player first, so at most one clip player exists at a time. The switch
     * maps 21 verse buttons to sura92_01 through sura92_21, and imageButton12 to the basmala clip.
     */
    public void onClicksura92(View v) {
        releaseMP();

        // For example, button30 loads sura92_03. An id with no case leaves mediaPlayer null after
        // releaseMP.
        switch (v.getId()) {
            case R.id.button15:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_01);
                mediaPlayer.start();

                break;

            case R.id.button24:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_02);
                mediaPlayer.start();

                break;

            case R.id.button30:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_03);
                mediaPlayer.start();

                break;

            case R.id.button31:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_04);
                mediaPlayer.start();
                break;

            case R.id.button32:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_05);
                mediaPlayer.start();
                break;

            case R.id.button33:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_06);
                mediaPlayer.start();
                break;

            case R.id.button34:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_07);
                mediaPlayer.start();

                break;

            case R.id.button35:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_08);
                mediaPlayer.start();

                break;

            case R.id.button36:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_09);
                mediaPlayer.start();

                break;

            case R.id.button37:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_10);
                mediaPlayer.start();

                break;

            case R.id.button38:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_11);
                mediaPlayer.start();

                break;

            case R.id.button39:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_12);
                mediaPlayer.start();

                break;

            case R.id.button40:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_13);
                mediaPlayer.start();

                break;

            case R.id.button88:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_14);
                mediaPlayer.start();

                break;

            case R.id.button89:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_15);
                mediaPlayer.start();

                break;

            case R.id.button92:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_16);
                mediaPlayer.start();

                break;

            case R.id.button93:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_17);
                mediaPlayer.start();

                break;

            case R.id.button94:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_18);
                mediaPlayer.start();

                break;

            case R.id.button98:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_19);
                mediaPlayer.start();

                break;

            case R.id.button99:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_20);
                mediaPlayer.start();

                break;

            case R.id.button100:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura92_21);
                mediaPlayer.start();

                break;

            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();

                break;

        }

        // This check covers that unmatched-id case before the listener is attached.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);


    }

    /**
     * Pause and resume act on the current clip and do nothing when no player exists. Pause runs
     * only while the clip is playing, and start runs only while it is not, which resumes from the
     * paused position.
     */
    public void onClick(View view) {
        if (mediaPlayer == null) return;
        switch (view.getId()) {

            case R.id.btnPausef93:

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }

                break;
            case R.id.buttonres93:

                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }

                break;
        }


    }

    private void releaseMP() {
        if (mediaPlayer != null) {
            // The field is nulled after release so later null checks see no player. If release
            // throws, the field keeps its old value and the stack trace is printed.
            try {
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        releaseMP();
    }


    public void onCompletion(MediaPlayer mp) {
    }

    /**
     * The player is released, not paused, so after returning to the screen the resume button does
     * nothing until a clip button is pressed again.
     */
    public void onPause() {
        super.onPause();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


}
