/*
 * Immutable pair of resource ids for one map style: an icon and a name.
 */
package items;

public final class MapStyle {
    public final int iconRes;
    public final int nameRes;

    public MapStyle(int iconRes, int nameRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }
}
