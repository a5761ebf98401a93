/*
 * refresh is the one place that sets the page's logged-in or logged-out look and starts the
 * getMemberInfo request through HttpSocket. showMember then fills the name, phone, avatar and car
 * rows from the parsed PersonInfo. refresh is reached from the first network request, from logout,
 * from a 40102 reply, and from the RefreshMyEvent and LoginEvent subscriptions. Those
 * subscriptions are live between initData and onDestroyView. Three rows open without a token; the
 * rest send a logged-out user to LoginActivity.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.membershiprules.activtity.MembershipRulesActivity;
import com.example.nzkjcdz.ui.advisory.fragment.AdvisoryFragment;
import com.example.nzkjcdz.ui.bespeak.activity.MyBespeakActivity;
import com.example.nzkjcdz.ui.discount.activity.discountActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.invitefriends.activity.InviteFriendsActivity;
import com.example.nzkjcdz.ui.money.activity.MoneyActivity;
import com.example.nzkjcdz.ui.personal.activity.SetIP;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.question.activity.QuestionActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的":登录时显示会员(getMemberInfo)和他的车辆,没登录时显示登录按钮;每行打开一个界面
 */
public class MyFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.ll_member)
    LinearLayout ll_member;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Filled by showMember with one TextView per car and emptied on every call.
     */
    @BindView(R.id.ll_cars)
    LinearLayout ll_cars;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        // EventBus needs this registration before the @Subscribe methods below receive any event.
        EventBus.getDefault().register(this);
        titleBar.setTitle("我的");
        titleBar.setBackVisibility(View.GONE);
    }

    @Override
    protected void getNetworkRequest() {
        // The first network request only runs refresh, which fetches member info only when logged
        // in.
        refresh();
    }

    private void refresh() {
        // Login state is only whether the token is non-null.
        boolean login = App.getInstance().getToken() != null;
        // The member block and the logout link always show together, and the login button shows
        // exactly when they do not.
        ll_member.setVisibility(login ? View.VISIBLE : View.GONE);
        tv_logout.setVisibility(login ? View.VISIBLE : View.GONE);
        btn_login.setVisibility(login ? View.GONE : View.VISIBLE);
        if (login) {
            // When logged out nothing is fetched, and the name, phone and cars of an earlier
            // member stay in the hidden views.
            getMemberInfo();
        }
    }

    private void getMemberInfo() {
        JsonObject jsonObject = new JsonObject();
        // The request body is a JSON object with a single token property.
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("getMemberInfo")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("用户信息", json);
                        try {
                            PersonInfo personInfo = new Gson().fromJson(json, PersonInfo.class);
                            // failReason 0 shows the member. 40102 drops the stored user, redraws
                            // the page as logged out and shows a dialog. Any other value changes
                            // nothing on screen.
                            if (personInfo.failReason == 0) {
                                showMember(personInfo);
                            } else if (personInfo.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                // refresh runs after clearUserStatus so it reads the state
                                // clearUserStatus leaves behind.
                                refresh();
                                DialogUtils.show20Dialog(getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    private void showMember(PersonInfo personInfo) {
        tv_name.setText(personInfo.name);
        tv_phone.setText(personInfo.phone);
        ImageLoader.getInstance().displayImage("http://" + HttpSocket.getHost() + personInfo.icon, iv_head,
                ImageLoadUtils.getNormalOptions());
        // Cleared first so repeated refreshes replace the car rows instead of appending to them.
        ll_cars.removeAllViews();
        // A null car list leaves the block empty.
        if (personInfo.carList != null) {
            for (PersonInfo.CarInfo car : personInfo.carList) {
                TextView textView = new TextView(getContext());
                // For plate P1, brand B and type T the row reads "P1  B-T", with two spaces after
                // the plate.
                textView.setText(car.plateno + "  " + car.brandName + "-" + car.carTypeName);
                ll_cars.addView(textView);
            }
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_bespeak, R.id.tv_coupon, R.id.tv_member_rules, R.id.tv_invite, R.id.tv_add_car,
            R.id.tv_advisory, R.id.tv_question, R.id.tv_money, R.id.tv_set_ip, R.id.tv_logout})
    @Override
    public void onClick(View view) {
        // These three rows open without a token and return before the login check.
        switch (view.getId()) {
            case R.id.tv_advisory:
                switchContentAndAddToBackStack(new AdvisoryFragment(), "AdvisoryFragment");
                return;
            case R.id.tv_question:
                startActivity(new Intent(App.getInstance(), QuestionActivity.class));
                return;
            case R.id.tv_set_ip:
                startActivity(new Intent(App.getInstance(), SetIP.class));
                return;
        }
        // 其余的行要登录,没登录时去登录
        if (App.getInstance().getToken() == null) {
            startActivity(new Intent(App.getInstance(), LoginActivity.class));
            return;
        }
        // btn_login has no case here: with a token it is hidden, and without one the check above
        // already opened LoginActivity.
        switch (view.getId()) {
            case R.id.tv_bespeak:
                startActivity(new Intent(App.getInstance(), MyBespeakActivity.class));
                break;
            case R.id.tv_coupon:
                startActivity(new Intent(App.getInstance(), discountActivity.class));
                break;
            case R.id.tv_member_rules:
                startActivity(new Intent(App.getInstance(), MembershipRulesActivity.class));
                break;
            case R.id.tv_invite:
                startActivity(new Intent(App.getInstance(), InviteFriendsActivity.class));
                break;
            case R.id.tv_add_car:
                switchContentAndAddToBackStack(new AddCarFragment(), "AddCarFragment");
                break;
            case R.id.tv_money:
                startActivity(new Intent(App.getInstance(), MoneyActivity.class));
                break;
            case R.id.tv_logout:
                // Logout only clears the local user status and redraws the page; no request is
                // sent.
                UserUtils.clearUserStatus();
                refresh();
                break;
        }
    }

    /**
     * Main-thread delivery is needed because refresh changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyEvent(RefreshMyEvent event) {
        refresh();
    }

    /**
     * 从登录按钮去登录,回来时显示会员
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering lets the next initData register again, since EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().unregister(this);
    }
}
