/*
 * Base activity for the app's screens. Each instance is registered with ActivityStack from
 * creation until destruction, is marked visible or hidden, and holds an EventBus registration
 * between onResume and onPause. setContentView binds the toolbar, bottom menu and drawer views
 * through ButterKnife and then calls the subclass's initData. A back press goes first to the
 * current BaseFragment, then to an exit dialog on root screens, and otherwise to default handling;
 * showFragment swaps fragments and decides which of these applies.
 */
package com.pelberel.btssings.app.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelberel.btssings.R;
import com.pelberel.btssings.callback.AppMenuHandler;
import com.pelberel.btssings.data.data.DataAppMenu;
import com.pelberel.btssings.data.data.DataBase;
import com.pelberel.btssings.ui.page.main.ACMain;
import com.pelberel.btssings.ui.view.popup.DlgExit;
import com.pelberel.btssings.util.AdManager;
import com.pelberel.btssings.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ACBase extends AppCompatActivity {

    // 상단 툴바
    @BindView(R.id.m_toolbar) ViewGroup m_toolbar;
    @BindView(R.id.tool_start) ViewGroup tool_start;
    @BindView(R.id.tool_menu) ViewGroup tool_menu;
    @BindView(R.id.iv_start_icon) ImageView iv_start_icon;
    @BindView(R.id.layer_title) ViewGroup layer_title;
    @BindView(R.id.tv_tool_title) TextView tv_tool_title;

    // 메뉴바
    @BindView(R.id.btn_menu_1) ViewGroup btn_menu_1;
    @BindView(R.id.btn_menu_2) ViewGroup btn_menu_2;
    @BindView(R.id.btn_menu_3) ViewGroup btn_menu_3;
    @BindView(R.id.btn_menu_4) ViewGroup btn_menu_4;

    @BindView(R.id.ic_menu_1) ImageView ic_menu_1;
    @BindView(R.id.ic_menu_2) ImageView ic_menu_2;
    @BindView(R.id.tv_menu_3) TextView tv_menu3;
    @BindView(R.id.ic_menu_4) ImageView ic_menu_4;

    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;

    private Unbinder unbinder;

    /**
     * Set only by showFragment and consulted first on every back press.
     */
    private BaseFragment currentFragment;

    // 리스너들을 관리하기 위한 Disposable딜리게이트 작성
    protected CompositeDisposable disposables = new CompositeDisposable();

    // 루트로 페기지사 아닌 경우이면 백버튼이 눌리였을때 팝업창을 대기한다. Root 페기지만 이 값이 True가 된다.
    private boolean exitOnBack = false;

    // Title 까지 설정하는 함수
    public void setTitle(String title) {
        if (tv_tool_title != null)
            tv_tool_title.setText(title);
    }

    // Title 리소스로 부터 Title얻는 함수
    public void setTitleRes(int id) {
        setTitle(AppUtils.resToString(id));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up action through the same fragment, dialog and default back logic as
        // a hardware back press.
        onBackPressed();

        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // A fragment that returns true from isBackHandled consumes the press, so neither the
        // dialog nor the default back action runs.
        if (currentFragment != null && currentFragment.isBackHandled())
            return;

        if (exitOnBack) {

            // 종료 팝업 생성
            DlgExit dialog = new DlgExit(this);
            dialog.setListener(new DlgExit.ExitDialogListener() {
                @Override
                public void onConfirm() {
                    // Confirming calls ActivityStack.finishAll; cancelling takes no action here.
                    ActivityStack.getInstance().finishAll();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 액티비티를 쌓아놓는다
        ActivityStack.getInstance().pushActivity(this);
    }

    /**
     * cleanupViews runs after super.onDestroy. The view bindings are cleared last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        cleanupViews();

        // 액티비티를 스택에서 제거한다
        ActivityStack.getInstance().popActivity(this);

        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 이제부터 보여지지 않는다
        ActivityStack.getInstance().markHidden(this);
        // Paired with the register call in onResume, so events arrive only while the activity is
        // in the foreground. EventBus rejects a second register of the same subscriber, and this
        // pairing avoids one.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // 초기화
        if (this instanceof ACMain) {
            setupMenuButton();
        } else {
            setupBackButton();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        ActivityStack.getInstance().markVisible(this);
        // EventBus requires the class to declare at least one @Subscribe method, and eventBusFunc
        // provides it for every subclass.
        EventBus.getDefault().register(this);

        // 광고 업데이트를 시도한다
        AdManager.getInstance().showBanner(this, false);
    }

    // Start Icon 화면 초기화
    public void setupBackButton() {

        if (iv_start_icon != null) {
            iv_start_icon.setVisibility(View.VISIBLE);
            iv_start_icon.setBackgroundResource(2131165342);
            // Requires tool_start in any layout that has iv_start_icon, because tool_start is not
            // null-checked.
            tool_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 백버튼 처리 호출
                    onBackPressed();
                }
            });
        }
    }

    // Start Icon 화면 초기화
    public void setupMenuButton() {

        if (iv_start_icon != null) {
            iv_start_icon.setVisibility(View.VISIBLE);
            iv_start_icon.setBackgroundResource(2131165350);
            tool_start.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {

                    // 시작 방향의 드로어 처리
                    drawerLayout.openDrawer(Gravity.START);
                }
            });
        }
    }

    // 화면을 초기화한다
    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);

        // Bind relative fields
        unbinder = ButterKnife.bind(this);

        // 타이틀 설정
        setTitleRes(2131558469);

        // 데이터들을 초기화한다
        initData();
    }

    // 메뉴 표시
    public void showMenus(ArrayList<DataAppMenu> menuList, AppMenuHandler handler) {

        // All four slots are hidden first, so only entries in the new list stay visible.
        btn_menu_1.setVisibility(View.GONE);
        btn_menu_2.setVisibility(View.GONE);
        btn_menu_3.setVisibility(View.GONE);
        btn_menu_4.setVisibility(View.GONE);

        for (int i = 0; i < menuList.size(); i++) {
            DataAppMenu data = menuList.get(i);

            // "schedule" and "report" always take slot 3 with a fixed Korean label. If both
            // appear, the later entry overwrites the tag, the listener and the text.
            if (data.getTitle().equals("schedule")) {
                btn_menu_3.setVisibility(View.VISIBLE);
                btn_menu_3.setTag(data);
                btn_menu_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the tag at click time, so it reports whichever entry was stored
                        // last.
                        handler.onMenuSelected((DataAppMenu) btn_menu_3.getTag());
                    }
                });

                tv_menu3.setText("스케쥴");

            } else if (data.getTitle().equals("report")) {
                btn_menu_3.setVisibility(View.VISIBLE);
                btn_menu_3.setTag(data);
                btn_menu_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.onMenuSelected((DataAppMenu) btn_menu_3.getTag());
                    }
                });

                tv_menu3.setText("제보");

            } else {

                // Other entries are placed by list position: index 0 goes to slot 1, index 1 to
                // slot 2 and index 2 to slot 4, and later indices are dropped. Example: [home,
                // schedule, mypage] fills slots 1, 3 and 4 and leaves slot 2 hidden.
                switch (i) {

                    case 0:
                        btn_menu_1.setVisibility(View.VISIBLE);
                        btn_menu_1.setTag(data);
                        ic_menu_1.setBackgroundResource(data.getIconResId());
                        btn_menu_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handler.onMenuSelected((DataAppMenu) btn_menu_1.getTag());
                            }
                        });

                        break;

                    case 1:
                        btn_menu_2.setVisibility(View.VISIBLE);
                        btn_menu_2.setTag(data);
                        ic_menu_2.setBackgroundResource(data.getIconResId());
                        btn_menu_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handler.onMenuSelected((DataAppMenu) btn_menu_2.getTag());
                            }
                        });
                        break;

                    case 2:
                        btn_menu_4.setVisibility(View.VISIBLE);
                        btn_menu_4.setTag(data);
                        ic_menu_4.setBackgroundResource(data.getIconResId());
                        btn_menu_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handler.onMenuSelected((DataAppMenu) btn_menu_4.getTag());
                            }
                        });
                        break;
                }
            }

        }
    }

    // 루트로 페기지사 아닌 경우이면 백버튼이 눌리였을때 팝업창을 대기한다. Root 페기지만 이 값이 True가 된다.
    public void setExitOnBack(boolean on) {
        exitOnBack = on;
    }

    // 화면 전환 함수
    public void showFragment(int layout, Fragment fragment, String tag, boolean backStake, boolean exitOnBack) {

        // A zero container id or a null fragment makes this a silent no-op, leaving the current
        // fragment and exitOnBack unchanged.
        if (layout == 0 || fragment == null)
            return;

        // Throws ClassCastException unless the fragment extends BaseFragment.
        currentFragment = (BaseFragment) fragment;
        // Replaces any value set earlier through setExitOnBack.
        this.exitOnBack = exitOnBack;

        // 트랜잭션으로 프래그먼트를 배치한다
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(layout, fragment, tag);

        if (backStake) {
            // Without this, back cannot restore the replaced fragment. With it, a back press that
            // reaches super.onBackPressed pops this transaction.
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }

    //////////////////// 이밴트버스를 대기하는 부분 처리 함수 //////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusFunc(DataBase data) {
    }

    // 데이터들을 초기화한다 (setContentView에서 호출)
    protected abstract void initData();

    // 화면을 정리한다 (onDestroy에서 호출)
    protected abstract void cleanupViews();


}
