// Stand-in for Firebase JobDispatcher's JobService (com.firebase.jobdispatcher), which no registry
// here serves: a Service whose start hands the job to onStartJob and, when no work is still going
// on (false), ends the service.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!onStartJob(new JobParameters())) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields null here, whereas the library's JobService returns a binder that its
        // scheduler binds to.
        return null;
    }
}
