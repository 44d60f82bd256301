/*
 * Adds nothing to AdLoadCallback2; it gives the same two callbacks a separate type.
 */
package app.ads9;

public interface ExtendedAdLoadCallback extends AdLoadCallback2 {
}
