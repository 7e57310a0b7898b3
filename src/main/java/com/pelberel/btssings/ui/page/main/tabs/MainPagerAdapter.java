/*
 * Supplies the four main-screen pages to a ViewPager by position, with indices 0 to 3 matching
 * getCount. The page at index 1 is also kept in a field so FGMainPage can refresh it.
 */
package com.pelberel.btssings.ui.page.main.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelberel.btssings.ui.page.main.fg.popular.FGPopularSong;
import com.pelberel.btssings.ui.page.main.fg.recommend.FGRecommend;
import com.pelberel.btssings.ui.page.main.fg.singer.FGSinger;
import com.pelberel.btssings.ui.page.news.FGNews;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private FGPopularSong popularSong;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    /**
     * FragmentPagerAdapter calls this only when a position's fragment is not already in the
     * FragmentManager. Positions outside 0 to 3 return null.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return FGRecommend.newInstance();
            case 1:
                // The reference is replaced whenever position 1 is built again.
                popularSong = FGPopularSong.newInstance();
                return popularSong;
            case 2:
                return FGSinger.create();
            case 3:
                return FGNews.newDefaultInstance();
        }
        return null;
    }

    /**
     * Returns null until getItem has been called for position 1 on this adapter.
     */
    public FGPopularSong getPopularSong() {
        return popularSong;
    }
}
