/*
 * Fragment behind the song search screen. onReady sets the title, wires the search box, attaches a
 * FindSongAdapter to the list and requests keywords from ApiManager, whose result is handed to the
 * adapter. A search starts either from a keyword chosen through the adapter's callback or from
 * text typed into et_search; both open ACSongList with a DataSongList under the extra
 * "PARAM_DATA_SONG_LIST", mode 5 for a keyword and mode 6 for typed text.
 */
package com.pelberel.btssings.ui.page.find_song;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.app.base.BaseFragment;
import com.pelberel.btssings.callback.ResponseHandler;
import com.pelberel.btssings.data.data.DRequest;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.data.data.DataSearchKeyword;
import com.pelberel.btssings.data.data.DataSongList;
import com.pelberel.btssings.data.data.api.DAPIBase;
import com.pelberel.btssings.data.data.api.DAPIKeyword;
import com.pelberel.btssings.ui.page.find_song.adapter.FindSongAdapter;
import com.pelberel.btssings.ui.page.song_list.ACSongList;
import com.pelberel.btssings.ui.view.list.ViewBaseList;
import com.pelberel.btssings.util.AppUtils;
import com.pelberel.btssings.utils.api.ApiCallback;
import com.pelberel.btssings.utils.api.ApiManager;

public class FGFindSong extends BaseFragment {
    //--------------------------------------------------------------------------------
    // Tag
    //--------------------------------------------------------------------------------
    public static final String TAG = FGFindSong.class.getSimpleName();


    //--------------------------------------------------------------------------------
    // Component
    //--------------------------------------------------------------------------------
    @BindView(2131230865)
    protected EditText et_search;
    @BindView(2131230783)
    protected ViewGroup btn_delete;

    @BindView(2131230973)
    protected ViewBaseList list;

    //--------------------------------------------------------------------------------
    // Member Variables
    //--------------------------------------------------------------------------------
    private FindSongAdapter adapter;

    //--------------------------------------------------------------------------------
    // Initialize
    //--------------------------------------------------------------------------------
    public static FGFindSong newInstance(Bundle bundle) {
        // A missing bundle is replaced with an empty one so the fragment always has non-null
        // arguments.
        if (bundle == null) {
            bundle = new Bundle();
        }

        FGFindSong fragment = new FGFindSong();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131427430, null);
    }

    @Override
    public void onReady() {
        setTitleRes(2131558420);

        initSearchInput();

        // adapter must exist before loadKeywords runs, since the keyword response is passed
        // straight to adapter.setKeywords.
        adapter = new FindSongAdapter(activity, new ResponseHandler() {
            @Override
            public void onSuccess(DataBase resultData) {
                // Only keyword results open the song list; any other result type, and every error,
                // is ignored.
                if (resultData instanceof DataSearchKeyword) {
                    DataSearchKeyword data = (DataSearchKeyword) resultData;

                    // mode 5: search by category keyword
                    DataSongList listData = new  DataSongList(5, data.getCategory_idx(), data.getSearch_idx(), data.getSearch_text());
                    Intent intent = new Intent(activity, ACSongList.class);
                    intent.putExtra("PARAM_DATA_SONG_LIST", listData);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(int code) {

            }
        });

        // The list is given the adapter now, before keywords arrive; loadKeywords fills it later
        // through setKeywords.
        list.loadList(activity, adapter, AppUtils.resToString(2131558576));

        loadKeywords();
    }

    @Override
    public void onCleanup() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    //--------------------------------------------------------------------------------
    // Click Listeners
    //--------------------------------------------------------------------------------
    @OnClick(2131230783)
    protected void click_btn_delete() {
        // Clearing the text fires the watcher below, which hides btn_delete again.
        et_search.setText("");
    }

    @OnClick(2131230815)
    protected void click_btn_search() {
        startSearch();
    }

    //--------------------------------------------------------------------------------
    // Functions
    //--------------------------------------------------------------------------------

    private void initSearchInput() {
        // Makes the keyboard's action key a search key, which the editor listener below turns into
        // startSearch.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shown only while the box holds text: typing "a" makes the button visible, and
                // deleting back to empty sets it to GONE.
                btn_delete.setVisibility(TextUtils.isEmpty(et_search.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; false is returned in every case, so the event
                // is reported as not consumed.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        startSearch();
                        break;
                    }
                }
                return false;
            }
        });
    }

    private void loadKeywords() {
        ApiManager.requestKeywords(new DRequest(activity, disposables, new ApiCallback() {
            @Override
            public void onSuccess(DAPIBase resultData) {
                // Keywords reach the adapter only on success with a DAPIKeyword; failures and
                // errors do nothing, leaving the adapter with whatever it already held.
                if (resultData instanceof DAPIKeyword) {
                    DAPIKeyword response = (DAPIKeyword) resultData;

                    adapter.setKeywords(response.get());
                }
            }

            @Override
            public boolean onFail(int code) {
                return false;
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    private void startSearch() {
        String keyword = et_search.getText().toString();
        // Searches need at least two characters: "a" shows the warning toast, "ab" opens the list.
        // Length is measured without trimming, so two spaces also pass.
        if (TextUtils.isEmpty(keyword) || keyword.length() < 2) {
            Toast.makeText(activity, 2131558587, Toast.LENGTH_SHORT).show();
        } else {
            // mode 6: search by entered text
            DataSongList listData = new  DataSongList(6, et_search.getText().toString());
            // The typed text travels inside DataSongList, and the song list screen is opened with
            // the same extra key used for keyword searches.
            Intent intent = new Intent(activity, ACSongList.class);
            intent.putExtra("PARAM_DATA_SONG_LIST", listData);
            startActivity(intent);
        }
    }
}
