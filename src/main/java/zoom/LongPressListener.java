/*
 * Forwards long presses from a GestureDetector to the owning controller's longClickListener, if
 * one is set, passing the view from its imageViewRef.
 */
package zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

class LongPressListener extends GestureDetector.SimpleOnGestureListener {

	final ZoomController owner;

	LongPressListener(ZoomController controller) {
		owner = controller;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (null != owner.longClickListener) {
			owner.longClickListener.onLongClick(owner.imageViewRef.get());
		}
	}
}
