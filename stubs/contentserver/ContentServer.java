/*
 * Stand-in for the app's content server (the remote config, promo and about JSON, and the promo
 * image): a MockWebServer over HTTPS on 127.0.0.1:443 that serves the files of stubs/content/,
 * each at stubs/content/<host>/<path>. The URLs in the app stay as they are: stubs/hosts points
 * their hosts at this machine and stubs/content/truststore.p12 trusts the server's certificate.
 */
package contentserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ContentServer extends Dispatcher {
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final File root;
    private final MockWebServer server = new MockWebServer();
    /** Responses that replace a file, by host and path ("content.example/app/..."). */
    public final Map<String, MockResponse> replies = new ConcurrentHashMap<>();

    public ContentServer(File root) {
        this.root = root;
    }

    /** Starts serving root (holding server.p12) on 127.0.0.1:443. */
    public ContentServer start() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(root, "server.p12"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        server.useHttps(context.getSocketFactory(), false);
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1)); // keeps the Host header
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String host = request.getHeader("Host").replaceFirst(":\\d+$", "");
        String path = request.getRequestUrl().encodedPath();
        MockResponse reply = replies.get(host + path);
        if (reply != null) {
            return reply;
        }
        File file = new File(new File(root, host), path);
        if (!file.isFile()) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }
}
