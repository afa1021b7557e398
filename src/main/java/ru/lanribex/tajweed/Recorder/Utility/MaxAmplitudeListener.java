package ru.lanribex.tajweed.Recorder.Utility;

/**
 * Despite its getter-like name, this method receives a value rather than returning one.
 */
public interface MaxAmplitudeListener {
    /**
     * Receives the current max amplitude of the recording, e.g. to visualise it.
     *
     * @param maxAmplitude Current max amplitude
     */
    void getMaxAmplitude(int maxAmplitude);
}
