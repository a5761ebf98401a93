/* Stand-in for youth Banner 1.4's OnBannerListener (see Banner). */
package com.youth.banner.listener;

public interface OnBannerListener {
    /** @param position the clicked page, counted from 0 */
    void OnBannerClick(int position);
}
