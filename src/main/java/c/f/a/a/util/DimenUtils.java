/*
 * Converts between dp and px using the system display density. dpToPx rounds to the nearest pixel
 * for non-negative input, so 10 dp at density 2.75 gives 28 px.
 */
package c.f.a.a.util;

import android.content.res.Resources;

public class DimenUtils {
     public static int dpToPx(float dp) {
         float density = Resources.getSystem().getDisplayMetrics().density;
         return (int)(dp * density + 0.5F);
     }

     public static float pxToDp(int px) {
         float density = Resources.getSystem().getDisplayMetrics().density;
         return px / density;
     }
}
