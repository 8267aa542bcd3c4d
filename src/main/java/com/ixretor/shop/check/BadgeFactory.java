/*
 * Builds a small icon view from one layout and sets its image from a numeric type code. The
 * inflated view is returned for the caller to attach.
 */
package com.ixretor.shop.check;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ixretor.shop.R;

public class BadgeFactory {
    public static View createBadgeView(Context context, int type) {

        View badgeView = View.inflate(context, R.layout.heart_view, null);
        ImageView heartView = badgeView.findViewById(R.id.heart);

        // Codes 1 to 4 each pick one drawable. Any other code sets no image, and the view comes
        // back exactly as inflated.
        switch (type) {
            case 1:
                heartView.setImageResource(R.drawable.heart_red);
                break;
            case 2:
                heartView.setImageResource(R.drawable.heart_pink);
                break;
            case 3:
                heartView.setImageResource(R.drawable.heart_green);
                break;
            case 4:
                heartView.setImageResource(R.drawable.car_blue);
                break;
        }
        return badgeView;
    }
}
