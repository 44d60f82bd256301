// Stand-in for V0.d, the Mintegral mediation adapter's init-listener lambda (SDK not rebuilt).
package V0;

public class d {
    public d(com.google.android.gms.ads.mediation.InitializationCompleteCallback callback, int kind) { }
}
