// Glide's DiskCacheWriteLocker.WriteLock, the item CallbackAdapter pools (package-private in Glide).
package E1;

public final class b_2 {
}
