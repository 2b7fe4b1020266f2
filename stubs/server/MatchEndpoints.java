package server;

/** The replacement server's endpoints of issue 10: a match and its five tabs. */
final class MatchEndpoints {

    private MatchEndpoints() {
    }

    static void register(FootballServer server) {
    }
}
