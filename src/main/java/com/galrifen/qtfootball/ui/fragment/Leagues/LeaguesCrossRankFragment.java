/*
 * Shows teams ranked by crossing figures as a pull-to-refresh list under a header built from the
 * row layout. initViewsAndEvents must run first to inflate the header, build the adapter and hide
 * header and list. refreshListData then takes a category index and the rows, relabels the header
 * and swaps the adapter's data. mCurrentPosition carries that index to the row holders: below 2 a
 * row shows a total and an average, and from 2 up it shows one depth value in metres. A pull on
 * the layout is passed to the host activity's onRefresh.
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
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesCrossRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;

import java.util.List;

public class LeaguesCrossRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {
    private View mListHeader;

    @Bind(R.id.fragment_leagues_integral_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.fragment_leagues_integral_list_view)
    ListView mListView;

    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<TeamRankCommonEntity> mListViewAdapter = null;

    /**
     * Category index from the last refreshListData call, 0 until then; it picks which columns the
     * rows show.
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
     * The message is ignored and loading shows only as the refresh spinner; the null check covers
     * unbound views.
     */
    @Override
    public void showLoading(String msg) {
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
        // The header uses the same layout as each row so its labels line up over the row columns.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_crossrank,null);
        mListView.addHeaderView(mListHeader);
        // Hidden until refreshListData gets rows; the header is not laid out yet, so its height is
        // 0 and only GONE hides it.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        mListViewAdapter = new ListViewDataAdapter<TeamRankCommonEntity>(new ViewHolderCreator<TeamRankCommonEntity>() {
            @Override
            public ViewHolderBase<TeamRankCommonEntity> createViewHolder(final int position) {
                return new ViewHolderBase<TeamRankCommonEntity>() {

                    TextView mRank;
                    TextView mTeanName;
                    TextView mTotal;
                    TextView mAverage;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int mLayoutId) {
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_crossrank, null);
                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_total);
                        mAverage = ButterKnife.findById(convertView, R.id.txt_average);

                        // From category 2 the average column is hidden; the check runs when the
                        // view is created, not on each bind.
                        if(mCurrentPosition > 1)
                            mAverage.setVisibility(View.GONE);
                        return convertView;
                    }

                    @Override
                    public void showData(final int position, final TeamRankCommonEntity itemData) {
                        // The rank is taken from the entity's own getRank value, not from list
                        // order.
                        mRank.setText("" + itemData.getRank());
                        mTeanName.setText(itemData.getTeamNameZh());
                        // Categories 0 and 1 show the total and the raw getSucessRate as the
                        // average; from 2 the total column shows getSucessRate as metres with one
                        // decimal, so 12.34 becomes "12.3m".
                        if(mCurrentPosition < 2) {
                            mTotal.setText("" + itemData.getTotal());
                            mAverage.setText("" + itemData.getSucessRate());
                        }else{
                            mTotal.setText(String.format("%.1fm",itemData.getSucessRate()));
                        }

                        // The listener looks the entity up again at click time and ignores
                        // positions outside the current list, which can happen after a refresh
                        // shrinks it.
                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListViewAdapter == null) {
                                    return;
                                }

                                if (position < 0 || position >= mListViewAdapter.getDataList().size()) {
                                    return;
                                }

                                onItemClickListener(position, mListViewAdapter.getDataList().get(position));
                            }
                        });
                    }
                };
            }
        });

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
     * Requires the fragment to be hosted by LeaguesCrossRankActivity; any other host makes this
     * cast throw ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((LeaguesCrossRankActivity) mContext).onRefresh();
    }

    @Override
    public void refreshListData(int position, List responseListEntity) {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Stored before the rows are swapped in, so holders created or bound for this data see the
        // new category.
        mCurrentPosition = position;

        // Only categories 1 and 2 relabel the header: 1 as total and per-match successful crosses,
        // 2 as cross depth with the average label hidden; category 0 keeps the layout's own
        // labels.
        if(mCurrentPosition == 1){
            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("成功总次数");
            ((TextView) mListHeader.findViewById(R.id.txt_average)).setText("场均成功传中");
        }else if(mCurrentPosition == 2){
            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("传中深度");
            mListHeader.findViewById(R.id.txt_average).setVisibility(View.GONE);
        }

        // With null or empty rows, or no adapter yet, the old rows and the current visibility
        // stay, though the header labels may already have changed.
        if (responseListEntity == null || responseListEntity.isEmpty() || mListViewAdapter ==null)
            return;

        // Clears and refills the adapter's own list, then notifies so the list redraws.
        mListViewAdapter.getDataList().clear();
        mListViewAdapter.getDataList().addAll(responseListEntity);
        mListViewAdapter.notifyDataSetChanged();

        // The list and header become visible only once non-empty rows arrive.
        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
            setHeadViewVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the header with GONE and a top padding of minus its height, or shows it with zero
     * padding.
     */
    private void setHeadViewVisibility(int visibility) {
        if(visibility == View.VISIBLE){
            mListHeader.setVisibility(View.VISIBLE);
            mListHeader.setPadding(0,0,0,0);
        }else {
            mListHeader.setVisibility(View.GONE);
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }
    }

}
