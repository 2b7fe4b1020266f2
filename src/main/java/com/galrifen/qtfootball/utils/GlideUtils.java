/*
 * Loads an image URL with Glide into an image view, scaled with fitCenter, with or without the
 * loading placeholder drawable.
 */
package com.galrifen.qtfootball.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galrifen.qtfootball.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GlideUtils {

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imgResID) {

        Glide.with(context).load(url).fitCenter().placeholder(R.drawable.ic_logo_loading).into(imgResID);

    }

    public static void loadImage(Context context, String url, CircleImageView imgResID) {

        Glide.with(context).load(url).fitCenter().into(imgResID);

    }

    public static void loadImageWithPlaceholder(Context context, String url, CircleImageView imgResID) {

        // dontAnimate turns off Glide's transition for this overload only; the other two keep the
        // default animation.
        Glide.with(context).load(url).dontAnimate().fitCenter().placeholder(R.drawable.ic_logo_loading).into(imgResID);

    }
}
