/*
 * Plays one bundled lesson clip and lets the learner record their own voice and play it back.
 * Layout click handlers call onClickStart15 to build a fresh MediaPlayer and onClick to pause or
 * resume it. The shared mediaPlayer field is freed by releaseMP, onPause and onDestroy, so each
 * handler checks it for null first. Recording is wired only in init, which runs from onCreate when
 * storage and microphone permissions are already held, or from onRequestPermissionsResult once
 * they are granted. The record button toggles one AudioRecorder on a fixed cache file, and the
 * play button opens that file only when a saved recording exists and none is running.
 */
package ru.lanribex.tajweed.Tajweed;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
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

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Tajweed015 extends AppCompatActivity implements MediaPlayer.OnCompletionListener{
    final String LOG_TAG = "myLogs";
    /**
     * Null when no clip is loaded; after a release it is set back to null so later clicks return
     * early instead of touching a released player.
     */
    MediaPlayer mediaPlayer;
    /**
     * Checked in onRequestPermissionsResult so that only the result of this activity's own request
     * can trigger init.
     */
    private static final int REQUEST_CODE = 345;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Set in init and read by the play button listener, which is also set in init, so it is never
     * read before it is assigned.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tajweed_015);
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        // Without the permissions, init is deferred, and until it runs neither floating button has
        // a listener set by this class.
        if (isPermission())
            init();
        else
            requestPermissions();

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull fails right away if the theme gives no action bar; the up arrow it
        // enables is handled by onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Every menu item, the up arrow included, just goes back; returning true marks the event as
     * handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    public void onClickStart15(View v) {
        // Releasing first means a second tap restarts the clip from the beginning on a new player
        // instead of leaving two players alive.
        releaseMP();
        if (v.getId() == R.id.play_wyst) {
            Log.d(LOG_TAG, "start Raw1");
            mediaPlayer = MediaPlayer.create(this, R.raw.wistmadd);
            mediaPlayer.start();
        }
        // For any other view id nothing was created after releaseMP, so the field is null and no
        // listener is attached.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }


    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        if (mediaPlayer == null) {
            return;
        }
        // Both cases act on whichever clip was last started; a pause followed by this second id
        // continues from the paused position.
        switch (v.getId()) {


            case R.id.pauseTaj15:

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case R.id.stop_wyst:

                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                break;
        }
    }

    /**
     * The null check lets this run more than once, for example from onDestroy after onPause has
     * already cleared the field.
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

    public void onCompletion(MediaPlayer mp) {
        Log.d(LOG_TAG, "onCompletion");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMP();
    }

    private void init() {
        // Every recording on this screen uses this one path, and the play dialog reads the same
        // path.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        // The button listeners below close over this local instance, so its isRecord and isSave
        // flags, not activity fields, decide what each tap does.
        AudioRecorder audioRecorder = new AudioRecorder(this, filePath);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The one AudioRecorder captured here keeps the recording state, so the icon
                // follows audioRecorder.isRecord on every tap.
                if (!audioRecorder.isRecord) {
                    audioRecorder.startRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);
                } else {
                    audioRecorder.stopRecord();
                    floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);
                }
            }
        });

        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            @Override
            public void getMaxAmplitude(int maxAmplitude) {
            }
        }, 50);

        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long currentTime) {
                // currentTime is formatted as a date in UTC, so minutes and seconds come out right
                // in any time zone. For example, 75000 ms shows as 01:15.
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String disp = sdf.format(currentTime);
                timeCountText.setText(disp);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback needs a saved file and no recording in progress; any other state, such
                // as tapping while recording, falls through to the toast.
                if (audioRecorder.isSave) {
                    if (!audioRecorder.isRecord) {
                        new AudioPlayerDialog(Tajweed015.this, filePath).show();
                        return;
                    }
                }
                Toast.makeText(Tajweed015.this, R.string.record, Toast.LENGTH_LONG).show();
            }
        });
    }

    private boolean isPermission() {
        // All three must be granted; a single missing one, such as RECORD_AUDIO, makes this false
        // and keeps init from running.
        return ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // All three are requested together even when only some are missing; the answer arrives in
        // onRequestPermissionsResult.
        if (!isPermission())
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // While any permission is still refused and the system still shows its prompt, the
        // request is asked again, so declining keeps reopening the prompt.
        if (requestCode == REQUEST_CODE) {
            // The live permission state is checked again here rather than grantResults, so init
            // runs only when all three are held.
            if (isPermission())
                init();
            else
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
        }
    }

    /**
     * Leaving the screen frees the clip player, so after returning the clip needs a new tap on
     * play; the recorder is not touched here.
     */
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
