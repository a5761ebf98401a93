/*
 * Lists the user's collected charging stations and lets them remove one. initData sets up the
 * RecyclerView with SiteListAdapter and registers a long-press handler that asks for confirmation
 * before calling cancelCollect. It also sends the myCollectionTwo request, whose response fills
 * the adapter. cancelCollect posts cancelCollectTwo with the station's id and, on success, removes
 * that station from the adapter. Both responses set tv_empty from the adapter's item count, so the
 * empty hint follows the list contents after every change.
 */
package com.example.nzkjcdz.ui.collect.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.collect.bean.CollectionInfo;
import com.example.nzkjcdz.ui.site.adapter.SiteListAdapter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的收藏:收藏的电站(myCollectionTwo),点"导航"导航到电站;长按一个电站确认后取消收藏(cancelCollectTwo)
 */
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Shared by the list request, the long-press handler and cancelCollect; all three rely on
     * initData having assigned it first.
     */
    private SiteListAdapter adapter;

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("我的收藏");
        titleBar.setBackOnClick(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SiteListAdapter(recyclerView, R.layout.item_site_list);
        // The adapter handles clicks on child views inside its own rows.
        adapter.setOnItemChildClickListener(adapter);
        adapter.setOnRVItemLongClickListener(new BGAOnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
                // The cast holds because, in this screen, the adapter is filled only from
                // info.stationList, whose elements are Station objects carrying stationId.
                final CollectionInfo.Station station = (CollectionInfo.Station) adapter.getItem(position);
                DialogUtils dialogUtils = new DialogUtils();
                dialogUtils.showDialog(CollectionActivity.this, "取消收藏", "确定不再收藏" + station.name + "?", "确定", "取消");
                dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onSave() {
                        cancelCollect(station);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });
        recyclerView.setAdapter(adapter);
        // The list request body holds only the login token.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("myCollectionTwo").setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showShortToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        try {
                            Utils.out("我的收藏", json);
                            CollectionInfo info = new Gson().fromJson(json, CollectionInfo.class);
                            if (info.failReason == 0) {
                                // Copies stationList into a new list of the adapter's element
                                // type. If stationList is null, the copy throws, the catch below
                                // swallows the error, and the list stays as it was.
                                adapter.setData(new ArrayList<AllSiteInfo.SiteInfo>(info.stationList));
                                tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(CollectionActivity.this);
                            } else {
                                showShortToast("请求失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            // A parse or UI error is only printed, so a malformed response leaves
                            // the screen unchanged.
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    private void cancelCollect(final CollectionInfo.Station station) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        // stationId exists only on the Station subclass, which is why the long-press handler casts
        // the item.
        jsonObject.addProperty("stationId", station.stationId);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("cancelCollectTwo").setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showShortToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        try {
                            // Only failReason is read, using org.json. If the key is missing,
                            // getInt throws and the catch prints the error without changing the
                            // list.
                            if (new JSONObject(json).getInt("failReason") == 0) {
                                // Removal uses the object captured at long-press time rather than
                                // a position, so rows shifting before the reply arrives do not
                                // change which station is removed.
                                adapter.removeItem(station);
                                tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                                showShortToast("已取消收藏");
                            } else {
                                showShortToast("取消收藏失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back button is handled here.
        if (v.getId() == R.id.iv_back) {
            finishActivity();
        }
    }
}
