/*
 * Runs a lesson screen with two bundled clips and a recorder for the learner's own voice.
 * onClickStart17 chooses the clip by the tapped view id and always replaces the current player,
 * and onClick pauses or resumes whichever clip was loaded last. The single mediaPlayer field is
 * shared by these handlers and is freed and cleared by releaseMP, onPause and onDestroy. Recording
 * is set up in init only after storage and microphone permissions are held, either at creation or
 * when the permission result arrives. The record button toggles one AudioRecorder, and the play
 * button shows the saved file in a dialog once it exists and recording has stopped.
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

public class Tajweed017 extends AppCompatActivity implements MediaPlayer.OnCompletionListener{
    final String LOG_TAG = "myLogs";
    /**
     * Holds the player for whichever clip was started last, or null when none is loaded or it has
     * been released.
     */
    MediaPlayer mediaPlayer;
    /**
     * Lets onRequestPermissionsResult react only to the request this activity made.
     */
    private static final int REQUEST_CODE = 345;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Assigned in init; read only by the play listener registered there.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tajweed_017);
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        // Until permissions are granted, init does not run, so the record and play buttons have no
        // listeners from this class.
        if (isPermission())
            init();
        else
            requestPermissions();

        ActionBar actionBar = getSupportActionBar();
        // A missing support action bar throws here; the enabled up arrow is handled by
        // onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Every menu item, the up arrow included, acts as back, and returning true consumes the event.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    public void onClickStart17(View v) {
        // The old player is freed before either clip is created, so switching between the two
        // buttons never leaves both clips playing.
        releaseMP();
        // Each clip button maps to its own raw resource; for example, the second button loads the
        // second clip and releases the first.
        switch (v.getId()) {
            case R.id.play_ismullah1:
                Log.d(LOG_TAG, "start Raw1");
                mediaPlayer = MediaPlayer.create(this, R.raw.lamismulah1);
                mediaPlayer.start();
                break;
            case R.id.play_ismullah12:
                Log.d(LOG_TAG, "start Raw2");
                mediaPlayer = MediaPlayer.create(this, R.raw.lamismullahi2);
                mediaPlayer.start();
                break;
        }
        // Any view id outside the switch leaves the field null after releaseMP, so no completion
        // listener is attached.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }


    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        if (mediaPlayer == null) {
            return;
        }
        // Pause and resume work on whichever of the two clips is loaded, not only the one named in
        // the case ids.
        switch (v.getId()) {


            case R.id.pauseTaj17:

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case R.id.stop_ismullah1:

                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                break;
        }
    }

    /**
     * Can be called when nothing is loaded; the null check skips the release, as when onDestroy
     * runs after onPause.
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
        // Both clips share this screen, but the recording always goes to this single cache file,
        // which the play dialog also opens.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        // The listeners below all use this one captured recorder, so its flags, not activity
        // fields, hold the recording state between taps.
        AudioRecorder audioRecorder = new AudioRecorder(this, filePath);

        // A tap starts recording when idle and stops it when active, and the icon is set to stop
        // or mic to match.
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
                // mm:ss of the elapsed milliseconds in UTC; 75000 ms gives 01:15 in any time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String disp = sdf.format(currentTime);
                timeCountText.setText(disp);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both conditions must hold: a saved recording and no recording in progress;
                // otherwise the user gets the toast.
                if (audioRecorder.isSave) {
                    if (!audioRecorder.isRecord) {
                        new AudioPlayerDialog(Tajweed017.this, filePath).show();
                        return;
                    }
                }
                Toast.makeText(Tajweed017.this, R.string.record, Toast.LENGTH_LONG).show();
            }
        });
    }

    private boolean isPermission() {
        // Needs all three grants at once; for example, a granted microphone with storage refused
        // still returns false.
        return ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // Asks for all three in one request whenever any is missing, and the system answers
        // through onRequestPermissionsResult.
        if (!isPermission())
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results loop back to the request until all three are held or the system stops
        // showing the prompt; once all are held, recording is initialised once.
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
     * Leaving the screen frees whichever clip was loaded, and the null assignment makes the later
     * onDestroy release a no-op.
     */
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
