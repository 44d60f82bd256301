package flags;

/**
 * Constants of the small enums held as ints (1 = the first constant): their ordinals and values.
 */
public final class FeatureFlags {
    public static int resolveMapType(int value) {
        return ordinalOf(value);
    }

    public static int ordinalOf(int value) {
        if (value == 0) throw new NullPointerException();
        return value - 1;
    }

    public static boolean matches(int value, int other) {
        return value == other;
    }

    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }
}
