/*
 * show builds a new MediaPlayer and prepares it synchronously from filePath before the dialog
 * appears. If that fails it logs, releases the player and never shows the dialog, so onCreate's
 * button and onStop only ever see a prepared player. onCreate wires one button that toggles
 * between pause and start by reading isPlaying. onStop releases the player when the dialog goes
 * away.
 */
package ru.lanribex.tajweed.Recorder.Utility;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

import ru.lanribex.tajweed.R;

/**
 * Plays a recording, with one button that pauses and resumes it; the player is released when the
 * dialog is dismissed.
 */
public class AudioPlayerDialog extends Dialog {
    private static final String TAG = "AudioPlayerDialog";

    private final String filePath;
    private MediaPlayer mediaPlayer;

    public AudioPlayerDialog(Context context, String filePath) {
        super(context);
        this.filePath = filePath;
    }

    /**
     * Shows the dialog only when the recording can be played.
     */
    @Override
    public void show() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e(TAG, "cannot play " + filePath, e);
            mediaPlayer.release();
            return;
        }
        super.show();
        // Playback starts only after the dialog is shown, so the toggle button exists while the
        // clip is playing.
        mediaPlayer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio_player);
        Button pause = findViewById(R.id.button_pause);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label always names the next action: resume while paused, pause while
                // playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    pause.setText(R.string.resume);
                } else {
                    mediaPlayer.start();
                    pause.setText(R.string.pause);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        mediaPlayer.release();
    }
}
