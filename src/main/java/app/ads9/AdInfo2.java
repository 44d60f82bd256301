/*
 * Holds an ad unit id and a label as plain mutable fields.
 */
package app.ads9;

public final class AdInfo2 {

    public String adUnitId;

    public String label;
}
