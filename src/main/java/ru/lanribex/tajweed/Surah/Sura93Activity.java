/*
 * Shows one sura's verses as playable clips alongside a self-recording tool. onCreate sets the
 * layout, looks up the views, then runs init right away or requests storage and microphone
 * permissions and runs init from onRequestPermissionsResult once granted. init builds an
 * AudioRecorder on a cache file and wires the record toggle, the timer text and the play-recording
 * button. onClicksura93 replaces the shared mediaPlayer with a new clip, onClick pauses or resumes
 * it, and onPause and onDestroy release it.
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

public class Sura93Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Compared with requestCode in onRequestPermissionsResult to pick out this screen's own
     * permission result.
     */
    private static final int REQUEST_CODE = 345;
    private TextView timeCountText;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    /**
     * Written by init and read by the play listener; it is null before permissions are granted.
     */
    private String filePath;
    /**
     * Holds the current verse clip, or null when none is loaded or it has been released.
     */
    MediaPlayer mediaPlayer;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura93);


        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);


        // init needs every permission in isPermission; without them it is deferred and the
        // recorder buttons stay inert.
        if (isPermission())
            init();
        else requestPermissions();


        ActionBar ab = getSupportActionBar();
        // Throws if no action bar exists; otherwise shows the up arrow, which
        // onOptionsItemSelected turns into a back press.
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);


    }

    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    private void init() {
        // This is the same fixed cache file name the other sura screens use.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        AudioRecorder audioRecorder = new AudioRecorder
                (Sura93Activity.this, filePath);


        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each press flips between starting and stopping, based on the recorder's isRecord
                // flag, and swaps the icon to match.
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
            public void onTimeChange(long timeMillis) {
                // Formats the elapsed time as minutes and seconds in UTC: 5000 ms shows "00:05",
                // and 3725000 ms (62 min 5 s) shows "02:05" because the minute field wraps.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timeText = simpleDateFormat.format(timeMillis);
                timeCountText.setText(timeText);
            }

        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A recording must be saved and not in progress; otherwise a long toast with
                // R.string.record appears.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {

                    new AudioPlayerDialog(Sura93Activity.this, filePath).show();

                } else {

                    Toast.makeText(Sura93Activity.this, R.string.record, Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    private boolean isPermission() {

        // All three checks must pass; the first denial short-circuits the rest.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissions() {
        // Skips the request entirely when everything is already granted.
        if (!isPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Re-requests on denial, so the prompt repeats until all three permissions are granted or
        // the system stops showing it.
        if (requestCode == REQUEST_CODE) {
            if (isPermission()) {
                // Completes the setup that onCreate skipped while permissions were missing.
                init();
            } else {
                // The first permission that warrants a rationale triggers a single new request. If
                // none does, the method ends with the recorder unwired.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }


    /**
     * Freeing the old player first keeps one clip player at a time. The buttons map to sura93_01
     * through sura93_11, with imageButton12 mapped to the basmala; button204, for example, plays
     * sura93_02.
     */
    public void onClicksura93(View v) {
        releaseMP();

        switch (v.getId()) {
            case R.id.button194:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_01);
                mediaPlayer.start();

                break;

            case R.id.button204:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_02);
                mediaPlayer.start();
                break;

            case R.id.button195:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_03);
                mediaPlayer.start();
                break;

            case R.id.button196:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_04);
                mediaPlayer.start();
                break;

            case R.id.button197:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_05);
                mediaPlayer.start();
                break;

            case R.id.button198:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_06);
                mediaPlayer.start();
                break;

            case R.id.button199:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_07);
                mediaPlayer.start();
                break;

            case R.id.button200:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_08);
                mediaPlayer.start();
                break;

            case R.id.button201:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_09);
                mediaPlayer.start();
                break;

            case R.id.button202:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_10);
                mediaPlayer.start();
                break;

            case R.id.button203:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura93_11);
                mediaPlayer.start();
                break;

            case R.id.imageButton12:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;

        }

        // An unmatched view id leaves the field null, so the method returns before attaching the
        // listener.
        if (mediaPlayer ==null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    public void onClick(View view) {
        // With no clip loaded, both buttons do nothing.
        if (mediaPlayer == null) return;
        switch (view.getId()) {

            case R.id.btnPausef93:

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }

                break;
            case R.id.buttonres93:

                // start here resumes a paused clip from where it stopped.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }

                break;
        }


    }

    /**
     * Nulling after release keeps later null checks accurate; an exception from release is printed
     * and leaves the field set.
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

    protected void onDestroy() {
        super.onDestroy();
        releaseMP();
    }


    public void onCompletion(MediaPlayer mp) {
    }

    /**
     * Releasing on pause means a clip cannot be resumed after the screen comes back; a new clip
     * press is needed.
     */
    public void onPause() {
        super.onPause();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


}
