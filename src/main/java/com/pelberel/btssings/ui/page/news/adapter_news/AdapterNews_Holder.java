/*
 * Binds one DataNews to a RecyclerView row and sends taps to a NewsClickListener. The adapter
 * creates the holder with the listener and calls bind for each position. bind keeps the item, so
 * the click handlers report whichever news the row shows now; this matters because holders are
 * recycled across items.
 */
package com.pelberel.btssings.ui.page.news.adapter_news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.data.data.DataNews;
import com.pelberel.btssings.util.AppUtils;

/**
 * One news row: thumbnail, title, contents, source and heart count. A row tap and the share button
 * report the bound news to the listener.
 */
public class AdapterNews_Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.layer_thumbnail)
    ViewGroup layer_thumbnail;
    @BindView(R.id.iv_thumbnail)
    ImageView iv_thumbnail;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_contents)
    TextView tv_contents;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_heart_cnt)
    TextView tv_heart_cnt;

    private Context context;
    private NewsClickListener listener;
    private DataNews item;

    public AdapterNews_Holder(Context context, View v, NewsClickListener listener) {
        super(v);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, v);
    }

    /**
     * Every view is set on each call, including the thumbnail's visibility, because a recycled
     * holder still shows the previous item's values.
     */
    public void bind(DataNews item) {
        this.item = item;

        tv_title.setText(item.getTitle());
        tv_contents.setText(item.getContents());
        tv_from.setText(item.getFrom());
        // The heart count is turned into text first, because setText with an int would be read as
        // a string resource id.
        tv_heart_cnt.setText(String.valueOf(item.getHeart_cnt()));

        // A news item without a thumbnail shows no thumbnail area.
        if (TextUtils.isEmpty(item.getThumbnail())) {
            layer_thumbnail.setVisibility(View.GONE);
        } else {
            layer_thumbnail.setVisibility(View.VISIBLE);
            AppUtils.loadImage(context, iv_thumbnail, item.getThumbnail());
        }
    }

    @OnClick(R.id.layer_news)
    public void onClick_layer_news() {
        // The guard covers a tap that comes before the first bind, while item is still null.
        if (listener != null && item != null)
            listener.onNewsClick(item);
    }

    @OnClick(R.id.btn_share)
    public void onClick_btn_share() {
        if (listener != null && item != null)
            listener.onShareClick(item);
    }
}
