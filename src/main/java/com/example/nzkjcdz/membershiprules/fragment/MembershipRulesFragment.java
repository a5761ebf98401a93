/*
 * Shows the membership rules screen. initData sets up the title bar and a horizontally paged
 * RecyclerView of tiers backed by MemberAdapter. getNetworkRequest shows a wait dialog and posts
 * the user's token to the getMemberRuleInfo interface. A successful response with failReason 0
 * appends every returned tier to the shared list behind the adapter. It then fills the header on
 * the UI thread: the current tier name, a points progress bar ranging from the tier minimum to its
 * maximum, the points still needed, and a background chosen by tier name.
 */
package com.example.nzkjcdz.membershiprules.fragment;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.membershiprules.adapter.MemberAdapter;
import com.example.nzkjcdz.membershiprules.json.JsonMembershiprules;
import com.example.nzkjcdz.membershiprules.util.GrowthValueProgress;
import com.example.nzkjcdz.membershiprules.util.LinePagerIndicatorDecoration;
import com.example.nzkjcdz.membershiprules.util.PagingScrollHelper;
import com.example.nzkjcdz.ui.money.bean.AmountMoneyInfo;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员规则界面
 */
public class MembershipRulesFragment extends BaseFragment implements PagingScrollHelper.onPageChangeListener{
    /**
     * Each view field is injected by ButterKnife from the view with the matching id in
     * membershiprules_fragment.
     */
    @BindView(R.id.progress)
    GrowthValueProgress progress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_membertype)
    TextView tv_membertype;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tv_max)
    TextView tv_max;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_sjjf)
    TextView tv_sjjf;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Attached to recyclerview in initRecycleView. It reports page changes back to this fragment
     * through onPageChange.
     */
    PagingScrollHelper scrollHelper=new PagingScrollHelper();
    private int values=100;
    private ArrayList<AmountMoneyInfo> moneyList=new ArrayList<AmountMoneyInfo>();
    private MemberAdapter memberAdapter;
    /**
     * The adapter receives this same list object, so tiers appended in the response callback are
     * what the carousel displays.
     */
    private List<JsonMembershiprules.ListBean> list=new ArrayList<>();
    @Override
    protected int getLayoutResource() {
        return R.layout.membershiprules_fragment;
    }
    /**
     * initRecycleView must run before a response arrives, because the success callback calls
     * methods on memberAdapter, which is created there.
     */
    @Override
    protected void initData() {
        titleBar.setTitle("会员规则");
        titleBar.setBackVisibility(View.VISIBLE);
        // The back button's clicks are routed to this fragment's onClick.
        titleBar.setBackOnClick(this);
        initRecycleView();
    }

    @Override
    protected void getNetworkRequest() {
        // The wait dialog opened here is closed in both the failure and the success callback of
        // getDatas.
        LoadUtils.showWaitProgress(getActivity(), "");
        getDatas();//获取会员规则信息

    }
    /**获取会员规则信息*/
    private void getDatas() {
        JsonObject jsonObject = new JsonObject();
        // The request body is a one-field JSON object carrying the token held by the App
        // singleton.
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket request = new HttpSocket();
        // The builder chain sets the interface name, the JSON body and the callback, and
        // star(request) sends the request.
        request.setInterfaceName("getMemberRuleInfo").setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                // On failure, the reason is logged with an empty detail, the dialog is closed and
                // a connection-failed toast is shown.
                Utils.out("获取会员等级失败", "");
                LoadUtils.dissmissWaitProgress();
                showToast("连接失败,请稍后再试!");
            }

            @Override
            public void onPostResponse(String json) {
                try {
                    Utils.out("获取会员等级成功", json);
                    // The dialog is closed before parsing, so if parsing throws, the catch below
                    // prints the error and shows the failure toast.
                    LoadUtils.dissmissWaitProgress();
                    //解析会员等级
                    if (json != null) {
                        Gson mGson = new Gson();
                        // The response is trimmed, then deserialized with Gson into
                        // JsonMembershiprules through a TypeToken.
                        final JsonMembershiprules jsonMembershiprules = mGson.fromJson(json.trim().toString(), new TypeToken<JsonMembershiprules>() {
                        }.getType());
                            // A failReason of 0 is the only value treated as success. Any other
                            // value shows the request-failed toast, and neither the list nor the
                            // header is updated.
                            if (jsonMembershiprules.getFailReason()==0){
                                if (jsonMembershiprules.getList()!=null){
                                    // Items are appended, never replaced, and the adapter is
                                    // re-given the list and refreshed after each append. With
                                    // three tiers, for example, notifyDataSetChanged runs three
                                    // times.
                                    for (JsonMembershiprules.ListBean item:jsonMembershiprules.getList()){
                                       list.add(item);
                                        memberAdapter.setData(list);
                                        memberAdapter.notifyDataSetChanged();
                                    }
                                }
                                // The header views are changed inside runOnUiThread, so they are
                                // touched on the main thread whichever thread delivers the
                                // response.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_membertype.setText(""+jsonMembershiprules.getMemberRuleInfo().getPackageName());
                                        // Max, then min, are set before the progress value, so the
                                        // value is placed within the tier's range. ProgressBar.setMin
                                        // needs API 26; below it the range is shifted to start at 0.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            progressBar.setMax(jsonMembershiprules.getMemberRuleInfo().getMaximum());
                                            progressBar.setMin(jsonMembershiprules.getMemberRuleInfo().getMinmum());
                                            progressBar.setProgress(jsonMembershiprules.getMemberRuleInfo().getIntegral());
                                        } else {
                                            // The range is shifted down by the minimum. For
                                            // example, with min 1000, max 5000 and 2500 points,
                                            // the bar gets max 4000 and progress 1500, which fills
                                            // the same 37.5% as the API 26 path.
                                            progressBar.setMax(jsonMembershiprules.getMemberRuleInfo().getMaximum() - jsonMembershiprules.getMemberRuleInfo().getMinmum());
                                            progressBar.setProgress(jsonMembershiprules.getMemberRuleInfo().getIntegral() - jsonMembershiprules.getMemberRuleInfo().getMinmum());
                                        }
                                        // The bar is switched to determinate mode so the progress
                                        // value set above is drawn.
                                        progressBar.setIndeterminate(false);
                                        System.out.print("最小值："+jsonMembershiprules.getMemberRuleInfo().getMinmum()+"最大值:"+jsonMembershiprules.getMemberRuleInfo().getMaximum()+"当前积分:"+jsonMembershiprules.getMemberRuleInfo().getIntegral());
                                        tv_min.setText(""+jsonMembershiprules.getMemberRuleInfo().getMinmum());
                                        tv_max.setText(""+jsonMembershiprules.getMemberRuleInfo().getMaximum());
                                        tv_integral.setText("当前积分:"+jsonMembershiprules.getMemberRuleInfo().getIntegral());
                                        // The points still needed are the tier maximum minus the
                                        // current points. For example, 5000 − 2500 is shown as
                                        // +2500; this would be negative if the points exceed the
                                        // maximum.
                                        int sj=jsonMembershiprules.getMemberRuleInfo().getMaximum()-jsonMembershiprules.getMemberRuleInfo().getIntegral();
                                        tv_sjjf.setText("+"+sj);
                                        // Only four tier names are matched here. For any other
                                        // name, including 黑金会员, the header keeps its current
                                        // background and text colour.
                                        if (jsonMembershiprules.getMemberRuleInfo().getPackageName().equals("银卡会员")){
                                            ll_bg.setBackground(getContext().getResources().getDrawable(R.drawable.memberrules_yk_shape));
                                            tv_membertype.setTextColor(Color.parseColor("#FFFFFF"));
                                        }else if (jsonMembershiprules.getMemberRuleInfo().getPackageName().equals("金卡会员")){
                                            ll_bg.setBackground(getContext().getResources().getDrawable(R.drawable.memberrules_shape));
                                            tv_membertype.setTextColor(Color.parseColor("#3E3630"));
                                        }else if (jsonMembershiprules.getMemberRuleInfo().getPackageName().equals("白金会员")){
                                            ll_bg.setBackground(getContext().getResources().getDrawable(R.drawable.memberrules_bj_shape));
                                            tv_membertype.setTextColor(Color.parseColor("#6B788B"));
                                        }else if (jsonMembershiprules.getMemberRuleInfo().getPackageName().equals("钻石会员")){
                                            ll_bg.setBackground(getContext().getResources().getDrawable(R.drawable.memberrules_zs_shape));
                                            tv_membertype.setTextColor(Color.parseColor("#FFFFFF"));

                                        }
                                    }
                                });

                            }else {
                                showToast("请求失败，请稍后再试!");
                            }


                    } else {
                        // A null response body gets the same connection-failed toast as a
                        // transport failure.
                        showToast("连接失败,请稍后再试!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("请求失败，请稍后再试!");
                }

            }
        }).star(request);
    }

    /**
     * 初始化会员等级列表
    */
    private void initRecycleView(){
        final LinearLayoutManager hLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration hItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        memberAdapter=new MemberAdapter(getContext(),recyclerview,R.layout.layout_item);
        // A vertical manager is set first and then replaced at the setLayoutManager call below,
        // before the paging helper is refreshed.
        recyclerview.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerview.setAdapter(memberAdapter);
        // The helper is attached and the listener registered while the vertical manager is still
        // in place. After the horizontal manager is set, updateLayoutManger is called so the
        // helper works with the new manager.
        scrollHelper.setUpRecycleView(recyclerview);
        scrollHelper.setOnPageChangeListener(this);
        recyclerview.setHorizontalScrollBarEnabled(true);
        recyclerview.setLayoutManager(hLinearLayoutManager);
        // Adds the LinePagerIndicatorDecoration drawn over the horizontal carousel.
        recyclerview.addItemDecoration(new LinePagerIndicatorDecoration());
        scrollHelper.updateLayoutManger();
        // Scrolls to the first page. The list is still empty at this point, and tiers arrive later
        // from getDatas.
        scrollHelper.scrollToPosition(0);

    }
    /**
     * Empty, so changing pages does not change the header, which always shows the member's own
     * tier from the response.
     */
    @Override
    public void onPageChange(int index) {

    }
    @Override
    public void onClick(View view) {
        // Only clicks from R.id.iv_back are handled: they finish the host activity. Clicks from
        // any other id do nothing.
        switch (view.getId()) {
            //id相等的点击事件
            case R.id.iv_back:
                getActivity().finish();
                break;




        }
    }



}
