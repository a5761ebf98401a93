/*
 * Sends one HttpSocket request over a plain TCP socket as a hand-built HTTP POST and reads the
 * whole reply until the server closes the connection. It then extracts the text of the content
 * field with Jsoup. HttpSocket.star calls goPost on a pool thread, so the blocking connect, write
 * and read all happen there. Every path ends by posting exactly one failure or response callback
 * through a main-looper Handler, then closing the streams and the socket.
 */
package com.example.nzkjcdz.http.httpsocket;

import android.os.Handler;
import android.os.Looper;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 *包名： com.example.nzkjcdz.http.httpsocket
 */

public class RequestDispatcher {

    /**
     * Each star call creates a new dispatcher, so this handler is never shared between requests.
     */
    private Handler handler;
    void goPost (final HttpSocket take) {
        Socket s = null ;
        BufferedReader br = null ;
        OutputStream os = null ;
        InputStream is = null ;
        try {
            Utils.out("开始连接...", "" );
            s = new Socket() ;

            // An unresolvable host makes connect throw below, and that is reported through the
            // catch block as a failure.
            final SocketAddress socketAddress = new InetSocketAddress(take.getURL(),take.getPORT())  ;

            Utils.out("socketAddress...", socketAddress.toString() + "" );
            // The same 30000 ms limit bounds the connect and each blocking read. A silent server
            // therefore ends in a SocketTimeoutException, which is handled as a failure.
            final int timeout = 30000 ;
            s.setSoTimeout(timeout);
            s.connect(socketAddress, timeout);
            os = s.getOutputStream();
            is = s.getInputStream();
            handler = new Handler(Looper.getMainLooper()) ;
            if(os == null ){
                Utils.out("连接失败...", "" );
                if(handler == null ){
                    handler = new Handler(Looper.getMainLooper()) ;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (take != null && take.postCallback != null) {
                            take.postCallback.onPostFailure();
                        }
                    }
                });
                return;
            }
            final PrintWriter ps = new PrintWriter(new OutputStreamWriter(os, "UTF-8"));

            final String postData = take.getPostString();
            Utils.out("发送数据:", postData );

            // Content-Length counts UTF-8 bytes, not characters. A single Chinese character in the
            // message adds 3 to the length.
            String requestHead ="POST / HTTP/1.1\n"+"Content-Type: application/x-www-form-urlencoded\n"+
                    "Content-Length: "+postData.getBytes("UTF-8").length+"\n\n"  ;
            final String request = requestHead + postData;
            Utils.out("发送请求", request );
            ps.write(request);
            ps.flush();
            Utils.out("发送请求成功完成", ""  );
            String string = "" ;
            String temp ;
            br = new BufferedReader(  new InputStreamReader(is,"UTF-8"));

            // 读取返回数据，直到对方关闭连接
            while ((temp = br.readLine()) != null) {
                string += temp;
            }
            Utils.out("响应报文是:", postData+ "***************" + string);

            // An empty reply sets App's app-wide switchPort flag and is reported as a failure.
            if(string.length() == 0 || string.equals("")){
                App.getInstance().switchPort = true ;
                Utils.out("连接失败...", ".........响应结果为空.....进入切换端口......");
                if(handler == null ){
                    handler = new Handler(Looper.getMainLooper()) ;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (take != null && take.postCallback != null) {
                            take.postCallback.onPostFailure();
                        }
                    }
                });
                return;
            }

            // The whole reply, headers included, is parsed as HTML, and every field element with
            // name="content" is selected. text() joins the text of all matches with spaces, so
            // <field name="content">abc</field> yields "abc". No match gives null, which is
            // reported as a failure.
            Document document = Jsoup.parse(string);
            Elements elements = document.select("field[name=content]");
            final String content = elements.isEmpty() ? null : elements.text();
            if(handler == null ){
                handler = new Handler(Looper.getMainLooper()) ;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (take != null && take.postCallback != null) {
                        if (content == null ) {
                            take.postCallback.onPostFailure();
                        } else {
                            take.postCallback.onPostResponse(content);
                        }
                    }
                }
            });

        }catch(Exception e){

            // Any exception, such as a refused connection, a timeout or an unknown host, takes
            // this path, whatever its type; the log label stays the same.
            Utils.out("连接失败UnknownHostException:", e.toString());
            if(handler == null ){
                handler = new Handler(Looper.getMainLooper()) ;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (take != null && take.postCallback != null) {
                        take.postCallback.onPostFailure();
                    }
                }
            });
            e.printStackTrace();
        }finally{


            // Each close has its own try, so a failure closing one stream does not stop the others
            // or the socket from being closed.
            if(os != null){
                try{
                    os.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            if(is != null){
                try{
                    is.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            if(br != null){
                try{
                    br.close();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            try {
                if (s != null) {
                    s.close();
                }
                Utils.out("socket关闭", s.isClosed() + "");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
