/*
 * Shows an invitation H5 page in a WebView and lets that page start WeChat shares. initData asks
 * the server (checkInvitationActivity) for the page path, sets up the WebView and exposes an
 * AndroidtoJss object to the page under the name "android". When the reply has failReason 0, the
 * path is loaded from the server host. The page's share buttons call back into AndroidtoJss, which
 * reads the link from the page's getUrl() function, registers with WeChat and sends a webpage
 * message to a chat or to the timeline. The WeChat refresh receiver is created on the first share
 * and released in onDestroy.
 */
package com.example.nzkjcdz.ui.invitefriends.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.invitefriends.bean.Jsoninvityfriendsbean;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 邀请好友
 */
public class InviteFriendsActivity extends BaseActivity {


    /**
     * initData configures a local title bar looked up by the same id, not this field.
     */
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.web_view)
    WebView webView;

    private String ActivityUrl;//活动H5的页面

    /**
     * Raw result of the page's getUrl() as evaluateJavascript returns it. That result is JSON
     * text, so a string arrives wrapped in double quotes.
     */
    private String shareurl;


    /**
     * shareurl with its first and last character removed, that is, the bare link that goes into
     * the WeChat message.
     */
    private String new_ShareUrl;

    /**
     * Listens for WeChat's refresh broadcast. It is null until the first share and is unregistered
     * in onDestroy.
     */
    private BroadcastReceiver wxReceiver;

    @Override
    protected View getTitleBar() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitefriends;
    }

    /**
     * An object added with addJavascriptInterface appears in the page only from the next load on.
     * That load happens in the reply to getDatas, so the bridge and settings set here apply to the
     * invitation page.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initData() {
        //获取活动h5页面接口
        getDatas();

        // This local variable has the field's name, so the setup below acts on the view returned
        // by findViewById.
        TitleBarLayout mTitleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        webView = (WebView) findViewById(R.id.web_view);

        mTitleBar.setTitle("邀请好友");
        mTitleBar.setBackOnClick(this);
        mTitleBar.setBackVisibility(View.VISIBLE);

        // The page comes over http from the server and needs no local files, so no script may
        // read them or, from a file page, reach other origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Both setters exist only from API 16, hence the version check.
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(false);
        // Needed for the page's own scripts, for the getUrl() call that the share methods
        // evaluate, and for calls into the "android" bridge.
        webSettings.setJavaScriptEnabled(true);//手动设置支持JavaScripet
        // Lets page scripts open windows through window.open without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //供H5页面调用的分享接口
        webView.addJavascriptInterface(new AndroidtoJss(InviteFriendsActivity.this), "android");


    }

    /**
     * 获取邀请好友接口
     */
    private void getDatas() {
        // Dismissed in both callbacks: on failure, and on any reply before parsing.
        LoadUtils.showWaitProgress(this, "加载中,请稍后...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", HttpSocket.getSellerNo());


        HttpSocket socket = new HttpSocket();
        // Builds the request fluently and sends it with star(socket). The two callbacks below are
        // its only outcomes.
        socket.setInterfaceName("checkInvitationActivity").setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("'邀请好友失败", "");
                        showShortToast("连接失败,请稍后再试!");
                        LoadUtils.dissmissWaitProgress();
                    }

                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("邀请好友成功", json);
                        LoadUtils.dissmissWaitProgress();

                        Gson mGson = new Gson();
                        // The trimmed reply is parsed whole into Jsoninvityfriendsbean. Gson
                        // throws here on text that is not valid JSON, before failReason is looked
                        // at.
                        final Jsoninvityfriendsbean jsoninvityfriendsbean = mGson.fromJson(json.trim().toString(), new TypeToken<Jsoninvityfriendsbean>() {
                        }.getType());

                        // The success path runs only for failReason 0. Any other value is shown as
                        // the error code, so 5 gives "连接失败,错误码为：5".
                        if (jsoninvityfriendsbean.getFailReason() == 0) {


                            ActivityUrl = jsoninvityfriendsbean.getActiveUrl();


                            // A success reply without activeUrl leaves the WebView empty and shows
                            // no message.
                            if (ActivityUrl != null) {

                                // loadUrl has to run on the UI thread, and this callback is not
                                // assumed to be on it.
                                runOnUiThread(
                                        new Runnable() {
                                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                            @Override
                                            public void run() {
                                                webView.loadUrl("http://" + HttpSocket.getHost() + ActivityUrl);
                                            }
                                        }


                                );


                            }

                        } else {
                            showShortToast("连接失败,错误码为：" + jsoninvityfriendsbean.getFailReason());
                        }
                    }
                }).star(socket);
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only if a share ran regToWx. Unregistering a receiver that was never
        // registered throws, hence the null check.
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only R.id.iv_back is handled, by closing the screen. Every other id falls through the
        // empty default.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:



        }

    }


    /**
     * （邀请好友）各种分享点击事件
     */
    public class AndroidtoJss {
        // IWXAPI 是第三方app和微信通信的openapi接口
        private IWXAPI api;
        /**
         * The owning activity, used to create the WeChat API and to register the refresh receiver.
         */
        private Context context;

        /**
         * Stores only the activity. api stays null until regToWx runs during a share.
         */
        public AndroidtoJss(InviteFriendsActivity inviteFriendsActivity) {
            context = inviteFriendsActivity;
        }

        /**
         * （邀请好友）微信对话列表分享，点击事件
         */
        @JavascriptInterface
        public void WeChatconversationlist() {

            // Bridge methods are called on a WebView background thread, while evaluateJavascript
            // must run on the UI thread, so the work is posted to the WebView.
            webView.post(
                    new Runnable() {
                        // evaluateJavascript exists from API 19, hence the annotation.
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void run() {
                            // Runs the page's getUrl(). The callback gets the result as JSON text:
                            // a string comes wrapped in quotes, and null or undefined comes as the
                            // word null.
                            webView.evaluateJavascript("getUrl()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(final String value) {
                                    // The evaluateJavascript callback already arrives on the UI
                                    // thread, so runOnUiThread runs this block at once.
                                    runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Rejects an empty reply, an empty JS string (two
                                                    // quote characters as JSON) and null. Anything else
                                                    // is treated as a quoted link.
                                                    if (value != null && !value.equals("")&& !value.equals("\"\"") &&!value.equals("null")) {
                                                        shareurl = value;
                                                        String substring = shareurl.substring(1);
                                                        substring = substring.substring(0, substring.length() - 1);
                                                        new_ShareUrl = substring;
                                                        // Creates and registers a fresh WeChat API on every
                                                        // share and installs the refresh receiver on the
                                                        // first one. api must be set before sendReq below.
                                                        regToWx();
                                                        // Shared at once, with the URL of this very reply.
                                                        BitmapFactory.decodeResource(getResources(), R.mipmap.nz_qr);

                                                        // The message carries the link, a title and a
                                                        // description.
                                                        WXWebpageObject webpage = new WXWebpageObject();

                                                        webpage.webpageUrl = new_ShareUrl;
                                                        WXMediaMessage msg = new WXMediaMessage(webpage);
                                                        //分享标题
                                                        msg.title = "星云能源邀请你充电了 ";
                                                        //分享正文内容
                                                        msg.description = "星云能源充电现在开始";

                                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                        // Gives each request a tag such as "webpage"
                                                        // followed by the current millis, so replies from
                                                        // WeChat can be told apart.
                                                        req.transaction = buildTransaction("webpage");
                                                        req.message = msg;
                                                        // WXSceneSession sends to a chat the user picks in
                                                        // WeChat. GoWeChatCircle differs only in using the
                                                        // timeline scene.
                                                        req.scene = SendMessageToWX.Req.WXSceneSession;

                                                        // Hands the request to WeChat. Its boolean result is
                                                        // not checked, so nothing is shown here if the
                                                        // hand-off fails.
                                                        api.sendReq(req);


                                                    } else {
                                                        // Reached when getUrl() gave nothing usable, so
                                                        // nothing is sent.
                                                        showShortToast("分享失败,Url为空!");
                                                    }
                                                }
                                            }


                                    );


                                }
                            });
                        }
                    }
            );


        }


        /**
         * （邀请好友）朋友圈分享，点击事件
         */
        @JavascriptInterface
        public void GoWeChatCircle() {

            // Same path as WeChatconversationlist: post to the UI thread, read getUrl(), strip the
            // quotes, register, then send.
            webView.post(
                    new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void run() {
                            webView.evaluateJavascript("getUrl()", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(final String value) {
                                    runOnUiThread(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Same rejection rules as the chat share, with the
                                                    // same quote stripping below.
                                                    if (value != null && !value.equals("")&& !value.equals("\"\"") && !value.equals("null")) {
                                                        shareurl = value;
                                                        String substring = shareurl.substring(1);
                                                        substring = substring.substring(0, substring.length() - 1);
                                                        new_ShareUrl = substring;
                                                        regToWx();
                                                        // Shared at once, with the URL of this very reply.
                                                        BitmapFactory.decodeResource(getResources(), R.mipmap.nz_qr);

                                                        WXWebpageObject webpage = new WXWebpageObject();
                                                        webpage.webpageUrl = new_ShareUrl;
                                                        WXMediaMessage msg = new WXMediaMessage(webpage);
                                                        msg.title = "星云能源邀请你充电了 ";
                                                        msg.description = "星云能源充电现在开始";

                                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                                        req.transaction = buildTransaction("webpage");
                                                        req.message = msg;
                                                        req.scene = SendMessageToWX.Req.WXSceneTimeline;       //表示分享到朋友圈
                                                        api.sendReq(req);



                                                    } else {
                                                        showShortToast("分享失败,Url为空!");
                                                    }
                                                }
                                            }


                                    );


                                }
                            });
                        }
                    }
            );

        }

        /**
         * （邀请好友）qq空间分享，点击事件
         */
        @JavascriptInterface
        public void GoQQSpace() {
            showShortToast("待后续提供服务,敬请期待!");

        }

        /**
         * （邀请好友）qq好友分享，点击事件
         */
        @JavascriptInterface
        public void ShareToQQFriends() {
            showShortToast("待后续提供服务,敬请期待!");

        }


        // 生成带时间戳的请求标识
        private String buildTransaction(final String type) {//type代表分享的是什么
            // A null type gives just the millis. Otherwise the type is prefixed, so "webpage" with
            // 1234 gives "webpage1234".
            return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
        }

        private void regToWx() {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            // 微信注册id
            String appId = "YOUR_WECHAT_APP_ID";
            // The third argument asks the SDK to check the installed WeChat app's signature.
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
            // One receiver per screen, released in onDestroy.
            if (wxReceiver != null) {
                return;
            }
            wxReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Registers the app id again when WeChat announces a refresh. It reads the api
                    // field when the broadcast arrives, so it uses the instance made by the latest
                    // share.
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            };
            // Registered on the activity context, which is why onDestroy can unregister it through
            // the activity.
            context.registerReceiver(wxReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }
}
