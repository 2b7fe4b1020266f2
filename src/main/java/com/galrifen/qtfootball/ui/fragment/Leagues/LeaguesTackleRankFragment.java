/*
 * Shows a one-column team ranking for one defensive statistic, chosen by an index from 0 to 2.
 * initViewsAndEvents inflates a header row, hides it with the list, and wires the row adapter and
 * the pull-to-refresh listener. A pull calls back into the host activity, and results arrive
 * through refreshListData. That method stores the index in mCurrentPosition, relabels the header
 * and replaces the rows. The row view holders read mCurrentPosition to pick which columns to fill
 * or hide.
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
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesTacklesRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;
import com.galrifen.qtfootball.utils.StringUtils;

import java.util.Collection;
import java.util.List;

public class LeaguesTackleRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {

    /**
     * Package-private rather than private because the view binder assigns this field directly; the
     * same holds for mListView.
     */
    @Bind(R.id.fragment_leagues_integral_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.fragment_leagues_integral_list_view)
    ListView mListView;

    /**
     * Column header row. Its layout is also inflated for every data row, so the cells align with
     * the header.
     */
    private View mListHeader;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<TeamRankCommonEntity> mListViewAdapter = null;

    /**
     * Statistic index, going by the header labels: 0 tackles, 1 interceptions, 2 the height at
     * which possession is won back. It stays 0 until refreshListData first runs.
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
     * msg is not displayed; only the spinner starts. The null check covers calls made after the
     * views are unbound.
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
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_clearancerank, null);

        // The header is added before setAdapter below, the order older ListView versions require.
        mListView.addHeaderView(mListHeader);

        // Both stay hidden until refreshListData gets a non-empty list.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<TeamRankCommonEntity>() {
            @Override
            public ViewHolderBase<TeamRankCommonEntity> createViewHolder(final int position) {
                return new ViewHolderBase<TeamRankCommonEntity>() {

                    TextView mRank, mTeanName, mTotal, mAverage;


                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {

                        // Rows reuse the header layout with a transparent background, so each
                        // value sits under its header column.
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_clearancerank, null);
                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_total);
                        mAverage = ButterKnife.findById(convertView, R.id.txt_average);

                        // Read when the row view is built, not when it is bound. Index 2 has no
                        // average column.
                        if (mCurrentPosition == 2)
                            mAverage.setVisibility(View.GONE);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, TeamRankCommonEntity itemData) {

                        mRank.setText("" + itemData.getRank());
                        mTeanName.setText(itemData.getTeamNameZh());

                        // Indexes 0 and 1 show the total, plus getSucessRate passed through
                        // StringUtils.getRoundDouble as the average. Index 2 instead shows
                        // getPara1 with "m" appended, for example 12.5 becomes "12.5m", and leaves
                        // the average empty.
                        if (mCurrentPosition < 2) {
                            mTotal.setText("" + itemData.getTotal());
                            mAverage.setText(StringUtils.getRoundDouble(itemData.getSucessRate()));
                        } else
                            mTotal.setText(itemData.getPara1() + "m");

                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the position passed to showData. The range check ignores
                                // clicks if the data list has shrunk since binding.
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
     * Stops the spinner, then has the base class show msg. Tapping the error view does nothing.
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
     * The host must be a LeaguesTacklesRankActivity. Any other host makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((LeaguesTacklesRankActivity) mContext).onRefresh();
    }

    /**
     * The spinner is always stopped and the index recorded, even with no data. The raw list is
     * cast unchecked, so its elements must be TeamRankCommonEntity.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {

        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

        this.mCurrentPosition = position;

        // mListHeader is read without a null check, so initViewsAndEvents must have run first. An
        // index outside 0 to 2 leaves the labels as they were.
        if (mCurrentPosition == 0) {

            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("抢断次数");
            ((TextView) mListHeader.findViewById(R.id.txt_average)).setText("场均抢断次数");
        } else if (mCurrentPosition == 1) {

            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("拦截次数");
            ((TextView) mListHeader.findViewById(R.id.txt_average)).setText("场均拦截次数");

        } else if (mCurrentPosition == 2) {

            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("回复球权高度");
            // Index 2 has no per-match average, so the header hides that column to match the rows.
            mListHeader.findViewById(R.id.txt_average).setVisibility(View.GONE);
        }

        // A null or empty list keeps the previous rows and visibility. Otherwise the rows are
        // replaced wholesale, and the list and header are shown.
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


    /**
     * Hiding pairs GONE with a negative top padding equal to the header's current height, pulling
     * it up out of the list. Showing resets the padding to zero. Before layout the height is 0, so
     * the padding then changes nothing.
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
