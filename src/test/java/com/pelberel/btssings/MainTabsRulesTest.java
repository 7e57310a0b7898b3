/*
 * Robolectric tests of three list rules, run on adapters built directly rather than inside the
 * running app: the page requests BaseListAdapter makes when a list is scrolled to its end, how
 * LoopPagerAdapter maps loop positions to real ones, and the row count NewsAdapter gives with and
 * without its extra slots. Each test makes its adapter, drives it by scrolling or setting data,
 * and checks the reported pages or counts. The only shared state is the Activity that serves as
 * context.
 */
package com.pelberel.btssings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.BaseListAdapter;
import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.data.data.DataCommonApp;
import com.pelberel.btssings.data.data.DataNews;
import com.pelberel.btssings.ui.page.news.adapter_news.NewsAdapter;
import com.pelberel.btssings.ui.view.custom.looping_viewpager.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the main tabs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsRulesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own created and resumed
     * Activity to build views and adapters on.
     */
    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Measures and lays the list out at exactly 100 by 100 px; with rows 20 px high, five rows
     * fit, so 10 rows run past the bottom.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 100, 100);
    }

    /**
     * The small upward step first moves the list off its end, so the long downward scroll is a
     * real movement even when the list already rests at the end; scrolling past the last row stops
     * there.
     */
    private static void scrollToEnd(RecyclerView rv) {
        rv.scrollBy(0, -20);
        rv.scrollBy(0, 10000);
    }

    @Test
    public void endlessScrollReportsEachPageOnce() {
        // onError is the callback that receives the page number the adapter reports; the test
        // records each one to count how often a page is asked for.
        final List<Integer> pages = new ArrayList<>();
        // A one-element array lets the anonymous adapter read a row count that the test changes
        // later, because captured locals must be effectively final.
        final int[] rows = {10};
        BaseListAdapter adapter = new BaseListAdapter(context, new ResponseHandler() {
            @Override public void onSuccess(DataBase data) { }
            @Override public void onError(int page) { pages.add(page); }
        }) {
            @Override public int getItemCount() { return rows[0]; }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(context);
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
                return new RecyclerView.ViewHolder(row) { };
            }
        };
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.attachRecyclerView(rv);
        adapter.bindRecyclerView(rv);
        layout(rv);
        // 10 rows of 20 px fill 200 px in a 100 px list, so the first layout does not reach the
        // end and no page is reported.
        assertEquals(Collections.emptyList(), pages);

        scrollToEnd(rv);
        scrollToEnd(rv); // no new rows came: not asked again
        assertEquals(Arrays.asList(1), pages);
        // Raising the count from 10 to 20 adds content below, so the list's new end is a fresh
        // point to reach and page 2 is reported once.
        rows[0] = 20;
        adapter.notifyDataSetChanged();
        layout(rv);
        scrollToEnd(rv);
        assertEquals(Arrays.asList(1, 2), pages);

        // attached anew with page 1 already the adapter's index (a restored list): page 1 is not reported again
        adapter.attachRecyclerView(rv);
        adapter.setSelectedIndex(1);
        scrollToEnd(rv);
        assertEquals(Arrays.asList(1, 2), pages);
    }

    @Test
    public void loopPagerAdapterMapsLoopAndRealPositions() {
        LoopPagerAdapter loop = new LoopPagerAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object o) { return false; }
            @Override public Object instantiateItem(ViewGroup container, int position) { return position; }
        });
        // Worked number: 3 real pages give 5 loop positions, a copy of the last page before the
        // first and a copy of the first after the last.
        assertEquals(5, loop.getCount());
        int[] real = {2, 0, 1, 2, 0};
        // The inner adapter returns its own position, so each loop position must give the real
        // index in real: loop 0 shows page 2 and loop 4 shows page 0.
        for (int i = 0; i < real.length; i++) assertEquals(real[i], loop.instantiateItem(null, i));
        // The reverse mapping adds one for the leading copy: real 0 is loop 1 and real 2 is loop
        // 3.
        assertEquals(1, loop.toLoopPosition(0));
        assertEquals(3, loop.toLoopPosition(2));
    }

    @Test
    public void newsAdapterCountsOneSlotPerTenItemsPlusOne() throws Exception {
        AppHost.reset();
        // withBanners is built before the fresh DataCommonApp is set, so the two adapters differ
        // only in the common-app setting they saw when they were made.
        NewsAdapter withBanners = new NewsAdapter(context, null);
        AppState.getInstance().setCommonApp(new DataCommonApp()); // native banners off
        NewsAdapter plain = new NewsAdapter(context, null);
        // With no news, not even the extra slot is counted.
        assertEquals(0, withBanners.getItemCount());

        List<DataNews> news = new ArrayList<>();
        for (int i = 0; i < 25; i++) news.add(new DataNews());
        withBanners.setNews(news);
        plain.setNews(news);
        // Worked numbers: 25 news with banners give 25 + 25/10 + 1 = 25 + 2 + 1 = 28 slots, while
        // without banners the count stays at 25.
        assertEquals(28, withBanners.getItemCount());
        assertEquals(25, plain.getItemCount());
        withBanners.setNews(news.subList(0, 9));
        // 9 news give 9 + 9/10 + 1 = 9 + 0 + 1 = 10.
        assertEquals(10, withBanners.getItemCount());
    }
}
