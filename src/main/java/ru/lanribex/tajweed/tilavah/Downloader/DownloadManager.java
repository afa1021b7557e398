/*
 * Downloads files on an AsyncTask worker thread into the directory given as params[1]. It fetches
 * either the single URL in params[0] or, when the constructor received links, each link in turn.
 * Each file is named after the text following the URL's last '/'. stopDownload is read before each
 * link and before each buffer read. When the work returns, the task stops DownloadService whatever
 * the outcome.
 */
package ru.lanribex.tajweed.tilavah.Downloader;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DownloadManager extends AsyncTask<String, Void, Void> {

    private static final String TAG = "DownloadManager";

    // Set from the main thread (DownloadService.onDestroy), read between buffer reads.
    public volatile boolean stopDownload;

    private final Context context;
    private final boolean flag;
    private final ArrayList<String> links;
    private final int downloadType;

    /**
     * Single-URL form: with links null, doInBackground downloads params[0].
     */
    public DownloadManager(Context context, boolean flag, int downloadType) {
        this(context, flag, null, downloadType);
    }

    public DownloadManager(Context context, boolean flag, ArrayList<String> links, int downloadType) {
        this.context = context;
        this.flag = flag;
        this.links = links;
        this.downloadType = downloadType;
    }

    /**
     * params[1] is always read as the target directory, while params[0] is read only when links is
     * null. A stop ends the loop at the next link; a file already being written ends at its next
     * read.
     */
    @Override
    protected Void doInBackground(String... params) {
        if (links == null) {
            download(params[0], params[1]);
        } else {
            for (String link : links) {
                if (stopDownload) {
                    break;
                }
                download(link, params[1]);
            }
        }
        return null;
    }

    private void download(String url, String location) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // A response other than 200 is logged and skipped before any file is opened. On
                // that path no file is created, and the list moves on to the next link.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, url + " answered " + connection.getResponseCode());
                    return;
                }
                // For example, a URL ending in /b/clip.mp3 is saved as clip.mp3 in location. An
                // existing file with that name is overwritten.
                File file = new File(location, url.substring(url.lastIndexOf('/') + 1));
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[4096];
                    int count;
                    // stopDownload is tested before each read, so a stop leaves a partly written
                    // file. try-with-resources still closes both streams.
                    while (!stopDownload && (count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            } finally {
                // Runs on the early return and on exceptions too, so the connection is always
                // released.
                connection.disconnect();
            }
        } catch (IOException e) {
            // A failed link is only logged. In list mode the loop goes on to the next link.
            Log.e(TAG, "Download of " + url + " failed", e);
        }
    }

    /**
     * Runs on the main thread after doInBackground returns, even when every download failed or was
     * stopped.
     */
    @Override
    protected void onPostExecute(Void result) {
        context.stopService(new Intent(context, DownloadService.class));
    }
}
