package charbuffers;

import java.util.ArrayDeque;

// kotlinx.serialization's CharArrayPool: char[] buffers kept for reuse, at most maxSize chars in all.
public final class CharArrayPool {
    public static final CharArrayPool INSTANCE = new CharArrayPool();
    public static final ArrayDeque<char[]> pool = new ArrayDeque<>();
    public static int currentSize;
    public static final int maxSize = 2 * 1024 * 1024;
}
