/*
 * Confirmation dialog for one DataSong: it shows the song's title and thumbnail, passes the song
 * to an OnConfirmListener and closes on the positive button, and only closes on the negative one.
 * The constructor inflates the layout, which binds tv_title and iv_thumbnail, before bindSong
 * fills them; reversing that order would leave the views null.
 */
package com.pelberel.btssings.ui.view.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelberel.btssings.data.data.DataSong;

public class DlgRelayListen extends BaseDialog {

    public interface OnConfirmListener {
        void onConfirm(DataSong song);
    }

    OnConfirmListener listener;

    /**
     * These fields are package-private so that the binding class in this package can assign them.
     */
    @BindView(2131230919)
    ImageView iv_thumbnail;
    @BindView(2131231149)
    TextView tv_title;

    private Context context;
    private DataSong song;

    public DlgRelayListen(Context context, DataSong song, OnConfirmListener listener) {
        super(context, true, null);
        this.context = context;
        this.listener = listener;
        this.song = song;

        setupWindow();
        bindSong(song);
    }

    private void setupWindow() {
        setContentView(2131427378);
    }

    @OnClick(2131230802)
    public void onClick_btn_negative() {
        dismiss();
    }

    @OnClick(2131230807)
    public void onClick_btn_positive() {
        listener.onConfirm(song);
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Replaces the stored song as well as the views, so a later positive click reports the latest
     * song. Glide loads the image asynchronously, and the method returns this for chaining.
     */
    public DlgRelayListen bindSong(DataSong song) {
        this.song = song;
        tv_title.setText(song.getTitle());
        Glide.with(context).load(song.getThumbnail()).into(iv_thumbnail);
        return this;
    }
}
