/*
 * Model contract for a single request keyed by token, seller, pile and gun numbers, which reports
 * back through a raw BespeakCallback.
 */
package com.example.nzkjcdz.ui.bespeakmvp.model;

import com.example.nzkjcdz.ui.bespeakmvp.BespeakCallback;

public interface ISingleInterfaceModel {
    void getData(String token, String sellerNo, String pileNo, String gunNo, BespeakCallback bespeakCallback);
}
