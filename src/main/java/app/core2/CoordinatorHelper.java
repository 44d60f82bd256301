/*
 * Static forwarders to View.saveAttributeDataForStyleable (Android 10 and later) on a
 * CoordinatorLayout; they differ only in which of the two trailing style arguments receives i.
 */
package app.core2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorHelper {
    /**
     * i becomes defStyleRes, with defStyleAttr 0.
     */
    public static void saveAttributesInOrder(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, i);
    }

    /**
     * i becomes defStyleAttr, with defStyleRes 0.
     */
    public static void saveAttributesReversed(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }
}
