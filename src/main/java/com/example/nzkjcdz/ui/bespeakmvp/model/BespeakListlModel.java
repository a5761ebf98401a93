/*
 * Builds a JSON body holding only the token and seller number, then posts it to the "bespeakList"
 * interface through a new HttpSocket.
 */
package com.example.nzkjcdz.ui.bespeakmvp.model;

import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.bespeakmvp.BespeakCallback;
import com.google.gson.JsonObject;

public class BespeakListlModel implements ISingleInterfaceModel {
    @Override
    public void getData(String token, String sellerNo, String pileNo, String gunNo, BespeakCallback bespeakCallback) {
        JsonObject jsonObject=new  JsonObject();
        jsonObject.addProperty("token",token);
        jsonObject.addProperty("sellerNo",sellerNo);
        final HttpSocket httpSocket=new HttpSocket();
        // The chained setters name the interface and attach the serialized JSON and the response
        // handlers. The chain ends by starting the request with the socket created above.
        httpSocket.setInterfaceName("bespeakList").setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostResponse(String result) {
            }
            @Override
            public void onPostFailure() {

            }
        }).star(httpSocket);


    }
}
