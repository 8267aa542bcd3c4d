/*
 * Wraps Glide to load any model it accepts, such as a URL string or resource, into an ImageView
 * with no transition animation. The three methods differ only in crop and transform steps.
 */
package com.ixretor.shop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class ImageLoader {

    public static void loadImage(Context context, Object url, ImageView view){
        // Glide.with(context) ties the request to that context's lifecycle. centerCrop scales the
        // image to fill the view and crops the overflow.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .dontAnimate()
                .into(view);
    }

    /**
     * Same chain as loadImage with an added transform(new CircleCrop()) step after centerCrop().
     */
    public static void loadCircleImage(Context context, Object url, ImageView view){
        Glide.with(context)
                .load(url)
                .centerCrop().transform(new CircleCrop())
                .dontAnimate()
                .into(view);
    }

    /**
     * Same as loadImage without the centerCrop() step.
     */
    public static void loadImageSimple(Context context, Object url, ImageView view){
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .into(view);
    }
}
