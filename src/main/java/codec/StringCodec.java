/*
 * Subclass of AdLog that adds nothing, so it exposes the same static methods.
 */
package codec;

public class StringCodec extends AdLog {
}
