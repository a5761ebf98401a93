/*
 * Lists the merchant messages returned by querySellerMessageTwo and records each displayed message
 * id in the local MessageDBInfo table. initData builds the list adapter and then posts the
 * request. A successful reply fills the adapter, toggles the empty-state text and calls saveRead,
 * which iterates the adapter's data. A failReason of 40102 clears the login state and shows the
 * re-login dialog. Any other failure code shows a toast.
 */
package com.example.nzkjcdz.ui.msg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.db.MessageDBInfoDao;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;
import com.example.nzkjcdz.ui.msg.bean.MessageInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 消息(querySellerMessageTwo);显示过的消息id存进MessageDBInfo表,首页就不再当它未读
 */
public class MsgActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.lv_msg)
    ListView lv_msg;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Shared by the reply callback, which fills it, and saveRead, which reads its data back, so
     * saveRead must run after setData.
     */
    private BGAAdapterViewAdapter<MessageInfo.MessageReports> adapter;

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("消息");
        titleBar.setBackOnClick(this);
        // Each row copies the model's title, content and createTime into the matching text views
        // of item_msg.
        adapter = new BGAAdapterViewAdapter<MessageInfo.MessageReports>(this, R.layout.item_msg) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, MessageInfo.MessageReports model) {
                helper.setText(R.id.tv_title, model.title);
                helper.setText(R.id.tv_content, model.content);
                helper.setText(R.id.tv_time, model.createTime);
            }
        };
        lv_msg.setAdapter(adapter);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("querySellerMessageTwo").setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showShortToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        // Bad JSON and exceptions raised while writing to the database are both
                        // caught here and only printed. If saving fails, the list may already be
                        // filled.
                        try {
                            Utils.out("消息", json);
                            MessageInfo messageInfo = new Gson().fromJson(json, MessageInfo.class);
                            if (messageInfo.failReason == 0) {
                                adapter.setData(messageInfo.messageReports);
                                // tv_empty appears only when the adapter holds nothing; for
                                // example, an empty messageReports list gives a count of 0 and
                                // makes the text visible.
                                tv_empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                                saveRead();
                            } else if (messageInfo.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(MsgActivity.this);
                            } else {
                                showShortToast("请求失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    /**
     * 记下显示过的消息id(已有的不重复记)
     */
    private void saveRead() {
        // The DAO for the MessageDBInfo table comes from the daoSession held on the App singleton.
        MessageDBInfoDao dao = App.getInstance().daoSession.getMessageDBInfoDao();
        for (MessageInfo.MessageReports report : adapter.getData()) {
            // A count query per message keeps each msgId stored once. Messages already recorded
            // are skipped, so reopening the screen adds no rows. With n messages this runs n
            // queries.
            if (dao.queryBuilder().where(MessageDBInfoDao.Properties.MsgId.eq(report.id)).count() == 0) {
                // Passing null as the Long key lets greenDAO assign the row id.
                dao.insert(new MessageDBInfo(null, report.id));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; it arrives here through the title bar's setBackOnClick.
        if (v.getId() == R.id.iv_back) {
            finishActivity();
        }
    }
}
