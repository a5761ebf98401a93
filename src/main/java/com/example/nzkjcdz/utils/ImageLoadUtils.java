/*
 * Builds Universal Image Loader display options; every variant starts from a builder with memory
 * and disk caching on.
 */
package com.example.nzkjcdz.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Universal Image Loader 的显示选项
 */
public class ImageLoadUtils {

    private static DisplayImageOptions.Builder builder() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
    }

    public static DisplayImageOptions getNormalOptions() {
        return builder().build();
    }

    /**
     * @param defaultResId 加载中、失败和没有地址时显示的图片
     */
    public static DisplayImageOptions getNormalOptions(int defaultResId) {
        return builder().showImageOnLoading(defaultResId).showImageOnFail(defaultResId)
                .showImageForEmptyUri(defaultResId).build();
    }

    public static DisplayImageOptions getBannerNormalOptionsTwo() {
        return getSlNormalOptions();
    }

    public static DisplayImageOptions getSlNormalOptions() {
        // Clears the ImageView before loading starts, so a recycled view does not briefly show its
        // previous image.
        return builder().resetViewBeforeLoading(true).build();
    }

    /**
     * 圆形(头像)
     */
    public static DisplayImageOptions getRoundnessOptions() {
        // A 1000-pixel corner radius exceeds half the side of avatar-sized views, so the corners
        // meet and the image renders round.
        return builder().displayer(new RoundedBitmapDisplayer(1000)).build();
    }
}
