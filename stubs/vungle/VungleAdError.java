// Stand-in for the Vungle SDK type vungle.VungleAdError (SDK not rebuilt).
package vungle;

public class VungleAdError {
}
