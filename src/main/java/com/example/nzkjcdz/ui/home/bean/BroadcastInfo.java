/*
 * Holds a server reply: a failReason code, a balance reminder value and message, three separate
 * lists of DynamicsActivity entries and a list of carousel entries. Each list is declared with no
 * initial value, so it is null unless something assigns it.
 */
package com.example.nzkjcdz.ui.home.bean;

import java.util.ArrayList;

public class BroadcastInfo {

    public int    failReason;
    public String moneyRemindVal;
    public String moneyRemindMsg;
    public ArrayList<DynamicsActivity> dynamicsactivityGuangGao;
    public ArrayList<DynamicsActivity> dynamicsactivityNewS;
    public ArrayList<DynamicsActivity> dynamicsactivityHenghu;
    public ArrayList<CarouselConfigList> carouselConfigLists;

    /**
     * Only imageUrl and content are public here; the other fields are private and have no
     * accessors.
     */
    public class CarouselConfigList {
        private String address;
        public String imageUrl;
        public String content;
        private String publishTime;
        private String typeEnum;
    }

    public class DynamicsActivity {
        public String photopath; //图片地址
        public String addtime;   //发布时间
        public String linkpath;  //链接地址
        public String dynamicsbody; //动态内容
        public String title;     //标题
    }
}
