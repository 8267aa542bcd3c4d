package com.ixretor.shop.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.load.q.d.k;

/**
 * The three loaders share one chain and differ only in their middle steps.
 */
public class ImageLoader {

    public static void loadImage(Context context, Object url, ImageView view){
        b_2.u(context)
                .j(url)
                .c()
                .j()
                .v0(view);
    }

    /**
     * Same chain as loadImage with an added f0(new k()) step after c().
     */
    public static void loadCircleImage(Context context, Object url, ImageView view){
        b_2.u(context)
                .j(url)
                .c().f0(new k())
                .j()
                .v0(view);
    }

    /**
     * Same as loadImage without the c() step.
     */
    public static void loadImageSimple(Context context, Object url, ImageView view){
        b_2.u(context)
                .j(url)
                .j()
                .v0(view);
    }
}
