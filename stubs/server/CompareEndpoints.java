package server;

/** The replacement server's endpoints of issue 15: comparisons. */
final class CompareEndpoints {

    private CompareEndpoints() {
    }

    static void register(FootballServer server) {
    }
}
