/*
 * Acts as the menu of charging questions: each of 18 rows opens its own activity, and the title
 * bar's back button closes the host activity. Row taps reach onClick through the @OnClick id list.
 * The back tap reaches it through setBackOnClick(this) in initData. That one method therefore
 * handles both sources and tells them apart by view id. The fragment keeps no state between taps.
 * Each tap builds a fresh explicit Intent with the host activity as context, so the fragment must
 * be attached to an activity when a tap arrives.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.question.activity.BillActivity;
import com.example.nzkjcdz.ui.question.activity.ChargecalculationActivity;
import com.example.nzkjcdz.ui.question.activity.ChargingchargeActivity;
import com.example.nzkjcdz.ui.question.activity.Chargingrecord;
import com.example.nzkjcdz.ui.question.activity.DevelopmentsiteActivity;
import com.example.nzkjcdz.ui.question.activity.IsCharingActivity;
import com.example.nzkjcdz.ui.question.activity.JdtActivity;
import com.example.nzkjcdz.ui.question.activity.JumpGunActivity;
import com.example.nzkjcdz.ui.question.activity.LookGunActivity;
import com.example.nzkjcdz.ui.question.activity.NewWeChatActivity;
import com.example.nzkjcdz.ui.question.activity.NoCodeActivity;
import com.example.nzkjcdz.ui.question.activity.NonetworkActivity;
import com.example.nzkjcdz.ui.question.activity.NotChargingActivity;
import com.example.nzkjcdz.ui.question.activity.NotaccountActivity;
import com.example.nzkjcdz.ui.question.activity.OfferActivity;
import com.example.nzkjcdz.ui.question.activity.OpeninghoursActivity;
import com.example.nzkjcdz.ui.question.activity.RequestrefundActivity;
import com.example.nzkjcdz.ui.question.activity.StopChargingActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

public class QuestionFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_jumpgun)
    RelativeLayout rl_jumpgun;
    @BindView(R.id.rl_Lockgun)
    RelativeLayout rl_Lockgun;
    @BindView(R.id.rl_Stopcharging)
    RelativeLayout rl_Stopcharging;
    @BindView(R.id.rl_Nonetwork)
    RelativeLayout rl_Nonetwork;
    @BindView(R.id.rl_nocode)
    RelativeLayout rl_nocode;
    @BindView(R.id.rl_Requestrefund)
    RelativeLayout rl_Requestrefund;
    @BindView(R.id.rl_bill)
    RelativeLayout rl_bill;
    @BindView(R.id.rl_Notaccount)
    RelativeLayout rl_Notaccount;
    @BindView(R.id.rl_Chargingrecord)
    RelativeLayout rl_Chargingrecord;
    @BindView(R.id.rl_newwechat)
    RelativeLayout rl_newwechat;
    @BindView(R.id.rl_Chargingcharge)
    RelativeLayout rl_Chargingcharge;
    @BindView(R.id.rl_Chargecalculation)
    RelativeLayout rl_Chargecalculation;
    @BindView(R.id.rl_Developmentsite)
    RelativeLayout rl_Developmentsite;
    @BindView(R.id.rl_Openinghours)
    RelativeLayout rl_Openinghours;
    @BindView(R.id.rl_ischarging)
    RelativeLayout rl_ischarging;
    @BindView(R.id.rl_Offer)
    RelativeLayout rl_Offer;
    @BindView(R.id.rl_jdt)
    RelativeLayout rl_jdt;

    @Override
    protected int getLayoutResource() {
        return R.layout.question_fragment;
    }

    @Override
    protected void initData() {
        // Sets the page heading and shows the back button. Passing this makes the fragment's own
        // onClick handle the back tap.
        mTitleBar.setTitle("充电疑难问答");
        mTitleBar.setBackVisibility(View.VISIBLE);
        mTitleBar.setBackOnClick(this);
    }

    /**
     * Binds all 18 row ids to onClick. A row added to the layout but not listed here will not
     * respond, even if it has a case in the switch.
     */
    @OnClick({R.id.rl_one, R.id.rl_jumpgun, R.id.rl_Lockgun,
            R.id.rl_Stopcharging, R.id.rl_Nonetwork, R.id.rl_nocode, R.id.rl_Requestrefund,
            R.id.rl_bill, R.id.rl_Notaccount, R.id.rl_Chargingrecord, R.id.rl_newwechat,
            R.id.rl_Chargingcharge, R.id.rl_Chargecalculation, R.id.rl_Developmentsite, R.id.rl_Openinghours,
            R.id.rl_ischarging, R.id.rl_Offer, R.id.rl_jdt})
    @Override
    public void onClick(View v) {
        // Starts as null and only gets a value in the row cases. The back case never builds an
        // intent.
        Intent intent = null;
        // Each case matches one row id. For example, a tap on rl_jumpgun builds an intent for
        // JumpGunActivity and starts it on top of the current activity. This fragment stays on the
        // back stack.
        switch (v.getId()) {
            // Arrives only through the title bar listener set in initData, not through the
            // @OnClick list.
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.rl_one:
                intent = new Intent(getActivity(), NotChargingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_jumpgun:
                intent = new Intent(getActivity(), JumpGunActivity.class);
                startActivity(intent);
                break;
            // The rl_Lockgun row opens LookGunActivity.
            case R.id.rl_Lockgun:
                intent = new Intent(getActivity(), LookGunActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Stopcharging:
                intent = new Intent(getActivity(), StopChargingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Nonetwork:
                intent = new Intent(getActivity(), NonetworkActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_nocode:
                intent = new Intent(getActivity(), NoCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Requestrefund:
                intent = new Intent(getActivity(), RequestrefundActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_bill:
                intent = new Intent(getActivity(), BillActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Notaccount:
                intent = new Intent(getActivity(), NotaccountActivity.class);
                startActivity(intent);
                break;
            // Chargingrecord is started by class like the other targets, even though its name has
            // no Activity suffix.
            case R.id.rl_Chargingrecord:
                intent = new Intent(getActivity(), Chargingrecord.class);
                startActivity(intent);
                break;
            case R.id.rl_newwechat:
                intent = new Intent(getActivity(), NewWeChatActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Chargingcharge:
                intent = new Intent(getActivity(), ChargingchargeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Chargecalculation:
                intent = new Intent(getActivity(), ChargecalculationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Developmentsite:
                intent = new Intent(getActivity(), DevelopmentsiteActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Openinghours:
                intent = new Intent(getActivity(), OpeninghoursActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_ischarging:
                intent = new Intent(getActivity(), IsCharingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_Offer:
                intent = new Intent(getActivity(), OfferActivity.class);
                startActivity(intent);
                break;
            // The last listed row. An id not matched by any case falls through and does nothing.
            case R.id.rl_jdt:
                intent = new Intent(getActivity(), JdtActivity.class);
                startActivity(intent);
                break;
        }
    }
}
