/*
 * Shows a list of tab entries from AppState under a genre/singer header and opens a song list for
 * the entry tapped. onReady builds a SingerAdapter, attaches it to the RecyclerView inside
 * ViewBaseList, and fills it. The adapter's callback turns a tapped DataTabbarList into a
 * DataSongList and starts ACSongList with it. The selected header tab lives in a static field
 * shared by every instance. The tab clicks flip that field, recolor the header and attach the
 * adapter again, and onCleanup releases the adapter's data.
 */
package com.pelberel.btssings.ui.page.main.fg.singer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.data.data.DataSongList;
import com.pelberel.btssings.data.data.DataTabbarList;
import com.pelberel.btssings.ui.page.main.fg.singer.adapter_singer.SingerAdapter;
import com.pelberel.btssings.ui.page.song_list.ACSongList;
import com.pelberel.btssings.ui.view.list.ViewBaseList;

public class FGSinger extends BaseFragment {
    @BindView(R.id.list) protected ViewBaseList list;
    @BindView(R.id.tv_genre) protected TextView tv_genre;
    @BindView(R.id.line_genre) protected View line_genre;
    @BindView(R.id.tv_singer) protected TextView tv_singer;
    @BindView(R.id.line_singer) protected View line_singer;
    private SingerAdapter adapter;

    // 1 = genre tab, 0 = singer tab
    private static int tabIndex = 1;

    /**
     * The framework rebuilds fragments through this empty public constructor, so arguments go
     * through createWithArgs instead.
     */
    public FGSinger() { }

    /**
     * Same as createWithArgs(null), so the fragment gets an empty Bundle.
     */
    public static FGSinger create() {
        return FGSinger.createWithArgs(null);
    }

    /**
     * A null args is swapped for an empty Bundle, so setArguments never receives null.
     */
    public static FGSinger createWithArgs(Bundle args) {
        if(args == null)
            args = new Bundle();

        FGSinger fragment = new FGSinger();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fg_singer, null);
        return rootView;
    }

    @Override
    public void onReady() {
        // Runs before the adapter exists, so the header matches the stored tabIndex even when an
        // earlier instance left it at 0.
        updateTabColors();
        adapter = new SingerAdapter(activity, new ResponseHandler() {
            @Override
            public void onError(int code) {

            }

            @Override
            public void onSuccess(DataBase data) {
                // Holders report taps through onSuccess with their tab. A row tapped before bind
                // sends null, which fails this instanceof check and opens nothing.
                if(data instanceof DataTabbarList) {
                    DataTabbarList tab = (DataTabbarList)data;
                    // Built from the tapped tab's category index and name. It travels whole as the
                    // PARAM_DATA_SONG_LIST extra, so DataSongList must be a type an Intent can
                    // carry.
                    DataSongList songList = new DataSongList(5, tab.getCate_idx(), tab.getName());
                    Intent intent = new Intent(activity, ACSongList.class);
                    intent.putExtra("PARAM_DATA_SONG_LIST", songList);
                    startActivity(intent);
                }
            }
        });

        // The adapter is attached and the list loaded before any tabs arrive. setTabs runs last so
        // its notifyDataSetChanged redraws rows that are already attached.
        adapter.attachRecyclerView(list.getList());
        list.loadList(activity, adapter, "");
        // The adapter copies AppState's current tab list. Later changes to that list do not reach
        // the screen until setTabs is called again.
        adapter.setTabs(AppState.getInstance().getTabbarList());
    }

    private void updateTabColors() {
        // 1 selects genre, and any other value, including 0, selects singer. The selected tab gets
        // one text color and a visible underline. The other gets the second color and a GONE
        // underline, so it takes no space.
        if(tabIndex == 1) {
            tv_genre.setTextColor(getResources().getColor(R.color.color_1c1812));
            tv_singer.setTextColor(getResources().getColor(R.color.color_767676));
            line_genre.setVisibility(View.VISIBLE);
            line_singer.setVisibility(View.GONE);
        } else {
            tv_genre.setTextColor(getResources().getColor(R.color.color_767676));
            tv_singer.setTextColor(getResources().getColor(R.color.color_1c1812));
            line_singer.setVisibility(View.VISIBLE);
            line_genre.setVisibility(View.GONE);
        }
    }

    @OnClick protected void click_tab_genre() {
        // A tap on the tab already selected returns here, so nothing is redrawn or attached again.
        if(tabIndex == 1) return;

        tabIndex = 1;

        // Only the header and the attachment change; the adapter keeps the tabs set in onReady.
        updateTabColors();
        adapter.attachRecyclerView(list.getList());
    }

    @OnClick protected void click_tab_singer() {
        if(tabIndex == 0) return;

        tabIndex = 0;

        updateTabColors();
        adapter.attachRecyclerView(list.getList());
    }

    @Override
    public void onCleanup() {
        // adapter is created only in onReady, so cleanup relies on onReady having run first.
        adapter.release();
    }
}
