package zoom;

import android.graphics.RectF;

/**
 * Lets callers track the drawable's on-screen rectangle as the matrix changes.
 */
public interface OnMatrixChangedListener {
    
    /**
     * Callback for when the Matrix displaying the Drawable has changed.
     * 
     * @param rect - Rectangle displaying the updated Matrix bounds
     */
    void onMatrixChanged(RectF rect);
}
