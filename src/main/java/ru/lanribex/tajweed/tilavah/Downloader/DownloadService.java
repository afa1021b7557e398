/*
 * Starts one background DownloadManager task per start request, for either a single URL or a list
 * of links, and runs it on the shared AsyncTask thread pool. Every task is kept so that destroying
 * the service can flag them all to stop, and AppPreference.Downloading brackets the whole run.
 */
package ru.lanribex.tajweed.tilavah.Downloader;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

import ru.lanribex.tajweed.tilavah.Database.AppPreference;

public class DownloadService extends Service {

    private DownloadManager downloadManager;
    /**
     * Holds every started task, while downloadManager only points at the latest one.
     */
    private final ArrayList<DownloadManager> downloadManagers = new ArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppPreference.Downloading(true);
        Bundle bundle = intent.getExtras();
        String downloadUrl = bundle.getString("download_url");
        String downloadLocation = bundle.getString("download_location");
        // Falls back to -1 when the extra is absent.
        int download_type = bundle.getInt("download_type", -1);
        ArrayList<String> links = bundle.getStringArrayList("download_links");
        if (links == null) {
            downloadManager = new DownloadManager(this, true, download_type);
            downloadManager.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, downloadUrl, downloadLocation);
        } else {
            downloadManager = new DownloadManager(this, true, links, download_type);
            // An empty string takes the URL's place when a list of links is given.
            downloadManager.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "", downloadLocation);
        }
        downloadManagers.add(downloadManager);
        // The system will not recreate the service after killing it unless new start intents are
        // pending.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every task this service started gets the flag, not only the most recent one.
        for (DownloadManager downloadManager : downloadManagers) {
            downloadManager.stopDownload = true;
        }
        AppPreference.Downloading(false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding isn't offered, so the service is driven only through start intents.
        return null;
    }
}
