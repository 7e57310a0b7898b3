/*
 * Row holder for one listed app. The constructor keeps the context and listener and binds the
 * views. bind stores the app and fills in its image, title and description. A tap on the main
 * layer passes the stored app to the listener, which is skipped when the listener is null.
 */
package com.pelberel.btssings.ui.page.friend_apps.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DataOtherApps;
import com.pelberel.btssings.util.AppUtils;

public class ADOtherAppsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_thumbnail) protected ImageView iv_thumbnail;
    @BindView(R.id.tv_title) protected TextView tv_title;
    @BindView(R.id.tv_intro) protected TextView tv_intro;

    private ResponseHandler listener;

    private DataOtherApps app;

    /**
     * Kept because the image loading in bind needs a context.
     */
    private Context context;

    public ADOtherAppsHolder(Context context, View itemView, ResponseHandler listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(DataOtherApps app) {
        // Stored so that a tap reports the app this recycled row shows now, not the one the row
        // was created for.
        this.app = app;

        AppUtils.loadImage(context, iv_thumbnail, app.getImage_url());
        tv_title.setText(app.getApp_title());
        tv_intro.setText(app.getApp_description());
    }

    @OnClick(R.id.layer_main)
    protected void click_layer_main() {
        if (listener != null) {
            listener.onSuccess(app);
        }
    }
}
