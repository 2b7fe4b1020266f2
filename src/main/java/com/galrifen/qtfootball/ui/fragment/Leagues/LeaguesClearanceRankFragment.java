/*
 * Shows a one-column ranking of teams by clearances, with a total and a success rate on each row.
 * The host activity loads the data and passes it in through refreshListData. initViewsAndEvents
 * must run first: it builds the header, the row adapter and the pull-to-refresh wiring. The list
 * and header stay hidden until a non-empty list arrives. A pull gesture goes to the host
 * activity's onRefresh. A tapped row goes to onItemClickListener with its index into the current
 * data.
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
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesClearanceRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;

import java.util.List;

public class LeaguesClearanceRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {

    @Bind(R.id.fragment_leagues_integral_list_view)
    ListView mListView;
    @Bind(R.id.fragment_leagues_integral_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;

    /**
     * The list view is given this wrapper, while the rows live in mListViewAdapter.
     */
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    /**
     * Holds the rows that refreshListData replaces and that each row click reads.
     */
    private ListViewDataAdapter<TeamRankCommonEntity> mListViewAdapter = null;

    private int mCurrentPosition = 0;

    /**
     * Column header added to the list; it uses the same layout as each row.
     */
    private View mListHeader;

    public LeaguesClearanceRankFragment() {
        super();
    }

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
     * msg is ignored. The null check covers views already cleared by the binder's unbind.
     */
    @Override
    public void showLoading(final String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        logger.i("initViewsAndEvents = ");

        // The header is added before setAdapter because older ListView versions accept header
        // views only before an adapter is set.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_clearancerank, null);
        mListView.addHeaderView(mListHeader);
        // Both the header and the list stay hidden until refreshListData receives rows.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        mListViewAdapter = new ListViewDataAdapter<TeamRankCommonEntity>(new ViewHolderCreator<TeamRankCommonEntity>() {
            @Override
            public ViewHolderBase<TeamRankCommonEntity> createViewHolder(int position) {
                return new ViewHolderBase<TeamRankCommonEntity>() {
                    TextView mRank, mTeanName, mTotal, mAverage;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int index) {
                        // Rows reuse the header layout so their four columns line up. The row
                        // background is then replaced with transparent.
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_clearancerank, null);

                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank           = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName       = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mTotal          = ButterKnife.findById(convertView, R.id.txt_total);
                        mAverage        = ButterKnife.findById(convertView, R.id.txt_average);

                        return convertView;
                    }

                    @Override
                    public void showData(final int position, TeamRankCommonEntity itemData) {

                        mRank.setText(itemData.getRank() + "");
                        mTeanName.setText(itemData.getTeamNameZh());
                        mTotal.setText(itemData.getTotal() + "");
                        // The success rate is rounded to one decimal using the default locale, so
                        // 85.67 shows as "85.7" and may use a comma as the separator.
                        mAverage.setText(String.format("%.1f",itemData.getSucessRate()));

                        // The listener is set again on every bind, so it captures the position of
                        // the latest bind.
                        mCurrentView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                int realPosition = position;
                                // The data may have been replaced since this row was bound. For
                                // example, if a row was bound at position 15 and a 10-item list
                                // then arrives, a tap at position 15 is ignored instead of
                                // throwing.
                                if (mListViewAdapter == null || realPosition < 0
                                        || realPosition >= mListViewAdapter.getDataList().size()) {
                                    return;
                                }
                                TeamRankCommonEntity item = mListViewAdapter.getDataList().get(realPosition);
                                onItemClickListener(realPosition, item);
                            }
                        });
                    }
                };
            }
        });

        // Changes made through mListViewAdapter.notifyDataSetChanged reach the list view through
        // this wrapper.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);

        mListView.setAdapter(mMultiItemRowListAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));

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

    @Override
    public void showError(final String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The retry listener passed to the error view does nothing, so tapping it starts no
        // reload.
        toggleShowError(true, msg, new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The fragment must be hosted by LeaguesClearanceRankActivity; any other host makes this cast
     * throw ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((LeaguesClearanceRankActivity)mContext).onRefresh();
    }

    /**
     * Always stops the spinner first. A null or empty list leaves the old rows and the current
     * visibility as they are, so a first call with no rows keeps everything hidden.
     */
    @Override
    public void refreshListData(int index, List list) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (list != null && !list.isEmpty()) {
            if (mListViewAdapter != null) {
                // The list is cleared and refilled in place, so the adapter keeps the same list
                // object and the bounds check in onClick sees the new size.
                mListViewAdapter.getDataList().clear();
                mListViewAdapter.getDataList().addAll(list);
                mListViewAdapter.notifyDataSetChanged();
                if (mListView != null) {
                    mListView.setVisibility(View.VISIBLE);
                    setHeadViewVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Only View.VISIBLE shows the header. Any other value, INVISIBLE included, hides it and
     * collapses it.
     */
    private void setHeadViewVisibility(int visibility) {
        if(visibility == View.VISIBLE) {
            mListHeader.setVisibility(View.VISIBLE);
            // Resets the negative top padding left behind by an earlier collapse.
            mListHeader.setPadding(0, 0, 0, 0);
        } else {
            // Collapse the header by shifting it up by its own height
            mListHeader.setVisibility(View.GONE);
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }
    }

}
