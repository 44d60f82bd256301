// Stand-in for T5.d (renamed ad-SDK internal type; SDK not rebuilt).
package T5;

public class d {
    public static void a(java.io.File file, d target, R5.p listener, h_2 callback) { }
}
