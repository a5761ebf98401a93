/*
 * Sends the token, seller, pile and gun numbers as JSON to the "bespeakGunInfo" interface. A
 * non-null reply is parsed with Gson into BespeakQueryInfo and handed to the callback's onSuccess.
 * A failed post reports a fixed error text through onFail.
 */
package com.example.nzkjcdz.ui.bespeakmvp.model;

import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.bespeakmvp.BespeakCallback;
import com.example.nzkjcdz.ui.bespeakmvp.bean.BespeakQueryInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class SingleInterfaceModel implements ISingleInterfaceModel {
    @Override
    public void getData(String token, String sellerNo, String pileNo, String gunNo, BespeakCallback bespeakCallback) {
        JsonObject jsonObject=new  JsonObject();
        jsonObject.addProperty("token",token);
        jsonObject.addProperty("sellerNo",sellerNo);
        jsonObject.addProperty("pileNo",pileNo);
        jsonObject.addProperty("gunNo",gunNo);

        final HttpSocket httpSocket=new HttpSocket();
        httpSocket.setInterfaceName("bespeakGunInfo").setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostResponse(String result) {
                // A null reply calls neither onSuccess nor onFail, so the caller gets no answer.
                if (result!=null){
                   // Gson throws on text that is not valid JSON for this type, and that exception
                   // leaves onPostResponse without reaching the callback.
                   BespeakQueryInfo bespeakQueryInfo=new Gson().fromJson(result,BespeakQueryInfo.class);
                    bespeakCallback.onSuccess(bespeakQueryInfo);

                }
            }
            @Override
            public void onPostFailure() {
                bespeakCallback.onFail("  返回的数据出错   ");
            }
        }).star(httpSocket);
    }
}
