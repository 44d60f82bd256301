/*
 * Holds attribute resource id arrays for three custom views, with constants giving each
 * attribute's index within its array.
 */
package app.callbacks;

public abstract class Styleables
{

    /**
     * The index constants follow the array's order; DashView_lineColor is 2, the third entry, so
     * reordering an array without its constants would make lookups read the wrong attribute.
     */
    public static final int DashView[] = {
        0x7f040147, 0x7f040148, 0x7f040289, 0x7f04028a, 0x7f04028c
    };
    public static final int DashView_dashOrientation = 0;
    public static final int DashView_dashWidth = 1;
    public static final int DashView_lineColor = 2;
    public static final int DashView_lineHeight = 3;
    public static final int DashView_lineWidth = 4;
    public static final int GradientTextView[] = {
        0x7f04017c, 0x7f040417
    };
    public static final int GradientTextView_endColor = 0;
    public static final int GradientTextView_startColor = 1;
    public static final int RadiusCardView[] = {
        0x7f0403a8, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab
    };
    public static final int RadiusCardView_rcv_bottomLeftRadiu = 0;
    public static final int RadiusCardView_rcv_bottomRightRadiu = 1;
    public static final int RadiusCardView_rcv_topLeftRadiu = 2;
    public static final int RadiusCardView_rcv_topRightRadiu = 3;

    public Styleables()
    {
    }
}
