// Stand-in for the ironSource SDK type com.ironsource.hb (SDK not rebuilt).
package com.ironsource;

public class hb {
    public java.io.File j() { return null; }
    public Writer k() { return null; }
    public Name c() { return null; }
    public kotlin.jvm.functions.Function1 i() { return null; }
    public interface Writer {
        void a(hb file);
        void a(java.io.File file, String name, int p2, int p3);
    }
    public interface Name {
        String value();
    }
}
