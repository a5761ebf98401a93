/*
 * Reply model without setters; failReason gives the status and both fields are filled by
 * deserializing the reply.
 */
package com.example.nzkjcdz.ui.invitefriends.bean;

/**
 * checkInvitationActivity的返回:activeUrl是活动H5页面的路径
 */
public class Jsoninvityfriendsbean {
    private int failReason;
    private String activeUrl;

    public int getFailReason() {
        return failReason;
    }

    public String getActiveUrl() {
        return activeUrl;
    }
}
