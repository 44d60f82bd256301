/*
 * An empty marker interface for values passed as results.
 */
package app.messaging;

public interface ResultData {
}
