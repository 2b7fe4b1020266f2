/*
 * Shows a team's defensive statistics: tackles and interceptions, each as a total/average figure
 * with a rank, plus a ranked player list for each. On first visibility, onClickRefresh loads data
 * through a presenter created once, or shows a network error when offline. initViewsAndEvents
 * builds both lists with separate adapters. refreshListData, the PerStatView callback, fills the
 * four text views and refills each adapter only when its own player list is non-empty.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseRankEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamTackleStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import me.grantland.widget.AutofitTextView;

public class TeamStatDetailTacklingFragment extends TeamBaseFragment implements PerStatView<TeamTackleStatInfoEntity>{
	/**
	 * Injected by the generated ViewBinder; the value fields are auto-fitting text views, and
	 * mFramelayout doubles as the loading target and the still-bound check.
	 */
	@Bind(R.id.framelayout) FrameLayout mFramelayout;
	@Bind(R.id.txt_value1) AutofitTextView mValue;
	@Bind(R.id.txt_rank1) TextView mRank;
	@Bind(R.id.txt_value2) AutofitTextView mValue2;
	@Bind(R.id.txt_rank2) TextView mRank2;
	@Bind(R.id.tackling_list) ListView mTacklingRankList;
	@Bind(R.id.interceptions_list) ListView mInterceptionRankList;

	/**
	 * Reused for both headers, so after initList it refers only to the interception header.
	 */
	private View mListHeader;
	/**
	 * Tackling rows, wrapped by mTacklingRowListAdapter, which is the adapter the ListView holds.
	 */
	private ListViewDataAdapter<BaseRankEntity> mTacklingListViewAdapter = null;
	private MultiItemRowListAdapter mTacklingRowListAdapter = null;

	/**
	 * The same arrangement for the interception list, kept fully separate from the tackling pair.
	 */
	private ListViewDataAdapter<BaseRankEntity> mInterceptionListViewAdapter = null;
	private MultiItemRowListAdapter mInterceptionRowListAdapter = null;

	public TeamStatDetailTacklingFragment(){

	}
	@Override
	protected void onFirstUserVisible() {
		onClickRefresh();
	}

	@Override
	public void onClickRefresh() {
		if(mStatPresent==null) {
			// Created only once and reused on later refreshes.
			mStatPresent = new TeamPerStatPresenterImpl<TeamTackleStatInfoEntity>(mContext, this);
		}

		if(NetUtils.isNetworkConnected(mContext)){
			// Differs from the shot page's request only in passing 12 where that page passes 6.
			mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA,  0, mTeamId, 12, false);
		}
		else{
			showError(mContext.getString(R.string.network_error));
		}
	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserInvisible() {

	}

	@Override
	protected View getLoadingTargetView() {
		return mFramelayout;
	}

	@Override
	protected void initViewsAndEvents() {
		// No chart setup here; this screen consists only of text figures and the two lists.
		initList();
	}

	private void initList(){
		mTacklingListViewAdapter = new ListViewDataAdapter(new ViewHolderCreator<BaseRankEntity>() {
			@Override
			public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {

				return new ViewHolderBase<BaseRankEntity>() {
					TextView mGoalRank;
					TextView mGoalNumber;
					TextView mPlayerName;
					@Override
					public View createView(LayoutInflater layoutInflater, int type) {
						View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);
						mGoalRank = ButterKnife.findById(convertView, R.id.txt_rank);
						mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
						mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
						return convertView;
					}

					@Override
					public void showData(int position, BaseRankEntity itemData) {
						// Even positions are gray and odd ones have their background removed, so a
						// reused gray row is cleared rather than restored to its layout
						// background.
						if (position % 2 == 0) {
							ViewCompat.setBackground(mGoalRank, getResources().getDrawable(R.color.second_gray));
						} else {
							ViewCompat.setBackground(mGoalRank, null);
						}
						mGoalRank.setText(itemData.getRanking() + "");
						mGoalNumber.setText(itemData.getTotal() + "");
						mPlayerName.setText(itemData.getPlayer_name_zh());
					}
				};
			}
		});
		// A second, identical creator, so each list owns its own adapter and data.
		mInterceptionListViewAdapter = new ListViewDataAdapter(new ViewHolderCreator<BaseRankEntity>() {
			@Override
			public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {

				return new ViewHolderBase<BaseRankEntity>() {
					TextView mGoalRank;
					TextView mGoalNumber;
					TextView mPlayerName;
					@Override
					public View createView(LayoutInflater layoutInflater, int type) {
						View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);
						mGoalRank = ButterKnife.findById(convertView, R.id.txt_rank);
						mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
						mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
						return convertView;
					}

					@Override
					public void showData(int position, BaseRankEntity itemData) {
						if (position % 2 == 0) {
							ViewCompat.setBackground(mGoalRank, getResources().getDrawable(R.color.second_gray));
						} else {
							ViewCompat.setBackground(mGoalRank, null);
						}
						mGoalRank.setText(itemData.getRanking() + "");
						mGoalNumber.setText(itemData.getTotal() + "");
						mPlayerName.setText(itemData.getPlayer_name_zh());
					}
				};
			}
		});

		// Each header is added before its list's setAdapter call, the order that older ListView
		// versions require.
		mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_tackling, null);
		mTacklingRankList.addHeaderView(mListHeader);

		mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_interception, null);
		mInterceptionRankList.addHeaderView(mListHeader);

		mTacklingRowListAdapter = new MultiItemRowListAdapter(mContext, mTacklingListViewAdapter, 1, 0);
		mTacklingRankList.setAdapter(mTacklingRowListAdapter);
		// Sized right away while the adapter is still empty, and sized again in refreshListData
		// once rows arrive; unlike the shot page, neither list is hidden first.
		ViewUtil.setListViewHeightBasedOnChildren(mTacklingRankList);

		mInterceptionRowListAdapter = new MultiItemRowListAdapter(mContext, mInterceptionListViewAdapter, 1, 0);
		mInterceptionRankList.setAdapter(mInterceptionRowListAdapter);
		ViewUtil.setListViewHeightBasedOnChildren(mInterceptionRankList);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_teamstatdetail_tackling;
	}

	@Override
	protected void onEventComming(EventCenter eventCenter) {

	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}


	@Override
	public void refreshListData(ResponsePerStatEntity<TeamTackleStatInfoEntity> responseListEntity) {
		// A null response or missing stat data leaves every view unchanged.
		if(responseListEntity!=null&&responseListEntity.getStatData()!= null) {
			TeamTackleStatInfoEntity playerListEntity = responseListEntity.getStatData();

			// A null mFramelayout means the views were already unbound, so the result is dropped.
			if (mFramelayout != null) {
				// Tackles as total over average; for example, 35 and 1.2 give "35/1.2".
				// Interceptions use their own total, average and rank fields on the next lines.
				mValue.setText(playerListEntity.getTotal() + "/" + playerListEntity.getAvg_times());
				mRank.setText(RankNumber2En.getEnglishNumber(playerListEntity.getRanking()));
				mValue2.setText(playerListEntity.getTotal_intercept() + "/" + playerListEntity.getAvg_times_intercept());
				mRank2.setText(RankNumber2En.getEnglishNumber(playerListEntity.getRanking_intercept()));

				// Each list is refilled on its own; an empty or missing list keeps whatever rows
				// it had, which at first is none.
				if (playerListEntity.getTackle5() != null && playerListEntity.getTackle5().size() > 0) {
					mTacklingListViewAdapter.getDataList().clear();
					mTacklingListViewAdapter.getDataList().addAll(playerListEntity.getTackle5());
					if (mTacklingRankList != null) {
						ViewUtil.setListViewHeightBasedOnChildren(mTacklingRankList);
						mTacklingRankList.setVisibility(View.VISIBLE);
						mTacklingListViewAdapter.notifyDataSetChanged();
					}
				}
				if (playerListEntity.getIntercept5() != null && playerListEntity.getIntercept5().size() > 0) {
					mInterceptionListViewAdapter.getDataList().clear();
					mInterceptionListViewAdapter.getDataList().addAll(playerListEntity.getIntercept5());
					if (mInterceptionRankList != null) {
						ViewUtil.setListViewHeightBasedOnChildren(mInterceptionRankList);
						mInterceptionRankList.setVisibility(View.VISIBLE);
						mInterceptionListViewAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

}
