// Stands in for the socket.io side of the app's backend (live match events), which cannot be had here.
package backendstub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

/**
 * A room per tournament id. A match's referee is the socket whose score update (carrying the tournament password)
 * is accepted first, or that sends continue_game with the password; a disconnect frees the match.
 */
final class MatchSocket {
    private static final List<String> KEPT_KEYS = List.of("_id", "tournament", "password", "creatorPushId");

    private final BackendServer backend;
    private final SocketIOServer server;
    private final int port;

    MatchSocket(BackendServer backend) throws IOException {
        this.backend = backend;
        // netty-socketio does not take port 0
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("join_tournament", Map.class, (client, data, ack) -> client.joinRoom(id(data)));
        server.addEventListener("leave_tournament", Map.class, (client, data, ack) -> client.leaveRoom(id(data)));
        server.addEventListener("check_referee", Map.class, (client, data, ack) -> checkReferee(client, data));
        server.addEventListener("continue_game", Map.class, (client, data, ack) -> continueGame(client, data));
        server.addEventListener("update_score", Map.class, (client, data, ack) -> updateScore(client, data));
        server.addDisconnectListener(client -> {
            synchronized (backend) {
                backend.matches.values().forEach(m -> {
                    if (client.getSessionId().equals(m.referee)) m.referee = null;
                });
            }
        });
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    int port() {
        return port;
    }

    private static String id(Map<?, ?> data) {
        return String.valueOf(data.get("id"));
    }

    private static boolean completed(BackendServer.Match match) {
        return "completed".equals(match.json.get("status"));
    }

    /** Access when the match is live and has no other referee. */
    private void checkReferee(SocketIOClient client, Map<?, ?> data) {
        boolean access;
        synchronized (backend) {
            BackendServer.Match match = backend.matches.get(id(data));
            access = match != null && !completed(match) && (match.referee == null || match.referee.equals(client.getSessionId()));
        }
        client.sendEvent("referee_state", Map.of("access", access));
    }

    /** Takes the match over from its referee with the tournament password. */
    private void continueGame(SocketIOClient client, Map<?, ?> data) {
        boolean access = false;
        synchronized (backend) {
            BackendServer.Match match = backend.matches.get(id(data));
            BackendServer.Tournament tournament = match == null ? null : backend.tournaments.get(match.tournamentId());
            if (tournament != null && !completed(match) && tournament.password.equals(data.get("password"))
                    && match.tournamentId().equals(data.get("tournamentId"))) {
                match.referee = client.getSessionId();
                access = true;
            }
        }
        client.sendEvent("referee_state", Map.of("access", access));
    }

    /** Stores the referee's match and sends it to the rest of the room, and the tournament's counts to everyone. */
    @SuppressWarnings("unchecked")
    private void updateScore(SocketIOClient client, Map<?, ?> data) {
        synchronized (backend) {
            BackendServer.Match match = backend.matches.get(String.valueOf(data.get("_id")));
            BackendServer.Tournament tournament = match == null ? null : backend.tournaments.get(match.tournamentId());
            if (tournament == null || !tournament.password.equals(data.get("password"))
                    || (match.referee != null && !match.referee.equals(client.getSessionId()))) {
                System.out.println("[backend] score update refused for match " + data.get("_id"));
                return;
            }
            match.referee = client.getSessionId();
            // The sent match replaces the stored one, apart from its id, tournament, password and creator
            match.json.keySet().retainAll(KEPT_KEYS);
            ((Map<String, Object>) data).forEach((key, value) -> {
                if (!KEPT_KEYS.contains(key)) match.json.put(key, value);
            });
            server.getRoomOperations(match.tournamentId()).sendEvent("score_updated", client, match.shown());
            tournamentUpdated(backend.recount(match.tournamentId()));
        }
    }

    /** Sent to every socket, since the tournament lists show the counts without joining a room. */
    void tournamentUpdated(Map<String, Object> state) {
        server.getBroadcastOperations().sendEvent("tournament_status_updated", state);
    }
}
