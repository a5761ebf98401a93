/*
 * Event that carries one boolean flag. The constructor sets it, the setter can change it later,
 * and isShowBannerEvent reads it.
 */
package com.example.nzkjcdz.ui.home.event;

public class ShowBannerEvent {
    private boolean isshowbanner;

    public ShowBannerEvent(boolean isshowbanner) {
        this.isshowbanner = isshowbanner;
    }

    public boolean isShowBannerEvent(){
        return isshowbanner;
    }

    public void setShowBannerEvent(boolean isshowbanner) {
        this.isshowbanner = isshowbanner;
    }
}
