package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanvalor.wuCheHFD_shipper.personal_center.my_comment.CommentListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** J25: the comment the shipper gave the driver of a paid waybill, and the one its driver wrote (stand-in call), on their tabs; the back arrow. */
public class CommentTest extends CenterTestBase {

    @Test
    public void commentsByAndAboutMe() throws Exception {
        paid();
        // The driver's comment on the paid waybill, made before the shipper's own evaluation.
        server.driverComment(waybill, "货源真实，结算及时。", "5", "4.5");
        api("evaluation", "orderCode", waybill, "serviceGrade", "5", "speedGrade", "4", "safetyGrade", "5", "satisfactionGrade", "4",
                "commentContent", "司机准时到达");
        CommentListActivity comments = entry(R.id.ll_layout8, CommentListActivity.class);
        List<String> mine = rows(comments).get(0);
        // Index 2 holds the time. It is checked on its own below, against the other tab.
        assertEquals(asList("张伟", "4.5", "司机准时到达"), asList(mine.get(0), mine.get(1), mine.get(3)));
        // Only one comment must be listed here. The driver's comment belongs to the other tab.
        waitEquals(1, () -> rows(comments).size());

        // Child 1 of tl_1 is the second tab, the comments about the shipper.
        click(((ViewGroup) comments.findViewById(R.id.tl_1)).getChildAt(1));
        // The old tab's rows stay shown until the new reply comes, so the wait is for the first
        // row to change.
        waitFor(() -> !rows(comments).get(0).get(3).equals("司机准时到达"));
        List<String> aboutMe = rows(comments).get(0);
        assertEquals(asList("张伟", "4.8", "货源真实，结算及时。"), asList(aboutMe.get(0), aboutMe.get(1), aboutMe.get(3)));
        // The greedy ".* " drops everything up to the last space, so "a b c" becomes "c". Both
        // comments must end in the same part.
        assertEquals(mine.get(2).replaceAll(".* ", ""), aboutMe.get(2).replaceAll(".* ", ""));
        click(comments, R.id.iv_back);
        assertTrue(comments.isFinishing());
    }

    /** 12 comments on unloaded waybills, first loaded offline: a pull fills them, they page through failures. */
    @Test
    @Config(qualifiers = "h470dp") // a screen that shows only part of the first page
    public void commentsFillOnRefreshAndPageThroughFailures() throws Exception {
        // Each of the 12 waybills is loaded and unloaded before it is rated.
        for (String w : takenTimes(12)) {
            server.driverLoad(w);
            server.driverUnload(w);
            api("evaluation", "orderCode", w, "serviceGrade", "5", "speedGrade", "4", "safetyGrade", "5", "satisfactionGrade", "4");
        }
        // Offline before the screen starts, so its first load fails and the list begins empty.
        offline();
        CommentListActivity comments = start(CommentListActivity.class);
        SwipeRefreshLayout swipe = comments.findViewById(R.id.swipe_layout);
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // A pull brings the first 10 of 12. The last 2 come by paging.
        refreshFillsTheList(swipe, list, comments, 10);
        pagesThroughFailures(swipe, list, comments, 12);
    }
}
