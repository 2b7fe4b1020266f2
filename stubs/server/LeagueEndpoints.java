package server;

/** The replacement server's endpoints of issue 12: standings, team rankings. */
final class LeagueEndpoints {

    private LeagueEndpoints() {
    }

    static void register(FootballServer server) {
    }
}
