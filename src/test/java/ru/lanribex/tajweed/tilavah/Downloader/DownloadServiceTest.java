/*
 * Runs DownloadService against a JDK HttpServer on a free loopback port. The server sends two
 * small fixed bodies, plus a 1 MiB body that stalls after 1000 bytes until the release latch
 * opens. Each test starts the service with an intent that names a URL or a list of links and the
 * temporary folder. It then polls until the service asks to stop itself, and checks the written
 * files and AppPreference's downloading flag. The download runs off the main thread, so the
 * waiting loops sleep and idle the main looper.
 */
package ru.lanribex.tajweed.tilavah.Downloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ru.lanribex.tajweed.tilavah.Database.AppPreference;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * The content is only compared with the same array later, so the charset used by getBytes does
     * not matter.
     */
    private static final byte[] FIRST = "first clip".getBytes();
    private static final byte[] SECOND = "second, longer clip".getBytes();
    /**
     * 1 << 20 is 1,048,576 zero bytes, far more than the 1000 sent before the stall.
     */
    private static final byte[] LARGE = new byte[1 << 20];

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Opened by the stalling test, or by stopServer for every test, so the handler never waits out
     * its full 10 s after the test ends.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 makes the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/first.mp3", FIRST);
        serve("/second.mp3", SECOND);
        // Sends the start of a large body, then waits until the test lets it go on.
        server.createContext("/large.mp3", exchange -> {
            try (OutputStream body = exchange.getResponseBody()) {
                // The full 1 MiB length is declared, so after 1000 bytes the client is left
                // waiting for the rest.
                exchange.sendResponseHeaders(200, LARGE.length);
                body.write(LARGE, 0, 1000);
                body.flush();
                // await gives up after 10 s and returns false, and the rest of the body is then
                // written anyway.
                release.await(10, TimeUnit.SECONDS);
                body.write(LARGE, 1000, LARGE.length - 1000);
            } catch (IOException | InterruptedException e) {
                // The client hung up.
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Releases a stalled handler before stopping, and stop(0) does not wait for exchanges to
        // finish.
        release.countDown();
        server.stop(0);
    }

    private void serve(String path, byte[] bytes) {
        server.createContext(path, exchange -> {
            // Headers go first with the exact length, then the whole body.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(bytes);
            }
        });
    }

    private ServiceController<DownloadService> start(String url, ArrayList<String> links) {
        Intent intent = new Intent(application, DownloadService.class)
                .putExtra("download_url", url)
                .putExtra("download_location", folder.getRoot().getPath());
        // With no list, the intent carries no download_links extra at all.
        if (links != null) {
            intent.putStringArrayListExtra("download_links", links);
        }
        // resolveService gives null when the manifest does not declare the service.
        assertNotNull("DownloadService is not in the manifest",
                application.getPackageManager().resolveService(intent, 0));
        // Runs onCreate, then onStartCommand with flags 0 and startId 1.
        return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Gives each wait 10 s of wall-clock time.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // Fails with the given message once the deadline has passed without done becoming
            // true.
            assertTrue(what, System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            // Runs what the download thread posted to the main thread, such as its result at the
            // end.
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Waits until the task, at its end, stops the service, as the system then destroys it. */
    private void awaitEnd(ServiceController<DownloadService> service) throws InterruptedException {
        // A one-element array, because the lambda cannot assign to a local variable.
        Intent[] stopped = new Intent[1];
        await("the download did not stop the service",
                () -> (stopped[0] = shadowOf(application).getNextStoppedService()) != null);
        assertEquals(DownloadService.class.getName(), stopped[0].getComponent().getClassName());
        service.destroy();
    }

    private byte[] file(String name) throws IOException {
        return Files.readAllBytes(new File(folder.getRoot(), name).toPath());
    }

    @Test
    public void downloadsTheUrlIntoTheFolderAndSaysSoWhileItRuns() throws Exception {
        ServiceController<DownloadService> service = start(base + "/first.mp3", null);
        // The flag is already true straight after startCommand, before the download has finished.
        assertTrue(AppPreference.isDownloading());
        awaitEnd(service);
        assertFalse(AppPreference.isDownloading());
        // The file is named after the URL's last path segment, so /first.mp3 becomes first.mp3.
        assertArrayEquals(FIRST, file("first.mp3"));
    }

    @Test
    public void downloadsEachLinkOfTheList() throws Exception {
        // download_url is empty here; the links alone must drive both downloads.
        awaitEnd(start("", new ArrayList<>(Arrays.asList(base + "/first.mp3", base + "/second.mp3"))));
        assertArrayEquals(FIRST, file("first.mp3"));
        assertArrayEquals(SECOND, file("second.mp3"));
    }

    @Test
    public void destroyingTheServiceStopsTheDownloadEarly() throws Exception {
        ServiceController<DownloadService> service = start(base + "/large.mp3", null);
        File large = new File(folder.getRoot(), "large.mp3");
        // Waits until at least the first 1000-byte chunk is on disk, so destroying the service
        // interrupts a running download.
        await("the download did not begin", () -> large.length() >= 1000);
        // Destroyed while the read is blocked on the stalled server.
        service.destroy();
        // Lets the server go on, so the download can notice the destroy and end.
        release.countDown();
        // awaitEnd is not used here, because the service has already been destroyed.
        await("the download did not end",
                () -> shadowOf(application).getNextStoppedService() != null);
        // A file shorter than 1,048,576 bytes shows the download stopped before the full body
        // arrived.
        assertTrue(large.length() < LARGE.length);
        assertFalse(AppPreference.isDownloading());
    }

    @Test
    public void aMissingFileEndsTheTaskAndTheService() throws Exception {
        awaitEnd(start(base + "/missing.mp3", null));
        // No context matches /missing.mp3, so the JDK server answers 404, and no file may be left
        // in the folder.
        assertEquals(0, folder.getRoot().list().length);
    }
}
