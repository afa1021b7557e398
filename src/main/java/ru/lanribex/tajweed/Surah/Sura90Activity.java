/*
 * Shows a screen where each button plays one recorded clip, and where the user can record their
 * own voice and play it back. onCreate binds the views. Once all three storage and microphone
 * permissions are granted, init wires up the record, timer and playback controls; if they are not
 * granted yet, init runs later from onRequestPermissionsResult. Clip playback keeps a single
 * MediaPlayer in a field. Each clip button releases the previous player before creating a new one,
 * the pause and resume buttons act on whichever player is current, and onPause and onDestroy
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

public class Sura90Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Holds the one clip player at a time. It is null before any clip is chosen and after
     * releaseMP or onPause, which is why every use checks for null first.
     */
    MediaPlayer mediaPlayer;

    private FloatingActionButton floatingActionButton;
    private FloatingActionButton floatingActionButtonPlay;
    private TextView timeCountText;
    /**
     * Set only in init, so it stays null until every permission has been granted.
     */
    private String filePath;

    /**
     * Tags the permission request so onRequestPermissionsResult can tell this answer apart from
     * any other.
     */
    private static final int REQUEST_CODE = 345;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sura90);

        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);

        // Until init runs, the record and play buttons have no click listeners, so without the
        // permissions they do nothing when tapped.
        if (isPermission()) {
            init();
        }else {
            requestPermissions();
        }

        ActionBar actionbar = getSupportActionBar();
        // requireNonNull fails at once with a NullPointerException if the activity's theme
        // provides no support action bar.
        Objects.requireNonNull(actionbar).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Every selected menu item, including the up arrow enabled in onCreate, is handled as a back
     * press and reported as consumed.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    private void init() {
        // The file name is fixed, so every recording on this screen uses the same cache path, and
        // the player dialog later reads that same path.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";

        final AudioRecorder audioRecorder = new AudioRecorder(this, filePath);

        floatingActionButton.setOnClickListener((view) ->{
                // The recorder's own isRecord flag decides which way the toggle goes; the icon
                // becomes stop while recording and goes back to the microphone afterwards.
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
                // The long is read as milliseconds, and formatting in UTC makes it show as an
                // elapsed duration rather than a local clock time: 75000 becomes "01:15". Minutes
                // wrap after an hour, so 3660000 becomes "01:00".
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String textTime = format.format(timeCount);
                timeCountText.setText(textTime);
            }
        });

        floatingActionButtonPlay.setOnClickListener((view) -> {
                // Playback opens only after a recording has been saved and while none is in
                // progress; otherwise the R.string.record message is shown.
                if (!audioRecorder.isSave || audioRecorder.isRecord){
                    Toast.makeText(this, R.string.record, Toast.LENGTH_LONG).show();
                }else {
                    new AudioPlayerDialog(Sura90Activity.this, filePath).show();
                }
        });
    }

    private boolean isPermission(){
        // True only when all three permissions are granted; a single denial sends onCreate down
        // the request path.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissions()
    {
        // The guard keeps the system dialog from appearing when everything is already granted.
        if(!isPermission())
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // If any permission is still denied, the dialog is shown again, so refusing keeps
        // re-prompting until the system stops showing it.
        if(requestCode==REQUEST_CODE)
        {
            // Re-checks the actual grants instead of reading grantResults, so init runs only when
            // all three are in place.
            if (isPermission()) {
                init();
            }else {
                // The break means at most one new request goes out. If no permission still
                // warrants a rationale, nothing more happens and init never runs.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }


    public void onClicksura90(View v) {
        // Releasing first ensures only one clip plays at a time: pressing a new button cuts off
        // the previous one.
        releaseMP();

        // Each button id maps to one raw clip: the basmala first, then sura90_01 through sura90_20
        // in button order.
        switch (v.getId()){
            case R.id.imageButton12:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura_basmala);
                mediaPlayer.start();
                break;
            case R.id.button218:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_01);
                mediaPlayer.start();
                break;
            case R.id.button227:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_02);
                mediaPlayer.start();
                break;
            case R.id.button228:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_03);
                mediaPlayer.start();
                break;
            case R.id.button229:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_04);
                mediaPlayer.start();
                break;
            case R.id.button230:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_05);
                mediaPlayer.start();
                break;
            case R.id.button231:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_06);
                mediaPlayer.start();
                break;
            case R.id.button232:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_07);
                mediaPlayer.start();
                break;
            case R.id.button233:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_08);
                mediaPlayer.start();
                break;
            case R.id.button234:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_09);
                mediaPlayer.start();
                break;
            case R.id.button235:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_10);
                mediaPlayer.start();
                break;
            case R.id.button236:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_11);
                mediaPlayer.start();
                break;
            case R.id.button237:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_12);
                mediaPlayer.start();
                break;
            case R.id.button238:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_13);
                mediaPlayer.start();
                break;
            case R.id.button239:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_14);
                mediaPlayer.start();
                break;
            case R.id.button240:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_15);
                mediaPlayer.start();
                break;
            case R.id.button241:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_16);
                mediaPlayer.start();
                break;
            case R.id.button242:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_17);
                mediaPlayer.start();
                break;
            case R.id.button243:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_18);
                mediaPlayer.start();
                break;
            case R.id.button244:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_19);
                mediaPlayer.start();
                break;
            case R.id.button245:
                mediaPlayer = MediaPlayer.create(this, R.raw.sura90_20);
                mediaPlayer.start();
                break;
        }
        // An id that no case matches leaves the field null after releaseMP, so there is no player
        // to attach the listener to.
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(this);
    }


    public void onClick(View v) {
        // If no clip has been chosen yet, or onPause has released it, both buttons do nothing.
        if (mediaPlayer == null) return;
        switch (v.getId()) {
            case R.id.buttonres93:
                // After a clip finishes, the player stays in the field until the next release, so
                // resume plays it again from the beginning.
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
     * The field is nulled only after release returns; if release throws, the exception is printed
     * and the old reference remains.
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
        // onPause always runs before this and already clears the player, so here it usually finds
        // null.
        releaseMP();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops and frees the clip outright. On return, a clip button must be
        // pressed again, because resume finds null.
        if (mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
