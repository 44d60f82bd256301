/*
 * Receives log messages at debug, error and info levels.
 */
package app.logging;

public interface LogSink {

    void logDebug(String message);

    void logError(String message);

    void logInfo(String message);
}
