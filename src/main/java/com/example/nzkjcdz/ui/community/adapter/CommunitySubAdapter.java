/*
 * Fills each reply row of a list view with the replier's name, a colon, and the reply text.
 */
package com.example.nzkjcdz.ui.community.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.community.bean.CommunityInfo;

/**
 * 话题下的回复,一行一条
 */
public class CommunitySubAdapter extends BGAAdapterViewAdapter<CommunityInfo.TopicList.Replys> {
    public CommunitySubAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityInfo.TopicList.Replys model) {
        // A null memberName shows the anonymous placeholder, so every row still reads as a name
        // plus colon; for example, memberName user1 gives user1:.
        helper.setText(R.id.tv_reply_name, (model.memberName == null ? "匿名" : model.memberName) + ":");
        helper.setText(R.id.tv_reply_content, model.content);
    }
}
