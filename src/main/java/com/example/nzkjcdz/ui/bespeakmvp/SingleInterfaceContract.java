/*
 * Pairs the view's success and failure callbacks with the presenter request, which takes a token,
 * seller number, pile number and gun number.
 */
package com.example.nzkjcdz.ui.bespeakmvp;

import com.example.nzkjcdz.ui.bespeakmvp.bean.BespeakQueryInfo;
import com.example.nzkjcdz.ui.bespeakmvp.view.IView;

public interface SingleInterfaceContract {
    interface View extends IView {
        void showArticleSuccess(BespeakQueryInfo data);
        void showArticleFail(String errorMsg);

    }

    interface Presenter {
        void getData(String token, String sellerNo, String pileNo, String gunNo);

    }
}
