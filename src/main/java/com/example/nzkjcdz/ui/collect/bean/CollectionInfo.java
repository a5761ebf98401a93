/*
 * Response of the collection list: failReason plus stations that extend the common site info with
 * the stationId used for cancelling.
 */
package com.example.nzkjcdz.ui.collect.bean;

import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;

import java.util.ArrayList;

/**
 * 我的收藏(myCollectionTwo):收藏的电站,每个带取消收藏用的stationId
 */
public class CollectionInfo {
    public int failReason;
    public ArrayList<Station> stationList;

    public static class Station extends AllSiteInfo.SiteInfo {
        public String stationId;
    }
}
