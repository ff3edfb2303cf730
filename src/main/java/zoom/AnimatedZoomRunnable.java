package zoom;

import android.widget.ImageView;

class AnimatedZoomRunnable implements Runnable {
	
	final ZoomController zoomController;
    // These are 'postScale' values, means they're compounded each iteration
    private final float scaleFactor;
    private final float focalX, focalY;
	private final float targetScale;

    public AnimatedZoomRunnable(final ZoomController zoomController, final float currentScale,
    		final float targetScale, final float focalX, final float focalY) {
        this.zoomController = zoomController;
		this.targetScale = targetScale;
        this.focalX = focalX;
        this.focalY = focalY;

        // Each frame scales by 7%. For example, going from 1.0 to 2.0 takes 11 frames (1.07^11 ≈
        // 2.105), and the final correction is 2 / 2.105 ≈ 0.95.
        if (currentScale < targetScale) {
            scaleFactor = 1.07f;
        } else {
            scaleFactor = 0.93f;
        }
    }

    @Override
    public void run() {
        ImageView iv = zoomController.getImageView();

        // If the image view is gone, the animation stops without posting again.
        if (null != iv) {
        	
        	zoomController.scaleMatrix.postScale(scaleFactor, scaleFactor, focalX, focalY);
        	zoomController.applyMatrix();

            final float currentScale = zoomController.getScale();
            
            if ((scaleFactor > 1f && currentScale < targetScale) || (scaleFactor < 1f && targetScale < currentScale)) {
                // We haven't hit our target scale yet, so post ourselves again
                ViewPostCompat.postOnAnimation(iv, this);
                
            } else {
                // We've scaled past our target zoom, so calculate the necessary scale so we 
                // land exactly on the target zoom
                final float delta = targetScale / currentScale;
                zoomController.scaleMatrix.postScale(delta, delta, focalX, focalY);
                zoomController.applyMatrix();
            }
        }
    }
}
