/*
 * Edits the server host, port and merchant number kept in shared preferences. initData fills the
 * fields from HttpSocket's current values. Saving writes the trimmed texts under the keys ip, port
 * and sellerNo, clears the user's login state, tells the user to log in again and closes the
 * screen.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 服务器设置:IP、端口和商户编号,保存后退出登录
 */
public class SetIP extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.et_port)
    EditText etPort;
    @BindView(R.id.btn_save_login_out)
    Button btnSaveLoginOut;
    @BindView(R.id.et_sellerno)
    EditText etSellerno;

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_ip;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("服务器设置");
        titleBar.setBackOnClick(this);
        etIp.setText(HttpSocket.getHost());
        // HttpSocket's port is a number, so it is converted to text for the field.
        etPort.setText(String.valueOf(HttpSocket.getServerPort()));
        etSellerno.setText(HttpSocket.getSellerNo());
    }

    /**
     * et_ip and et_port are bound here too, but no case matches them, so tapping those fields only
     * focuses them.
     */
    @OnClick({R.id.et_ip, R.id.et_port, R.id.btn_save_login_out})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save_login_out:
                // Values are stored without validation; for example, an empty port field stores an
                // empty string.
                SPUtils.setSharedStringData(App.getInstance(), "ip", etIp.getText().toString().trim());
                SPUtils.setSharedStringData(App.getInstance(), "port", etPort.getText().toString().trim());
                SPUtils.setSharedStringData(App.getInstance(), "sellerNo", etSellerno.getText().toString().trim());
                // Login state is cleared only after all three values are written, so the next
                // session starts from a fresh login.
                UserUtils.clearUserStatus();
                showShortToast("保存成功,请重新登录");
                finishActivity();
                break;
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }
}
