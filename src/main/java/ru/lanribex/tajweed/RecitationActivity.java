/*
 * Builds a screen from what the subclass passes to the constructor. onCreate sets the title and
 * fills a list with clip buttons. It then wires the recorder at once if all three permissions are
 * held; otherwise it asks for them and wires the recorder in onRequestPermissionsResult. One
 * MediaPlayer field is shared by the clip buttons and the pause/resume handler. Each clip tap
 * releases the previous player before creating the next, and onPause releases it too, so at most
 * one clip plays. The recorder writes one cache file, which the play button opens in
 * AudioPlayerDialog.
 */
package ru.lanribex.tajweed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

import ru.lanribex.tajweed.Recorder.Utility.AudioPlayerDialog;
import ru.lanribex.tajweed.Recorder.Utility.AudioRecorder;
import ru.lanribex.tajweed.Recorder.Utility.MaxAmplitudeListener;
import ru.lanribex.tajweed.Recorder.Utility.TimerUpdateListener;

/**
 * A screen of clips to hear and a recorder to practise, as the surah and lesson screens write it:
 * one numbered button per clip (and a basmala button where there is a basmala clip), pause and
 * resume on the current clip, and the recorder once every permission is granted. A subclass names
 * only its title and its clips.
 */
public abstract class RecitationActivity extends AppCompatActivity {
    /**
     * onRequestPermissionsResult matches this code, so only the answer to this screen's own
     * request can trigger init.
     */
    private static final int REQUEST_CODE = 345;
    private final int title;
    private final int basmala;
    /**
     * Raw clip resources in button order; element i gets the label i + 1.
     */
    private final int[] clips;
    private FloatingActionButton floatingActionButton, floatingActionButtonPlay;
    private TextView timeCountText;
    private String filePath;
    /**
     * The single live clip player. It is null before the first clip is tapped and after releaseMP.
     */
    private MediaPlayer mediaPlayer;

    /**
     * @param basmala the basmala clip, or 0 where the screen has none
     */
    protected RecitationActivity(int title, int basmala, int... clips) {
        this.title = title;
        this.basmala = basmala;
        this.clips = clips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recitation);
        ((TextView) findViewById(R.id.title)).setText(title);
        LinearLayout list = findViewById(R.id.clips);
        // The basmala button goes above verse 1. For example, Sura103Activity passes a basmala and
        // three clips, giving the buttons basmala, 1, 2, 3.
        if (basmala != 0) addClipButton(list, getString(R.string.basmala), basmala);
        for (int i = 0; i < clips.length; i++) addClipButton(list, String.valueOf(i + 1), clips[i]);
        floatingActionButton = findViewById(R.id.floatingActionButton_recoder);
        floatingActionButtonPlay = findViewById(R.id.floatingActionButtonPLAY);
        timeCountText = findViewById(R.id.textView_timeCount);
        // init uses the buttons and text view found just above, so it must run after those
        // lookups.
        if (isPermission())
            init();
        else requestPermissions();
        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Every menu item, including the up arrow enabled in onCreate, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    private void addClipButton(LinearLayout list, String label, final int clip) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releasing first stops any clip in progress and frees its player, so tapping
                // another button switches clips instead of playing two at once.
                releaseMP();
                mediaPlayer = MediaPlayer.create(RecitationActivity.this, clip);
                mediaPlayer.start();
            }
        });
        list.addView(button);
    }

    private void init() {
        // Every recording overwrites this same file in the external cache directory, and the play
        // button reads that same path.
        filePath = getExternalCacheDir().getAbsolutePath() + "/audio.mp3";
        final AudioRecorder audioRecorder = new AudioRecorder(this, filePath);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRecord picks the action, and the icon then shows the next one: stop while
                // recording, mic when idle.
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
            public void onTimeChange(long time) {
                // Elapsed milliseconds shown as minutes:seconds in UTC, so no local offset is
                // added; for example 75000 ms shows 01:15.
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                timeCountText.setText(format.format(time));
            }
        });
        floatingActionButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is allowed only after at least one recording has finished and none is
                // running; otherwise a toast is shown.
                if (audioRecorder.isSave && !audioRecorder.isRecord) {
                    new AudioPlayerDialog(RecitationActivity.this, filePath).show();
                } else {
                    Toast.makeText(RecitationActivity.this, R.string.record, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private boolean isPermission() {
        // All three permissions must be granted; if any is missing, onCreate goes to
        // requestPermissions instead of init.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        if (!isPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            if (isPermission()) {
                init();
            } else {
                // After a refusal it asks again only if the system says a rationale should be
                // shown for some permission. Otherwise init never runs, and the record and play
                // buttons keep no listeners.
                for (String permission : permissions)
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        requestPermissions();
                        break;
                    }
            }
        }
    }

    /**
     * Pause and resume act on the current clip and do nothing once it has been released.
     */
    public void onClick(View view) {
        // Before any clip is tapped, and after onPause, there is no player, so pause and resume
        // return here.
        if (mediaPlayer == null) return;
        switch (view.getId()) {
            case R.id.pause:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case R.id.resume:
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
                break;
        }
    }

    private void releaseMP() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen frees the clip, so after coming back, resume does nothing until a
        // clip is tapped again.
        releaseMP();
    }
}
