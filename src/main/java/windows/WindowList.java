/*
 * Reads this process's window lists from WindowManagerGlobal by reflection. It returns the live
 * lists themselves, not copies, so changing them changes that internal state. When any reflective
 * step fails, it returns a new empty list instead.
 */
package windows;

import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;

// The window views and their layout params that android.view.WindowManagerGlobal keeps for this process.
public final class WindowList {
    public static ArrayList<View> getViews() {
        // The cast is unchecked: no element types are verified here, only the field's object is
        // returned.
        return (ArrayList<View>) read("mViews");
    }

    public static ArrayList<WindowManager.LayoutParams> getLayoutParams() {
        return (ArrayList<WindowManager.LayoutParams>) read("mParams");
    }

    private static Object read(String name) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            // getInstance is static, so invoke takes a null receiver.
            Object instance = global.getMethod("getInstance").invoke(null);
            Field field = global.getDeclaredField(name);
            // Both fields are private, so access has to be forced before get.
            field.setAccessible(true);
            return field.get(instance);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure yields an empty list rather than null. Callers therefore
            // cannot tell a failure from a process with no windows.
            return new ArrayList<>();
        }
    }
}
