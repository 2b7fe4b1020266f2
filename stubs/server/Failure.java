package server;

/**
 * Thrown by a handler to answer a request with a non-2xx status and a plain-text message (e.g. a
 * wrong password); FootballServer.serve sends it as is.
 */
class Failure extends RuntimeException {

    final int status;

    Failure(int status, String message) {
        super(message);
        this.status = status;
    }
}
