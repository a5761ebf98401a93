/*
 * Tests the charging-pile construction booking form. It covers the checks on space count and
 * address, the pile-type and parking-space choices, and a photo picked through
 * BGAPhotoPickerActivity. It also checks the reservationConstruction request, which carries the
 * photo as Base64 text. A second case sends with a token the server never issued and expects the
 * 下线通知 dialog and a cleared token.
 */
package com.example.nzkjcdz.ui.carrenting;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.ui.carrenting.BuyorHireTest.click;
import static com.example.nzkjcdz.ui.carrenting.BuyorHireTest.messageDialog;
import static com.example.nzkjcdz.ui.carrenting.BuyorHireTest.row;
import static com.example.nzkjcdz.ui.carrenting.BuyorHireTest.text;
import static com.example.nzkjcdz.ui.carrenting.BuyorHireTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.carrenting.activity.PileBuildingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PileBuildingTest {

    /**
     * Starts a fresh activity and fills name, phone and the two fields each test varies. It does
     * not confirm, so the caller decides when validation runs.
     */
    private static PileBuildingActivity fill(String number, String address) {
        PileBuildingActivity activity = Robolectric.setupActivity(PileBuildingActivity.class);
        type(activity.findViewById(R.id.tv_name), "王五");
        type(activity.findViewById(R.id.tv_phone), "13800000000");
        type(activity.findViewById(R.id.tv_number), number);
        type(activity.findViewById(R.id.tv_address), address);
        return activity;
    }

    @Test
    public void sendsFormWithEncodedPhotos() throws Exception {
        StandInServer server = StandIn.start("{}");
        StandIn.login(server);
        // Both permissions are granted before the photo tile is tapped, which then starts the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PileBuildingActivity activity = fill("0", "");
        // A count of 0 fails the greater-than-zero check. Once it is set to 2, the empty address
        // is the next check to fail.
        click(activity.findViewById(R.id.bt_confirm));
        assertEquals("请建桩充电车位数量必须大于0!", ShadowToast.getTextOfLatestToast());
        type(activity.findViewById(R.id.tv_number), "2");
        click(activity.findViewById(R.id.bt_confirm));
        assertEquals("请输入车位地址!", ShadowToast.getTextOfLatestToast());
        assertNull(request(server, "reservationConstruction"));

        type(activity.findViewById(R.id.tv_address), "南宁市青秀区1号");
        click(activity.findViewById(R.id.ll_vertical_column));
        // Choosing the vertical column option gives its icon the blue gradient shape, and pileType
        // becomes LiZhuShi in the request. rb_tenant likewise yields parkingSpace ZuHu.
        assertEquals(R.drawable.shape_fillet_blue_gradient,
                shadowOf(activity.findViewById(R.id.iv_vertical_column).getBackground()).getCreatedFromResId());
        click(activity.findViewById(R.id.rb_tenant));
        BGASortableNinePhotoLayout photos = activity.findViewById(R.id.add_photos);
        // The photo layout is a RecyclerView, so the shared row helper reaches its add tile at
        // position 0.
        click(row(photos, 0).itemView);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "photo-1".getBytes());
        // Hands the picker result back as if one file had been chosen. The path list goes under
        // EXTRA_SELECTED_IMAGES.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "EXTRA_SELECTED_IMAGES", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        assertEquals(1, photos.getItemCount());

        click(activity.findViewById(R.id.bt_confirm));
        Dialog dialog = messageDialog();
        assertEquals("预约成功", text(dialog.findViewById(R.id.tv_vu_title)));
        JsonObject sent = JsonParser.parseString(request(server, "reservationConstruction")).getAsJsonObject();
        assertEquals("2", sent.get("powerCarNumber").getAsString());
        assertEquals("LiZhuShi", sent.get("pileType").getAsString());
        assertEquals("ZuHu", sent.get("parkingSpace").getAsString());
        // The file's bytes are read and Base64-encoded, and they arrive as a one-element JSON
        // array. The expected string is the encoding of the text photo-1 written above.
        assertEquals("[\"cGhvdG8tMQ==\"]", sent.get("parkingEnvironmentPicture").toString());
        click(dialog.findViewById(R.id.ok_btn));
        // Confirming the success dialog finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        StandInServer server = StandIn.start("{}");
        // A token the server did not hand out, with no login call. The request is therefore
        // answered as an ended session.
        App.getInstance().setToken("not-handed-out");
        PileBuildingActivity activity = fill("1", "南宁市青秀区1号");
        click(activity.findViewById(R.id.bt_confirm));
        Dialog dialog = messageDialog();
        assertEquals("下线通知", text(dialog.findViewById(R.id.tv_vu_title)));
        // Besides showing the dialog, the app clears its stored token to null.
        assertNull(App.getInstance().getToken());
    }
}
