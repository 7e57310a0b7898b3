/*
 * One tab cell: inflates view_tab_item, shows a title and an underline, and turns a click on
 * layer_main into a callback carrying its position. ViewTab calls setup once after construction,
 * then setActive whenever the selection changes.
 */
package com.pelberel.btssings.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;

public class ViewTabItem extends RelativeLayout {

    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.tab_line)
    protected View tab_line;
    private ViewTab.OnTabSelectListener listener;
    /**
     * Stays 0 until setup runs; click_layer_main does nothing before setup because listener is
     * still null.
     */
    private int position;


    public ViewTabItem(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.view_tab_item, this, true);
        ButterKnife.bind(this, rootView);
    }

    @OnClick(R.id.layer_main)
    protected void click_layer_main() {
        if (listener != null) {
            listener.onTabSelected(position);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setup(int position, String title, ViewTab.OnTabSelectListener listener) {
        this.position = position;
        tv_title.setText(title);
        this.listener = listener;
    }

    /**
     * Active tabs get pink bold text and a visible line, inactive ones white text with the line
     * removed from layout. OR-ing FAKE_BOLD_TEXT_FLAG sets only that bit and AND-ing with its
     * complement clears only that bit, so the other paint flags are kept.
     */
    public void setActive(boolean isActive) {
        if (isActive) {
            tv_title.setTextColor(getResources().getColor(R.color.clr_pink));
            tv_title.setPaintFlags(tv_title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            tab_line.setVisibility(VISIBLE);
        } else {
            tv_title.setTextColor(getResources().getColor(R.color.clr_white));
            tv_title.setPaintFlags(tv_title.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
            tab_line.setVisibility(GONE);
        }
    }
}
