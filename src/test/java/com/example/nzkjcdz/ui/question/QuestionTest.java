/*
 * Clicks every row of QuestionActivity in turn and checks the page it opens. The intent each row
 * fires must name the class at the same index in PAGES. That page is then built from the same
 * intent so its title and, for two rows, the start of its answer can be checked. Each page must
 * close on its back button, and so must the menu at the end.
 */
package com.example.nzkjcdz.ui.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.question.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
    /**
     * Row view ids in menu order. ROWS[i] must open PAGES[i], so adding or reordering a row means
     * editing both arrays at the same index.
     */
    private static final int[] ROWS = {R.id.rl_one, R.id.rl_jumpgun, R.id.rl_Lockgun, R.id.rl_Stopcharging,
            R.id.rl_Nonetwork, R.id.rl_nocode, R.id.rl_Requestrefund, R.id.rl_bill, R.id.rl_Notaccount,
            R.id.rl_Chargingrecord, R.id.rl_newwechat, R.id.rl_Chargingcharge, R.id.rl_Chargecalculation,
            R.id.rl_Developmentsite, R.id.rl_Openinghours, R.id.rl_ischarging, R.id.rl_Offer, R.id.rl_jdt};
    /**
     * The cast when building each page relies on every entry here being an Activity subclass.
     */
    private static final Class<?>[] PAGES = {NotChargingActivity.class, JumpGunActivity.class, LookGunActivity.class,
            StopChargingActivity.class, NonetworkActivity.class, NoCodeActivity.class, RequestrefundActivity.class,
            BillActivity.class, NotaccountActivity.class, Chargingrecord.class, NewWeChatActivity.class,
            ChargingchargeActivity.class, ChargecalculationActivity.class, DevelopmentsiteActivity.class,
            OpeninghoursActivity.class, IsCharingActivity.class, OfferActivity.class, JdtActivity.class};

    @SuppressWarnings("unchecked")
    @Test
    public void eachRowOpensItsQuestionAndAnswerAndBackClosesIt() {
        QuestionActivity menu = Robolectric.setupActivity(QuestionActivity.class);
        assertEquals("充电疑难问答", ((TextView) menu.findViewById(R.id.tv_title)).getText().toString());
        for (int i = 0; i < ROWS.length; i++) {
            ViewGroup row = menu.findViewById(ROWS[i]);
            row.performClick();
            // The click's work may be posted to the main looper, so the looper is drained before
            // the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(PAGES[i].getName(), intent.getComponent().getClassName());
            // The page is built from the captured intent rather than a fresh one, so any extras
            // the row passes reach the page.
            Activity page = Robolectric.buildActivity((Class<Activity>) PAGES[i], intent).setup().get();
            // A page's title must equal the text of child 0 of the row that opened it, so each row
            // keeps its question label first.
            String question = ((TextView) row.getChildAt(0)).getText().toString();
            assertEquals(question, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            String answer = ((TextView) page.findViewById(R.id.tv_answer)).getText().toString();
            // Only these two answers are checked, and only by prefix, so the rest of their text
            // can change freely.
            if (ROWS[i] == R.id.rl_bill) {
                assertTrue(answer, answer.startsWith("每次充电结束后都会生成一笔订单。在首页点“我的订单”"));
            } else if (ROWS[i] == R.id.rl_Stopcharging) {
                assertTrue(answer, answer.startsWith("充电时首页会出现充电图标，点它进入“充电中”页面，页面下方即是“停止充电”按钮。"));
            }
            page.findViewById(R.id.iv_back).performClick();
            assertTrue(page.isFinishing());
        }
        menu.findViewById(R.id.iv_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
