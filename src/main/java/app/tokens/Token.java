/*
 * Marker interface that declares no methods of its own.
 */
package app.tokens;

public interface Token {
}
