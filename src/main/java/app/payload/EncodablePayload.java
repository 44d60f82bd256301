/*
 * An empty marker interface for payloads that can be encoded.
 */
package app.payload;

public interface EncodablePayload {
}
