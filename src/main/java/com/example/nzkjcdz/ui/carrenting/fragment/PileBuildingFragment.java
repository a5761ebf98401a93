/*
 * Collects a charging-pile construction reservation and posts it to the "reservationConstruction"
 * interface. The form holds the contact name, phone, number of parking spaces, address, pile type,
 * parking-space relation and up to four photos. Taps on the two pile-type panels and changes in
 * the radio group only update the pileType and parkingSpace strings, which are read when the
 * confirm button runs reservationConstruction. Photos come from the photo picker after a
 * permission check, arrive through onActivityResult into the nine-photo layout, and are
 * Base64-encoded one by one at submit time.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.carrenting.bean.UploadPileBuildingInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.EasyPermissions;
import com.example.nzkjcdz.utils.EditFilterUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @detects 预约建桩
 */

public class PileBuildingFragment extends BaseFragment implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_phone)
    MaterialEditText tv_phone;
    @BindView(R.id.tv_name)
    MaterialEditText tv_name;
    @BindView(R.id.tv_address)
    MaterialEditText tv_address;
    @BindView(R.id.iv_wall_hanging)
    ImageView iv_wall_hanging;
    @BindView(R.id.iv_vertical_column)
    ImageView iv_vertical_column;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_owner)
    RadioButton rb_owner;
    @BindView(R.id.rb_tenant)
    RadioButton rb_tenant;
    @BindView(R.id.rb_other)
    RadioButton rb_other;
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout photoLayout;
    @BindView(R.id.tv_number)
    MaterialEditText tv_number;
    /**
     * Value sent until a pile-type panel is tapped; onClick switches it between "BiGuaShi" and
     * "LiZhuShi".
     */
    private String pileType = "BiGuaShi";
    /**
     * Value sent until the radio group reports a change, which sets it to "YeZhu", "ZuHu" or
     * "QiTa" for the checked button.
     */
    private String parkingSpace = "YeZhu";
    private final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;  // 调用照片选择器的请求码
    private final int REQUEST_CODE_CHOOSE_PHOTO = 1; // 选择照片
    /**
     * onActivityResult tells results apart by these codes: 1 for picker results and 2 for preview
     * results.
     */
    private final int REQUEST_CODE_PHOTO_PREVIEW = 2;// 照片预览

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pile_building;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("预约建桩");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        EditFilterUtils.onFilter(tv_phone);
        EditFilterUtils.onFilter(tv_number);
        // Caps the photo layout at four images, which is also the bound used to count free picker
        // slots below.
        photoLayout.setMaxItemCount(4);
        photoLayout.setEditable(true);
        photoLayout.setPlusEnable(true);
        photoLayout.setSortable(false);
        photoLayout.setDelegate(this);
        // Only the three listed button ids change parkingSpace; any other id keeps the last value.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_owner:
                        parkingSpace = "YeZhu";
                        break;
                    case R.id.rb_tenant:
                        parkingSpace = "ZuHu";
                        break;
                    case R.id.rb_other:
                        parkingSpace = "QiTa";
                        break;

                }
            }
        });
    }

    /**
     * Butter Knife routes the confirm button and the two pile-type panels here, and the back
     * button reaches it through titleBar.setBackOnClick.
     */
    @OnClick({R.id.bt_confirm, R.id.ll_wall_hanging, R.id.ll_vertical_column})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                reservationConstruction();
                break;
            case R.id.ll_wall_hanging://壁挂式
                pileType = "BiGuaShi";
                // Swaps the two backgrounds so the chosen type is highlighted and the other
                // appears plain.
                iv_wall_hanging.setBackgroundResource(R.drawable.shape_fillet_blue_gradient);
                iv_vertical_column.setBackgroundResource(R.drawable.shape_fillet_white);
                break;
            case R.id.ll_vertical_column://立柱式
                pileType = "LiZhuShi";
                iv_wall_hanging.setBackgroundResource(R.drawable.shape_fillet_white);
                iv_vertical_column.setBackgroundResource(R.drawable.shape_fillet_blue_gradient);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;

            default:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with its own toast. Only
     * after every check passes does it show the progress dialog and send the request, so an
     * incomplete form never produces a request.
     */
    private void reservationConstruction() {

        String name = tv_name.getText().toString().trim();
        String phone = tv_phone.getText().toString().trim();
        String number = tv_number.getText().toString().trim();
        String address = tv_address.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名!");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系电话!");
            return;
        }
        // A non-empty phone must also pass Utils.isMobelPhone.
        if (!Utils.isMobelPhone(phone)) {
            showToast("请输入正确的手机号码!");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            showToast("请输入建桩充电车位数量!");
            return;
        }
        // The count must be positive: for example, "0" is refused and "3" passes.
        if (Integer.parseInt(number)<=0){
            showToast("请建桩充电车位数量必须大于0!");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("请输入车位地址!");
            return;
        }
        LoadUtils.showWaitProgress(getActivity(), "正在上传,请稍后");
        UploadPileBuildingInfo buildingInfo = new UploadPileBuildingInfo();
        // The fields are copied into the upload bean, whose toJson produces the request body.
        buildingInfo.token = App.getInstance().getToken();
        buildingInfo.name = name;
        buildingInfo.telephone = phone;
        buildingInfo.powerCarNumber = number;
        buildingInfo.parkingAddress = address;
        buildingInfo.pileType = pileType;
        buildingInfo.parkingSpace = parkingSpace;
        buildingInfo.parkingEnvironmentPicture = new ArrayList<>();
        // Each chosen photo path becomes a Base64 string, in the order the photos are shown. With
        // no photos, an empty list is sent.
        ArrayList<String> data = photoLayout.getData();
        for (String s : data) {
            buildingInfo.parkingEnvironmentPicture.add(Utils.imageToBase64(s));
        }
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("reservationConstruction")
                .setContentJson(buildingInfo.toJson())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("上传建桩失败", "");
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");

                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("上传建桩成功", json);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // failReason 0 means success: a dialog is shown, and its confirm
                            // button closes the activity.
                            if (jsonObject.getInt("failReason") == 0) {
                                DialogUtils dialogUtils = new DialogUtils();
                                dialogUtils.showDialog(getActivity(), "预约成功", "恭喜您预约成功,稍后会有客服与你联系,谢谢!", "确认", null);
                                dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onSave() {
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else if (jsonObject.getInt("failReason") == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("请求失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            // Parse failures are logged and told. The progress was already
                            // dismissed above.
                            e.printStackTrace();
                            showToast("请求失败,请稍后再试!");
                        }
                    }
                }).star(socket);
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The picker opens only when both storage and camera permissions are held. Otherwise they
        // are requested with an explanation, and the picker does not open on this tap.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "NZKJ");
            // Camera shots go to an "NZKJ" folder on external storage. The count passed is the
            // number of free slots: with 1 of 4 photos already chosen, the picker allows 3 more.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(App.getInstance(), takePhotoDir
                    , photoLayout.getMaxItemCount() - photoLayout.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removal goes by position only; the models list passed in is not used.
        photoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Preview opens at the tapped position, with the current list given both as the images and
        // as the selection.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(App.getInstance(), photoLayout.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only when the user confirmed with RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }
}
