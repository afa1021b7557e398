package ru.lanribex.tajweed.Recorder.Utility;

/**
 * Listener that passes timer updates to a specific callback.
 */
public interface TimerUpdateListener {
    /**
     * Receives the timer's current value on each update.
     */
    void onTimeChange(long time);
}
