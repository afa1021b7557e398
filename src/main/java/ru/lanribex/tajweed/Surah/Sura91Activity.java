/*
 * Shows a screen that plays one recorded clip per button and offers voice recording with playback
 * of the result. Recording controls are wired up in init, which runs only after the read storage,
 * write storage and record audio permissions are all held: either directly from onCreate or after
 * the permission dialog returns. Clip buttons share one MediaPlayer field. Each press frees the
 * old player and creates a fresh one, pause and resume act on that field, and onPause and
 * onDestroy free it.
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

public class Sura91Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * The current clip player, or null when no clip has been picked or it has been released; every
     * method that uses it checks for that first.
     */
    MediaPlayer mediaPlayer;

    private FloatingActionButton floatingActionButton;
    private FloatingActionButton floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Assigned in init, so it remains null while permissions are missing.
     */
    private String filePath;

    /**
     * onRequestPermissionsResult checks this code before acting on a result.
     */
    private static final int REQUEST_CODE = 345;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura91);

        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        // With any permission missing, the record and play buttons stay without listeners until
        // the grant arrives.
        if (isPermission()) {
            init();
        }else {
            requestPermissions();
        }

        ActionBar actionbar = getSupportActionBar();
        Objects.requireNonNull(actionbar).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Any menu item, the up arrow included, is treated as back and reported as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    private void init() {
        // Because the name never changes, each new recording uses the same cache path that the
        // player dialog opens.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";

        final AudioRecorder audioRecorder = new AudioRecorder(this, filePath);

        floatingActionButton.setOnClickListener((view) ->{
            // The recorder's isRecord flag decides whether this tap starts or stops recording, and
            // the icon shows the action the next tap will take.
            if (!audioRecorder.isRecord){
                audioRecorder.startRecord();
                floatingActionButton.setImageResource(R.drawable.ic_stop_black_24dp);
            }else {
                audioRecorder.stopRecord();
                floatingActionButton.setImageResource(R.drawable.ic_mic_black_24dp);
            }
        });

        audioRecorder.setMaxAmplitudeListener(new MaxAmplitudeListener() {
            @Override
            public void getMaxAmplitude(int maxAmplitude) {

            }
        }, 50);


        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long timeCount) {
                // UTC stops the time zone offset from shifting the count, so it shows as an
                // elapsed time: 9000 ms gives "00:09", and 61000 gives "01:01".
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String textTime = format.format(timeCount);
                timeCountText.setText(textTime);
            }
        });

        floatingActionButtonPlay.setOnClickListener((view) -> {
            // Playback is refused while a recording is running or before one has been saved; the
            // refusal shows the R.string.record message.
            if (!audioRecorder.isSave || audioRecorder.isRecord){
                Toast.makeText(this, R.string.record, Toast.LENGTH_LONG).show();
            }else {
                new AudioPlayerDialog(Sura91Activity.this, filePath).show();
            }
        });
    }

    private boolean isPermission(){
        // All three checks must pass; any single denial makes this false.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissions()
    {
        // Avoids showing the dialog again if everything was granted in the meantime.
        if(!isPermission())
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // A refusal triggers the request again right away, while the system still shows it.
        if(requestCode==REQUEST_CODE)
        {
            // Uses a fresh grant check rather than grantResults to decide whether init can run.
            if (isPermission()) {
                init();
            }else {
                // At most one re-request is sent. If the system no longer shows a rationale for
                // any permission, init stays unrun.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }

    public void onClicksura91(View v) {
        // Frees the previous clip so that pressing another button replaces it rather than playing
        // both at once.
        releaseMP();

        // The basmala button comes first, then sura91_01 through sura91_15 follow the button
        // order.
        switch (v.getId()){
            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;
            case R.id.button104:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_01);
                mediaPlayer.start();
                break;
            case R.id.button122:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_02);
                mediaPlayer.start();
                break;
            case R.id.button123:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_03);
                mediaPlayer.start();
                break;
            case R.id.button137:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_04);
                mediaPlayer.start();
                break;
            case R.id.button138:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_05);
                mediaPlayer.start();
                break;
            case R.id.button139:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_06);
                mediaPlayer.start();
                break;
            case R.id.button209:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_07);
                mediaPlayer.start();
                break;
            case R.id.button210:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_08);
                mediaPlayer.start();
                break;
            case R.id.button211:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_09);
                mediaPlayer.start();
                break;
            case R.id.button212:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_10);
                mediaPlayer.start();
                break;
            case R.id.button213:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_11);
                mediaPlayer.start();
                break;
            case R.id.button214:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_12);
                mediaPlayer.start();
                break;
            case R.id.button215:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_13);
                mediaPlayer.start();
                break;
            case R.id.button216:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_14);
                mediaPlayer.start();
                break;
            case R.id.button217:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura91_15);
                mediaPlayer.start();
                break;
        }
        // An unmatched id leaves the field null, since releaseMP cleared it, so the method stops
        // here.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }


    public void onClick(View v) {
        // Without a current player, as before the first clip or after onPause, the buttons are
        // ignored.
        if (mediaPlayer == null) return;
        switch (v.getId()) {
            case R.id.buttonres93:
                // A clip that has finished is still held, so start plays it again from the
                // beginning.
                if (!mediaPlayer.isPlaying())
                    mediaPlayer.start();
                break;
            case R.id.btnPausef93:
                if (mediaPlayer.isPlaying())
                    mediaPlayer.pause();
                break;

        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    /**
     * If release throws, the exception is printed and the field keeps its old reference, because
     * the nulling comes after.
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
    protected void onDestroy() {
        super.onDestroy();
        // Normally a no-op, since onPause runs before onDestroy and already clears the player.
        releaseMP();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the clip when the screen leaves the foreground, so playback does not continue in
        // the background; after returning, resume has nothing to act on.
        if (mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
