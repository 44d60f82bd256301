/*
 * A subclass of codec.AdLog that adds no members of its own.
 */
package xor;

public class XorDecoder extends codec.AdLog {
}
