/*
 * Converts dp to pixels with the display density and truncates the result: 10.3 dp at density 1.5
 * gives 15.45, returned as 15.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

}
