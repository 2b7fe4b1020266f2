package server;

/** The replacement server's endpoints of issue 14: a team's season stats and details. */
final class TeamEndpoints {

    private TeamEndpoints() {
    }

    static void register(FootballServer server) {
    }
}
