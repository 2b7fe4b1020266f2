/*
 * Shows a one-column ranking of teams for one shot statistic, chosen by an index from 0 to 3.
 * initViewsAndEvents must run first: it inflates a header row, hides it with the list, and wires
 * the row adapter and the pull-to-refresh listener. A pull calls back into the host activity, and
 * results arrive through refreshListData. That method stores the index in mCurrentPosition,
 * relabels the header and swaps in the new rows. The row view holders read mCurrentPosition to
 * decide which columns to fill or hide.
 */
package com.galrifen.qtfootball.ui.fragment.Leagues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.team.TeamRankCommonEntity;
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesShotRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;

import java.util.Collection;
import java.util.List;

public class LeaguesShotRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {

    /**
     * Package-private rather than private because the view binder assigns this field directly; the
     * same holds for mListView.
     */
    @Bind(R.id.fragment_leagues_integral_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.fragment_leagues_integral_list_view)
    ListView mListView;

    /**
     * Column header row. The same layout is inflated again for every data row, so each row has the
     * header's columns.
     */
    private View mListHeader;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<TeamRankCommonEntity> mListViewAdapter = null;

    /**
     * Statistic index, going by the header labels: 0 total shots, 1 shots in the box, 2 shots on
     * target, 3 shot conversion rate. It stays 0 until the first refreshListData call.
     */
    private int mCurrentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * msg is not displayed; only the refresh spinner starts. The null check covers calls made
     * after the views are unbound.
     */
    @Override
    public void showLoading(String msg) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {

        logger.i("initViewsAndEvents = ");
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_shotrank, null);

        // The header is added before setAdapter is called below, which is the order older ListView
        // versions require.
        mListView.addHeaderView(mListHeader);

        // Header and list stay hidden until refreshListData receives a non-empty list.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<TeamRankCommonEntity>() {
            @Override
            public ViewHolderBase<TeamRankCommonEntity> createViewHolder(final int position) {
                return new ViewHolderBase<TeamRankCommonEntity>() {

                    TextView mRank, mTeanName, mShot, mShotAverage;


                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {

                        // Each row reuses the header layout with a transparent background, so data
                        // cells sit under the matching header columns.
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_shotrank, null);
                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mShot = ButterKnife.findById(convertView, R.id.txt_shot);
                        mShotAverage = ButterKnife.findById(convertView, R.id.txt_shotaverage);

                        // Read when the row view is built, not when it is bound. For indexes 2 and
                        // 3 the average column is hidden, matching the header.
                        if (mCurrentPosition > 1)
                            mShotAverage.setVisibility(View.GONE);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, TeamRankCommonEntity itemData) {

                        mRank.setText("" + itemData.getRank());
                        mTeanName.setText(itemData.getTeamNameZh());

                        // Index 3 shows the rate with one decimal and a percent sign, so 45.67
                        // becomes "45.7%". Other indexes show the total. String.format uses the
                        // default locale, so the separator can be a comma.
                        if (mCurrentPosition == 3) {
                            mShot.setText(String.format("%.1f", itemData.getSucessRate()) + "%");
                        } else {
                            mShot.setText("" + itemData.getTotal());
                        }

                        // Only indexes 0 and 1 fill the average column, also from getSucessRate;
                        // for example 2.349 becomes "2.3".
                        if (mCurrentPosition < 2)
                            mShotAverage.setText(String.format("%.1f", itemData.getSucessRate()));

                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the position passed to showData. The range check ignores
                                // clicks if the data list has shrunk since this row was bound.
                                if (mListViewAdapter != null && position >= 0 && position < mListViewAdapter.getDataList().size()) {
                                    onItemClickListener(position, mListViewAdapter.getDataList().get(position));
                                }
                            }
                        });
                    }
                };
            }
        });
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mListView.setAdapter(mMultiItemRowListAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // Pull gestures are delivered to onRefresh below.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_leagues_integral_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Stops the spinner, then has the base class show msg. Its click listener does nothing, so
     * tapping the error view does not retry.
     */
    @Override
    public void showError(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The host must be a LeaguesShotRankActivity. Any other host makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((LeaguesShotRankActivity) mContext).onRefresh();
    }

    /**
     * The spinner is always stopped and the index recorded, even when no data arrives. The raw
     * list is cast unchecked, so its elements must be TeamRankCommonEntity or binding fails later.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {

        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        this.mCurrentPosition = position;

        // If initViewsAndEvents has not yet inflated the header, both the relabelling and the data
        // update are skipped.
        if (mListHeader != null) {

            if (mCurrentPosition == 0) {

                ((TextView) mListHeader.findViewById(R.id.txt_shot)).setText("总射门次数");
                ((TextView) mListHeader.findViewById(R.id.txt_shotaverage)).setText("场均射门次数");
            } else if (mCurrentPosition == 1) {

                ((TextView) mListHeader.findViewById(R.id.txt_shot)).setText("禁区射门次数");
                ((TextView) mListHeader.findViewById(R.id.txt_shotaverage)).setText("场均禁区射门次数");

            } else if (mCurrentPosition == 2) {

                ((TextView) mListHeader.findViewById(R.id.txt_shot)).setText("射中目标次数");
                // Indexes 2 and 3 have no per-match average, so that header column is hidden to
                // match the rows.
                mListHeader.findViewById(R.id.txt_shotaverage).setVisibility(View.GONE);

            } else if (mCurrentPosition == 3) {

                ((TextView) mListHeader.findViewById(R.id.txt_shot)).setText("射门转化率");
                mListHeader.findViewById(R.id.txt_shotaverage).setVisibility(View.GONE);
            }

            // A null or empty list leaves the previous rows and visibility unchanged. Otherwise
            // the rows are replaced wholesale, and the list and header are shown.
            if (responseListEntity != null && !responseListEntity.isEmpty() && mListViewAdapter != null) {
                mListViewAdapter.getDataList().clear();
                mListViewAdapter.getDataList().addAll((Collection<? extends TeamRankCommonEntity>) responseListEntity);
                mListViewAdapter.notifyDataSetChanged();
                if (mListView != null) {
                    mListView.setVisibility(View.VISIBLE);
                    setHeadViewVisibility(View.VISIBLE);
                }
            }

        }
    }


    /**
     * Hiding pairs GONE with a negative top padding equal to the header's current height, which
     * pulls it up out of the list. Showing restores zero padding. Before the header has been laid
     * out its height is 0, so the padding then has no effect.
     */
    private void setHeadViewVisibility(int visibility) {

        if (visibility == View.VISIBLE) {
            mListHeader.setVisibility(View.VISIBLE);
            mListHeader.setPadding(0, 0, 0, 0);
        } else {
            mListHeader.setVisibility(View.GONE);
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }
    }
}
