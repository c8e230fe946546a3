/**
 * Progress messages and failures, written through java.util.logging.
 */
class Logger {
    private static final java.util.logging.Logger LOG=java.util.logging.Logger.getLogger("cms4talks");

    static void log(String message) {
	LOG.info(message);
    }

    static void logSevere(String message) {
	LOG.severe(message);
    }
}
