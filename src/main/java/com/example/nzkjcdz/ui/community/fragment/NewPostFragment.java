/*
 * Lets the user write and publish a topic. getNetworkRequest fetches the topic types and fills the
 * radio group with one button per type. The nine-cell photo layout calls the delegate methods
 * here, which open the photo picker or preview, and their results come back through
 * onActivityResult. On confirm, addTopic checks the content and type, encodes each chosen photo as
 * Base64 and posts everything together. On success it sets RESULT_OK and finishes the activity,
 * and CommunityFragment then reloads its list.
 */
package com.example.nzkjcdz.ui.community.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.example.nzkjcdz.ui.community.bean.CommunityInfo;
import com.example.nzkjcdz.utils.EasyPermissions;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

/**
 * 发帖:话题类型、内容和照片
 */
public class NewPostFragment extends BaseFragment implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout photoLayout;
    private final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    private final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * onActivityResult compares these codes together with RESULT_OK to decide which result to
     * apply to the grid.
     */
    private final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_post;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("发帖");
        titleBar.setBackVisibility(View.VISIBLE);
        // Back arrow clicks come to onClick below, which finishes the activity on iv_back.
        titleBar.setBackOnClick(this);
        // At most nine photos are allowed; when opening the picker, the number of free slots is
        // derived from this limit.
        photoLayout.setMaxItemCount(9);
        photoLayout.setEditable(true);
        photoLayout.setPlusEnable(true);
        photoLayout.setSortable(false);
        photoLayout.setDelegate(this);
    }

    @Override
    protected void getNetworkRequest() {
        getThemeType();
    }

    @OnClick(R.id.bt_confirm)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                addTopic();
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * 话题类型一个一个单选按钮,默认选第一个;按钮的tag是类型id
     */
    private void getThemeType() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("getThemeType")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        try {
                            CommunityInfo info = new Gson().fromJson(json, CommunityInfo.class);
                            if (info.failReason == 0) {
                                // Buttons are added in the order of the reply, and the first one
                                // is then checked, so addTopic normally finds a selection.
                                for (CommunityInfo.ThemeType type : info.themeTypes) {
                                    RadioButton radioButton = new RadioButton(getActivity());
                                    radioButton.setText(type.name);
                                    // The tag holds the type id, and addTopic reads it back with
                                    // an Integer cast.
                                    radioButton.setTag(type.id);
                                    rg_type.addView(radioButton);
                                }
                                rg_type.check(rg_type.getChildAt(0).getId());
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .star(socket);
    }

    private void addTopic() {
        // The text is trimmed, so content made only of spaces counts as empty and is refused.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入内容!");
            return;
        }
        // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById then returns
        // null, which the next check handles.
        View type = rg_type.findViewById(rg_type.getCheckedRadioButtonId());
        if (type == null) {
            showToast("请选择话题类型!");
            return;
        }
        // Both callbacks dismiss this dialog, so it closes on every path after this line.
        LoadUtils.showWaitProgress(getActivity(), "正在发布,请稍后");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        // Relies on the Integer tag that getThemeType placed on each button.
        jsonObject.addProperty("topicTypeId", (Integer) type.getTag());
        jsonObject.addProperty("content", content);
        // 照片按顺序转成Base64一起发送
        JsonArray photos = new JsonArray();
        // getData keeps the grid's order, so photos are sent in the order shown. An empty grid
        // sends an empty array.
        for (String path : photoLayout.getData()) {
            photos.add(Utils.imageToBase64(path));
        }
        jsonObject.add("photos", photos);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("addTopic")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        LoadUtils.dissmissWaitProgress();
                        try {
                            CommunityInfo info = new Gson().fromJson(json, CommunityInfo.class);
                            if (info.failReason == 0) {
                                showToast("发布成功");
                                // CommunityFragment reloads its list when it sees RESULT_OK for
                                // its request code.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .star(socket);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Camera permission is needed as well as storage, because the picker can also take a new
        // photo into takePhotoDir.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "NZKJ");
            // The limit passed is the number of free slots; for example, a maximum of 9 with 4
            // photos shown lets the user pick 5 more.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(App.getInstance(), takePhotoDir,
                    photoLayout.getMaxItemCount() - photoLayout.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Deleting removes the item at the tapped position directly from the grid's data.
        photoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview gets the full list as both the shown and the selected photos, starting at
        // the tapped position.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(App.getInstance(), photoLayout.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos from the picker are appended to those already in the grid. The preview's
        // selection replaces the whole list, so photos deselected in the preview are dropped.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }
}
