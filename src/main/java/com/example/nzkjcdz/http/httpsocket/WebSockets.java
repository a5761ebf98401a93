/*
 * Keeps one app-wide OkHttp WebSocket to the server host and forwards incoming text frames to a
 * single registered callback through a Handler. getInstance lazily creates the singleton. init
 * builds a new client and connection and stores it in the static webSocket. sendMsg sends over the
 * current socket, calling init first if there is none. The two-argument form also registers the
 * callback that receives later messages, replacing any earlier one.
 */
package com.example.nzkjcdz.http.httpsocket;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSockets {
    private  WebSocketCallback webSocketCallback;
    /**
     * Computed once, at class load, with the token current at that moment. init does not read it;
     * it builds its address from HttpSocket.getHost() and the current token instead.
     */
    private static String WEBSOCKETPATH =RequestURL.WEBSOCKETPATH
            +  App.getInstance().getToken();
    private static WebSocket webSocket;
    private OkHttpClient client;
    private static WebSockets sockets;

    /**
     * Lazily creates the shared instance on first call; later calls return the same object.
     */
    public static WebSockets getInstance(){
        if(sockets == null){
            sockets = new WebSockets();
        }
        return sockets;
    }

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the singleton, and construction throws on a thread without one. Any Message sent to it
     * re-runs init, but only when a token is available.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final String token =  App.getInstance().getToken();
            if(token != null ) {
                init();
            }
        }
    };

    public void init(){

        // Every init call creates a new client and a new connection. The static webSocket is
        // replaced without the previous one being closed.
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                //设置连接超时时间
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5,TimeUnit.SECONDS)
                .build() ;

        // The token goes in the query string, and the host comes from the same preference as
        // HttpSocket. The log line below leaves the token out.
        Request request = new Request.Builder().url("ws://" + HttpSocket.getHost() + "/AppServer.wsk?token="+  App.getInstance().getToken()).build() ;
        Utils.out("webSocket地址","ws://" + HttpSocket.getHost() + "/AppServer.wsk");
        // newWebSocket returns at once and connects in the background. A send made right after
        // init is queued, and send returns true while it waits.
        webSocket = client.newWebSocket(request, new WebSocketListener() {

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);

                try {

                    System.out.println("======WebSocket===onOpen===="+response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                super.onMessage(webSocket, text);
                System.out.println("======WebSocket===onMessage===1="+text);
                //交给sendMsg设置的回调(主线程)
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webSocketCallback != null) {
                            webSocketCallback.onPostResponse(text);
                        }
                    }
                });

            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);

                System.out.println("=====WebSocket====onMessage==2==");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);

                System.out.println("======WebSocket===onClosing=="+"code=="+code+"==reason=="+reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);

            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // A failure is only logged here; a reconnect happens later, when a sendMsg call
                // gets false back from send.
                super.onFailure(webSocket, t, response);
                System.out.println("========WebSocket===onFailure====");
                t.printStackTrace();
            }
        });
    }


    /**
     * 显示通知栏图标，目前不做任何处理
     */
    public static void showNotifictionIcon(Context mContext){
    }
    /**
     * 取消 通知栏通知
     */
    public static void cancelNotifictionIcon(Context context){
        try {
            // Cancels only the notification with ID 0.
            NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            manager.cancel(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * If no socket exists, init creates one and the message is queued on it. If send returns
     * false, for example after closeWebSocket or a failure, init reconnects, but this message is
     * not resent and false is returned to the caller.
     */
    public static boolean sendMsg(String sendString){

        boolean send ;
        if(webSocket != null  ){
            send = webSocket.send(sendString);
            System.out.println("========已初始化==发送数据=="+send);
        }else{
            WebSockets.getInstance().init();
            send = webSocket.send(sendString);
            System.out.println("=======未初始化===发送数据=="+send);
        }
        if(!send){
            WebSockets.getInstance().init();
        }
        return send ;
    }

    /**
     * The send result is only logged. The callback is set after sending and replaces any earlier
     * one, so only the latest caller receives incoming messages.
     */
    public static void sendMsg(String sendString , WebSocketCallback webSocketCallback){

        if(webSocket != null  ){
            boolean send = webSocket.send(sendString);
            System.out.println("========已初始化==发送数据=="+send);
        }else{
            WebSockets.getInstance().init();
            boolean send = webSocket.send(sendString);
            System.out.println("=======未初始化===发送数据=="+send);
        }
        sockets.setWebSocketCallback(webSocketCallback);
    }

    public static void removeCallback(){
        // After this, incoming text frames are dropped until a new callback is set.
        sockets.setWebSocketCallback(null);
    }

    public static void closeWebSocket(){
        if(webSocket != null){
            // 1000 is the normal-closure code. The static reference is kept, so a later sendMsg
            // gets false from the closed socket and calls init.
            webSocket.close(1000, "主动关闭");
        }
    }

    public interface WebSocketCallback{
        void onPostResponse(String result);
    }

    public void setWebSocketCallback(WebSocketCallback webSocketCallback) {
        this.webSocketCallback = webSocketCallback;
    }


}
