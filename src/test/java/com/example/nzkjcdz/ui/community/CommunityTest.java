/*
 * Runs the community tab, topic details, new-post screen and full-screen photo viewer against JSON
 * replies. The tests check rows, replies, likes, comments, posting and what each screen sends.
 * data builds the reply map from single-quoted text and swaps in double quotes. Keys it appends
 * repeat earlier ones, so a test can queue several replies for one request. showTab keeps the host
 * activity in a field that later steps use for started intents and the refresh layout. The
 * tall-screen qualifier keeps every row laid out, so child counts equal row counts.
 */
package com.example.nzkjcdz.ui.community;

import static com.example.nzkjcdz.StandIn.request;
import static com.example.nzkjcdz.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.StandIn;
import com.example.nzkjcdz.ui.community.activity.CommunityDetailsActivity;
import com.example.nzkjcdz.ui.community.activity.NewPostActivity;
import com.example.nzkjcdz.ui.community.fragment.CommunityFragment;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import server.StandInServer;

/** The community tab runs in a bare FragmentActivity here; HomeFragment hosts it in the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CommunityTest {
    /**
     * The first topic has a photo and two replies, one of them without a member name, and is not
     * liked. The second has no author, photos or replies and is liked. Together they cover both
     * branches of each row part.
     */
    private static final String TOPIC1 = "{'id':1,'memberName':'小明','time':'03-01 10:20','content':'新站很快','likeSum':5,"
            + "'replyCount':2,'topicTypeName':'心得','isCommentLike':false,'photos':['/t/1.jpg'],"
            + "'replys':[{'memberName':'小红','content':'同感'},{'content':'在哪?'}]}";
    private static final String TOPIC2 = "{'id':2,'time':'02-28','content':'求推荐','likeSum':0,'replyCount':0,"
            + "'topicTypeName':'求助','isCommentLike':true,'photos':[]}";
    private static final String LIST = "{'topicList':[" + TOPIC1 + "," + TOPIC2 + "]}";

    /**
     * The extra text lands after the base keys in the same object. The tests rely on a repeated
     * key such as getTopicList taking its later value, whose array form queues successive replies.
     */
    private static String data(String more) {
        return ("{'getTopicList':" + LIST + ",'getTopicDetail':{'topic':" + TOPIC1 + "},"
                + "'getThemeType':{'themeTypes':[{'id':1,'name':'心得'},{'id':2,'name':'求助'}]}" + more + "}").replace('\'', '"');
    }

    private FragmentActivity host;

    /**
     * Hosts the fragment in a plain FragmentActivity with the activity_replaced layout and adds it
     * with commitNow. It then waits until the list has the given number of rows.
     */
    private RecyclerView showTab(int rows) {
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.setContentView(R.layout.activity_replaced);
        host.getSupportFragmentManager().beginTransaction().add(R.id.set, new CommunityFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewByPosition only finds rows already laid out and does not scroll; the tall screen
        // makes sure they are.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call checks a new
     * launch.
     */
    private Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tabListsTopics() throws Exception {
        StandInServer server = StandIn.start(data(""));
        RecyclerView list = showTab(2);
        View first = row(list, 0);
        assertEquals(Arrays.asList("小明", "03-01 10:20", "新站很快", "心得", "5", "2"), Arrays.asList(text(first, R.id.tv_name),
                text(first, R.id.tv_time), text(first, R.id.tv_comment_content), text(first, R.id.tv_topicTypeName),
                text(first, R.id.tv_likeSum), text(first, R.id.tv_replyCount)));
        // The topic with a photo shows the image view; the second topic, with an empty photo list,
        // has it GONE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_imageView).getVisibility());
        ListView replies = first.findViewById(R.id.listView);
        assertEquals(2, replies.getChildCount());
        // The reply name view carries its own colon. A reply without memberName shows 匿名, as does
        // the topic with no author.
        assertEquals("小红:同感", text(replies.getChildAt(0), R.id.tv_reply_name) + text(replies.getChildAt(0), R.id.tv_reply_content));
        assertEquals("匿名:在哪?", text(replies.getChildAt(1), R.id.tv_reply_name) + text(replies.getChildAt(1), R.id.tv_reply_content));
        View second = row(list, 1);
        assertEquals("匿名", text(second, R.id.tv_name));
        assertEquals(View.GONE, second.findViewById(R.id.iv_imageView).getVisibility());
        // isCommentLike true shows up_press; false shows community_up.
        assertEquals(R.mipmap.up_press, shadowOf(((ImageView) second.findViewById(R.id.iv_likeSum)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.community_up, shadowOf(((ImageView) first.findViewById(R.id.iv_likeSum)).getDrawable()).getCreatedFromResId());
        // Without login the list request still goes out, with token null and sellerNo EVFULL.
        assertEquals("{\"sellerNo\":\"EVFULL\",\"token\":null}", request(server, "getTopicList"));
    }

    @Test
    public void refreshedRowsWithoutRepliesShowNoneFromTheirLastTopic() throws Exception {
        // The second getTopicList reply renames replys to x, so after the refresh the topics carry
        // no reply list.
        StandInServer server = StandIn.start(data(",'getTopicList':[" + LIST + "," + LIST.replace("'replys'", "'x'") + "]"));
        RecyclerView list = showTab(2);
        StandIn.pullDown(host.findViewById(R.id.refreshLayout));
        // Two recorded requests mean the refresh was answered. The rebound first row's reply
        // ListView must then be empty with no adapter, not showing the replies bound before.
        waitFor(() -> server.requests.size() == 2 && ((ListView) row(list, 0).findViewById(R.id.listView)).getChildCount() == 0);
        assertEquals("新站很快", text(row(list, 0), R.id.tv_comment_content));
        assertNull(((ListView) row(list, 0).findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void likeIsSentAndRowShowsLiked() throws Exception {
        StandInServer server = StandIn.start(data(""));
        StandIn.login(server);
        RecyclerView list = showTab(2);
        click(row(list, 0).findViewById(R.id.ll_likeSum));
        // likeSum goes from 5 to 6 in the row once the like is sent, and the icon switches to
        // up_press.
        waitFor(() -> "6".equals(text(row(list, 0), R.id.tv_likeSum)));
        assertEquals(R.mipmap.up_press, shadowOf(((ImageView) row(list, 0).findViewById(R.id.iv_likeSum)).getDrawable()).getCreatedFromResId());
        assertTrue(request(server, "fabulousOfMember").endsWith(",\"topicId\":1}"));
    }

    @Test
    public void loggedOutLikeAndNewPostOpenLogin() throws Exception {
        StandInServer server = StandIn.start(data(""));
        RecyclerView list = showTab(2);
        // Without login, tapping the like icon and the new-post button each start LoginActivity.
        // No like request is sent.
        click(row(list, 0).findViewById(R.id.iv_likeSum));
        started(host, LoginActivity.class);
        click(host.findViewById(R.id.tv_new_post));
        started(host, LoginActivity.class);
        assertNull(request(server, "fabulousOfMember"));
    }

    @Test
    public void topicShowsRepliesAndTakesAComment() throws Exception {
        // The second detail reply adds the user's own reply as a third entry. It is served for the
        // detail request that follows the comment.
        String withNew = TOPIC1.replace("{'content':'在哪?'}", "{'content':'在哪?'},{'memberName':'我','content':'好评'}");
        StandInServer server = StandIn.start(data(",'getTopicDetail':[{'topic':" + TOPIC1 + "},{'topic':" + withNew + "}]"));
        StandIn.login(server);
        RecyclerView list = showTab(2);
        click(row(list, 0));
        Intent intent = started(host, CommunityDetailsActivity.class);
        // The details activity is built from the intent the row click started, which carries the
        // topic sent as topicId 1.
        CommunityDetailsActivity details = Robolectric.buildActivity(CommunityDetailsActivity.class, intent).setup().get();
        ListView replies = details.findViewById(R.id.listView);
        waitFor(() -> replies.getChildCount() == 2);
        View screen = details.findViewById(R.id.set);
        assertEquals("小明 新站很快 心得", text(screen, R.id.tv_name) + " " + text(screen, R.id.tv_comment_content) + " " + text(screen, R.id.tv_topicTypeName));
        assertTrue(request(server, "getTopicDetail").endsWith(",\"topicId\":1}"));

        // Sending an empty comment only shows a toast; no commentOfCommunity request is recorded.
        click(details.findViewById(R.id.bt_send));
        assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());
        assertNull(request(server, "commentOfCommunity"));

        ((EditText) details.findViewById(R.id.et_comment)).setText("好评");
        click(details.findViewById(R.id.bt_send));
        // After the comment is sent, a third reply row appears, matching the second detail reply.
        waitFor(() -> replies.getChildCount() == 3);
        assertEquals("我:好评", text(replies.getChildAt(2), R.id.tv_reply_name) + text(replies.getChildAt(2), R.id.tv_reply_content));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(request(server, "commentOfCommunity").endsWith(",\"topicId\":1,\"content\":\"好评\"}"));
    }

    @Test
    public void newPostIsSentAndAppearsInTheList() throws Exception {
        // The second list reply puts topic 3 first, so after posting the new topic heads the list.
        String newList = LIST.replace("[{", "[{'id':3,'content':'第一帖','photos':[]},{");
        StandInServer server = StandIn.start(data(",'getTopicList':[" + LIST + "," + newList + "]"));
        StandIn.login(server);
        RecyclerView list = showTab(2);
        click(host.findViewById(R.id.tv_new_post));
        Intent postIntent = started(host, NewPostActivity.class);
        NewPostActivity post = Robolectric.buildActivity(NewPostActivity.class, postIntent).setup().get();
        RadioGroup types = post.findViewById(R.id.rg_type);
        // The type radios come from the getThemeType reply. The second one, 求助, has id 2 and is
        // sent as topicTypeId 2.
        waitFor(() -> types.getChildCount() == 2);
        assertEquals("求助", ((TextView) types.getChildAt(1)).getText().toString());
        click(types.getChildAt(1));

        click(post.findViewById(R.id.bt_confirm));
        // Content is checked first, and no addTopic request goes out while it is empty.
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
        assertNull(request(server, "addTopic"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup photos = post.findViewById(R.id.add_photos);
        click(photos.getChildAt(0));
        Intent picker = started(post, BGAPhotoPickerActivity.class);
        File photo = File.createTempFile("photo", ".jpg");
        // Three bytes whose Base64 text is the AQID expected in the photos array.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(Arrays.asList(photo.getPath()))));
        ((EditText) post.findViewById(R.id.et_content)).setText("第一帖");
        click(post.findViewById(R.id.bt_confirm));
        waitFor(post::isFinishing);
        // The post finishes NewPostActivity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        assertTrue(request(server, "addTopic").endsWith(",\"topicTypeId\":2,\"content\":\"第一帖\",\"photos\":[\"AQID\"]}"));

        // Delivering the result to the host with the original post intent leads to the list
        // reloading, now with three rows.
        shadowOf(host).receiveResult(postIntent, Activity.RESULT_OK, null);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("第一帖", text(row(list, 0), R.id.tv_comment_content));
    }

    @Test
    public void topicPhotoOpensFullScreen() throws Exception {
        StandIn.start(data(""));
        RecyclerView list = showTab(2);
        click(row(list, 0).findViewById(R.id.iv_imageView));
        Intent intent = started(host, LookBigPictureActivity.class);
        assertEquals(Arrays.asList("http://127.0.0.1/t/1.jpg"), intent.getStringArrayListExtra("image_urls"));
        LookBigPictureActivity big = Robolectric.buildActivity(LookBigPictureActivity.class, intent).setup().get();
        ViewPager pager = big.findViewById(R.id.viewPager);
        // Idling lets the pager lay out its page before the sizes are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getAdapter().getCount());
        View page = pager.getChildAt(0);
        // The single page fills the pager in both dimensions, and tapping it closes the viewer.
        assertEquals(pager.getWidth(), page.getWidth());
        assertEquals(pager.getHeight(), page.getHeight());
        click(page);
        assertTrue(big.isFinishing());
    }
}
