/*
 * Exercises the car renting fragment inside a minimal BaseActivity host, using the shared helpers
 * from BuyorHireTest. The tests cover the list of six cars, the test-drive form with its privacy
 * page, the date picker, the reservationDrive request, and the list after its view is rebuilt. The
 * server gets an empty reply map, and the second test starts none at all, so the six rows do not
 * come from a reply.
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

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.carrenting.fragment.CarRentingFragment;
import com.example.nzkjcdz.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CarRentingTest {

    /** A screen with a "set" container holding CarRentingFragment, as the app hosts its fragments. */
    public static class Host extends BaseActivity {
        /**
         * Left empty; the clicks under test are handled by the fragment's own views.
         */
        @Override
        public void onClick(View v) {
        }

        @Override
        protected View getTitleBar() {
            return null;
        }

        @Override
        protected int getLayoutId() {
            // activity_replaced supplies the R.id.set container the fragment is placed into.
            return R.layout.activity_replaced;
        }

        /**
         * commitNow adds the fragment synchronously, so its view and recyclerView exist as soon as
         * setupActivity returns.
         */
        @Override
        protected void initData() {
            getSupportFragmentManager().beginTransaction().replace(R.id.set, new CarRentingFragment()).commitNow();
        }
    }

    @Test
    public void booksTestDriveWithDateAndPrivacyPage() throws Exception {
        StandInServer server = StandIn.start("{}");
        StandIn.login(server);
        Host activity = Robolectric.setupActivity(Host.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // No waiting is needed: the six rows are present right after setup.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("租贷:4800元起", text(row(list, 0).itemView.findViewById(R.id.tv_rentLoan)));
        // Row 3 is 广汽传祺 GE3. Its name joins brand and type with a space, as do the form header and
        // the carType that is sent.
        View car = row(list, 3).itemView;
        assertEquals("广汽传祺 GE3", text(car.findViewById(R.id.tv_name)));

        click(car);
        // The form and privacy fragments are found by the tags they are added under, and their
        // views are read from those fragments.
        View form = fm.findFragmentByTag("AppointmentCarDetailsFragment").getView();
        assertEquals("已选车型:广汽传祺 GE3", text(form.findViewById(R.id.tv_carType)));
        click(form.findViewById(R.id.tv_contract));
        View privacy = fm.findFragmentByTag("PrivacyTreatiesFragment").getView();
        assertEquals("隐私条款", text(privacy.findViewById(R.id.tv_title)));
        click(privacy.findViewById(R.id.iv_back));
        // Back on the privacy page pops only that entry, leaving the form as the single back stack
        // entry.
        assertEquals(1, fm.getBackStackEntryCount());

        type(form.findViewById(R.id.tv_name), "赵六");
        type(form.findViewById(R.id.tv_phone), "13800000000");
        click(form.findViewById(R.id.bt_confirm));
        // With name and phone filled, the missing test-drive date is the check that fails, and
        // nothing is sent.
        assertEquals("请选择预约试驾时间!", ShadowToast.getTextOfLatestToast());
        assertNull(request(server, "reservationDrive"));

        click(form.findViewById(R.id.tv_time));
        // Accepting the date dialog without changes fills in today's date as yyyy-MM-dd. That same
        // value is sent as subscribeDate.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
        String today = DateUtils.getSimpleDate("yyyy-MM-dd");
        assertEquals(today, text(form.findViewById(R.id.tv_time)));
        click(form.findViewById(R.id.bt_confirm));
        Dialog dialog = messageDialog();
        assertEquals("预约成功", text(dialog.findViewById(R.id.tv_vu_title)));
        assertTrue(request(server, "reservationDrive").endsWith("\"name\":\"赵六\",\"telephone\":\"13800000000\","
                + "\"subscribeDate\":\"" + today + "\",\"carType\":\"广汽传祺 GE3\"}"));
        click(dialog.findViewById(R.id.ok_btn));
        // Confirming the success dialog pops the form, emptying the back stack.
        assertEquals(0, fm.getBackStackEntryCount());
    }

    @Test
    public void listHoldsSixCarsWhenItsViewIsBuiltAgain() {
        Host activity = Robolectric.setupActivity(Host.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.set);
        // Detaching and reattaching destroys and recreates the fragment's view but keeps the same
        // fragment instance and its fields. The list must still report six rows, not a second copy
        // appended to the first.
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
