/*
 * Holds the API 16 View.postOnAnimation call, which ViewPostCompat reaches only after its version
 * check.
 */
package zoom;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class JellyBeanViewCompat {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
