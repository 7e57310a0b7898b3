/*
 * Hosts the main screen: a tab strip and a four-page ViewPager kept in step with each other, plus
 * two menu entries that open other screens. On each resume it first handles any push payload
 * passed in the arguments. If no push was shown and the shared AppState flag is still clear, it
 * sets that flag and shows an ad. When the ad closes or fails to load, it opens either the event
 * dialog or the relay-listen dialog. Confirming the event dialog leads on to the relay dialog,
 * which builds a play queue from PlayQueueStore and starts ACPlay.
 */
package com.pelberel.btssings.ui.page.main.fg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.pelberel.btssings.R;
import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.callback.AppMenuHandler;
import com.pelberel.btssings.data.data.DataAppMenu;
import com.pelberel.btssings.data.data.DataPush;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.ui.page.find_song.ACFindSong;
import com.pelberel.btssings.ui.page.main.tabs.MainPagerAdapter;
import com.pelberel.btssings.ui.page.play.ACPlay;
import com.pelberel.btssings.ui.page.storage.ACStorage;
import com.pelberel.btssings.ui.view.ViewTab;
import com.pelberel.btssings.ui.view.popup.DlgEvent;
import com.pelberel.btssings.ui.view.popup.DlgRelayListen;
import com.pelberel.btssings.util.AdManager;
import com.pelberel.btssings.util.PlayQueueStore;
import com.pelberel.btssings.util.PushNotifier;

import java.util.ArrayList;

public class FGMainPage extends BaseFragment {

    public static final String TAG = FGMainPage.class.getSimpleName();

    @BindView(R.id.view_tab)
    protected ViewTab view_tab;

    @BindView(R.id.vp)
    protected ViewPager vp;
    private MainPagerAdapter pagerAdapter;
    private DataPush pushData;

    /**
     * The numeric ids given to each DataAppMenu are the values onMenuSelected branches on, so an
     * id here must match a branch below or the entry does nothing.
     */
    private void setupMenu() {
        ArrayList<DataAppMenu> menus = new ArrayList<>();
        menus.add(new DataAppMenu(0, "favorite", 2131165369));
        menus.add(new DataAppMenu(1, "search", 2131165357));

        showMenus(menus, new AppMenuHandler() {
            @Override
            public void onMenuSelected(DataAppMenu menu) {
                if(menu.getId() == 0) {
                    FGMainPage.this.startActivity(new Intent(activity, ACStorage.class));
                } else if(menu.getId() == 1) {
                    FGMainPage.this.startActivity(new Intent(activity, ACFindSong.class));
                }
            }
        });
    }

    /**
     * The event dialog cannot be dismissed by back or outside touch, so the user must pick confirm
     * or cancel. Only confirm chains into the relay dialog; cancel ends the flow with no dialog.
     */
    private void showEventDialog() {
        DlgEvent dlgEvent = new DlgEvent(activity, new DlgEvent.DialogListener() {
            @Override
            public void onConfirm() {
                showRelayDialog();
            }

            @Override
            public void onCancel() {

            }
        });
        dlgEvent.setCancelable(false);
        dlgEvent.show();
    }

    /**
     * Returns without showing anything when the stored queue is null or empty. That check also
     * keeps songs.get(0) below within range.
     */
    private void showRelayDialog() {
        final ArrayList<DataSong> songs = PlayQueueStore.getSongList();
        if(songs == null || songs.size() == 0) return;

        String videoId = AppState.getInstance().getRemainingSongIdx();
        DataSong selectedSong = null;
        // the last song matching the stored video id wins
        for (DataSong song : songs) {
            if(song.getVideoid().equals(videoId)) {
                selectedSong = song;
            }
        }
        // With no id match, the first song of the queue is offered instead.
        if(selectedSong == null) {
            selectedSong = songs.get(0);
        }
        // The song passed back to onConfirm may differ from the one offered, so its position is
        // looked up again in the same list.
        DlgRelayListen dlg = new DlgRelayListen(activity, selectedSong, new DlgRelayListen.OnConfirmListener() {
            @Override
            public void onConfirm(DataSong selectedSong) {
                // If no song matches, the loop ends with idx equal to songs.size(). songs.get(idx)
                // then throws, and the catch falls back to the first song. For example, with 3
                // songs and no match, idx is 3 and index 0 is used.
                int idx = 0;
                for(DataSong song : songs) {
                    if(song.getVideoid().equals(selectedSong.getVideoid())) {
                        break;
                    }
                    idx++;
                }
                // The whole stored list becomes the player queue, and the extra only picks the
                // starting song by its song_idx.
                AppState.getInstance().setSongs(songs);
                Intent intent = new Intent(activity, ACPlay.class);
                try {
                    intent.putExtra("PARAM_PLAY_SONG_IDX", songs.get(idx).getSong_idx());
                }catch (Exception err){
                    intent.putExtra("PARAM_PLAY_SONG_IDX", songs.get(0).getSong_idx());
                }

                activity.startActivity(intent);
            }
        });
        dlg.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * A null args is replaced with an empty Bundle, so getArguments() in onReady returns a Bundle
     * for fragments made here.
     */
    public static FGMainPage newInstance(Bundle args) {
        if(args == null)
            args = new Bundle();
        FGMainPage fragment = new FGMainPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(2131427421, null);
        return rootView;
    }

    @Override
    public void onReady() {
        showMenuButton();
        setupMenu();

        // Tab taps drive the pager with a smooth scroll. onPageSelected below drives the tab strip
        // back, so the two stay in sync in both directions.
        view_tab.setListener(new ViewTab.OnTabSelectListener() {
            @Override
            public void onTabSelected(int idx) {
                vp.setCurrentItem(idx, true);
            }
        });

        pagerAdapter = new MainPagerAdapter(activity.getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // setCurrentItem is called again only when selectTab reports true.
                if(view_tab.selectTab(i)) {
                    vp.setCurrentItem(i);
                }
                // Page 1 is the popular-songs fragment in MainPagerAdapter, which is refreshed
                // each time that page is selected.
                if(i == 1)
                {
                    pagerAdapter.getPopularSong().refreshAdapter();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The push payload is only stored here and acted on in onResume.
        pushData = (DataPush) getArguments().getSerializable("push_data");
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isShowingPush = false;
        if(pushData != null) {
            isShowingPush = PushNotifier.handlePushClick(activity, pushData);
            // Cleared after one use, so later resumes do not handle the same push again.
            pushData = null;
        }

        // The flag lives on the AppState singleton and is set before the ad is requested. So the
        // ad and dialog flow starts at most once while that flag stays true, even across new
        // instances of this fragment.
        if(!isShowingPush && !AppState.getInstance().isEventPopupShown) {
            AppState.getInstance().isEventPopupShown = true;

            AdManager.getInstance().showAd(activity, new AdListener(){

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if(AppState.getInstance().hasEvents() && AppState.getInstance().shouldShowEvent()) {
                        showEventDialog();
                    } else {
                        showRelayDialog();
                    }
                }

                // Same dialog choice as onAdClosed, so a failed ad load still leads to the event
                // or relay dialog.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if(AppState.getInstance().hasEvents() && AppState.getInstance().shouldShowEvent()) {
                        showEventDialog();
                    } else {
                        showRelayDialog();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCleanup() {
    }
}
