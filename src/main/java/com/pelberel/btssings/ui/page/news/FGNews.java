/*
 * Shows a paged news list inside ACNews. onReady builds a NewsAdapter whose listener opens an
 * item's link, shares the link, or reloads on error, hands it to the ViewBaseList with a no-news
 * message, and then starts loadNews. loadNews asks ApiManager for the page after the adapter's
 * selected index and, on a DAPINews result, replaces the items for the first page or appends them
 * otherwise. The adapter field is shared by both methods, so loadNews depends on onReady having
 * created it.
 */
package com.pelberel.btssings.ui.page.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.data.data.DRequest;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.data.data.DataNews;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.data.data.api.DAPINews;
import com.pelberel.btssings.ui.page.news.adapter_news.NewsAdapter;
import com.pelberel.btssings.ui.page.news.adapter_news.NewsClickListener;
import com.pelberel.btssings.ui.view.list.ViewBaseList;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.utils.api.ApiCallback;
import com.pelberel.btssings.utils.api.ApiManager;

public class FGNews extends BaseFragment {

        /**
         * Tag ACNews passes to showFragment when adding this fragment.
         */
        public static final String TAG = FGNews.class.getSimpleName();

        private NewsAdapter adapter;

        public FGNews() {
        }

        /**
         * Builds the fragment with an empty argument bundle.
         */
        public static FGNews newDefaultInstance() {
                return newInstance(null);
        }

        public static FGNews newInstance(Bundle bundle) {
                // A null bundle becomes an empty one, so setArguments never receives null and
                // newDefaultInstance gives an empty bundle.
                bundle = bundle == null ? new Bundle() : bundle;
                FGNews fg = new FGNews();
                fg.setArguments(bundle);
                return fg;
        }

        @Override
        public void onResume() {
                super.onResume();
        }

        @Override
        public boolean isBackHandled() {
                return super.isBackHandled();
        }

        @BindView(R.id.list) ViewBaseList list;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                // Inflating with a null parent means the layout's root layout_* attributes are not
                // applied against the container; the view is kept in the base class's rootView.
                rootView = inflater.inflate(R.layout.fragment_news, null);
                return rootView;
        }

        @Override
        public void onReady() {
                // The same listener goes to the adapter for item clicks and for the adapter's
                // success and error callbacks.
                adapter = new NewsAdapter(activity, new NewsClickListener() {
                        @Override
                        public void onNewsClick(DataNews item) {
                                // Opens the item's link with ACTION_VIEW, letting the system pick
                                // an app that handles the URI.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                                // NEW_TASK starts the viewer in its own task rather than stacking
                                // it on this activity's task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                        }

                        @Override
                        public void onSuccess(DataBase data) {

                        }

                        @Override
                        public void onError(int code) {
                                // On an adapter error the same page is requested again, because
                                // the selected index has not moved.
                                loadNews();
                        }

                        @Override
                        public void onShareClick(DataNews item) {
                                AppUtils.shareText(activity, AppUtils.resToString(R.string.title_share), item.getLink());
                        }
                });

                list.loadList(activity, adapter, AppUtils.resToString(R.string.no_news));
                adapter.attachRecyclerView(list.getList());

                // Runs after the adapter exists, since the callback in loadNews reads and fills
                // it.
                loadNews();
        }

        @Override
        public void onCreate(Bundle bundle) {
                super.onCreate(bundle);
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
                super.onViewCreated(view, bundle);
        }

        @Override
        public void onAttach(Context context) {
                super.onAttach(context);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
                super.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                return super.onOptionsItemSelected(item);
        }

        @Override
        public void onCleanup() {

        }

        // Requests the next page; the first page replaces the list, later pages are appended
        private void loadNews() {
                ApiCallback callback = new ApiCallback() {
                        @Override
                        public void onSuccess(DAPIBase data) {
                                if (data instanceof DAPINews) {
                                        // A selected index of 0 marks the first page, so its
                                        // result replaces whatever the list held.
                                        if (adapter.getSelectedIndex() == 0) {
                                                adapter.setNews(((DAPINews) data).get());
                                        } else {
                                                adapter.appendNews(((DAPINews) data).get());
                                        }
                                }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public boolean onFail(int statuscode) {
                                return false;
                        }

                        @Override
                        public void onComplete() {

                        }
                };

                // The request carries the fragment's disposables, tying the network call to this
                // fragment's subscriptions.
                DRequest dRequest = new DRequest(activity, disposables, callback);
                // Page numbers are one-based: a selected index of 0 asks for page 1, index 2 asks
                // for page 3.
                ApiManager.getNews(dRequest, adapter.getSelectedIndex() + 1);
        }

}
