/*
 * Plays the bundled verse clips of one surah on button taps and lets the user record a recitation
 * and then listen to it. Each verse tap releases the previous MediaPlayer and creates a fresh one,
 * so at most one clip is held at a time. Separate pause and resume buttons act on it, and onPause
 * and onDestroy free it. The recording controls are attached in init, which runs only after
 * read-storage, write-storage and record-audio permission are all granted, from onCreate or from
 * the permission result. The recorder object is captured by those listeners and is not kept in a
 * field.
 */
package ru.lanribex.tajweed.Surah;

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

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Sura87Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener  {

    /**
     * Current verse player. It is null until a verse is tapped and again after every release, and
     * each handler tests for that before touching it.
     */
    MediaPlayer mediaPlayer;

    private FloatingActionButton floatingActionButton;
    private FloatingActionButton floatingActionButtonPlay;
    private TextView timeCountText;

    private String filePath;

    /**
     * Must match between requestPermissions and onRequestPermissionsResult, so that the result is
     * recognised as this screen's request.
     */
    private static final int REQUEST_CODE = 345;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura87);


        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        // Without all three permissions, init is deferred and the record and play buttons stay
        // without listeners.
        if (isPermission()) {
            init();
        } else {
            requestPermissions();
        }


        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no action bar. The up arrow it enables is routed through
        // onOptionsItemSelected.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, goes back; true tells the framework the selection
        // was handled.
        onBackPressed();
        return true;
    }


    private void init() {
        // Uses the same fixed name in the app's external cache directory as Sura86Activity, so a
        // recording made on either screen is the file the other plays.
        filePath = getExternalCacheDir().getAbsolutePath()+"/audio.mp3";
        // Only the anonymous listeners below hold this recorder, and every call to init replaces
        // it with a new one.
        AudioRecorder audioRecorder = new AudioRecorder(this, filePath);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles on isRecord. It starts recording and shows the stop icon,
                // then on the next tap stops and brings back the mic icon.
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
            public void getMaxAmplitude(int amplitude) {
            }
        }, 50);

        audioRecorder.setTimerUpdateListener(new TimerUpdateListener() {
            @Override
            public void onTimeChange(long timeMilliSecond) {
                // Elapsed milliseconds are formatted as a date, so only minutes and seconds appear
                // and the count wraps to 00:00 after an hour; UTC keeps a time zone offset that is
                // not whole hours from shifting the minutes.
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                // For example, 130,000 ms appears as 02:10.
                String time = format.format(timeMilliSecond);
                timeCountText.setText(time);
            }
        });

        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown only for a saved recording that is not still being made. Any
                // other state gives a long toast with R.string.record.
                if (audioRecorder.isSave && !audioRecorder.isRecord)
                    new AudioPlayerDialog(Sura87Activity.this,filePath).show();
                else
                    Toast.makeText(Sura87Activity.this, R.string.record, Toast.LENGTH_LONG).show();
            }
        });
    }


    private boolean isPermission() {
        // All three permissions must be granted for this to return true.
        return ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // The guard skips the system dialog when nothing is missing. Otherwise all three
        // permissions are requested together.
        if (!isPermission())
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A still-missing permission triggers another request straight away, so the prompt repeats
        // until all three are granted or the system stops showing it.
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




    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    public void onClicksura87(View v) {
        // Releasing before the switch stops any clip still playing, so a new tap always replaces
        // the old player.
        releaseMP();
        // Each id maps to one raw clip. imageButton12 plays the basmala and button302 to button320
        // play verses 01 to 19 in order; for example, button310 gives sura87_09.
        switch (v.getId()) {
            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;
            case R.id.button302:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura87_01);
                mediaPlayer.start();
                break;
            case R.id.button303:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_02);
                mediaPlayer.start();
                break;
            case R.id.button304:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura87_03);
                mediaPlayer.start();
                break;
            case R.id.button305:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_04);
                mediaPlayer.start();
                break;
            case R.id.button306:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_05);
                mediaPlayer.start();
                break;
            case R.id.button307:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_06);
                mediaPlayer.start();
                break;
            case R.id.button308:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_07);
                mediaPlayer.start();
                break;
            case R.id.button309:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_08);
                mediaPlayer.start();
                break;
            case R.id.button310:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_09);
                mediaPlayer.start();
                break;
            case R.id.button311:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_10);
                mediaPlayer.start();
                break;
            case R.id.button312:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_11);
                mediaPlayer.start();
                break;
            case R.id.button313:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_12);
                mediaPlayer.start();
                break;
            case R.id.button314:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_13);
                mediaPlayer.start();
                break;
            case R.id.button315:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_14);
                mediaPlayer.start();
                break;
            case R.id.button316:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_15);
                mediaPlayer.start();
                break;
            case R.id.button317:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_16);
                mediaPlayer.start();
                break;
            case R.id.button318:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_17);
                mediaPlayer.start();
                break;
            case R.id.button319:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_18);
                mediaPlayer.start();
                break;
            case R.id.button320:
                mediaPlayer = MediaPlayer.create(this,R.raw.sura87_19);
                mediaPlayer.start();
                break;

        }
        // An unmatched id leaves mediaPlayer null after releaseMP, so no listener is attached.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }

    public void onClick(View v) {
        // Both buttons are ignored until some verse clip has been created.
        if (mediaPlayer == null) return;
        switch (v.getId()) {
            case R.id.btnPausef93:
                if(mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case R.id.buttonres93:
                // Resume continues a paused clip from its position; after a clip has ended, start
                // replays it from the beginning.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                break;
        }
    }

    private void releaseMP(){
        // The field is set to null only after a successful release, and that null is what the
        // other handlers check.
        if(mediaPlayer!=null){
            try {
                mediaPlayer.release();
                mediaPlayer=null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Normally finds nothing to release, since onPause has already freed the player.
        releaseMP();
    }

    @Override
    public void onPause() {
        super.onPause(); // всегда вначале
        // Frees the player whenever the screen is left. Nothing restarts it on return until
        // another verse is tapped.
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }
}
