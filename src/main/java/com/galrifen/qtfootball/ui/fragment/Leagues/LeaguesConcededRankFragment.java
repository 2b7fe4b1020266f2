/*
 * Shows teams ranked by goals conceded as a pull-to-refresh list under a header row built from the
 * row layout. initViewsAndEvents must run first: it inflates the header, builds the adapter and
 * hides both header and list. refreshListData then takes a category index and the rows, relabels
 * the header and swaps the adapter's data. The index stays in mCurrentPosition, which each row
 * holder reads to decide whether to show and fill the average column, and a pull on the layout is
 * passed to the host activity's onRefresh.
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
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesConcededRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;
import com.galrifen.qtfootball.utils.StringUtils;

import java.util.List;

public class LeaguesConcededRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {
    private View mListHeader;

    @Bind(R.id.fragment_leagues_integral_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.fragment_leagues_integral_list_view)
    ListView mListView;

    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<TeamRankCommonEntity> mListViewAdapter = null;

    /**
     * Category index from the last refreshListData call, 0 until then; 0 to 2 show an average
     * column, 3 and above hide it.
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
     * calls made while the views are not bound.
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

        // The header uses the same layout as each row so its labels line up over the row columns;
        // it is inflated without a parent.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_concededrank,null);
        mListView.addHeaderView(mListHeader);
        // Header and list stay hidden until refreshListData gets rows; the header is not laid out
        // yet, so its height is 0 and only GONE hides it.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        mListViewAdapter = new ListViewDataAdapter<TeamRankCommonEntity>(new ViewHolderCreator<TeamRankCommonEntity>() {
            @Override
            public ViewHolderBase<TeamRankCommonEntity> createViewHolder(final int position) {
                return new ViewHolderBase<TeamRankCommonEntity>() {

                    TextView mRank;
                    TextView mTeanName;
                    TextView mConceded;
                    TextView mConcededAverage;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int mLayoutId) {
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_concededrank, null);
                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mConceded = ButterKnife.findById(convertView, R.id.txt_conceded);
                        mConcededAverage = ButterKnife.findById(convertView, R.id.txt_concededaverage);

                        // Categories 3 and 4 have no per-match average, so the column is hidden;
                        // the check runs when the view is created, not on each bind.
                        if(mCurrentPosition > 2)
                            mConcededAverage.setVisibility(View.GONE);
                        return convertView;
                    }

                    @Override
                    public void showData(final int position, final TeamRankCommonEntity itemData) {
                        // Rank comes from list order, not from the entity: position 0 shows "1",
                        // position 9 shows "10".
                        mRank.setText("" + (position + 1));
                        mTeanName.setText(itemData.getTeamNameZh());
                        mConceded.setText("" + itemData.getTotal());
                        // The average is filled only for categories 0 to 2, rounded by
                        // StringUtils.getRoundDouble from getSucessRate.
                        if(mCurrentPosition < 3)
                            mConcededAverage.setText(StringUtils.getRoundDouble(itemData.getSucessRate()));

                        // The listener covers the whole row and looks the entity up again at click
                        // time, so a click after the data changed uses the current list.
                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListViewAdapter == null) {
                                    return;
                                }

                                // Ignores positions outside the current list, which can happen
                                // after a refresh shrinks it.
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
     * Requires the fragment to be hosted by LeaguesConcededRankActivity; any other host makes this
     * cast throw ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((LeaguesConcededRankActivity) mContext).onRefresh();
    }

    @Override
    public void refreshListData(int position, List responseListEntity) {

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Stored before the rows are swapped in, so holders created or bound for this data see the
        // new category.
        mCurrentPosition = position;

        // Header labels per category: 0 total and per-match goals conceded, 1 home, 2 away, 3
        // set-piece and 4 headed goals conceded, the last two with the average label hidden; any
        // other index leaves the labels as they were.
        if(mCurrentPosition == 0){
            ((TextView) mListHeader.findViewById(R.id.txt_conceded)).setText("总失球数");
            ((TextView) mListHeader.findViewById(R.id.txt_concededaverage)).setText("场均失球数");
        }else if(mCurrentPosition == 1){
            ((TextView) mListHeader.findViewById(R.id.txt_conceded)).setText("主场失球数");
            ((TextView) mListHeader.findViewById(R.id.txt_concededaverage)).setText("场均主场失球数");
        }else if(mCurrentPosition == 2){
            ((TextView) mListHeader.findViewById(R.id.txt_conceded)).setText("客场失球数");
            ((TextView) mListHeader.findViewById(R.id.txt_concededaverage)).setText("场均客场失球数");
        }else if(mCurrentPosition == 3){
            ((TextView) mListHeader.findViewById(R.id.txt_conceded)).setText("定位球失球数");
            mListHeader.findViewById(R.id.txt_concededaverage).setVisibility(View.GONE);
        }else if(mCurrentPosition == 4){
            ((TextView) mListHeader.findViewById(R.id.txt_conceded)).setText("头球失球数");
            mListHeader.findViewById(R.id.txt_concededaverage).setVisibility(View.GONE);
        }

        // With null or empty rows, or no adapter yet, the old rows and the current visibility
        // stay, though the header labels above have already changed.
        if (responseListEntity == null || responseListEntity.isEmpty() || mListViewAdapter ==null)
            return;

        // Clears and refills the adapter's own list instead of replacing it, then notifies so the
        // list redraws.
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
     * padding; a 48-pixel header, for example, gets top padding -48 when hidden.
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
