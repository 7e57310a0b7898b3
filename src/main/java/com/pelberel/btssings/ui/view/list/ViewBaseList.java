/*
 * A RelativeLayout that inflates its own content: a RecyclerView, an empty-state layer and a
 * market button. Every constructor runs init(), which inflates the content into this view and
 * binds the fields. loadList must come after that to set the empty text and attach the adapter.
 * setEmptyVisible shows or hides the empty layer, and it shows the button only if
 * enableMarketButton was called beforehand.
 */
package com.pelberel.btssings.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.ACBase;
import com.pelberel.btssings.app.base.BaseListAdapter;
import com.pelberel.btssings.util.AppUtils;

public class ViewBaseList extends RelativeLayout {

    private boolean marketEnabled = false;

    @BindView(R.id.list)
    protected RecyclerView list;

    @BindView(R.id.layer_empty)
    protected ViewGroup layer_empty;

    @BindView(R.id.tv_empty_message)
    protected TextView tv_empty_message;


    @BindView(R.id.btn_market)
    protected Button btn_market;


    private Context context;
    private LayoutInflater inflater;
    private View rootView;


    public ViewBaseList(Context context) {
        super(context);

        init(context);
    }

    public ViewBaseList(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ViewBaseList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root and attachToRoot true, the inflated views become children of this
        // layout and inflate returns this view itself.
        rootView = inflater.inflate(2131427434, this, true);

        // The bindings are made against rootView, and the fields stay null until this line runs.
        ButterKnife.bind(this, rootView);
    }

    public void enableMarketButton() {
        marketEnabled = true;
    }

    /**
     * emptyMessage is shown as plain text, exactly as it is passed.
     */
    public void loadList(ACBase activity, BaseListAdapter adapter, String emptyMessage) {

        tv_empty_message.setText(emptyMessage);

        AppUtils.setupList(activity, list);
        adapter.bindRecyclerView(list);
    }

    public RecyclerView getList() {
        return list;
    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
    }

    //region functions

    public void setEmptyVisible(boolean visible) {
        layer_empty.setVisibility(visible ? VISIBLE : GONE);
        // The button is hidden first and shown again only when both conditions hold, so hiding the
        // empty layer always hides the button as well.
        btn_market.setVisibility(GONE);

        if (visible && marketEnabled) {
            btn_market.setVisibility(VISIBLE);
        }
    }


    //endregion

    //region click listeners

    @OnClick(R.id.btn_market)
    protected void click_btn_market() {
        // The package name is passed as a fixed string and is not read from the context.
        AppUtils.openStore(context, "com.pelberel.btssings");
    }

    //endregion
}
