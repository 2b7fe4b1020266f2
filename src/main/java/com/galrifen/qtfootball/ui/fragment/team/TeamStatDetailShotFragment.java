/*
 * Shows a team's shooting statistics: a total/average figure with its rank, two donut charts and a
 * ranked player list. One chart splits shots into inside versus outside the penalty area, the
 * other into on target versus missed. The first time the page becomes visible, onClickRefresh asks
 * a presenter, created once, to load data, or shows a network error when offline. refreshListData,
 * the PerStatView callback, fills the text views, feeds each chart through setChartData and loads
 * players into the adapter built by initList. initViewsAndEvents must run before that callback,
 * since it creates the styled charts and the adapter the callback writes to.
 */
package com.galrifen.qtfootball.ui.fragment.team;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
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
import com.galrifen.qtfootball.bean.team.stat.TeamShotStatInfoEntity;
import com.galrifen.qtfootball.presenter.impl.team.TeamPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.RankNumber2En;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.PerStatView;

import java.util.ArrayList;
import java.util.List;

public class TeamStatDetailShotFragment extends TeamBaseFragment implements PerStatView<TeamShotStatInfoEntity>{
	/**
	 * Injected by the generated ViewBinder; mFramelayout is also the loading/error target and the
	 * check that the views are still bound.
	 */
	@Bind(R.id.framelayout) FrameLayout mFramelayout;
	@Bind(R.id.txt_value1) TextView mValue;
	@Bind(R.id.txt_rank1) TextView mRank;
	@Bind(R.id.chart_type1) PieChart mChartType1;
	@Bind(R.id.chart_type2) PieChart mChartType2;
	@Bind(R.id.shot_list) ListView mShotRankList;

	/**
	 * Header inflated once in initList and placed above the ranking rows.
	 */
	private View mListHeader;
	/**
	 * Holds the ranking rows; refreshListData replaces its data list in place and then notifies
	 * it.
	 */
	private ListViewDataAdapter<BaseRankEntity> mListViewAdapter = null;
	/**
	 * The adapter actually installed on mShotRankList, wrapping mListViewAdapter.
	 */
	private MultiItemRowListAdapter mMultiItemRowListAdapter = null;

	public TeamStatDetailShotFragment(){

	}
	@Override
	protected void onFirstUserVisible() {
		// Loading is deferred until the page is first shown rather than done when it is created.
		onClickRefresh();
	}

	@Override
	public void onClickRefresh() {
		// The presenter is created only once and kept in the inherited field, so repeated
		// refreshes reuse it.
		if(mStatPresent==null) {
			mStatPresent = new TeamPerStatPresenterImpl<TeamShotStatInfoEntity>(mContext, this);
		}

		if(NetUtils.isNetworkConnected(mContext)){
			// Sent with this fragment's log tag and the refresh event code; of the arguments, only
			// mTeamId can change between calls.
			mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA,  0, mTeamId, 6, false);
		}
		else{
			// When offline, no request is made and the error is shown in place of the content.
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
		// Both charts get identical styling: percentage values and a transparent hole of radius
		// 50. A translucent white circle extends to 51 + 10 = 61, and drawing starts at 270
		// degrees. Touch, tap highlighting, center text and the legend are all off.
		PieChart[] mChartList = new PieChart[]{mChartType1, mChartType2};
		for (int n=0; n<mChartList.length; n++){
			mChartList[n].setUsePercentValues(true);
			mChartList[n].setDescription("");
			mChartList[n].setDrawHoleEnabled(true);
			mChartList[n].setHoleColorTransparent(true);
			mChartList[n].setTransparentCircleColor(Color.WHITE);
			mChartList[n].setTransparentCircleAlpha(110);
			mChartList[n].setHoleRadius(50);
			mChartList[n].setTransparentCircleRadius(51f + 10);
			mChartList[n].setDrawCenterText(false);
			mChartList[n].setRotationAngle(270);
			mChartList[n].setRotationEnabled(true);
			mChartList[n].setTouchEnabled(false);
			mChartList[n].setHighlightPerTapEnabled(false);
			mChartList[n].getLegend().setEnabled(false);
		}
		// Creates the list adapter, which must exist before any refreshListData call because that
		// method fills it without a null check.
		initList();
	}

	private void initList(){
		// The creator makes one holder per row view, and each holder keeps references to its own
		// row's text views.
		mListViewAdapter = new ListViewDataAdapter(new ViewHolderCreator<BaseRankEntity>() {
			@Override
			public ViewHolderBase<BaseRankEntity> createViewHolder(int position) {

				return new ViewHolderBase<BaseRankEntity>() {
					TextView mGoalRank;
					TextView mGoalNumber;
					TextView mPlayerName;
					Drawable mRankBackground;
					@Override
					public View createView(LayoutInflater layoutInflater, int type) {
						// Inflated without a parent, so the row is attached by the ListView later
						// rather than here.
						View convertView = layoutInflater.inflate(R.layout.list_teamstat_goal_item, null);
						mGoalRank = ButterKnife.findById(convertView, R.id.txt_rank);
						// The row's original background is captured so that odd rows can get it
						// back after a reused view was painted gray.
						mRankBackground = mGoalRank.getBackground();
						mGoalNumber = ButterKnife.findById(convertView, R.id.txt_goalnumber);
						mPlayerName = ButterKnife.findById(convertView, R.id.txt_playername);
						return convertView;
					}

					@Override
					public void showData(int position, BaseRankEntity itemData) {
						// Zebra striping: positions 0, 2, 4 get the gray fill and positions 1, 3,
						// 5 get the saved background back. Both branches are needed because row
						// views are reused.
						if (position % 2 == 0) {
							ViewCompat.setBackground(mGoalRank, getResources().getDrawable(R.color.second_gray));
						} else {
							ViewCompat.setBackground(mGoalRank, mRankBackground);
						}
						// Appending "" builds a String, so the String overload of setText is the
						// one called.
						mGoalRank.setText(itemData.getRanking() + "");
						mGoalNumber.setText(itemData.getTotal() + "");
						mPlayerName.setText(itemData.getPlayer_name_zh());
					}
				};
			}
		});

		mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_teamstat_shot, null);
		// The header is added before setAdapter, the order that older ListView versions require.
		mShotRankList.addHeaderView(mListHeader);
		mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
		mShotRankList.setAdapter(mMultiItemRowListAdapter);
		// Hidden until refreshListData receives at least one ranked player.
		mShotRankList.setVisibility(View.GONE);
	}
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_teamstatdetail_shot;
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
	public void refreshListData(ResponsePerStatEntity<TeamShotStatInfoEntity> responseListEntity) {
		// A null response or missing stat data leaves the screen unchanged.
		if(responseListEntity!=null&&responseListEntity.getStatData()!= null) {
			TeamShotStatInfoEntity playerListEntity = responseListEntity.getStatData();

			// A null mFramelayout means the views were unbound, so a late result is dropped.
			if (mFramelayout != null) {
				// Shown as total over average; for example, a total of 120 and an average of 4
				// give "120/4".
				mValue.setText(playerListEntity.getTotal() + "/" + playerListEntity.getAvg_times());
				mRank.setText(RankNumber2En.getEnglishNumber(playerListEntity.getRanking()));

				// Values and labels are built as parallel lists whose order must match: inside the
				// penalty area first, then outside.
				List<Integer> charData = new ArrayList<>();
				charData.add(playerListEntity.getIn_forbidden());
				charData.add(playerListEntity.getOut_forbidden());
				List<String> strItems = new ArrayList<>();
				strItems.add("禁区内");
				strItems.add("禁区外");
				setChartData(mChartType1, charData, strItems);
				((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.type)).setText("禁区内");
				((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll1).findViewById(R.id.value)).setText(playerListEntity.getIn_forbidden() + "");
				((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.type)).setText("禁区外");
				((TextView) ButterKnife.findById(mFramelayout, R.id.chart1_ll2).findViewById(R.id.value)).setText(playerListEntity.getOut_forbidden() + "");

				charData = new ArrayList<>();
				strItems = new ArrayList<>();
				// Second chart: shots on target, then missed shots, with the same two-item layout
				// as the first.
				charData.add(playerListEntity.getShoot_success());
				charData.add(playerListEntity.getShoot_fail());
				strItems.add("射中");
				strItems.add("未中");
				setChartData(mChartType2, charData, strItems);

				((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.type)).setText("射中");
				((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll1).findViewById(R.id.value)).setText(playerListEntity.getShoot_success() + "");
				((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.type)).setText("未中");
				((TextView) ButterKnife.findById(mFramelayout, R.id.chart2_ll2).findViewById(R.id.value)).setText(playerListEntity.getShoot_fail() + "");

				// An empty or missing player list leaves the earlier rows, or the still-hidden
				// list, as they were.
				if (playerListEntity.getShoot5() != null && playerListEntity.getShoot5().size() > 0) {
					mListViewAdapter.getDataList().clear();
					mListViewAdapter.getDataList().addAll(playerListEntity.getShoot5());
					if (mShotRankList != null) {
						// Resized after the data list has been refilled, then shown and notified.
						ViewUtil.setListViewHeightBasedOnChildren(mShotRankList);
						mShotRankList.setVisibility(View.VISIBLE);
						mListViewAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	/**
	 * Turns parallel value and label lists into pie data: value n becomes Entry(value, n), labeled
	 * with xItem.get(n), so xItem must be at least as long as charData. Colors are yellow first,
	 * golden only when there are more than two slices, then blue; two values therefore give yellow
	 * then blue. A null charData leaves the chart untouched.
	 */
	private void setChartData(PieChart chart, List<Integer> charData, List<String> xItem){
		if (charData != null) {
			//饼图
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			ArrayList<Integer> colors = new ArrayList<Integer>();
			//数据和颜色
			for (int n=0; n<charData.size(); n++){
				yVals1.add(new Entry(charData.get(n), n));
				xVals.add(xItem.get(n));
			}

			//y 轴的集合
			PieDataSet dataSet = new PieDataSet(yVals1, "射门统计");
			dataSet.setSliceSpace(0f);
			dataSet.setColor(android.R.color.holo_red_light);

			//饼状图颜色
			colors.add(getResources().getColor(R.color.piechar_yellow));
			if (charData.size()>2) {
				colors.add(getResources().getColor(R.color.piechar_golden));
			}
			colors.add(getResources().getColor(R.color.piechar_blue));
			dataSet.setColors(colors);
			dataSet.setValueTextColor(Color.WHITE);

			//显示在比例图上
			PieData data = new PieData(xVals, dataSet);

			//百分比显示
			data.setValueFormatter(new PercentFormatter());
			//文字大小
			data.setValueTextSize(11f);
			//文字颜色
			data.setValueTextColor(Color.WHITE);
			chart.setData(data);

			// Clears any slice highlight left over from earlier data.
			chart.highlightValues(null);
			chart.setDrawSliceText(false);
			// Value labels are turned off on every data set, so the percent formatter and text
			// styling set above are not drawn. The numbers appear only in the text views filled by
			// refreshListData.
			for (DataSet<?> dataSet1 : chart.getData().getDataSets()){
				dataSet1.setDrawValues(false);
			}
			//刷新
			chart.invalidate();
		}
	}

}
