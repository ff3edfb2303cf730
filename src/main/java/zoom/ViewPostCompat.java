/*
 * Schedules a runnable for a later animation step. API 16 and above go through
 * JellyBeanViewCompat, and older versions use postDelayed with a fixed 16 ms delay.
 */
package zoom;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

@SuppressWarnings("deprecation")
public class ViewPostCompat {

    @SuppressLint("NewApi")
    public static void postOnAnimation(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            JellyBeanViewCompat.postOnAnimation(view, runnable);
        } else {
            view.postDelayed(runnable, 16);
        }
    }
}
