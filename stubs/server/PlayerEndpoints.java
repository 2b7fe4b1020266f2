package server;

/** The replacement server's endpoints of issue 13: player rankings and profiles. */
final class PlayerEndpoints {

    private PlayerEndpoints() {
    }

    static void register(FootballServer server) {
    }
}
