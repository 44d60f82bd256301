package location.changer.fake.gps.spoof.emulator.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Forwards touches to a marker's info window while it is shown. Map info windows are drawn as
 * images and get no touches of their own.
 */
public class MapWrapperLayout extends ConstraintLayout {

	public GoogleMap map;
	public Marker marker;
	public View infoWindow;

	public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	@Override
	public final boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = false;
		// Make sure that the infoWindow is shown and we have all the needed references
		
		if (marker != null && marker.isInfoWindowShown() && map != null && infoWindow != null) {
			// Get a marker position on the screen
			Point point = map.getProjection().toScreenLocation(marker.getPosition());

			// Make a copy of the MotionEvent and adjust it's location
			// so it is relative to the infoWindow left top corner

			MotionEvent copyEv = MotionEvent.obtain(ev);
			// The info window sits centred above the marker, so its top-left corner is (x -
			// width/2, y - height). Marker at (500,800) with a 200x100 window: a touch at
			// (450,750) becomes (50,50).
			copyEv.offsetLocation(-point.x + (infoWindow.getWidth() / 2),
					-point.y + infoWindow.getHeight());

			// Dispatch the adjusted MotionEvent to the infoWindow
			ret = infoWindow.dispatchTouchEvent(copyEv);
		}
		
		// If the infoWindow consumed the touch event, then just return true.
		// Otherwise pass this event to the super class and return it's result
		
		return ret || super.dispatchTouchEvent(ev);
	}
}
