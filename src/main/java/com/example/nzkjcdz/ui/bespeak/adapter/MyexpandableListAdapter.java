/*
 * Turns a list of BespeakInformationDto groups, each carrying a date and its own list of
 * AppointmentChargeFormDto, into the rows of an ExpandableListView. A group row shows the date,
 * and each child row shows pile name with a gun letter, the time range, and a state or action
 * buttons chosen from the stop-appointment enum name. Taps on the navigation, cancel and check-in
 * images are passed to the OnButtonClickListener registered through the method of the same name.
 * Both getGroupView and getChildView inflate through the inflater that the three-argument
 * constructor creates. bigList must be set before the list asks for counts, and after setdata the
 * caller has to call notifyDataSetChanged to redraw.
 */
package com.example.nzkjcdz.ui.bespeak.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.bespeak.bean.AppointmentChargeFormDto;
import com.example.nzkjcdz.ui.bespeak.bean.BespeakInformationDto;

import java.util.ArrayList;

public class MyexpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Group positions index this list directly, and each element's appointmentChargeFormDto list
     * supplies that group's children.
     */
    private ArrayList<BespeakInformationDto> bigList;
    private Context context;
    private String sellerNo;
    private LayoutInflater inflater;

    /**
     * Stays null until OnButtonClickListener(...) is called; every click handler below checks for
     * null, so taps made before registration do nothing.
     */
    private OnButtonClickListener OnButtonListener;

    public MyexpandableListAdapter(Context context) {
        this.context = context;
    }

    public MyexpandableListAdapter(Context context, ArrayList<BespeakInformationDto> bigList, String sellerNo) {
        this.bigList = bigList;
        this.sellerNo = sellerNo;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the references, without copying or notifying the list; notifyDataSetChanged must
     * follow for the new data to be drawn.
     */
    public void setdata(ArrayList<BespeakInformationDto> bigList, String sellerNo) {
        this.bigList = bigList;
        this.sellerNo = sellerNo;
    }

    public void OnButtonClickListener(OnButtonClickListener OnDh) {
        OnButtonListener = OnDh;
    }

    //getGroupCount()该方法的返回值为组元素的数量。
    @Override
    public int getGroupCount() {

        return bigList.size();
    }

    //getChildrenCount()该方法的返回值为指定组中的数据项数量。
    @Override
    public int getChildrenCount(int groupPosition) {

        // A group with no appointments still reports one child, so expanding it shows a single
        // row; getChildView gives that row a fresh, unbound view.
        int size = bigList.get(groupPosition).appointmentChargeFormDto.size();
        return size == 0 ? 1 : bigList.get(groupPosition).appointmentChargeFormDto.size();
    }

    //getGroup(int)该方法的返回值为指定组位置的数据。
    @Override
    public Object getGroup(int groupPosition) {
        return bigList.get(groupPosition);
    }

    //getChild(int, int)该方法的返回值为指定组中的指定数据项。
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getChildView calls this only when the group has appointments, because the placeholder
        // row of an empty group has no item at position 0.
        return bigList.get(groupPosition).appointmentChargeFormDto.get(childPosition);
    }

    //getGroupId(int)该方法返回参数groupPosition指定组的ID。ID应该是在底层数据数据当中是唯一存在的。
    @Override
    public long getGroupId(int groupPosition) {
        // Group IDs are positions, so they change when the list order changes.
        return groupPosition;
    }

    //getChildId(int, int)该方法返回组中数据项的唯一ID，在底层数据结构中是唯一的。
    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Only the child position is returned, so the first child of every group gets ID 0; IDs
        // are unique just within one group.
        return childPosition;
    }

    //hasStableIds()该方法标识ID是否稳定，即ID与对应的数据绑定，当底层数据改变时，ID不会改变，
    // 返回true可以帮助减少那些ID支持每个孩子和组的改变通知时所需要的大量的改变通知。返回值的具体意义
    // 需要看每个孩子是否唯一。
    // The IDs above are positions, so they are not stable.
    @Override
    public boolean hasStableIds() {
        return false;
    }

    //getGroupView(int, boolean, android.view.View, android.view.ViewGroup)该方法的作用是为组
    // 中的每个元素设置View视图的内容，每个组中元素的View视图
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // View holder pattern: findViewById runs once per inflated row, and the holder rides on
        // the view's tag for later reuse.
        GroupHolder groupHolder = null;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = inflater.inflate(R.layout.order_item_group, null);
            groupHolder.tv_month = (TextView) convertView.findViewById(R.id.tv_month);
            groupHolder.rl_yue = (RelativeLayout) convertView.findViewById(R.id.rl_yue);
            groupHolder.ll_monthly_bill = (LinearLayout) convertView.findViewById(R.id.ll_monthly_bill);

            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        BespeakInformationDto group = (BespeakInformationDto) getGroup(groupPosition);

        // Hides ll_monthly_bill for a date with no appointments and shows it otherwise; the
        // visibility must be set both ways because a recycled row may carry either state.
        if (group.appointmentChargeFormDto.size() == 0) {
            groupHolder.ll_monthly_bill.setVisibility(View.GONE);
        } else {
            groupHolder.ll_monthly_bill.setVisibility(View.VISIBLE);
        }
        String month = group.date;


        groupHolder.tv_month.setText(month);

        // rl_yue is hidden for every group, whatever its data.
        groupHolder.rl_yue.setVisibility(View.GONE);


        return convertView;
    }

    //getChildView(int, int, boolean, android.view.View, android.view.ViewGroup)该方法的作用是为组
// 中指定位置指定的数据项提供视图。这个数据项可以来自每个孩子在一个组当中的ExpandableListAdapter，
// 这个组是在指定的groupPosition当中的。调用者有责任设置布局参数，即使这个View的item已经存在

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Inflates a new row when there is nothing to recycle; otherwise the holder is read back
        // from the recycled view's tag.
        ChildHolder childHolder = null;
        // The placeholder of an empty group is never bound, so it never reuses another row's view.
        if (convertView == null || bigList.get(groupPosition).appointmentChargeFormDto.size() == 0) {
            childHolder = new ChildHolder();
            convertView = inflater.inflate(R.layout.item_bespeak_history, null);
            childHolder.bspeask_state = (TextView) convertView.findViewById(R.id.bspeask_state);
            childHolder.no_view = (TextView) convertView.findViewById(R.id.no_view);
            childHolder.ll_soc = (LinearLayout) convertView.findViewById(R.id.ll_soc);
            childHolder.btv_name = (TextView) convertView.findViewById(R.id.btv_name);
            childHolder.btv_time = (TextView) convertView.findViewById(R.id.btv_time);
            childHolder.btv_dh_ImageView = (ImageView) convertView.findViewById(R.id.btv_dh_ImageView);
            childHolder.btv_qxyy_ImageView = (ImageView) convertView.findViewById(R.id.btv_qxyy_ImageView);
            childHolder.btv_qdcd_ImageView = (ImageView) convertView.findViewById(R.id.btv_qdcd_ImageView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Any exception while binding, such as a null gun number, is printed and the row is
        // returned as it stands.
        try {
            BespeakInformationDto group = bigList.get(groupPosition);
            // Skips all binding for the single placeholder child that getChildrenCount reports for
            // an empty group.
            if (group.appointmentChargeFormDto.size() > 0) {
                final AppointmentChargeFormDto appointmentChargeFormDto = (AppointmentChargeFormDto) getChild(groupPosition, childPosition);
                // Gun numbers "0" to "9" become letters A to J, so "2" becomes "C" and the row
                // reads "电桩号:<pile name> - C枪"; any other value, such as "10", is shown unchanged.
                String gunno = appointmentChargeFormDto.getGunNo();
                if (gunno.equals("0")) {
                    gunno = "A";
                } else if (gunno.equals("1")) {
                    gunno = "B";
                } else if (gunno.equals("2")) {
                    gunno = "C";
                } else if (gunno.equals("3")) {
                    gunno = "D";
                } else if (gunno.equals("4")) {
                    gunno = "E";
                } else if (gunno.equals("5")) {
                    gunno = "F";
                } else if (gunno.equals("6")) {
                    gunno = "G";
                } else if (gunno.equals("7")) {
                    gunno = "H";
                } else if (gunno.equals("8")) {
                    gunno = "I";
                } else if (gunno.equals("9")) {
                    gunno = "J";
                }
                //电站名称
                String stationName = "";
                if (appointmentChargeFormDto.getStationName() != null) {
                    stationName = appointmentChargeFormDto.getStationName();
                }
                childHolder.btv_name.setText("电桩号:" + appointmentChargeFormDto.getPileName() + " - " + gunno + "枪");


                // A missing appointment time is shown as "0" in front of the " - " separator.
                String appointmentTime = "0";
                if (appointmentChargeFormDto.getAppointmentTime() == null) {
                    appointmentTime = "0";
                } else {
                    appointmentTime = appointmentChargeFormDto.getAppointmentTime();
                }
                // Takes characters 11 to 18; for a value shaped "yyyy-MM-dd HH:mm:ss" that is the
                // "HH:mm:ss" part. A shorter string is shown whole, a null one as "".
                String awaitTime = appointmentChargeFormDto.getAwaitTime() == null ? "" : appointmentChargeFormDto.getAwaitTime();
                if (awaitTime.length() >= 19) {
                    awaitTime = awaitTime.substring(11, 19);
                }
                // The row reads appointmentTime, then " - ", then the trimmed awaitTime, for
                // example "0 - " when both values are null.
                childHolder.btv_time.setText(appointmentTime + " - " + awaitTime);

                String StopAppointment = appointmentChargeFormDto.getStopAppointmentResonEnum();  //停止预约原因枚举名称
                // A null or unknown enum name shows neither a state nor the cancel and check-in
                // buttons.
                switch (StopAppointment == null ? "" : StopAppointment) {
                    case "YuYueZhong":
//预约中状态
                        childHolder.bspeask_state.setVisibility(View.GONE);
                        // Only this state shows no_view and ll_soc; every other branch hides them
                        // again, because a recycled row may still show them.
                        childHolder.no_view.setVisibility(View.VISIBLE);
                        childHolder.ll_soc.setVisibility(View.VISIBLE);

                        //取消预约
                        childHolder.btv_qxyy_ImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (OnButtonListener != null) {
                                    OnButtonListener.OnQxyyListener(appointmentChargeFormDto);
                                }
                            }
                        });
                        //签到充电
                        childHolder.btv_qdcd_ImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (OnButtonListener != null) {
                                    OnButtonListener.OnQdcdListener(appointmentChargeFormDto);
                                }
                            }
                        });
                        break;
                    // Each of the four closing states hides no_view and ll_soc and shows
                    // bspeask_state with its own string; only QiDong uses green_cdcg, and the
                    // others use red_qxyy.
                    case "QuXiao":
//订单取消
                        childHolder.no_view.setVisibility(View.GONE);
                        childHolder.ll_soc.setVisibility(View.GONE);
                        childHolder.bspeask_state.setVisibility(View.VISIBLE);
                        childHolder.bspeask_state.setText(R.string.text_qxyy);
                        childHolder.bspeask_state.setTextColor(App.getContext().getResources().getColor(R.color.red_qxyy));
                        break;
                    case "QiDong":
//开启充电
                        childHolder.no_view.setVisibility(View.GONE);
                        childHolder.ll_soc.setVisibility(View.GONE);
                        childHolder.bspeask_state.setVisibility(View.VISIBLE);
                        childHolder.bspeask_state.setText(R.string.text_cdcg);
                        childHolder.bspeask_state.setTextColor(App.getContext().getResources().getColor(R.color.green_cdcg));
                        break;
                    case "ChaoShi":
//预约超时
                        childHolder.no_view.setVisibility(View.GONE);
                        childHolder.ll_soc.setVisibility(View.GONE);
                        childHolder.bspeask_state.setVisibility(View.VISIBLE);
                        childHolder.bspeask_state.setText(R.string.chaoshi);
                        childHolder.bspeask_state.setTextColor(App.getContext().getResources().getColor(R.color.red_qxyy));
                        break;
                    case "QiangZhi":
//强制取消
                        childHolder.no_view.setVisibility(View.GONE);
                        childHolder.ll_soc.setVisibility(View.GONE);
                        childHolder.bspeask_state.setVisibility(View.VISIBLE);
                        childHolder.bspeask_state.setText(R.string.qiangzhiquxiao);
                        childHolder.bspeask_state.setTextColor(App.getContext().getResources().getColor(R.color.red_qxyy));
                        break;
                    // Hides all three state views, so the row shows only name, time and the
                    // navigation image.
                    default:
                        childHolder.no_view.setVisibility(View.GONE);
                        childHolder.ll_soc.setVisibility(View.GONE);
                        childHolder.bspeask_state.setVisibility(View.GONE);
                        break;
                }
                //点击导航
                childHolder.btv_dh_ImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (OnButtonListener != null) {
                            OnButtonListener.OnDHListener(appointmentChargeFormDto);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Binding errors are only printed, so the row keeps whatever the holder already
            // showed, which for a recycled view may be an earlier item's text.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Cached views of one group row, stored as that row's tag by getGroupView.
     */
    class GroupHolder {
        TextView tv_month;

        LinearLayout ll_monthly_bill;

        RelativeLayout rl_yue;
    }

    /**
     * Cached views of one child row; the three images feed the three callbacks of
     * OnButtonClickListener.
     */
    class ChildHolder {

        TextView btv_name;
        TextView btv_time;
        TextView bspeask_state;
        TextView no_view;
        LinearLayout ll_soc;
        ImageView btv_dh_ImageView;
        ImageView btv_qxyy_ImageView;
        ImageView btv_qdcd_ImageView;

    }


    //isChildSelectable()该方法返回true，则表明该组中指定位置的数据项可以被选择
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, including the placeholder of an empty group.
        return true;
    }

    //EXPANDABLELISTVIEW点击的监听接口回调函数
    public interface OnButtonClickListener {
        void OnQxyyListener(AppointmentChargeFormDto appointmentChargeFormDto);

        void OnDHListener(AppointmentChargeFormDto appointmentChargeFormDto);

        void OnQdcdListener(AppointmentChargeFormDto appointmentChargeFormDto);
    }
}
