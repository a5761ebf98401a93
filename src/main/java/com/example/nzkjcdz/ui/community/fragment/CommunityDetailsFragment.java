/*
 * Shows one community topic and lets the user reply to it. initData reads the topic id from the
 * host activity's intent and attaches CommunitySubAdapter to the reply list. getNetworkRequest
 * then calls getTopicDetail, which fills the header views, the first photo and the replies.
 * comment checks the input and the login token, posts commentOfCommunity, and on success clears
 * the input and fetches the detail again so the new reply appears. topicId is the only shared
 * state, and both requests send it with the token.
 */
package com.example.nzkjcdz.ui.community.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.community.adapter.CommunitySubAdapter;
import com.example.nzkjcdz.ui.community.bean.CommunityInfo;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 话题详情:话题和它的回复,底部评论
 */
public class CommunityDetailsFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_topicTypeName)
    TextView tv_topicTypeName;
    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @BindView(R.id.iv_imageView)
    ImageView iv_imageView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.et_comment)
    EditText et_comment;
    /**
     * Created once in initData and refilled from every detail response.
     */
    private CommunitySubAdapter subAdapter;
    /**
     * Defaults to 0 when the intent has no topicId extra, and requests are still sent with that 0.
     */
    private int topicId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_community_details;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("话题详情");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // Read from the activity's intent rather than fragment arguments, so the host activity
        // must be started with this extra.
        topicId = getActivity().getIntent().getIntExtra("topicId", 0);
        subAdapter = new CommunitySubAdapter(getActivity(), R.layout.item_sub_comment);
        listView.setAdapter(subAdapter);
    }

    @Override
    protected void getNetworkRequest() {
        getTopicDetail();
    }

    /**
     * Only bt_send is bound by the annotation; the back arrow reaches this method through
     * setBackOnClick.
     */
    @OnClick(R.id.bt_send)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send:
                comment();
                break;
            case R.id.iv_back:
                // Closes the whole host activity rather than just removing the fragment.
                getActivity().finish();
                break;
        }
    }

    private void getTopicDetail() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("topicId", topicId);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("getTopicDetail")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("话题详情", json);
                        try {
                            CommunityInfo info = new Gson().fromJson(json, CommunityInfo.class);
                            if (info.failReason == 0) {
                                CommunityInfo.TopicList topic = info.topic;
                                // A null memberName is shown as the anonymous placeholder, the
                                // same as in the reply rows.
                                tv_name.setText(topic.memberName == null ? "匿名" : topic.memberName);
                                tv_time.setText(topic.time);
                                tv_topicTypeName.setText(topic.topicTypeName);
                                tv_comment_content.setText(topic.content);
                                // Only the first photo is shown. Its address is built from the
                                // scheme, the host from HttpSocket, and then the path appended
                                // directly after the host.
                                if (topic.photos != null && topic.photos.size() > 0) {
                                    ImageLoader.getInstance().displayImage("http://" + HttpSocket.getHost() + topic.photos.get(0),
                                            iv_imageView, ImageLoadUtils.getNormalOptions(R.mipmap.service_imag));
                                    iv_imageView.setVisibility(View.VISIBLE);
                                } else {
                                    iv_imageView.setVisibility(View.GONE);
                                }
                                // Replaces the whole reply list with the server's copy each time
                                // the detail loads.
                                subAdapter.setData(topic.replys);
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            // A parse failure or a null topic is only printed, so the previous
                            // content stays on screen.
                            e.printStackTrace();
                        }
                    }
                })
                .star(socket);
    }

    private void comment() {
        // The input is trimmed first, so text made only of spaces counts as empty.
        String content = et_comment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容!");
            return;
        }
        // With no token, the login screen opens instead and the typed text stays in the box for a
        // later retry.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("topicId", topicId);
        jsonObject.addProperty("content", content);
        HttpSocket socket = new HttpSocket();
        // The request carries the token, topicId and the trimmed content.
        socket.setInterfaceName("commentOfCommunity")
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
                                // 重新获取详情,新回复就在其中
                                et_comment.setText("");
                                showToast("评论成功");
                                // The new reply is not added locally, so if this refetch fails,
                                // the list stays without it until the next successful load.
                                getTopicDetail();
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
