// Stand-in for P5.q0 (renamed ad-SDK internal type; SDK not rebuilt).
package P5;

public class q0 {
    public static void a(android.content.Context context, String name, q0 target, kotlin.Lazy lazy) { }
}
