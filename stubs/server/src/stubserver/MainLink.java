/*
 * Stand-in for the app's backend (not part of the app): the main link MainSocketManager opens
 * (dataTrackHosts:7400; the app takes this link's address from the setting norrira.mainlink).
 * The app sends "tokenChat\ntag\n"; the server sends one-byte frames (the app's MainLinkCodec,
 * app/friends/EmptyPayload: a frame is one byte). 200 tells the app it has messages to pull
 * (FriendMessageHandler → MainService.pullMessages → /Receive).
 */
package stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MainLink {

    /** FriendMessageHandler: 200 = new messages to pull. */
    public static final int PULL = 200;
    /** FriendMessageHandler: 112 = a log-in error (MainService posts the forced log-out). */
    public static final int LOGIN_ERROR = 112;

    private final StubServer server;
    private final Map<String, List<Socket>> clientsByUser = new ConcurrentHashMap<>();
    /** The chat token each link was opened with. */
    private final Map<Socket, String> tokenOf = new ConcurrentHashMap<>();
    private ServerSocket serverSocket;

    MainLink(StubServer server) {
        this.server = server;
    }

    MainLink start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread accept = new Thread(this::accept, "main-link-accept");
        accept.setDaemon(true);
        accept.start();
        StubServer.log("main link listening on " + address() + " (set -Dnorrira.mainlink=" + address() + ")");
        return this;
    }

    /** host:port, the value of the app's setting norrira.mainlink. */
    public String address() {
        return InetAddress.getLoopbackAddress().getHostAddress() + ":" + serverSocket.getLocalPort();
    }

    /** Whether an app logged in as the user holds the link. */
    public boolean connected(String userId) {
        return !clientsByUser.getOrDefault(userId, new CopyOnWriteArrayList<>()).isEmpty();
    }

    void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // closed already
        }
    }

    /** Sends a one-byte frame to every link of the user. */
    void tell(String userId, int code) {
        for (Socket socket : clientsByUser.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
            tellOne(userId, socket, code);
        }
    }

    private void tellOne(String userId, Socket socket, int code) {
        try {
            synchronized (socket) {
                socket.getOutputStream().write(code);
                socket.getOutputStream().flush();
            }
        } catch (IOException e) {
            clientsByUser.get(userId).remove(socket);
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> read(socket), "main-link-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The handshake names the user; messages queued before it are announced at once. */
    private void read(Socket socket) {
        String userId = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String token = in.readLine();
            in.readLine(); // the app's tag
            ServerState.User user = server.state.userOfChatToken(token);
            if (user == null) {
                StubServer.log("main link: unknown chat token, closing");
                socket.close();
                return;
            }
            userId = user.id;
            // The user logged in again elsewhere: the links of the older log-ins get a log-in error.
            for (Socket older : clientsByUser.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
                if (!token.equals(tokenOf.get(older))) tellOne(userId, older, LOGIN_ERROR);
            }
            tokenOf.put(socket, token);
            clientsByUser.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(socket);
            if (!ChatCalls.of(server).pending(Long.parseLong(userId)).isEmpty()) tell(userId, PULL);
            while (in.read() >= 0) {
                // the app sends nothing more on this link
            }
        } catch (IOException e) {
            // the app closed the link
        } finally {
            if (userId != null) clientsByUser.get(userId).remove(socket);
            tokenOf.remove(socket);
        }
    }
}
