/*
 * Checks the home tab of MainActivity against the backend server: five marquee routes, two
 * banners, the banner page, car sources paging to twelve, and the freight index. Another test
 * switches tabs away and back and checks that the marquee is rebuilt with five routes. The last
 * test starts car sources and the freight index offline, so the shared helpers can check that a
 * pull fills them and that car sources page through failures. The home view is reached through the
 * fragment in R.id.fl_layout.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuCheHFD_shipper.car_source.CarSourceActivity;
import com.lanvalor.wuCheHFD_shipper.home.HomeFragment;
import com.lanvalor.wuCheHFD_shipper.home.freight_index.FreightIndexActivity;

import org.junit.Test;

/** J7: the home tab shows the stand-in's banners and car sources, and opens the banner page, car sources and freight index. */
public class HomeTest extends JobTestBase {

    @Test
    public void homeShowsBannersCarSourcesAndFreightIndex() throws Exception {
        signedIn();
        MainActivity main = start(MainActivity.class);
        View home = ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_layout)).getView();
        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        // Waits for any marquee child, then requires exactly five.
        waitFor(() -> marquee.getChildCount() > 0);
        assertEquals(5, marquee.getChildCount());
        assertEquals("太原市—>晋城市", ((android.widget.TextView) marquee.getChildAt(0)).getText().toString());
        // The banner's first child is a RecyclerView, and its adapter count is the number of
        // banners.
        RecyclerView banners = (RecyclerView) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getItemCount());
        click(banners.getChildAt(0));
        // next() builds the WebActivity that the banner click started.
        assertEquals("平台公告", text(next(main, WebActivity.class), R.id.tv_title));

        click(marquee.getChildAt(0));
        CarSourceActivity cars = next(main, CarSourceActivity.class);
        RecyclerView carList = cars.findViewById(R.id.recyclerView);
        waitFor(() -> carList.getChildCount() > 0);
        assertTrue(texts(carList).containsAll(asList("鄂尔多斯市", "—>", "唐山市")));
        // Position 9 is the last of the first ten rows; bringing it into view asks for the next
        // page, which brings the count to 12.
        carList.scrollToPosition(9);
        waitFor(() -> carList.getAdapter().getItemCount() == 12);

        click(home.findViewById(R.id.tv_more_news));
        FreightIndexActivity news = next(main, FreightIndexActivity.class);
        RecyclerView newsList = news.findViewById(R.id.recyclerView);
        waitFor(() -> newsList.getChildCount() == 3);
        assertTrue(texts(newsList).containsAll(asList("动力煤价格小幅上涨", "山西至河北运价平稳", "鄂尔多斯地区车辆偏紧")));
    }

    /** The home's freight index list is shown; coming back to the home tab refreshes the routes without doubling them. */
    @Test
    public void homeListsTheFreightIndexAndKeepsFiveRoutesOnReturn() throws Exception {
        signedIn();
        MainActivity main = start(MainActivity.class);
        View home = ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_layout)).getView();
        RecyclerView news = home.findViewById(R.id.recyclerView);
        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        // The null check is needed because the adapter may not be set before the reply arrives.
        waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 3 && marquee.getChildCount() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.default_img).getVisibility());
        // The first child is kept by reference, so the wait ends only when a new child has
        // replaced it. A count still at 5 then shows the routes were replaced, not appended.
        View first = marquee.getChildAt(0);
        ViewGroup tabs = main.findViewById(R.id.ctl_layout);
        click(tabs.getChildAt(1));
        click(tabs.getChildAt(0));
        waitFor(() -> marquee.getChildAt(0) != first);
        assertEquals(5, marquee.getChildCount());
    }

    /** Car sources and the freight index, first loaded offline, fill on a pull; car sources page through failures. */
    @Test
    public void carSourcesAndFreightIndexFillOnRefreshAndPageThroughFailures() throws Exception {
        signedIn();
        offline();
        CarSourceActivity cars = start(CarSourceActivity.class);
        SwipeRefreshLayout swipe = cars.findViewById(R.id.swipe_layout);
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        refreshFillsTheList(swipe, list, cars, 10);
        pagesThroughFailures(swipe, list, cars, 12);

        offline();
        FreightIndexActivity news = start(FreightIndexActivity.class);
        // The freight index has only three rows, so only the refresh is checked.
        refreshFillsTheList(news.findViewById(R.id.swipe_layout), news.findViewById(R.id.recyclerView), news, 3);
    }
}
