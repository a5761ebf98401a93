/*
 * One class serves several community responses, so in any single reply most of its fields stay
 * null. Callers read only the field that matches their request and check failReason first.
 */
package com.example.nzkjcdz.ui.community.bean;

import java.util.ArrayList;

/**
 * 社区(树洞)的结果:getTopicList的topicList,getTopicDetail的topic,getThemeType的themeTypes;
 * 点赞、评论、发帖只读failReason和message
 */
public class CommunityInfo {
    public int failReason;
    public String message;
    public ArrayList<TopicList> topicList;
    public TopicList topic;
    public ArrayList<ThemeType> themeTypes;

    /**
     * Used both for each entry of topicList and for the single topic in a detail reply.
     */
    public static class TopicList {
        public int id;
        public String memberName;
        public String time;
        public String content;
        public int likeSum;
        public int replyCount;
        public String topicTypeName;
        public ArrayList<Replys> replys;
        public boolean isCommentLike;
        public String icon;
        /**
         * Photo paths are relative; the detail screen prefixes them with the scheme and host
         * before loading.
         */
        public ArrayList<String> photos;

        public static class Replys {
            public String memberName;
            public String content;
        }
    }

    public static class ThemeType {
        public int id;
        public String name;
    }
}
