/*
 * Drives the home tab and the car-source and freight-index lists against the in-process backend
 * through JobTestBase's helpers. Each test first signs up and logs in a fresh account, starts a
 * screen with Robolectric, and waits with waitFor until every pending request has replied before
 * it asserts. The first test goes from MainActivity's HomeFragment out to the banner's web page,
 * the car-source list and the freight index. The other two start their list screens offline, so
 * the first load fails, and then check that a pull and paging fill the lists.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuCheQC_shipper.car_source.CarSourceActivity;
import com.lanvalor.wuCheQC_shipper.home.HomeFragment;
import com.lanvalor.wuCheQC_shipper.home.freight_index.FreightIndexActivity;

import org.junit.Test;

/** J7: the home tab shows the stand-in's banners and car sources, and opens the banner page, car sources and freight index. */
public class HomeTest extends JobTestBase {

    @Test
    public void homeShowsBannersCarSourcesAndFreightIndex() throws Exception {
        signedIn();
        MainActivity main = start(MainActivity.class);
        // HomeFragment is found in the fl_layout container; the cast holds only while the first
        // tab is the one shown after setup.
        View home = ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_layout)).getView();
        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        // The marquee fills when the car-source reply arrives, so the count is asserted only after
        // at least one child exists.
        waitFor(() -> marquee.getChildCount() > 0);
        assertEquals(5, marquee.getChildCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        //back on the home tab it refreshes: the same five car sources run
        ViewGroup tabs = main.findViewById(R.id.ctl_layout);
        // Switching to the second tab and back makes the home tab load again; checking five
        // children afterwards shows the refresh replaces the entries rather than adding to them.
        click(tabs.getChildAt(1));
        click(tabs.getChildAt(0));
        // An always-true condition still drains pending replies and the main looper, so the
        // refreshed marquee is in place before it is read.
        waitFor(() -> true);
        assertEquals(5, marquee.getChildCount());
        assertEquals("太原市—>晋城市", ((android.widget.TextView) marquee.getChildAt(0)).getText().toString());
        // The convenientBanner's first child is taken to be the RecyclerView that pages the
        // banners.
        RecyclerView banners = (RecyclerView) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getItemCount());
        click(banners.getChildAt(0));
        assertEquals("平台公告", text(next(main, WebActivity.class), R.id.tv_title));

        click(marquee.getChildAt(0));
        CarSourceActivity cars = next(main, CarSourceActivity.class);
        RecyclerView carList = cars.findViewById(R.id.recyclerView);
        waitFor(() -> carList.getChildCount() > 0);
        assertTrue(texts(carList).containsAll(asList("鄂尔多斯市", "—>", "唐山市")));
        // Binding position 9, the last row of the first page of ten, asks for the next page, which
        // brings the total to 12.
        carList.scrollToPosition(9);
        waitFor(() -> carList.getAdapter().getItemCount() == 12);

        click(home.findViewById(R.id.tv_more_news));
        FreightIndexActivity news = next(main, FreightIndexActivity.class);
        RecyclerView newsList = news.findViewById(R.id.recyclerView);
        // Waits for three laid-out child rows, not just three adapter items, so that texts() can
        // read them.
        waitFor(() -> newsList.getChildCount() == 3);
        assertTrue(texts(newsList).containsAll(asList("动力煤价格小幅上涨", "山西至河北运价平稳", "鄂尔多斯地区车辆偏紧")));
    }

    @Test
    public void carSourcesFillOnRefreshAndPageThroughFailures() throws Exception {
        signedIn();
        // Going offline before start makes the first load fail; the refresh then expects one page
        // of 10, and the paging expects 12 in all.
        offline();
        CarSourceActivity cars = start(CarSourceActivity.class);
        SwipeRefreshLayout swipe = cars.findViewById(R.id.swipe_layout);
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        refreshFillsTheList(swipe, list, cars, 10);
        pagesThroughFailures(swipe, list, cars, 12);
    }

    /** The freight index (three entries, one page) filled by a pull after a failed first load. */
    @Test
    public void freightIndexFillsOnRefresh() throws Exception {
        signedIn();
        // With size 3, fillsAndPages refreshes to min(3, 10) = 3 items and skips paging, because 3
        // is not above 10.
        fillsAndPages(FreightIndexActivity.class, new android.content.Intent(), 3);
    }
}
