/*
 * Checks two DownloadManager rules. A file already present in the target folder is reported done
 * without any HTTP request. A download that fails before sending its request still removes its URL
 * from the shared downloading map, so later downloads of that URL are not blocked.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    @Rule
    public TemporaryFolder cache = new TemporaryFolder();

    @Test
    public void fileAlreadyInTheCacheFolderIsNotFetchedAgain() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 binds a free local port; every request to the file path is counted so the test
        // can prove none was made.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/promo.png", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[]{1, 2, 3});
            exchange.close();
        });
        server.start();
        try {
            File dir = cache.getRoot();
            Files.write(new File(dir, "promo.png").toPath(), new byte[]{1, 2, 3});
            AtomicInteger done = new AtomicInteger();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/promo.png";
            DownloadManager.download(url, dir.getPath(), "promo.png", done::incrementAndGet);
            // Checked right after the call, so for a cached file the callback must run
            // synchronously on the calling thread.
            assertEquals(1, done.get());
            assertEquals(0, requests.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aDownloadWhoseFolderIsMissingLetsTheNextOneOfItsUrlGoAhead() throws Exception {
        // The temp file cannot be made, so no request is sent; a later download must not wait on it
        File dir = new File(cache.getRoot(), "missing");
        String url = "http://localhost/promo.png";
        DownloadManager.download(url, dir.getPath(), "promo.png", () -> { });
        // Removal may happen on another thread, so the map is polled every 20 ms for up to five
        // seconds instead of being checked once.
        long deadline = System.currentTimeMillis() + 5000;
        while (DownloadManager.downloading.containsKey(url) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(DownloadManager.downloading.containsKey(url));
    }
}
