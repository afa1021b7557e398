package ru.lanribex.tajweed.Notefic;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";

    /**
     * Returning false tells the dispatcher the work ended on this thread, so no later jobFinished
     * call is expected.
     */
    @Override
        public boolean onStartJob (JobParameters params) {
            Log.d(TAG, "Performing long running task in scheduled job");
            return false; // Answers the question: "Is there still work going on?"
        }

        /**
         * Returning false means a job stopped by the system is not rescheduled.
         */
        @Override
        public boolean onStopJob(JobParameters params) {
            return false; // Answers the question: "Should this job be retried?"
        }
    }
