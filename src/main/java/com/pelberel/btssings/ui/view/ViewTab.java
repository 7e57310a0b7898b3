/*
 * Builds a fixed bar of four tabs labelled from tab_song, tab_mv, tab_bookmark and tab_theme and
 * keeps one of them marked active. Each ViewTabItem reports its clicks to the shared itemListener,
 * which updates the highlight through selectTab and then forwards the position to the outside
 * listener set by setListener. Tab 0 is active from construction.
 */
package com.pelberel.btssings.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelberel.btssings.R;
import com.pelberel.btssings.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ViewTab extends RelativeLayout {


    @BindView(R.id.layer_main)
    protected LinearLayout layer_main;
    /**
     * -1 means nothing selected yet, so the selectTab(0) at the end of initViews always takes
     * effect.
     */
    private int selectedIndex = -1;
    private OnTabSelectListener listener;
    private Map<Integer, ViewTabItem> tabItems = new HashMap<>();
    /**
     * Forwards to the outer listener even when selectTab returns false, so tapping the tab that is
     * already active still notifies it.
     */
    private OnTabSelectListener itemListener = new OnTabSelectListener() {
        @Override
        public void onTabSelected(int position) {
            selectTab(position);

            if (listener != null) {
                listener.onTabSelected(position);
            }
        }
    };

    public ViewTab(Context context) {
        super(context);
        initViews();
    }

    public ViewTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ViewTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        int[] string_ids = new int[]{R.string.tab_song, R.string.tab_mv, R.string.tab_bookmark, R.string.tab_theme};
        // Each tab gets a quarter of the screen width by integer division, e.g. 1080 px gives 270
        // px per tab, and 1082 px also gives 270 with 2 px left unused.
        int itemWidth = AppUtils.getScreenWidth() / 4;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_tab, this, true);
        ButterKnife.bind(this, rootView);
        for (int i = 0; i < 4; i++) {
            ViewTabItem tabItemView = new ViewTabItem(getContext());
            tabItemView.setup(i, AppUtils.resToString(string_ids[i]), itemListener);
            tabItemView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            layer_main.addView(tabItemView);
            tabItems.put(i, tabItemView);
        }

        selectTab(0);
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false and changes nothing when the index is already selected; otherwise it records
     * the index and makes each item active only if its key matches. An index outside 0 to 3 leaves
     * all four tabs inactive and still returns true.
     */
    public boolean selectTab(int selectIdx) {
        if (selectedIndex == selectIdx) {
            return false;
        }
        selectedIndex = selectIdx;
        for (int itemIdx : tabItems.keySet()) {
            ViewTabItem tabItem = tabItems.get(itemIdx);
            tabItem.setActive(itemIdx == selectedIndex);
        }

        return true;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }
}
