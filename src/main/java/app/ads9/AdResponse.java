/*
 * Describes an ad response; redeclaring toString adds no duty, since every object inherits one
 * from Object.
 */
package app.ads9;

public interface AdResponse {
    String getDescription();

    @Override
    String toString();
}
