/*
 * Forwards the view's request to a SingleInterfaceModel that this presenter owns. The model's
 * result is relayed to the attached view as showArticleSuccess or showArticleFail.
 */
package com.example.nzkjcdz.ui.bespeakmvp.presenter;

import com.example.nzkjcdz.ui.bespeakmvp.BasePresenter;
import com.example.nzkjcdz.ui.bespeakmvp.BespeakCallback;
import com.example.nzkjcdz.ui.bespeakmvp.SingleInterfaceContract;
import com.example.nzkjcdz.ui.bespeakmvp.bean.BespeakQueryInfo;
import com.example.nzkjcdz.ui.bespeakmvp.model.SingleInterfaceModel;

public class SingleInterfacePresenter extends BasePresenter<SingleInterfaceContract.View> implements SingleInterfaceContract.Presenter {
    private final SingleInterfaceModel singleInterfaceModel;
    public SingleInterfacePresenter(){
         // Each presenter creates one model in its constructor and never replaces it.
         singleInterfaceModel=new SingleInterfaceModel();
    }
    @Override
    public void getData(String token, String sellerNo, String pileNo, String gunNo) {
        singleInterfaceModel.getData(token, sellerNo, pileNo, gunNo, new BespeakCallback<BespeakQueryInfo, String>() {
            @Override
            public void onSuccess(BespeakQueryInfo data) {
                // Replies arrive some time after the request, so attachment is checked again here.
                // When isViewAttached is false, the result is discarded.
                if (isViewAttached()) {
                    mView.showArticleSuccess(data);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (isViewAttached()) {
                    mView.showArticleFail(errorMsg);
                }
            }
        });

    }
}
