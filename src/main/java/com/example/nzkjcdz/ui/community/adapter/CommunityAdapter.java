/*
 * Binds community topics to RecyclerView rows through the BGA adapter base class. Each row
 * registers clicks on its comment, like, picture and avatar children. fillData writes the text
 * fields, fills a nested ListView with the topic's replies and shows the liked or unliked icon. It
 * then loads the avatar and the first photo from the configured server host through Universal
 * Image Loader.
 */
package com.example.nzkjcdz.ui.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.community.bean.CommunityInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CommunityAdapter extends BGARecyclerViewAdapter<CommunityInfo.TopicList> {
    public CommunityAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        // Only these five child ids report item-child clicks, so a tap on any other view in the
        // row is not passed on that way.
        viewHolderHelper.setItemChildClickListener(R.id.iv_comment);
        viewHolderHelper.setItemChildClickListener(R.id.iv_likeSum);
        viewHolderHelper.setItemChildClickListener(R.id.ll_likeSum);
        viewHolderHelper.setItemChildClickListener(R.id.iv_imageView);
        viewHolderHelper.setItemChildClickListener(R.id.iv_head);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityInfo.TopicList model) {
        // A null memberName shows the anonymous label instead. Counts become text by appending an
        // empty string, so a likeSum of 12 shows "12".
        helper.setText(R.id.tv_name, model.memberName == null ? "匿名" : model.memberName);
        helper.setText(R.id.tv_time, model.time);
        helper.setText(R.id.tv_comment_content, model.content);
        helper.setText(R.id.tv_likeSum, model.likeSum + "");
        helper.setText(R.id.tv_replyCount, model.replyCount + "");
        helper.setText(R.id.tv_topicTypeName, model.topicTypeName);


        ListView listView = helper.getView(R.id.listView);

        ArrayList<CommunityInfo.TopicList.Replys> replys = model.replys;
        // Replies are shown only when the list is non-null, and each bind builds a fresh
        // sub-adapter; with no list the row's replies are cleared, so a recycled row never
        // keeps the previous item's replies.
        if (replys != null) {
            CommunitySubAdapter mCommunitySubAdapter = new CommunitySubAdapter(App.getInstance(), R.layout.item_sub_comment);
            listView.setAdapter(mCommunitySubAdapter);
            mCommunitySubAdapter.setData(replys);

        } else {
            listView.setAdapter(null);
        }

        ImageView iv_likeSum = helper.getView(R.id.iv_likeSum);
        // Both branches set an image, so a recycled row never keeps the previous item's like
        // state.
        if (model.isCommentLike) {
            iv_likeSum.setImageResource(R.mipmap.up_press);
        } else {
            iv_likeSum.setImageResource(R.mipmap.community_up);
        }

        ImageView iv_imageView = helper.getView(R.id.iv_imageView);
        ImageView iv_head = helper.getView(R.id.iv_head);
        // icon is a path appended to the configured host, and a null icon becomes the text "null" in
        // the URL.
        String iamgeUrl = "http://" + HttpSocket.getHost() + model.icon;
        // The avatar uses the round display options.
        ImageLoader.getInstance().displayImage(iamgeUrl, iv_head, ImageLoadUtils.getRoundnessOptions());

        ArrayList<String> photos = model.photos;
        // Only the first photo is loaded, so with three photos only photos.get(0) is shown. A null
        // or empty list hides the picture with GONE, so it takes up no space in the row.
        if (photos != null && photos.size() > 0) {
            iamgeUrl = "http://" + HttpSocket.getHost() + photos.get(0);
            // getNormalOptions is given the service_imag resource, and center crop fills the view
            // without distorting the photo.
            ImageLoader.getInstance().displayImage(iamgeUrl, iv_imageView, ImageLoadUtils.getNormalOptions(R.mipmap.service_imag));
            iv_imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Visibility is set in both branches, so a recycled row that hid its picture shows it
            // again.
            iv_imageView.setVisibility(View.VISIBLE);
        } else {
            iv_imageView.setVisibility(View.GONE);
        }
    }


}
