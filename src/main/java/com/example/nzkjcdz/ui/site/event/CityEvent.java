/*
 * EventBus message carrying the chosen Areas; SiteListFragment1 reloads stations when its isHome
 * is set.
 */
package com.example.nzkjcdz.ui.site.event;

import com.example.nzkjcdz.ui.site.bean.Areas;

/**
 * 选好了城市
 */
public class CityEvent {
    private Areas info;

    public CityEvent(Areas info) {
        this.info = info;
    }

    public Areas getInfo() {
        return info;
    }
}
