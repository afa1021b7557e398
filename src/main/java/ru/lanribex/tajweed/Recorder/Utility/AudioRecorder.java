/*
 * startRecord sets up a new MediaRecorder writing AAC in MPEG-4 from the microphone to filePath.
 * If prepare succeeds, it posts tick runnables on a main-looper handler; each tick reports a value
 * and posts itself again until stopRecord removes it. Listeners must be set before startRecord,
 * because only those present then get ticks. The public flags isRecord and isSave let the caller
 * choose between starting, stopping and playing back. Given an Activity, a lifecycle callback
 * stops a running recording when that activity is destroyed.
 */
package ru.lanribex.tajweed.Recorder.Utility;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

/**
 * Records the microphone into one file; while recording it hands the max amplitude and the
 * elapsed time to its listeners. Made for a screen, it stops a running recording when that screen
 * is destroyed.
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    /**
     * Delay in milliseconds between timer reports.
     */
    private static final int TIMER_INTERVAL = 1000;

    /**
     * True from a successful start until stopRecord; it stays false if prepare fails.
     */
    public boolean isRecord;
    /**
     * Set by the first stopRecord and never reset, even though each new start overwrites the file.
     */
    public boolean isSave;

    private final String filePath;
    private final Handler handler;
    private MediaRecorder mediaRecorder;
    private MaxAmplitudeListener maxAmplitudeListener;
    private int amplitudeInterval;
    private TimerUpdateListener timerUpdateListener;
    private long startTime;

    public AudioRecorder(Context context, String filePath) {
        this.filePath = filePath;
        // The main looper runs the tick callbacks on the UI thread, so listeners may update views
        // directly.
        handler = new Handler(context.getMainLooper());
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    // The lifecycle callbacks are application-wide, so it checks for its own
                    // activity. It unregisters itself so it runs only once.
                    if (destroyed != activity) return;
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    if (isRecord) stopRecord();
                }

                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }
            });
        }
    }

    public void setMaxAmplitudeListener(MaxAmplitudeListener listener, int interval) {
        maxAmplitudeListener = listener;
        amplitudeInterval = interval;
    }

    public void setTimerUpdateListener(TimerUpdateListener listener) {
        timerUpdateListener = listener;
    }

    public void startRecord() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(filePath);
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.e(TAG, "prepare failed", e);
            mediaRecorder.release();
            mediaRecorder = null;
            // On failure isRecord stays false and no ticks are posted.
            return;
        }
        mediaRecorder.start();
        isRecord = true;
        startTime = SystemClock.elapsedRealtime();
        // post runs the first tick at once. The timer then reports about 0, 1000, 2000 ms, and so
        // on.
        if (maxAmplitudeListener != null) handler.post(amplitudeTick);
        if (timerUpdateListener != null) handler.post(timerTick);
    }

    public void stopRecord() {
        // The ticks are removed before mediaRecorder is nulled, so amplitudeTick never reads a
        // released recorder.
        handler.removeCallbacks(amplitudeTick);
        handler.removeCallbacks(timerTick);
        mediaRecorder.stop();
        mediaRecorder.release();
        mediaRecorder = null;
        isRecord = false;
        isSave = true;
    }

    private final Runnable amplitudeTick = new Runnable() {
        @Override
        public void run() {
            maxAmplitudeListener.getMaxAmplitude(mediaRecorder.getMaxAmplitude());
            handler.postDelayed(this, amplitudeInterval);
        }
    };

    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            // elapsedRealtime keeps counting through device sleep and ignores wall-clock changes,
            // so the elapsed time is not thrown off by clock adjustments.
            timerUpdateListener.onTimeChange(SystemClock.elapsedRealtime() - startTime);
            handler.postDelayed(this, TIMER_INTERVAL);
        }
    };
}
