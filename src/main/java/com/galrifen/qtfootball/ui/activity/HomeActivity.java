package com.galrifen.qtfootball.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galrifen.qtfootball.api.ApiConstants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.adapter.MatchListContainerPagerAdapter;
import com.galrifen.qtfootball.adapter.MenuListEntity;
import com.galrifen.qtfootball.adapter.UserGuidPagerAdapter;
import com.galrifen.qtfootball.app.BaseApplication;
import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.bean.BaseResponseEntity;
import com.galrifen.qtfootball.bean.UserEntity;
import com.galrifen.qtfootball.common.OnCommonPageSelectedListener;
import com.galrifen.qtfootball.presenter.UserPresenter;
import com.galrifen.qtfootball.presenter.impl.LiveContainerPresenterImpl;
import com.galrifen.qtfootball.presenter.impl.UserPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.fragment.AttentionFragment;
import com.galrifen.qtfootball.ui.fragment.CompareFragment;
import com.galrifen.qtfootball.ui.fragment.LeaguesFragment;
import com.galrifen.qtfootball.ui.fragment.PlayerFragment;
import com.galrifen.qtfootball.ui.widget.CircleIndicator;
import com.galrifen.qtfootball.ui.widget.SmartTabLayoutEx;
import com.galrifen.qtfootball.view.CommonContainerView;
import com.galrifen.qtfootball.view.UserView;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.widgets.XViewPager;

import java.util.List;

import io.paperdb.Paper;

/**
 * The launcher: the guide on the first launch, then the home with five sections switched by the
 * side menu: matches (live, finished, fixtures), league, players, compare and follows.
 */
public class HomeActivity extends BaseActivity implements CommonContainerView, UserView {

    /** Paper key set once the guide has been shown. */
    private static final String GUIDE_SHOWN = "GuideShown";

    private DrawerLayout mDrawerLayout;
    private ListView mMenuList;
    private View mMatchesView;
    private XViewPager mMatchPager;
    private SmartTabLayoutEx mMatchTabs;
    private List<BaseEntity> mCategoryList;
    /** The sections after the matches one, in menu order. */
    private final Fragment[] mSections = {new LeaguesFragment(), new PlayerFragment(),
            new CompareFragment(), new AttentionFragment()};
    private int mCurrentSection = -1;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.home_drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.home_menu_open, R.string.home_menu_close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        mMatchesView = findViewById(R.id.home_matches);
        mMatchPager = (XViewPager) findViewById(R.id.home_match_pager);
        mMatchTabs = (SmartTabLayoutEx) findViewById(R.id.home_match_tabs);
        mMenuList = (ListView) findViewById(R.id.home_menu);

        ListViewDataAdapter<MenuListEntity> menuAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<MenuListEntity>() {
            @Override
            public ViewHolderBase<MenuListEntity> createViewHolder(int position) {
                return new ViewHolderBase<MenuListEntity>() {
                    ImageView mIcon;
                    TextView mName;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View view = layoutInflater.inflate(R.layout.list_item_home_menu, null);
                        mIcon = (ImageView) view.findViewById(R.id.home_menu_icon);
                        mName = (TextView) view.findViewById(R.id.home_menu_name);
                        return view;
                    }

                    @Override
                    public void showData(int position, MenuListEntity itemData) {
                        mIcon.setImageResource(itemData.getResId());
                        mName.setText(itemData.getMenuName());
                    }
                };
            }
        });
        int[] icons = {R.drawable.ic_menu_matches, R.drawable.ic_menu_league, R.drawable.ic_menu_players,
                R.drawable.ic_menu_compare, R.drawable.ic_menu_follows};
        String[] names = getResources().getStringArray(R.array.home_menu_list);
        for (int i = 0; i < icons.length; i++) {
            menuAdapter.getDataList().add(new MenuListEntity(icons[i], names[i]));
        }
        mMenuList.setAdapter(menuAdapter);
        mMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showSection(position);
                mDrawerLayout.closeDrawers();
            }
        });

        new LiveContainerPresenterImpl(this, this).initialized();
        for (int i = 0; i < mSections.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("section" + i);
            if (restored != null) {
                mSections[i] = restored;
            }
        }
        showSection(0);
        if (!Paper.book().read(GUIDE_SHOWN, false)) {
            showGuide();
        }
    }

    @Override
    public void initializePagerViews(List<BaseEntity> categoryList) {
        mCategoryList = categoryList;
        mMatchPager.setOffscreenPageLimit(categoryList.size());
        mMatchPager.setAdapter(new MatchListContainerPagerAdapter(getSupportFragmentManager(), categoryList));
        mMatchTabs.setDistributeEvenly(true);
        mMatchTabs.setViewPager(mMatchPager);
        mMatchTabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Object page = mMatchPager.getAdapter().instantiateItem(mMatchPager, position);
                ((OnCommonPageSelectedListener) page).onPageSelected(position, mCategoryList.get(position).getName());
            }
        });
    }

    /** Shows section i of the menu; each section's fragments learn whether the user sees them. */
    void showSection(int section) {
        mCurrentSection = section;
        getSupportActionBar().setTitle(getResources().getStringArray(R.array.home_menu_list)[section]);
        mMatchesView.setVisibility(section == 0 ? View.VISIBLE : View.GONE);
        Fragment matchPage = mMatchPager.getAdapter() == null ? null
                : (Fragment) mMatchPager.getAdapter().instantiateItem(mMatchPager, mMatchPager.getCurrentItem());
        if (matchPage != null && matchPage.isAdded()) {
            matchPage.setUserVisibleHint(section == 0);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mSections.length; i++) {
            Fragment fragment = mSections[i];
            boolean shown = i + 1 == section;
            if (fragment.isAdded() || shown) {
                fragment.setUserVisibleHint(shown);
            }
            if (shown && !fragment.isAdded()) {
                transaction.add(R.id.home_container, fragment, "section" + i);
            } else if (shown) {
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }

    private void showGuide() {
        final View guide = findViewById(R.id.home_guide);
        final ViewPager pager = (ViewPager) findViewById(R.id.home_guide_pager);
        final View enter = findViewById(R.id.home_guide_enter);
        guide.setVisibility(View.VISIBLE);
        pager.setAdapter(new UserGuidPagerAdapter());
        ((CircleIndicator) findViewById(R.id.home_guide_indicator)).setViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                enter.setVisibility(position == pager.getAdapter().getCount() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Paper.book().write(GUIDE_SHOWN, true);
                guide.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(mMenuList)) {
            mDrawerLayout.closeDrawers();
        } else {
            BaseApplication.getInstance().exitApp();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    // ---------------------------------------------------------------- logout (user presenter)

    @Override
    protected void onResume() {
        super.onResume();
        // A login or logout since the menu was made changes it.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_user, menu);
        menu.findItem(R.id.action_login).setVisible(!UserEntity.getInstance().isLogin());
        menu.findItem(R.id.action_logout).setVisible(UserEntity.getInstance().isLogin());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_login) {
            readyGoForResult(LoginActivity.class, ApiConstants.ActivityRequestCode.ACTIVITY_LOGIN, null);
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            UserPresenter userPresenter = UserPresenterImpl.getInstance();
            userPresenter.setListener(this, this);
            userPresenter.logoutUser();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoginOut(BaseResponseEntity response) {
        showToast("已退出登录");
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onGetCode(String response) {
    }

    @Override
    public void onRegister(UserEntity response) {
    }

    @Override
    public void onSetPassword(UserEntity response) {
    }

    @Override
    public void onLogin(UserEntity response) {
    }
}
