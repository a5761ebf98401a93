/*
 * Resets a forgotten password through two HttpSocket calls. idCodeTwo requests an SMS code for an
 * 11-digit phone number, and resetPassword then sends that number with the code. A 60-second timer
 * locks the get-code button between requests. Each call shows a wait dialog that its callbacks
 * dismiss, and a failReason of 0 in the reply means success. onDestroyView cancels the timer and
 * sets it to null, and the get-code callback checks for that.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

public class FindBackPwdFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout            mTitleBar;
    @BindView(R.id.et_find_tel)
    MaterialEditText          mEtFindTel;
    @BindView(R.id.et_find_code)
    MaterialEditText          mEtFindCode;
    @BindView(R.id.btn_get_code)
    Button                    mBtnGetCode;
    @BindView(R.id.btn_find_commit)
    Button                    mBtnFindCommit;
    /**
     * This is created once in initData and reused by every get-code request. It becomes null after
     * onDestroyView.
     */
    private MyCountDownTimer  timer;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_back_pwd;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("找回密码");
        mTitleBar.setBackOnClick(this);
        // 60000 ms with 1000 ms ticks; start is called only after the server accepts a code
        // request.
        timer = new MyCountDownTimer(60000, 1000);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_find_commit})
    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click, before the branch on the view id.
        Utils.hideSoftKeyBoard(mEtFindTel, getActivity());

        switch (v.getId()) {
            case R.id.btn_get_code:
                getCodeFromServer();
                break;
            case R.id.btn_find_commit:
                commit();
                break;
            // The back case closes the fragment. initData passes this fragment to the title bar's
            // setBackOnClick.
            case R.id.iv_back:
                finishFragment();
                break;
        }
    }

    private void commit() {
        String name = mEtFindTel.getText().toString().trim();
        String yzm = mEtFindCode.getText().toString().trim();
        // This only checks that both fields are non-empty. Unlike getCodeFromServer, it does not
        // check the phone number's length.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(yzm)) {
            LoadUtils.showWaitProgress(getActivity(), "");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("memberNo", name);
            jsonObject.addProperty("idCode", yzm);
            HttpSocket httpSocket = new HttpSocket();
            httpSocket.setInterfaceName("resetPassword").setContentJson(jsonObject
                    .toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
                @Override
                public void onPostFailure() {
                    showToast("连接失败,请稍后再试!");
                    LoadUtils.dissmissWaitProgress();
                    Utils.out("重置密码失败", "");
                }

                @Override
                public void onPostResponse(String json) {
                    Utils.out("重置密码成功", json);
                    try {
                        LoadUtils.dissmissWaitProgress();
                        JSONObject jsonObject = new JSONObject(json);
                        // A missing failReason key or unparsable JSON throws, and the catch shows
                        // the same failure toast as a non-zero code.
                        if (jsonObject.getInt("failReason") == 0) {
                            showPrompt();
                        } else {
                            showToast("重置密码失败,请稍后再试!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("重置密码失败,请稍后再试!");
                    }

                }
            }).star(httpSocket);

        } else {
            showToast("手机号或短信验证码不能为空");
        }
    }

    /**
     * 获取验证码
     */
    private void getCodeFromServer() {
        String name = mEtFindTel.getText().toString().trim();
        // The number must be exactly 11 characters after trimming. A 10- or 12-character entry
        // gets the 手机号码不正确 toast and no request is sent.
        if (TextUtils.isEmpty(name)) {
            showToast("手机号码不能为空");
        } else if (name.length() != 11) {
            showToast("手机号码不正确");
        } else {
            LoadUtils.showWaitProgress(getActivity(), "正在获取验证码");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("memberNo", name);
            // vcode is the MD5 of the fixed prefix joined to the phone number, computed with
            // Md5Security.
            jsonObject.addProperty("vcode", Md5Security.getMD5("nzkj" + name));
            jsonObject.addProperty("busType", "ResetPassword");
            HttpSocket httpSocket = new HttpSocket();
            httpSocket.setInterfaceName("idCodeTwo").setContentJson(jsonObject.toString
                    ()).setPostCallback(new HttpSocket.SocketPostCallback() {
                @Override
                public void onPostFailure() {
                    LoadUtils.dissmissWaitProgress();
                    // A failed connection stops any running countdown so the button can be used
                    // again.
                    if (timer != null) {
                        timer.cancel();
                    }
                    showToast("获取验证码失败,请稍后再试!");
                }

                @Override
                public void onPostResponse(String json) {
                    System.out.println("=======获取验证码成功==" + json);
                    try {
                        LoadUtils.dissmissWaitProgress();
                        // timer为null时界面已关闭(onDestroyView)
                        if (json != null && timer != null) {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getInt("failReason") == 0) {
                                showToast("获取验证码成功,请注意查收!");
                                timer.start();
                            } else if (jsonObject.getInt("failReason") == 50741) {
                                showToast("会员还未注册,请先注册!");
                                timer.start();
                            } else if (jsonObject.getInt("failReason") == 50206) {
                                showToast("会员不属于该商家!");
                                timer.start();
                            } else {
                                // Any other code cancels the countdown and shows the generic
                                // failure toast.
                                timer.cancel();
                                showToast("获取验证码失败,请稍后再试!");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        timer.cancel();
                    }

                }
            }).star(httpSocket);
        }
    }

    /**
     * 提示框显示
     */
    private void showPrompt() {
        DialogUtils dialogUtils = new DialogUtils();
        // Both dialog buttons close the fragment, so the user returns to the previous screen
        // whichever is pressed.
        dialogUtils.showDialog(getActivity(), "重置密码", "重置后的密码为手机号后6位,建议登录后在个人中心修改", "确定", null);
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                finishFragment();
            }

            @Override
            public void onCancel() {
                finishFragment();
            }
        });
    }

    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总计时时长 毫秒
         * @param countDownInterval 时间间隔 毫秒
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null check covers the case where the view bindings were cleared while the timer
            // was still running.
            if (mBtnGetCode != null) {
                mBtnGetCode.setText("获取验证码");
                mBtnGetCode.setClickable(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mBtnGetCode != null) {
                // The seconds are truncated: 59400 ms left shows 倒计时(59). Every tick makes the
                // button unclickable again until onFinish restores it.
                mBtnGetCode.setText("倒计时(" + millisUntilFinished / 1000 + ")");
                mBtnGetCode.setClickable(false);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before it is set to null, so no later tick or onFinish touches a
        // destroyed view.
        timer.cancel();
        timer = null;
    }
}
