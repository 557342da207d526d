/*
 * Checks both tabs of the comment list: after a paid waybill, the driver's comment is posted
 * through server and the shipper's rating through api, and each tab's first row is compared with
 * what was sent. Row texts are read as name, score, a text whose last word both rows share, and
 * content. The second test seeds twelve driver comments and checks filling on refresh and paging
 * after choosing the tab while offline.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanvalor.wuCheQC_shipper.personal_center.my_comment.CommentListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** J25: the comment the shipper gave the driver of a paid waybill, and the one its driver wrote (stand-in call), on their tabs. */
public class CommentTest extends CenterTestBase {

    @Test
    public void commentsByAndAboutMe() throws Exception {
        paid();
        server.driverComment(waybill, "货源真实，结算及时。", "5", "4.5");
        // The four grades 5, 4, 5 and 4 have the mean 4.5 (18 / 4), which the row below shows.
        api("evaluation", "orderCode", waybill, "serviceGrade", "5", "speedGrade", "4", "safetyGrade", "5", "satisfactionGrade", "4",
                "commentContent", "司机准时到达");
        CommentListActivity comments = entry(R.id.ll_layout8, CommentListActivity.class);
        List<String> mine = rows(comments).get(0);
        assertEquals(asList("张伟", "4.5", "司机准时到达"), asList(mine.get(0), mine.get(1), mine.get(3)));
        // Only the shipper's own comment is on this tab.
        waitEquals(1, () -> rows(comments).size());

        click(((ViewGroup) comments.findViewById(R.id.tl_1)).getChildAt(1));
        // The old tab's rows stay until the new reply comes, so the wait is for row 0's content to
        // change.
        waitFor(() -> !rows(comments).get(0).get(3).equals("司机准时到达"));
        List<String> aboutMe = rows(comments).get(0);
        assertEquals(asList("张伟", "4.8", "货源真实，结算及时。"), asList(aboutMe.get(0), aboutMe.get(1), aboutMe.get(3)));
        // Strips everything up to the last space and compares only the last word of each row's
        // third text.
        assertEquals(mine.get(2).replaceAll(".* ", ""), aboutMe.get(2).replaceAll(".* ", ""));
    }

    /** Twelve comments about me (twelve unloaded waybills) through failures, on their tab chosen offline (a screen showing fewer than a page). */
    @Test
    @Config(qualifiers = "h470dp")
    public void commentsFillOnRefreshAndPageThroughFailures() throws Exception {
        // Each waybill is loaded, unloaded and then commented on by its driver.
        for (String w : takenTimes(12)) {
            server.driverLoad(w);
            server.driverUnload(w);
            server.driverComment(w, "货源真实", "5", "5");
        }
        // Offline first, so the screen's first load and the tab switch both run without data.
        offline();
        CommentListActivity comments = start(CommentListActivity.class);
        click(((ViewGroup) comments.findViewById(R.id.tl_1)).getChildAt(1));
        SwipeRefreshLayout swipe = comments.findViewById(R.id.swipe_layout);
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // The pull to refresh must show ten rows, and paging must then reach all twelve.
        refreshFillsTheList(swipe, list, comments, 10);
        pagesThroughFailures(swipe, list, comments, 12);
    }
}
