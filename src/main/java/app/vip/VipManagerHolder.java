/*
 * Holds the one shared VipManager, created when this class loads.
 */
package app.vip;

public final class VipManagerHolder {
    public static final VipManager instance = new VipManager();
}
