/*
 * Resolves the service that takes the job dispatcher's execute action inside this package and
 * requires it to be MyJobService. It then starts that service with start id 7 and checks that the
 * service stopped itself with that same id. A distinct id shows the id is passed through rather
 * than defaulted.
 */
package ru.lanribex.tajweed.Notefic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyJobServiceTest {
    @Test
    public void theDispatchersIntentRunsTheJobWhichThenEnds() {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE")
                .setPackage(application.getPackageName());
        // Resolution uses the manifest alone, so a null result means no declared service has a
        // matching intent filter.
        ResolveInfo info = application.getPackageManager().resolveService(intent, 0);
        assertNotNull("no service in the manifest takes the dispatcher's intent", info);
        assertEquals(MyJobService.class.getName(), info.serviceInfo.name);

        MyJobService service = Robolectric.buildService(MyJobService.class, intent)
                .create().startCommand(0, 7).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(7, shadowOf(service).getStopSelfId());
    }
}
