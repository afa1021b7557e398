/*
 * Shows a lesson screen with one bundled audio clip and a voice recorder for practice.
 * onClickStartqal replaces any current player with a new one for the clip, and onClick pauses or
 * resumes that same player. The mediaPlayer field is the only playback state, and releaseMP,
 * onPause and onDestroy free it and clear it. The recorder exists only after init, which onCreate
 * calls when storage and microphone permissions are already granted, or which
 * onRequestPermissionsResult calls later. Recording writes to one cache file, and that file is
 * offered for playback in a dialog once the recorder reports it saved and idle.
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

public class Tajweed016 extends AppCompatActivity implements MediaPlayer.OnCompletionListener{
    final String LOG_TAG = "myLogs";
    /**
     * Holds the current clip player or null; clearing it after each release is what lets the click
     * handlers detect that nothing is loaded.
     */
    MediaPlayer mediaPlayer;
    /**
     * Identifies this screen's permission request when its result comes back.
     */
    private static final int REQUEST_CODE = 345;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Assigned in init; the play listener that reads it is registered in the same method, so it
     * cannot be read while still null.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tajweed_016);
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        // If permissions are missing, recording setup waits for the request result, and the two
        // floating buttons get no listeners from this class until then.
        if (isPermission())
            init();
        else
            requestPermissions();

        ActionBar actionBar = getSupportActionBar();
        // Throws at once when the activity has no support action bar; the up arrow enabled here is
        // routed to onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Any menu selection, including the up arrow, goes back, and true tells the framework the
     * event is consumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
    @SuppressLint("NonConstantResourceId")
    public void onClickStartqal(View v) {
        // A fresh player per tap: the old one is freed first, so repeated taps restart the clip
        // instead of overlapping playback.
        releaseMP();
        if (v.getId() == R.id.play_qalqala) {
            Log.d(LOG_TAG, "start Raw1");
            mediaPlayer = MediaPlayer.create(this, R.raw.qalqala);
            mediaPlayer.start();
        }
        // When the tapped view is not the clip button, no player was created, and the method ends
        // without setting a listener.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }


    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        if (mediaPlayer == null) {
            return;
        }
        // Both ids act on the last started clip; pausing and then tapping the second id continues
        // from where playback stopped.
        switch (v.getId()) {


            case R.id.pauseTaj16:

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case R.id.stop_qalqala:

                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                break;
        }
    }

    /**
     * Safe to call repeatedly because of the null check, as when onDestroy follows an onPause that
     * already freed the player.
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
        // One fixed file in the app's external cache holds the recording; the playback dialog is
        // given the same path.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        // This single recorder is captured by the listeners below, so its isRecord and isSave
        // flags carry the state between taps.
        AudioRecorder audioRecorder = new AudioRecorder(this, filePath);

        // Each tap flips between starting and stopping, and the icon is set to match the state the
        // recorder was just moved into.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // The elapsed milliseconds are formatted as a date in UTC, so 75000 ms reads 01:15
                // in any time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String disp = sdf.format(currentTime);
                timeCountText.setText(disp);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog only when a recording is saved and recording is not running; in
                // every other case the toast is shown instead.
                if (audioRecorder.isSave) {
                    if (!audioRecorder.isRecord) {
                        new AudioPlayerDialog(Tajweed016.this, filePath).show();
                        return;
                    }
                }
                Toast.makeText(Tajweed016.this, R.string.record, Toast.LENGTH_LONG).show();
            }
        });
    }

    private boolean isPermission() {
        // True only if all three permissions are granted; if storage is granted but the microphone
        // is not, it returns false.
        return ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // All three permissions go into one request, whichever of them are missing, and the reply
        // is handled in onRequestPermissionsResult.
        if (!isPermission())
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A refusal prompts again while the system still shows the prompt, and init runs only
        // after all three permissions are granted.
        if (requestCode == REQUEST_CODE) {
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
     * Stopping the screen frees the clip player, so the learner taps play again after returning;
     * recording state is left alone here.
     */
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
