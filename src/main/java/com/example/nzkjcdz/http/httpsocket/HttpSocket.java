/*
 * Builds the request message for the server's socket interface and hands it to RequestDispatcher
 * on a pool thread. Callers chain setters on one instance: an interface name, a user ID, either
 * content JSON or body and head maps, and a callback. They then call star with that instance. The
 * dispatcher reads the host, port and getPostString from it and reports back through postCallback.
 * Host, port and seller number come from shared preferences, with constant fallbacks.
 */
package com.example.nzkjcdz.http.httpsocket;

import android.text.TextUtils;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.okhttp.HttpUtils;
import com.example.nzkjcdz.http.okhttp.PostHttp;
import com.example.nzkjcdz.ui.money.pay.ali.Base64;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.ThreadPoolUtils;
import com.example.nzkjcdz.utils.Utils;

import java.util.Map;

public class HttpSocket {
    private String interfaceName;
    /**
     * URL and PORT are read once, when the instance is built, so a later change to the saved "ip"
     * or "port" preference does not affect an existing instance.
     */
    private String URL = getHost();
    private int PORT = getServerPort();
    private String userID;
    private Map<String, String> bodyMap;
    private Map<String, String> headMap;
    protected SocketPostCallback postCallback;
    //content的json
    private String contentJson;

    /**
     * 服务器设置(SetIP保存的IP),没有设置时为默认服务器;图片、网页等地址也用它
     */
    public static String getHost() {
        String ip = SPUtils.getSharedStringData(App.getInstance(), "ip");
        // A missing or empty saved value falls back to RequestURL.URL.
        return TextUtils.isEmpty(ip) ? RequestURL.URL : ip;
    }

    public static int getServerPort() {
        try {
            // Integer.parseInt also throws NumberFormatException on null, so a missing preference
            // falls back to RequestURL.PORT just like a non-numeric one.
            return Integer.parseInt(SPUtils.getSharedStringData(App.getInstance(), "port"));
        } catch (NumberFormatException e) {
            return RequestURL.PORT;
        }
    }

    public static String getSellerNo() {
        String sellerNo = SPUtils.getSharedStringData(App.getInstance(), "sellerNo");
        // An empty or missing saved value falls back to Constants.SELLERNO.
        return TextUtils.isEmpty(sellerNo) ? Constants.SELLERNO : sellerNo;
    }

    public String getContentJson() {
        return contentJson;
    }

    /**
     * Splices a sellerNo member into the given JSON object text and Base64-encodes the result. It
     * then rewrites the encoding so it can sit inside an XML field of a form body. An empty string
     * yields an object holding only sellerNo. Null is not accepted, because equals is called on
     * it.
     */
    public HttpSocket setContentJson(String contentJson) {
        String json;
        if(contentJson.equals("")){
            json = "{\"sellerNo\":\""+getSellerNo()+"\"}";
        }else{
            // substring(1) drops only the first character, the opening brace, so the input must
            // start with '{'. With seller S, {"a":1} becomes {"sellerNo":"S","a":1}.
            json = "{\"sellerNo\":\""+getSellerNo()+"\","+contentJson.substring(1);
        }
        Utils.out("编码前的json", json);
        // getBytes() with no argument uses the platform default charset.
        byte[] bytes = json.getBytes();
        String encode = Base64.encode(bytes);
        Utils.out("编码的json", encode);
//        测试解码
        byte[] decode = Base64.decode(encode);
        String json1 = new String(decode);
        Utils.out("解码的json", json1);



        // In a form-urlencoded body a literal '+' is read as a space, so '+' is swapped for ';'
        // and '/' for '#' before the text goes into the message.
        String encode2 = encode.replaceAll("\\+", ";");
        //替换/成#
        encode2 = encode2.replaceAll("/", "#");
        //去掉换行
        encode2 = encode2.replaceAll("\\n", "");

        Utils.out("编码替换后的json", encode2);
        this.contentJson = encode2;
        return this;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public HttpSocket setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
        return this;
    }

    public String getURL() {
        return URL;
    }

    public int getPORT() {
        return PORT;
    }

    public void setPORT(int PORT) {
        this.PORT = PORT;
    }

    public String getUserID() {
        return userID;
    }

    public HttpSocket setUserID(String userID) {
        this.userID = userID;
        return this;
    }

    public Map<String, String> getBodyMap() {
        return bodyMap;
    }

    public HttpSocket setBodyMap(Map<String, String> bodyMap) {
        this.bodyMap = bodyMap;
        return this;
    }

    public Map<String, String> getHeadMap() {
        return headMap;
    }

    public HttpSocket setHeadMap(Map<String, String> headMap) {
        this.headMap = headMap;
        return this;
    }

    /**
     * @return post请求的报文
     */
    String getPostString() {
        // The message is "USERID=<id>&MSG=" followed by an XML document with head and body fields.
        // It is not URL-encoded, so the field values appear in the body exactly as built.
        String userid = "USERID="+getUser()+"&MSG=";
        String msg=   "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
                     "<message>"+
                     "<head>"+getHeadParams()+"</head>"+
                        "<body>"+getBody()+"</body>"+
                     "</message>";
        String postString = userid + msg ;
        Utils.out("getPostString ： " ,postString);
        return postString;
    }

    private String getUser(){
        // When no user ID was set, a fixed fallback ID is sent.
        return getUserID() == null ?  "32432432432" :getUserID() ;
    }

    private String getHeadParams() {
        String string;
        // Without a head map, the head is built from the interface name plus fixed messageID and
        // sessionID fields.
        if (getHeadMap() == null) {

            if (getInterfaceName() == null || getInterfaceName().equals("")) {
                new NullPointerException("缺少接口名称。。。。。。");
            }
            String headParamas = "";
            //接口名称
            headParamas = headParamas + "<field name=\"tranCode\">"+getInterfaceName()+"</field>";
            //messageid
            headParamas = headParamas + "<field name=\"messageID\">"+"D0209"+"</field>";
            //sessionID
            headParamas = headParamas + "<field name=\"sessionID\">"+"nzkjplt20170909"+"</field>";
            string = headParamas;
        } else {
            // A head map with exactly one entry is completed in place with the fixed messageID and
            // sessionID, so the caller's map is modified. A second call then sees three entries
            // and adds nothing, and maps of any other size are sent as given.
            if (getHeadMap().size() == 1) {
                getHeadMap().put("messageID", "D0209");//添加消息id
                //添加 模拟session
                getHeadMap().put("sessionID", "nzkjplt20170909");//添加session
            }
            string = getParams(getHeadMap());
        }

        return string;
    }

    private String getBody() {
        String body;
        // A body map takes precedence. Content JSON is used only when no body map is set, and it
        // is inserted as the encoded string from setContentJson.
        if (getBodyMap() == null) {
            if (getContentJson() == null || getContentJson().equals("")) {
                new NullPointerException("缺少请求参数。。。。。。");
            }
            //进行base64转码的json
            body = "<field name=\"content\">"+getContentJson()+"</field>";
        } else {
            body = getParams( getBodyMap());
        }
        return body;
    }

    /**
     * Each entry becomes <field name="key">value</field>, in the map's iteration order, with no
     * XML escaping. An empty map yields "", and a null value is written as "null".
     */
    String  getParams(Map<String, String> map){
        String string = "";
        for (String key : map.keySet()) {
            String value = map.get(key);
            LogUtils.logd("====post参数===" + key + "     " + value);
            string = string + "<field name=\""+key+"\">"+value+"</field>";
        }
        return string;
    }

    /**
     * The argument, not this, supplies the request data and the callback. A fresh
     * RequestDispatcher is created for every call, and it blocks its pool thread until the
     * exchange ends.
     */
    public void star(final HttpSocket socketHttp) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                //新的分发post
                RequestDispatcher dispatcher = new RequestDispatcher() ;
                dispatcher.goPost(socketHttp);
            }
        });

    }

    private void postString1(HttpSocket socketHttp) {

        // Posts the same message over HTTP through HttpUtils to a fixed endpoint and forwards the
        // outcome to postCallback, which must already be set.
        HttpUtils.getInstance().postString("http://172.16.88.92:8087/appTest", socketHttp.getPostString(), new PostHttp.HttpPostCallback() {
            @Override
            public void onPostFailure() {
                Utils.out("请求失败1111=","");
                postCallback.onPostFailure();
            }

            @Override
            public void onPostResponse(String result) {
                Utils.out("请求成功111",result);
                postCallback.onPostResponse(result);
            }
        });
    }

    private void postString(HttpSocket socketHttp) {

        // Posts to the host held in URL plus "/appTest"; PORT is not used on this path.
        HttpUtils.getInstance().postString("http://"+URL + "/appTest", socketHttp.getPostString(), new PostHttp.HttpPostCallback() {
            @Override
            public void onPostFailure() {
                Utils.out("请求失败1111=","");
                postCallback.onPostFailure();
            }

            @Override
            public void onPostResponse(String result) {
                Utils.out("请求成功111",result);
                postCallback.onPostResponse(result);
            }
        });
    }

    public HttpSocket setPostCallback(SocketPostCallback postCallback) {
        // RequestDispatcher invokes this callback on the main thread.
        this.postCallback = postCallback;
        return this;
    }

    public SocketPostCallback getPostCallback() {
        return postCallback;
    }

    /**
     * For each request, goPost posts exactly one of these two methods to the main thread, provided
     * a callback is set.
     */
    public interface SocketPostCallback {
        void onPostFailure();

        void onPostResponse(String result);
    }
}
