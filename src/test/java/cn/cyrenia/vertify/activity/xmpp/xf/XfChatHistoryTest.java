/*
 * Robolectric tests of the chat-history screen for the contact bob while alice is signed in.
 * Messages are saved through MsgFragmentTest.save before the screen is opened with bob's
 * RoasterInfoVo under the "serverInfo" extra. The first test checks paging: 20 messages per page,
 * older pages added on top on each pull. The second checks that tapping an image opens the photo
 * viewer on all images of the chat.
 */
package cn.cyrenia.vertify.activity.xmpp.xf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.cyrenia.ckj10898426.R;
import cn.cyrenia.ckj10898426.TestSupport;
import cn.cyrenia.mcd.vo.xmpp.RoasterInfoVo;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

@RunWith(RobolectricTestRunner.class)
public class XfChatHistoryTest {
    private XfChatHistory act;

    @Before
    public void setUp() {
        TestSupport.signIn("1", "alice");
    }

    private void open() {
        RoasterInfoVo bob = new RoasterInfoVo();
        bob.setRoasterJid("bob@xmpp.example");
        Intent intent = new Intent().putExtra("serverInfo", bob);
        act = Robolectric.buildActivity(XfChatHistory.class, intent).setup().get();
    }

    private String content(int i) {
        return XfChatHistory.getItemList(act).get(i).getContent();
    }

    @Test
    public void loadsPagesOfTwentyOlderOnTopUntilNoneRemain() throws Exception {
        for (int i = 1; i <= 45; i++) {
            // Saved oldest first, so m1 is the oldest message and m45 the newest.
            MsgFragmentTest.save("bob", "m" + i, 1);
        }
        // A message of another contact, which must not appear in bob's history.
        MsgFragmentTest.save("carol", "other", 1);
        open();
        PullDownListView list = (PullDownListView) act.findViewById(R.id.xmpp_xf_chat_listview);
        TestSupport.waitFor(() -> XfChatHistory.getChatAdapter(act) != null);
        // The first page holds the newest 20 of the 45 messages, so it runs from m26 (45 - 20 + 1)
        // to m45.
        assertEquals(20, XfChatHistory.getChatAdapter(act).getCount());
        assertEquals("m26", content(0));
        assertEquals("m45", content(19));
        assertEquals("历史消息", ((TextView) act.findViewById(R.id.txt_title)).getText().toString());

        // A pull loads the next older page above the shown items: 40 items, starting at m6 (45 -
        // 40 + 1).
        list.refresh();
        TestSupport.waitFor(() -> XfChatHistory.getItemList(act).size() == 40);
        assertEquals("m6", content(0));
        // Only 5 older messages are left, so this page is short and the list ends at 45 items,
        // starting at m1.
        list.refresh();
        TestSupport.waitFor(() -> XfChatHistory.getItemList(act).size() == 45);
        assertEquals("m1", content(0));
        assertEquals("m45", content(44));
        // 没有更早的页，再拉不再读取
        list.refresh();
        // Checked without waiting because no load is expected; three pages were read (20 + 20 +
        // 5), so the page count stays at 3.
        assertEquals(45, XfChatHistory.getItemList(act).size());
        assertEquals(3, XfChatHistory.getCurrentPage(act));
    }

    @Test
    public void tappedImageOpensViewerOnAllImagesAtThatOne() throws Exception {
        MsgFragmentTest.save("bob", "http://img.example/1.png", 2);
        MsgFragmentTest.save("bob", "hi", 1);
        MsgFragmentTest.save("bob", "http://img.example/2.png", 2);
        open();
        TestSupport.waitFor(() -> XfChatHistory.getChatAdapter(act) != null);
        PullDownListView list = (PullDownListView) act.findViewById(R.id.xmpp_xf_chat_listview);
        // Position 2 is the third message, the second image, since the text message sits between
        // the two images.
        XfChatHistory.getChatAdapter(act).getView(2, null, list).findViewById(R.id.chat_item_image).performClick();

        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(PhotoViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<XChartMsgVo> pics = (ArrayList<XChartMsgVo>) intent.getSerializableExtra(PhotoViewPagerActivity.PARAM_PICURLS);
        // Only the two image messages are passed to the viewer; the initial position 1 is the
        // tapped image's index among the images, not its list position 2.
        assertEquals(2, pics.size());
        assertEquals(1, intent.getIntExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, -1));

        // The viewer is built from the same intent, to check that it opens at the tapped image.
        PhotoViewPagerActivity viewer = Robolectric.buildActivity(PhotoViewPagerActivity.class, intent).setup().get();
        // The pager is taken as the first child of the activity's content view.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
    }
}
