/*
 * An unchecked exception type with no fields or constructors of its own.
 */
package transport.sync;

public final class SyncGuardException extends RuntimeException {
}
