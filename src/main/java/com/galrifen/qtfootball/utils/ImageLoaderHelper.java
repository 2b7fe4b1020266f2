package com.galrifen.qtfootball.utils;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * Builds the Universal Image Loader configuration, with the disk cache in the given folder.
 */
public class ImageLoaderHelper {

    private static ImageLoaderHelper instance;

    private final Context mContext;

    private ImageLoaderHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized ImageLoaderHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderHelper(context);
        }
        return instance;
    }

    /**
     * The cache path is a folder name: it resolves on external storage when the app may write
     * there, else under the app's own cache folder.
     */
    public ImageLoaderConfiguration getImageLoaderConfiguration(String cachePath) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        return new ImageLoaderConfiguration.Builder(mContext)
                .diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(mContext, cachePath)))
                .defaultDisplayImageOptions(options)
                .build();
    }
}
