/*
 * Logging callback at a java.util.logging level, with a separate entry for messages that carry a
 * throwable.
 */
package logging;

import java.util.logging.Level;

public interface Logger {
    void log(Level level, String message);

    void logError(Level level, String message, Throwable e);
}
