package server;

/** The replacement server's endpoints of issue 11: a team's and a player's stats in one match. */
final class InMatchStatEndpoints {

    private InMatchStatEndpoints() {
    }

    static void register(FootballServer server) {
    }
}
