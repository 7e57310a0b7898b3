/*
 * Base fragment that ties the BaseScreen hooks to the lifecycle. onViewCreated binds views with
 * ButterKnife, stores the root view and calls onReady, and onDestroy disposes Rx subscriptions
 * before calling onCleanup. It keeps a reference to the hosting ACBase and forwards title and menu
 * calls to it. ACBase asks isBackHandled first on every back press.
 */
package com.pelberel.btssings.app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pelberel.btssings.callback.AppMenuHandler;
import com.pelberel.btssings.data.data.DataAppMenu;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment implements BaseScreen {

    // 리스너들을 관리하기 위한 Disposable딜리게이트 작성
    protected CompositeDisposable disposables = new CompositeDisposable();

    protected View rootView;

    protected ACBase activity;

     protected Context context;

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        onCleanup();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        // rootView is null if onViewCreated never ran.
        if (rootView != null)
            ViewUtils.clearViews(rootView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // 현변 전후관계의 컨텍스트를 설정한다
        this.context = context;

        // Throws ClassCastException if the context is not an Activity; activity stays unset for
        // hosts that are not ACBase.
        Activity act = (Activity) context;
        if (act instanceof ACBase) {
            activity = (ACBase) act;
        }
    }

    // 현재 액티비티의 타이틀을 설정해준다
    public void setTitle(String title) {

        activity.setTitle(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 베이스아티비티를 설정한다
        activity = ((ACBase) getActivity());

    }

    // 버튼 메뉴 표시
    public void showMenuButton() {
        activity.setupMenuButton();
    }

    // 타이틀 설정
    public void setTitleRes(int resId) {
        activity.setTitleRes(resId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind relative fields
        ButterKnife.bind(this, view);

        rootView = view;

        // onReady runs after binding, so subclasses can use their bound fields there.
        onReady();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void showMenu(DataAppMenu title, AppMenuHandler handler) {
        ArrayList<DataAppMenu> list = new ArrayList<>();
        // Wraps the single entry so that ACBase's placement rules apply: at index 0 it lands in
        // slot 1 unless its title is schedule or report.
        list.add(title);
        activity.showMenus(list, handler);
    }

    // 메뉴 표시
    public void showMenus(ArrayList<DataAppMenu> menuList, AppMenuHandler handler) {
        activity.showMenus(menuList, handler);
    }

    // 백버튼을 처리한다
    public boolean isBackHandled() {
        // An override returns true to consume the back press before ACBase shows its exit dialog
        // or navigates back.
        return false;
    }

}
