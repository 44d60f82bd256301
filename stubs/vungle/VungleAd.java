// Stand-in for the Vungle SDK type vungle.VungleAd (SDK not rebuilt).
package vungle;

public class VungleAd {
}
