package com.obrotor.android.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obrotor.android.common.AppContext;

/**
 * Shows network images through Universal Image Loader, which is set up on first use.
 */
public class ImageLoader {

    public static void displayImage(String url, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(AppContext.getContext()));
        }
        loader.displayImage(url, imageView);
    }
}
