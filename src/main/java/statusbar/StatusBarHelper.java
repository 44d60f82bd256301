/*
 * Two device facts are computed once, at class load: the lower-cased brand, and a ROM version read
 * from a system property. Both fall back to empty strings. The two reflective apply methods catch
 * every exception and return false, so a caller can try one path and fall back to another. The
 * system path always returns true. The ROM path also sets the standard flag on API 23 and up.
 */
package statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * The device and ROM facts the status bar set-up needs, and the three ways to make the status
 * bar text dark: the MIUI window flag (rom), the Flyme flag (vendor) and the system flag.
 */
public final class StatusBarHelper {
    public static final String[] romKeywords = {"miui", "flyme"};
    /**
     * Build.BRAND can be null, so the brand falls back to an empty string. Lower-casing with
     * Locale.ROOT keeps the later contains() checks independent of the user's locale.
     */
    public static final String deviceBrand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    /**
     * This is empty when the property is absent or the lookup fails, because systemProperty never
     * returns null.
     */
    public static final String romVersion = systemProperty("ro.miui.ui.version.name").toLowerCase(Locale.ROOT);
    public static int lightModeType;
    public static int statusBarHeight = -1;
    public static float densityScale = -1.0F;
    public static boolean isLargeScreen;
    public static boolean screenChecked;

    private static String systemProperty(String key) {
        try {
            // android.os.SystemProperties is not part of the public SDK, so its static get(String)
            // is reached by reflection. Invoke takes a null receiver because the method is static.
            // Any failure, including a missing class, lands in the catch below.
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (Exception e) {
            return "";
        }
    }

    /** Flyme devices, which need the translucent-status flag. */
    public static boolean isLegacyRom() {
        // Build.DISPLAY may be null, so it is checked before lower-casing. A matching brand alone
        // is already enough.
        return deviceBrand.contains("meizu") || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme"));
    }

    public static boolean applyRomLightMode(Window window, boolean dark) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The flag value is read at run time from a static field. On devices without the class
            // or field, forName or getField throws and the method returns false without touching
            // the window.
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            // On API 23 and up the standard light-status-bar bit is set or cleared as well, so
            // both flags agree.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) applySystemLightMode(window, dark);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean applyVendorLightMode(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // getDeclaredField throws NoSuchFieldException on builds without these fields, and the
            // catch turns that into false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // This is a read-modify-write. OR sets the dark-icon bit, and AND with its complement
            // clears it, leaving every other bit as it was. The changed params only take effect
            // once setAttributes below writes them back.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean applySystemLightMode(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit changes; the other visibility flags on the
        // decor view are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
