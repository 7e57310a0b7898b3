/*
 * Displays one favorite-song row and reports taps back through LikeListener. The remove button
 * calls onRemove, and a tap on the row calls onSuccess; each passes the song most recently bound.
 * bind must run before any tap, since the song field is set only there.
 */
package com.pelberel.btssings.ui.page.storage.adapter_like;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.data.data.DataSong;
import com.pelberel.btssings.util.AppUtils;

public class AD_Like_Holder extends RecyclerView.ViewHolder {

    private Context context;
    private LikeListener listener;
    private DataSong song;

    @BindView(R.id.layer_main) protected ViewGroup layer_main;
    @BindView(R.id.search_cell_iv_thumbnail) protected ImageView iv_thumbnail;
    @BindView(R.id.search_cell_tv_title) protected TextView tv_title;
    @BindView(R.id.search_cell_tv_time) protected TextView tv_time;
    @BindView(R.id.search_cell_tv_number) protected TextView tv_number;

    public AD_Like_Holder(Context context, View itemView, LikeListener listener) {
        super(itemView);

        this.context = context;
        this.listener = listener;

        // Fills the annotated view fields from itemView once per holder, so bind can reuse them
        // each time the holder is recycled.
        ButterKnife.bind(this, itemView);
    }

    public void bind(int index, boolean is_selected, DataSong item) {

        this.song = item;

        // Positions are zero-based, so the first row shows 1.
        this.tv_number.setText(String.valueOf(index + 1));

        // thumbnail
        AppUtils.loadImage(context, this.iv_thumbnail, item.getThumbnail());

        // title
        this.tv_title.setText(item.getTitle());

        // time
        this.tv_time.setText(item.getDurationTime());

        // Selected rows get a tinted background, and unselected rows are explicitly set to the
        // other color. This clears the tint when a recycled holder is reused for a different song.
        this.layer_main.setBackgroundColor(this.context.getResources().getColor(is_selected ? R.color.color_29889CDC
                : R.color.color_00FFFFFF));
    }

    @OnClick(R.id.btn_remove)
    protected void click_btn_remove(){

        if (this.listener != null) {
            this.listener.onRemove(this.song);
        }
    }

    @OnClick(R.id.layer_main)
    protected void click_layer_main(){
        if (this.listener != null) {
            this.listener.onSuccess(this.song);
        }
    }

}
