/*
 * Stand-in for the QR-code scanner: scanning needs a camera and a decoder, which don't run here.
 * In their place the user types the pile number and the gun number printed on the pile; the
 * screen then shows that gun's details (TerminalDetailsFragment), as after a scan.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.site.fragment.TerminalDetailsFragment;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 扫码充电(输入桩编号和枪编号代替扫码)
 */
public class ScanActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_pileNo)
    EditText et_pileNo;
    @BindView(R.id.et_gunNo)
    EditText et_gunNo;

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("扫码充电");
        titleBar.setBackOnClick(this);
    }

    @OnClick(R.id.bt_confirm)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.bt_confirm:
                // Trimming makes spaces-only input count as empty and drops padding before the
                // values are passed on.
                String pileNo = et_pileNo.getText().toString().trim();
                String gunNo = et_gunNo.getText().toString().trim();
                // Both numbers are required: pile "1001" with an empty gun field shows the toast
                // and opens nothing.
                if (TextUtils.isEmpty(pileNo) || TextUtils.isEmpty(gunNo)) {
                    showShortToast("请输入桩编号和枪编号");
                    return;
                }
                // The keyboard is hidden before the details page covers the form.
                Utils.hideSoftKeyBoard(et_pileNo, this);
                Bundle bundle = new Bundle();
                // The argument keys are exactly "pileid" and "gunno"; whatever reads these
                // arguments must use the same names.
                bundle.putString("pileid", pileNo);
                bundle.putString("gunno", gunNo);
                TerminalDetailsFragment fragment = new TerminalDetailsFragment();
                fragment.setArguments(bundle);
                // add, not replace, keeps the input form under the details page, and
                // addToBackStack lets the back key pop the details and return to the form. Each
                // confirm stacks another details fragment.
                getSupportFragmentManager().beginTransaction().add(R.id.set, fragment, "TerminalDetailsFragment")
                        .addToBackStack("TerminalDetailsFragment").commit();
                break;
        }
    }
}
