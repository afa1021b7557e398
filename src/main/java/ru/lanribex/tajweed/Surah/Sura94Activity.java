/*
 * Lets the user hear individual verses of this sura and practise by recording and replaying their
 * own voice. After the layout and views are set up in onCreate, init runs only when storage and
 * microphone permissions are held, either at once or later from onRequestPermissionsResult. init
 * attaches an AudioRecorder that writes to a cache file and connects the record toggle, the
 * elapsed-time text and the playback dialog. Verse buttons go through onClicksura94, which swaps
 * the shared mediaPlayer for a new clip; onClick pauses or resumes it, and onPause and onDestroy
 * release it.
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

public class Sura94Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener{
    /**
     * Matched against requestCode in onRequestPermissionsResult to identify this screen's
     * permission request.
     */
    private static final int REQUEST_CODE = 345;
    private TextView timeCountText;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    /**
     * The recording path, assigned in init and passed to AudioPlayerDialog; it is null before
     * init.
     */
    private String filePath;
    /**
     * The current verse player; null when empty or released.
     */
    MediaPlayer mediaPlayer;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura94);


        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);


        // Without all three permissions, init is postponed and the recorder buttons stay without
        // listeners.
        if (isPermission())
            init();
        else requestPermissions();


        ActionBar ab = getSupportActionBar();
        // A missing action bar makes requireNonNull throw; the up arrow it enables routes to
        // onBackPressed through onOptionsItemSelected.
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);


    }

    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    private void init() {
        // This fixed name in the external cache directory is shared with the other sura screens.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        AudioRecorder audioRecorder = new AudioRecorder
                (Sura94Activity.this, filePath);


        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The recorder's isRecord flag drives the toggle, and the icon switches between
                // stop and mic to match.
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
                // Formats elapsed time as minutes and seconds in UTC, so 90000 ms shows "01:30";
                // past an hour the minute field wraps around.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String timeText = simpleDateFormat.format(timeMillis);
                timeCountText.setText(timeText);
            }

        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog only for a saved recording that is not still running; otherwise
                // it shows the R.string.record toast.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {

                    new AudioPlayerDialog(Sura94Activity.this, filePath).show();

                } else {

                    Toast.makeText(Sura94Activity.this, R.string.record, Toast.LENGTH_LONG).show();

                }
            }
        });
    }

    private boolean isPermission() {

        // True only when all three permissions are granted; evaluation stops at the first one that
        // is missing.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissions() {
        // Sends nothing when all permissions are already held.
        if (!isPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any denial asks again, so the prompt repeats until everything is granted or the system
        // stops showing it.
        if (requestCode == REQUEST_CODE) {
            if (isPermission()) {
                // Runs the setup that onCreate postponed.
                init();
            } else {
                // At most one re-request per result, triggered by the first permission that
                // warrants a rationale; if none does, the recorder stays unwired.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }





    /**
     * Releasing first keeps one clip player alive at a time. button186 through button193 play
     * sura94_01 through sura94_08 in order, and imageButton12 plays the basmala.
     */
    public void onClicksura94(View v) {
        releaseMP();

        switch (v.getId()) {
            case R.id.button186:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura94_01);
                mediaPlayer.start();

                break;

            case R.id.button187:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura94_02);
                mediaPlayer.start();
                break;

            case R.id.button188:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura94_03);
                mediaPlayer.start();
                break;

            case R.id.button189:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura94_04);
                mediaPlayer.start();
                break;

            case R.id.button190:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura94_05);
                mediaPlayer.start();
                break;

            case R.id.button191:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura94_06);
                mediaPlayer.start();
                break;

            case R.id.button192:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura94_07);
                mediaPlayer.start();
                break;

            case R.id.button193:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura94_08);
                mediaPlayer.start();
                break;


            case R.id.imageButton12:
                mediaPlayer=MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;

        }

        // Ids with no case leave mediaPlayer null, so the method returns before attaching the
        // listener.
        if (mediaPlayer ==null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    public void onClick(View view) {
        // Nothing happens when no clip is loaded.
        if (mediaPlayer == null) return;
        switch (view.getId()) {

            case R.id.btnPausef94:

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }

                break;
            case R.id.buttonres94:

                // Starting a paused player continues from its paused position.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }

                break;
        }


    }

    /**
     * The field is nulled after release so checks elsewhere see no player; if release throws, the
     * trace is printed and the field keeps its value.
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
     * Releases rather than pauses, so after the screen returns, resume has nothing to act on until
     * a verse is pressed again.
     */
    public void onPause() {
        super.onPause();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


}
