/*
 * Mutable placement id and ad unit id of one SCAR ad request.
 */
package scar.metadata;

public class AdFormatRequest {
    public String placementId;
    public String adUnitId;
}
