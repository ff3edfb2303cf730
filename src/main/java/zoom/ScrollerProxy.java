/*
 * Hides a scroller behind fling, offset and position calls. create returns PreGingerbreadScroller
 * below Gingerbread and GingerbreadScroller from Gingerbread on.
 */
package zoom;

import android.content.Context;
import android.os.Build;

public abstract class ScrollerProxy {
	
	public static ScrollerProxy create(Context context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			return new PreGingerbreadScroller(context);
		} else {
			return new GingerbreadScroller(context);
		}
	}

	public abstract void forceFinished(boolean finished);

	public abstract boolean computeScrollOffset();

	public abstract int getCurrX();

	public abstract int getCurrY();

	/**
	 * The arguments are the start position, velocity, bounds and overscroll amount for each axis.
	 */
	public abstract void fling(int startX, int startY, int velocityX, int velocityY,
			int minX, int maxX, int minY, int maxY, int overX, int overY);
}
