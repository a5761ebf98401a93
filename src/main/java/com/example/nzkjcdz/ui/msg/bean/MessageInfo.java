/*
 * Gson shape of the querySellerMessageTwo reply: failReason plus message reports, whose id
 * MsgActivity stores as seen.
 */
package com.example.nzkjcdz.ui.msg.bean;

import java.util.ArrayList;

/**
 * 商户消息(querySellerMessageTwo)
 */
public class MessageInfo {
    public int failReason;
    public ArrayList<MessageReports> messageReports;

    public static class MessageReports {
        public String id;
        public String title;
        public String content;
        public String createTime;
    }
}
