package server;

/** The replacement server's endpoints of issue 16: accounts, login and registration. */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(FootballServer server) {
    }
}
