/*
 * Converts dp to px with the system display density; for example, 10 dp at density 2.0 gives 20
 * px.
 */
package com.ixretor.libbase.utils.common;

import android.content.res.Resources;

/**
 * dp与px转换
 */
public class DensityUtils {

    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
