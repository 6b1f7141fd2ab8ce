/*
 * Loads a drawable resource into an ImageView through Picasso's shared instance, scaling the image
 * to fit the view.
 */
package com.pelvera.scoreinpocket.utils

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso

object ImageUtils {
    fun setImage(context: Context, drawableRes: Int, imageView: ImageView) {
        Picasso.get()
            .load(drawableRes)
            .fit()
            .into(imageView)
    }
}
