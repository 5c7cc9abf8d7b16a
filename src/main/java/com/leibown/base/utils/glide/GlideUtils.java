/*
 * Loads an image from any source Glide accepts into an ImageView, with or without rounded corners.
 * Both public methods build their request through load, which uses one drawable as both
 * placeholder and error image.
 */
package com.leibown.base.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.leibown.base.utils.DisplayUtil;

public class GlideUtils {
    public static void showImageView(Context context, int placeholder, Object url, ImageView imageView) {
        load(context, placeholder, url).into(imageView);
    }

    public static void showImageViewToRound(Context context, int placeholder, Object url, ImageView imageView, int radiusDp) {
        load(context, placeholder, url).transform(new RoundedCorners(DisplayUtil.dip2px(context, radiusDp))).into(imageView);
    }

    private static RequestBuilder<?> load(Context context, int placeholder, Object url) {
        // The application context is passed to Glide, so the request is not tied to the lifecycle
        // of the caller's activity or fragment.
        RequestBuilder<?> builder = Glide.with(context.getApplicationContext()).load(url);
        // A placeholder of 0 means none, and the builder is returned without placeholder or error
        // images.
        return placeholder == 0 ? builder : builder.placeholder(placeholder).error(placeholder);
    }
}
