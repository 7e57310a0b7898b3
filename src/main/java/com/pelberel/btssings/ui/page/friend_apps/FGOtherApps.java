/*
 * Fragment that lists other apps fetched by a server request and opens the store page of a tapped
 * app. onReady sets the title, builds the adapter with a tap handler, and attaches it to the list
 * with an empty-list hint and a market button. It then starts the request: a successful reply
 * fills the adapter, and completion shows the empty hint when the adapter still holds no rows.
 * newInstance passes the launching extras as the fragment's arguments.
 */
package com.pelberel.btssings.ui.page.friend_apps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelberel.btssings.R;
import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DRequest;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.data.data.DataOtherApps;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.data.data.api.DAPIOtherApps;
import com.pelberel.btssings.ui.page.friend_apps.adapter.OtherAppsAdapter;
import com.pelberel.btssings.ui.view.list.ViewBaseList;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.utils.api.ApiCallback;
import com.pelberel.btssings.utils.api.ApiManager;

public class FGOtherApps extends BaseFragment {

    public static final String TAG = FGOtherApps.class.getSimpleName();

    @BindView(R.id.list) protected ViewBaseList list;

    private OtherAppsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root layout params from XML are not resolved against
        // the container.
        return inflater.inflate(R.layout.fg_other_apps, null);
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onReady() {
        setTitleRes(R.string.other_apps);

        adapter = new OtherAppsAdapter(activity, new ResponseHandler() {
            @Override
            public void onSuccess(DataBase object) {
                // Only DataOtherApps items carry a package name; any other object given to the
                // handler is ignored.
                if (object instanceof DataOtherApps) {
                    AppUtils.openStore(activity, ((DataOtherApps)object).getApp_package_name());
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
        // The adapter must exist before loadApps, because onSuccess writes straight into it.
        list.loadList(activity, adapter, AppUtils.resToString(R.string.hint_list_empty_others));
        list.enableMarketButton();

        loadApps();
    }

    private void loadApps() {
        // The request carries the activity, the fragment's disposables and this callback; a reply
        // of any type other than DAPIOtherApps leaves the adapter unchanged.
        ApiManager.requestOtherApps(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onSuccess(DAPIBase object) {
                if (object instanceof DAPIOtherApps) {
                    adapter.setApps(((DAPIOtherApps)object).get());
                }
            }

            @Override
            public void onComplete() {
                // Shows the hint whenever the adapter holds no rows at this point. For example, a
                // reply with an empty list gives a count of 0, and the hint appears.
                list.setEmptyVisible(adapter.getItemCount() == 0);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public boolean onFail(int code) {
                return false;
            }
        }));
    }

    public static FGOtherApps newInstance(Bundle extra) {
        // A null extras bundle becomes an empty one, so the arguments are never null; a non-null
        // bundle is used as it is, not copied.
        Bundle args = extra == null ? new Bundle() : extra;
        FGOtherApps fragment = new FGOtherApps();
        fragment.setArguments(args);
        return fragment;
    }
}
