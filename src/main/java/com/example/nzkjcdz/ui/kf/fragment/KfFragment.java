/*
 * Shows a customer-service screen with two ways to reach support: a QQ chat and a phone call.
 * initData reads the QQ number from the tv_qq label and wires the title bar and call button to
 * onClick, which routes each tap. The QQ button opens a confirm dialog that launches a QQ chat
 * link. The call button first checks the CALL_PHONE permission and requests it through
 * EasyPermissions if it is missing; only when it is held does a confirm dialog appear that places
 * the call. Permission results come back through onRequestPermissionsResult and end in a toast.
 */
package com.example.nzkjcdz.ui.kf.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EasyPermissions;
import com.example.nzkjcdz.view.TitleBarLayout;

import java.util.List;

public class KfFragment extends BaseFragment implements EasyPermissions.PermissionCallback {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.btn_kf_call)
    Button mBtnKfCall;
    /**
     * Request code tying the CALL_PHONE request made in onClick to the result handed back in
     * onRequestPermissionsResult.
     */
    private final int RC_PERMISSIONS = 111;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    /**
     * QQ number used in the chat dialog text and the chat link; the initial value is replaced in
     * initData by the number read from tv_qq.
     */
    private String KFQQ = "100000000";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_kf;
    }

    @Override
    protected void initData() {
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setTitle("客服");
        mBtnKfCall.setOnClickListener(this);
        // The label text carries a prefix before the number, and removing "客服QQ：" leaves the
        // number alone, e.g. "客服QQ：12345" becomes "12345". replaceAll reads its first argument as
        // a regex, and this one has no special characters.
        KFQQ = tv_qq.getText().toString().trim();
        KFQQ = KFQQ.replaceAll("客服QQ：","");

    }

    @OnClick({R.id.btn_kf_qq, R.id.btn_kf_call})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_kf_qq:
                showQQ();
                break;
            case R.id.btn_kf_call:
                // The call dialog opens only when CALL_PHONE is already held, because its confirm
                // button fires ACTION_CALL, which needs it. Without the permission the system
                // prompt is shown instead, and a grant only shows a toast, so the user taps the
                // call button again to reach the dialog.
                String[] perms = {Manifest.permission.CALL_PHONE};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    showCallDialog("02100000000");
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(this, "应用需拨打电话权限", RC_PERMISSIONS, perms);
                }
                break;
            // iv_back closes the host activity.
            case R.id.iv_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showToast("授予权限成功");

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial no call is placed, and the toast sends the user to system settings to grant
        // the permission there.
        showToast("权限授予不成功,请前去系统设置授予应用相应的权限！");
    }
    //QQ弹框
    private void showQQ() {
        // Each tap builds a fresh dialog helper, and onSave runs when the confirm button is
        // pressed.
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showDialog(getActivity(), "联系QQ", "是否联系客服QQ: " + KFQQ, "确认", "取消");
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                try {
                    // Opening the mqqwpa link needs an installed app that handles it. Without one,
                    // startActivity throws ActivityNotFoundException, which the catch turns into
                    // the not-installed toast.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + KFQQ;//uin是发送过去的qq号码
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("检测到你还未安装QQ");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * Dialog currently shown for a call, shared by showCallDialog and its two button listeners;
     * nulling it on dismiss makes any later tap on either button do nothing.
     */
    private Dialog mDialog;

    private void showCallDialog(final String telnum) {
        mDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_vup, null);
        mDialog.setContentView(dialogView);
        // Not cancelable, so back presses and outside taps leave it open and only the two buttons
        // close it.
        mDialog.setCancelable(false);
        Button okBtn = (Button) mDialog.findViewById(R.id.ok_btn);
        TextView title = (TextView) mDialog.findViewById(R.id.tv_vu_title);
        TextView des = (TextView) mDialog.findViewById(R.id.tv_vu_des);
        title.setText("呼叫电话 ");
        des.setText("你即将要呼叫客服号码：" + telnum + "，请确认是否立即呼叫。");
        okBtn.setText("立即呼叫");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                    String tel = telnum;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // A dashed number is joined before the tel: URI is built, e.g. "12-34" becomes
                    // "1234".
                    if (tel.contains("-")) {
                        String[] split = tel.split("-");
                        tel = split[0] + split[1];
                    }
                    // ACTION_CALL dials at once without showing the dialer, which is why
                    // CALL_PHONE was checked before this dialog was opened.
                    intent.setData(Uri.parse("tel:" + tel));
                    startActivity(intent);
                }
            }
        });
        Button cancelBtn = (Button) mDialog.findViewById(R.id.cancle_btn);
        cancelBtn.setText("取消");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
        if (mDialog != null) {
            mDialog.show();
        }
    }

}
