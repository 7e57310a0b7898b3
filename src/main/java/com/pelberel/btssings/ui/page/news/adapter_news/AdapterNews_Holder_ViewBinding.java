/*
 * Wires one news cell: the constructor fills six AdapterNews_Holder view fields and routes taps on
 * layer_news and btn_share to the holder's onClick_layer_news and onClick_btn_share. unbind()
 * reverses this, nulling the fields and removing both listeners, and can run only once per
 * binding.
 */
package com.pelberel.btssings.ui.page.news.adapter_news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelberel.btssings.R;

public class AdapterNews_Holder_ViewBinding implements Unbinder {

        private AdapterNews_Holder target;

        /**
         * Kept so that unbind() can remove the click listeners set on them.
         */
        private View layerNewsView;
        private View btnShareView;

        /**
         * target is final because both anonymous click listeners capture it.
         */
        public AdapterNews_Holder_ViewBinding(final AdapterNews_Holder target, View source) {
                this.target = target;

                // Each lookup throws when its id is absent from source or the view has another
                // type, naming the field in the message, so a layout missing any of these views
                // fails at bind time.
                target.layer_thumbnail = Utils.findRequiredViewAsType(source, R.id.layer_thumbnail, "field 'layer_thumbnail'", ViewGroup.class);
                target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
                target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
                target.tv_contents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tv_contents'", TextView.class);
                target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", TextView.class);
                target.tv_heart_cnt = Utils.findRequiredViewAsType(source, R.id.tv_heart_cnt, "field 'tv_heart_cnt'", TextView.class);

                // The text after the id names the bound method, for the error message when
                // layer_news is missing.
                layerNewsView = Utils.findRequiredView(source, R.id.layer_news, "method 'onClick_layer_news'");
                // ButterKnife's debouncing listener drops further clicks until the next frame, so
                // a fast double tap calls onClick_layer_news once.
                layerNewsView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onClick_layer_news();
                        }
                });

                btnShareView = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick_btn_share'");
                // The share button is debounced the same way, so a double tap starts one share.
                btnShareView.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onClick_btn_share();
                        }
                });
        }

        @Override
        public void unbind() {
                AdapterNews_Holder target = this.target;
                // Guards against a second unbind, which would otherwise hit null view references.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                target.layer_thumbnail = null;
                target.iv_thumbnail = null;
                target.tv_title = null;
                target.tv_contents = null;
                target.tv_from = null;
                target.tv_heart_cnt = null;

                // Removing the listeners drops the anonymous classes that hold target, so the
                // views no longer keep the holder reachable.
                layerNewsView.setOnClickListener(null);
                layerNewsView = null;
                btnShareView.setOnClickListener(null);
                btnShareView = null;
        }
}
