/*
 * Shows player rankings as a pager with one tab per category title. The titles come from a string
 * array that RankUtils picks for the rank type passed in the extras. One presenter load returns
 * data for every tab at once as a hash list keyed by tab index. refreshListData stores it, and
 * UpdateData hands the current tab's list to that tab's page. mCurrentPosition, mPlayerRankData
 * and isRefresing are shared by the tab listener, the loading methods and the presenter callbacks.
 * While a load is pending, switching tabs only shows a loading indicator on the new page;
 * otherwise the stored response is dispatched again to the selected tab.
 */
package com.galrifen.qtfootball.ui.activity.player.rank;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.smartlayout.SmartTabLayout;
import com.github.obsessive.library.widgets.XViewPager;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.adapter.PlayerRankPagerAdapter;
import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.player.PlayerRankCommonEntity;
import com.galrifen.qtfootball.presenter.HashRankListPresenter;
import com.galrifen.qtfootball.presenter.impl.player.rank.PlayerRankPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.RankUtils;
import com.galrifen.qtfootball.view.QtHashListView;

import java.util.ArrayList;
import java.util.List;

//球员排行榜
public class PlayerRankActivity extends BaseActivity implements QtHashListView<PlayerRankCommonEntity> {

	private Logger logger = Logger.getLogger(PlayerRankActivity.class);
	/**
	 * One BaseEntity per tab, built with the title string as both of its constructor arguments.
	 */
	List<BaseEntity>  mCategoryList;
	@Bind(R.id.fragment_player_rank_pager) XViewPager       mViewPager;               
	@Bind(R.id.fragment_player_rank_smart) SmartTabLayout   mSmartTabLayout;
	
	private HashRankListPresenter        mRankListPresenter = null;
	private PlayerRankPagerAdapter       mRankAdapter = null;
	/**
	 * Last non-empty response; null until the first load succeeds, so tab switches before then
	 * update nothing.
	 */
	private ResponseHashListEntity<PlayerRankCommonEntity> mPlayerRankData;
	
	/**
	 * Index of the selected tab; also the hash-list key, as a string, for that tab's data.
	 */
	private int  mCurrentPosition = 0;
	/**
	 * True from a load request until refreshListData or showError clears it.
	 */
	private boolean isRefresing = false;
	/**
	 * Rank type from the extras, 0 when absent; it selects both the tab titles and the data the
	 * presenter loads.
	 */
	private int mRankType = 0;
	
	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_choose_compare, menu);
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
            	finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

	@Override
	protected void getBundleExtras(Bundle extras) {
		mRankType = extras.getInt("RankType", 0);
	}

	@Override
	protected int getContentViewLayoutID() {
		
		return R.layout.activity_player_rank;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {
		
	}
	
	@Override
    protected View getLoadingTargetView()
    {
		return mViewPager;
    }
	
	@Override
	public void showError(String msg) {
		// Clearing the flag lets a later onRefresh start a new load and makes tab switches
		// dispatch stored data again.
		super.showError(msg);
		isRefresing = false;
	}
	
	@Override
	public void showLoading(String msg) {
		// Only the current page shows the presenter's loading state.
		mRankAdapter.getItem(mCurrentPosition).showLoading(msg);
	}
	
	@Override
	public void hideLoading() {
		// Hides loading on every page, since an earlier tab switch may have left it showing on a
		// page other than the current one.
		for (int i = 0; i < mRankAdapter.getCount(); i++) {
			mRankAdapter.getItem(i).hideLoading();
		}
	}
	
	/**
	 * During a load, hiding all pages first and then showing the new one leaves exactly one
	 * loading indicator, on the selected page.
	 */
	public void showLoadingbyPosition(int position) {
		hideLoading();
		mRankAdapter.getItem(position).showLoading(null);
	}

	@Override
	protected void initViewsAndEvents() {
		
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");
		
		//初始化ViewPager相关信息
        mCategoryList = new ArrayList<BaseEntity>();
        // The length of this array sets the number of tabs and pages.
        int playerRankResId = RankUtils.getInstance().getPlayerRankResId(mRankType);
        String[] titleArray = getResources().getStringArray(playerRankResId);
        for (int n = 0; n < titleArray.length; n++) {
        	BaseEntity entity = new BaseEntity(titleArray[n], titleArray[n]); 
        	mCategoryList.add(entity);
        }
        
		// A limit equal to the tab count keeps every created page attached, so switching tabs does
		// not tear pages down.
		mViewPager.setOffscreenPageLimit(mCategoryList.size());
		mRankAdapter = new PlayerRankPagerAdapter(getSupportFragmentManager(), mCategoryList, mRankType);
		mViewPager.setAdapter(mRankAdapter);
		
		// rank type 25 opens on the second tab
		if (mRankType == 25) {
			// The position is stored as well as shown, so the first response is dispatched to the
			// second tab's page and its "1" key.
			mCurrentPosition = 1;
			mViewPager.setCurrentItem(mCurrentPosition);
		}
		
		mSmartTabLayout.setDistributeEvenly(true);
		mSmartTabLayout.setViewPager(mViewPager);
		mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				logger.i("onPageSrcolled-------------------position ="  + position + "   isRefresing ="   + isRefresing);
				// For example, moving to tab 2 after data has arrived calls UpdateData with 2 and
				// the stored response, which sends the list under key "2" to page 2.
				mCurrentPosition = position;
				if (isRefresing) {
					showLoadingbyPosition(position);
				} else {
					UpdateData(mCurrentPosition, mPlayerRankData);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
			
		});
		
		// The presenter reports back through this activity's QtHashListView methods, mainly
		// refreshListData and showError.
		mRankListPresenter = new PlayerRankPresenterImpl(mContext, this);
		// Offline, the network error view's retry click restores the layout and calls onRefresh
		// 200 ms later; no load starts until that click.
		if (!NetUtils.isNetworkConnected(mContext)){
			toggleNetworkError(true, new View.OnClickListener(){

				@Override
				public void onClick(View v) {	
					restore();
					mSmartTabLayout.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							onRefresh();							
						}
					}, 200L);
				}
				
			});
			
		} else {
			if (mSmartTabLayout != null) {
				mSmartTabLayout.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						mRankListPresenter.loadRankData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mRankType, false);			
					}
				}, 200L);
				// The flag is set as soon as the delayed load is posted, not when it runs, so a
				// tab switch within those 200 ms already shows loading instead of stale data.
				isRefresing = true;
			}
		}
		
		mRankAdapter.getItem(mCurrentPosition);
	}
	
	public void onRefresh() {
		// Guards against overlapping loads; a repeat retry click while a load is pending does
		// nothing.
		if (!isRefresing) {
			mRankListPresenter.loadRankData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mRankType, false);	
			isRefresing = true;
		}
	}

	@Override
	protected void onNetworkConnected(NetUtils.NetType type) {
		
	}

	@Override
	protected void onNetworkDisConnected() {
		
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		
		return false;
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
	
	//私有函数
	private void UpdateData(int position, final ResponseHashListEntity<PlayerRankCommonEntity> responseListEntity) {
		// A null or empty response is ignored, so the previously stored data stays and no page is
		// touched.
		if (responseListEntity == null || responseListEntity.getHashList() == null || responseListEntity.getHashList().isEmpty())
			return;
				
		mPlayerRankData = responseListEntity;
		// The list is looked up by the current tab index turned into a string, for example tab 0
		// uses key "0"; every caller passes mCurrentPosition as position, so both indexes agree.
		mRankAdapter.getItem(mCurrentPosition).refreshListData(position, responseListEntity.getHashList().get(mCurrentPosition + ""));
	}

	//公用的接口函数
	@Override
	public void refreshListData(ResponseHashListEntity<PlayerRankCommonEntity> responseListEntity) {
		// The flag is cleared before dispatch, so a tab switch after this point shows stored data
		// rather than a loading indicator.
		isRefresing = false;
		hideLoading();
		UpdateData(mCurrentPosition, responseListEntity);
	}

	@Override
	public void addMoreListData(
			ResponseHashListEntity<PlayerRankCommonEntity> responseListEntity) {
		
		
	}

	@Override
	public void navigateToNewsDetail(String hashKey,
			int position, PlayerRankCommonEntity entity) {
		
		
	}
}
