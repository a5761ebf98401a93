/*
 * Shows the community topic list. initData wires the RecyclerView adapter and pull-to-refresh, and
 * getNetworkRequest loads the list through getTopicList. A refresh gesture and a successful new
 * post run getTopicList again. Tapping an item or its comment icon opens CommunityDetailsActivity
 * with the topic id, while the like icon and the image act on the tapped topic. Posting and liking
 * first pass through isLogin, which opens LoginActivity when no token is stored. Every request
 * posts a JSON body holding the token through HttpSocket, and its callbacks update the adapter or
 * show a toast.
 */
package com.example.nzkjcdz.ui.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.community.activity.CommunityDetailsActivity;
import com.example.nzkjcdz.ui.community.activity.NewPostActivity;
import com.example.nzkjcdz.ui.community.adapter.CommunityAdapter;
import com.example.nzkjcdz.ui.community.bean.CommunityInfo;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 社区(首页第3个页签):话题列表,点赞,发帖
 */
public class CommunityFragment extends BaseFragment implements BGAOnItemChildClickListener, BGAOnRVItemClickListener {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared by the load, click and like paths; positions from the listeners index into the data
     * this adapter currently holds.
     */
    private CommunityAdapter adapter;
    /**
     * onActivityResult matches on this code to know the result came from the new post screen.
     */
    private final int REQUEST_CODE_NEW_POST = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("社区");
        titleBar.setBackVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommunityAdapter(recyclerView, R.layout.item_community);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        // The whole list comes back in one request, so only pull-down refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getTopicList();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        getTopicList();
    }

    /**
     * 没有登录时打开登录界面
     */
    private boolean isLogin() {
        // Besides returning false, this starts LoginActivity, so callers only need to skip their
        // own action.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_new_post)
    @Override
    public void onClick(View v) {
        // The id is checked first so that isLogin, which may open the login screen, runs only for
        // the new post button.
        if (v.getId() == R.id.tv_new_post && isLogin()) {
            startActivityForResult(new Intent(getActivity(), NewPostActivity.class), REQUEST_CODE_NEW_POST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 发帖成功后重新获取列表,新话题就在其中
        if (requestCode == REQUEST_CODE_NEW_POST && resultCode == Activity.RESULT_OK) {
            getTopicList();
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        openDetails(adapter.getItem(position));
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Looked up once before the switch; each case below acts on this same topic.
        CommunityInfo.TopicList topic = adapter.getItem(position);
        switch (childView.getId()) {
            case R.id.iv_comment:
                openDetails(topic);
                break;
            // Both the heart icon and the layout around it count as a like tap.
            case R.id.iv_likeSum:
            case R.id.ll_likeSum:
                if (isLogin()) {
                    // The position is passed along so the reply handler can redraw only that row.
                    like(topic, position);
                }
                break;
            case R.id.iv_imageView:
                // 照片是服务器上的路径,看大图要完整地址
                ArrayList<String> images = new ArrayList<>();
                for (String photo : topic.photos) {
                    images.add("http://" + HttpSocket.getHost() + photo);
                }
                Intent intent = new Intent(getActivity(), LookBigPictureActivity.class);
                intent.putStringArrayListExtra("image_urls", images);
                intent.putExtra("image_index", 0);
                startActivity(intent);
                break;
        }
    }

    private void openDetails(CommunityInfo.TopicList topic) {
        Intent intent = new Intent(getActivity(), CommunityDetailsActivity.class);
        intent.putExtra("topicId", topic.id);
        startActivity(intent);
    }

    /**
     * Sends only the token to "getTopicList". A successful reply replaces the adapter's whole list
     * rather than merging it with the old one.
     */
    private void getTopicList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("getTopicList")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // finishRefresh(false) ends the spinner as failed, so the user can pull to
                        // try again.
                        refreshLayout.finishRefresh(false);
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("话题列表", json);
                        // The refresh ends on any reply, before parsing, so a reply that fails to
                        // parse still stops the spinner.
                        refreshLayout.finishRefresh();
                        try {
                            CommunityInfo info = new Gson().fromJson(json, CommunityInfo.class);
                            // A failReason of 0 means success; any other value shows the server's
                            // message and leaves the list as it was.
                            if (info.failReason == 0) {
                                adapter.setData(info.topicList);
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            // Parse errors are only printed, and the list keeps its old data.
                            e.printStackTrace();
                        }
                    }
                })
                .star(socket);
    }

    /**
     * Sends the token and topic id to "fabulousOfMember". On success it updates the tapped topic
     * locally instead of reloading the list.
     */
    private void like(final CommunityInfo.TopicList topic, final int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("topicId", topic.id);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("fabulousOfMember")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        try {
                            CommunityInfo info = new Gson().fromJson(json, CommunityInfo.class);
                            if (info.failReason == 0) {
                                // The topic came from adapter.getItem, so changing it and then
                                // calling notifyItemChanged redraws the row with the count raised
                                // by one, for example 4 to 5, without a new request.
                                topic.isCommentLike = true;
                                topic.likeSum++;
                                adapter.notifyItemChanged(position);
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .star(socket);
    }
}
