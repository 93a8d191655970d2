/*
 * Converts density-independent pixels to physical pixels using the display density, rounding to
 * nearest by adding 0.5 before the int cast.
 */
package com.quaterix.mylife.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtil {
    private static boolean enabled = true;
    private static String emptyText = "";

    /**
     * 像素和dpi之间的转换
     */
    public static int dipToPx(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Fixed 7 dp: at density 2.0, 7 × 2 + 0.5 = 14.5, which truncates to 14.
        return (int) (7 * dm.density + 0.5f);
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
