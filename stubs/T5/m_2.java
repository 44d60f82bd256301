// Stand-in for T5.m_2 (renamed ad-SDK internal type; SDK not rebuilt).
package T5;

import java.io.File;

public class m_2 {
    public static void b(File from, File to, V5.C_2 callback, File dir) { }
    public static void a(R5.d source, R5.p listener, V5.C_2 callback, File file) { }
}
