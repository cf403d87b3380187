/*
 * Stand-in backend (not part of the app; compiled with the tests only): the app sends its search
 * text unicode-escaped and unencoded in the query (SpanTextUtils.toUnicodeEscape, "\u006e..."),
 * which the JDK's HttpServer refuses (400, not a URI). This relay takes the connections on the
 * server's port, writes each request line's backslashes as %5C and passes the request on to the
 * HttpServer; the answers go back as they are.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

final class RequestLineRelay {
    private final ServerSocket socket;
    private final int target;
    private final ExecutorService executor;

    RequestLineRelay(int port, int target, ExecutorService executor) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.target = target;
        this.executor = executor;
        executor.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closed already
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Socket upstream = new Socket(InetAddress.getLoopbackAddress(), target);
                executor.execute(() -> pipe(upstream, client));
                executor.execute(() -> requests(client, upstream));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Each request: its line with %5C for backslashes, its headers, its body of Content-Length. */
    private static void requests(Socket client, Socket upstream) {
        try (InputStream in = client.getInputStream(); OutputStream out = upstream.getOutputStream()) {
            String line;
            while ((line = readLine(in)) != null) {
                out.write((line.replace("\\", "%5C") + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                long length = 0;
                String header;
                while ((header = readLine(in)) != null && !header.isEmpty()) {
                    if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        length = Long.parseLong(header.substring(15).trim());
                    }
                    out.write((header + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                }
                out.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
                byte[] buffer = new byte[8192];
                while (length > 0) {
                    int n = in.read(buffer, 0, (int) Math.min(buffer.length, length));
                    if (n < 0) break;
                    out.write(buffer, 0, n);
                    length -= n;
                }
                out.flush();
            }
        } catch (IOException ignored) {
            // the connection ended
        } finally {
            close(client, upstream);
        }
    }

    private static void pipe(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the connection ended
        } finally {
            close(from, to);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') line.write(c);
        if (c < 0 && line.size() == 0) return null;
        String text = line.toString(StandardCharsets.ISO_8859_1);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    private static void close(Socket a, Socket b) {
        try {
            a.close();
            b.close();
        } catch (IOException ignored) {
            // closed already
        }
    }
}
