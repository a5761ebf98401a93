/*
 * Logs in with account and password over HttpSocket. login rejects empty input, shows a progress
 * dialog and sends the account with the Md5Security.getMD5 value of the password to the loginTwo
 * interface. On a reply with failReason 0 the result is saved in the App singleton and shared
 * preferences, a LoginEvent(true) is posted and the activity closes; other replies and connection
 * failures only show a toast. onClick handles the login button, the forgot-password link and the
 * title bar's back icon.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号(手机号)密码登录
 */
public class LoginFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("登录");
        // Routes the title bar's back icon to onClick, which is why onClick handles iv_back
        // although @OnClick lists only two ids.
        titleBar.setBackOnClick(this);
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_pwd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                Utils.hideSoftKeyBoard(etPassword, getActivity());
                login();
                break;
            case R.id.tv_forget_pwd:
                switchContentAndAddToBackStack(new FindBackPwdFragment(), "FindBackPwdFragment");
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    private void login() {
        String account = etAccount.getText().toString().trim();
        String passWord = etPassword.getText().toString().trim();
        // Both values are trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(passWord)) {
            showToast("账号和密码不能为空");
            return;
        }
        LoadUtils.showWaitProgress(getActivity(), "正在登录");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("clientFlag", "1");
        jsonObject.addProperty("password", Md5Security.getMD5(passWord));
        jsonObject.addProperty("memberNo", account);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("loginTwo")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // Both callbacks dismiss the progress dialog first, so it does not stay
                        // open after a reply or a failure.
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        LoadUtils.dissmissWaitProgress();
                        // fromJson returns null for an empty body, which the null check below
                        // treats as a failed login.
                        LoginInfo loginInfo = new Gson().fromJson(json, LoginInfo.class);
                        if (loginInfo != null && loginInfo.failReason == 0) {
                            // The token is stored in App and in preferences before LoginEvent is
                            // posted, so subscribers that read the token see the new value.
                            App.getInstance().setLoginInfo(loginInfo);
                            App.getInstance().setToken(loginInfo.token);
                            SPUtils.setSharedStringData(App.getInstance(), "token", loginInfo.token);
                            EventBus.getDefault().post(new LoginEvent(true));
                            getActivity().finish();
                        } else {
                            showToast("登录失败,账号或密码错误!");
                        }
                    }
                })
                .star(socket);
    }
}
