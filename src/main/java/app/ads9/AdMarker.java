/*
 * Declares no methods, so implementing it adds only a type.
 */
package app.ads9;

public interface AdMarker {
}
