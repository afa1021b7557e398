/*
 * Keeps one process-wide downloading flag in a static field; it is lost when the process ends.
 */
package ru.lanribex.tajweed.tilavah.Database;

public class AppPreference {

    private static boolean downloading;

    public static void Downloading(boolean downloading) {
        AppPreference.downloading = downloading;
    }

    public static boolean isDownloading() {
        return downloading;
    }
}
