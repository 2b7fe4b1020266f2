/*
 * Shows a goalkeeper-save team ranking as a pull-to-refresh list whose last column holds either a
 * count or a success rate, depending on the selected stat. initViewsAndEvents builds the header,
 * the row adapter and the refresh listener, and starts with header and list hidden. Pulling calls
 * the hosting activity's onRefresh, and data returns through refreshListData. That method stores
 * the stat index, relabels the header column and refills the adapter. Row binding reads that
 * stored index, so each row's format follows the most recent refresh.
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
import com.galrifen.qtfootball.ui.activity.leagues.LeaguesSavesRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;

import java.util.List;

/**
 * Implements OnRefreshListener so pulls on mSwipeRefreshLayout reach onRefresh after
 * initViewsAndEvents registers it.
 */
public class LeaguesSaveRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {
    @Bind(R.id.fragment_leagues_integral_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_leagues_integral_list_view)
    ListView mListView;

    /**
     * Header row built from the same layout as the item rows; kept for relabelling its total
     * column and for collapsing it until data arrives.
     */
    private View mListHeader;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<TeamRankCommonEntity> mListViewAdapter = null;
    /**
     * Stat index from the last refreshListData call; it picks both the header label and, in
     * showData, whether rows show a rate or a count.
     */
    private int mCurrentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFirstUserVisible() {}

    @Override
    protected void onUserVisible() {}

    @Override
    protected void onUserInvisible() {}

    /**
     * Ignores the message and only starts the refresh spinner, skipping it when the views are
     * already unbound.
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

        // The header is added before setAdapter runs below, because older Android versions of
        // ListView refuse headers added once an adapter is set.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_leagues_saverank, null);
        mListView.addHeaderView(mListHeader);
        // Header and list remain hidden until a non-empty result reaches refreshListData.
        setHeadViewVisibility(View.GONE);

        mListView.setVisibility(View.GONE);
        mListViewAdapter = new ListViewDataAdapter<TeamRankCommonEntity>(new ViewHolderCreator<TeamRankCommonEntity>() {
            @Override
            public ViewHolderBase<TeamRankCommonEntity> createViewHolder(final int position) {
                return new ViewHolderBase<TeamRankCommonEntity>() {
                    TextView mRank;
                    TextView mTeanName;
                    TextView mTotal;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        // Item rows inflate the header layout so their columns align with it, with
                        // a transparent background in place of the layout's own.
                        View convertView = layoutInflater.inflate(R.layout.list_header_leagues_saverank, null);
                        convertView.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeanName = ButterKnife.findById(convertView, R.id.txt_team_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_total);
                        return convertView;
                    }

                    @Override
                    public void showData(final int position, final TeamRankCommonEntity itemData) {
                        mRank.setText(itemData.getRank() + "");
                        mTeanName.setText(itemData.getTeamNameZh());
                        // Index 1 formats the column as a percentage, dropping any fraction so
                        // 72.5 shows "72%"; any other index shows the raw total.
                        if (mCurrentPosition == 1) {
                            mTotal.setText((int) itemData.getSucessRate() + "%");
                        } else {
                            mTotal.setText(itemData.getTotal() + "");
                        }
                        // Set on every bind so a recycled row reports its current position; the
                        // bounds check keeps get() inside the list after a data swap.
                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // Routes each pull gesture to onRefresh below.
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
        // Stops the spinner before the error view appears so it does not keep spinning behind it.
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
     * Requires the hosting context to be a LeaguesSavesRankActivity, otherwise this cast throws;
     * results come back via refreshListData.
     */
    @Override
    public void onRefresh() {
        // 开始获取数据
        ((LeaguesSavesRankActivity) mContext).onRefresh();
    }

    /**
     * The spinner is stopped on every call, including null or empty results.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Stored before notifyDataSetChanged so rows rebound below format their column for the new
        // stat.
        mCurrentPosition = position;
        // Index 1 sets the save-success-rate label and 2 the clean-sheet label; 0 or any other
        // value keeps the label already shown, which is the layout's own text if neither has been
        // set yet.
        if (mCurrentPosition == 1) {
            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("扑救成功率");
        } else if (mCurrentPosition == 2) {
            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("零封次数");
        }
        // On a null or empty result the old rows and visibility stay; otherwise the adapter's own
        // list is cleared, refilled in place and redrawn.
        if (responseListEntity != null && !responseListEntity.isEmpty()) {
            if (mListViewAdapter != null) {
                mListViewAdapter.getDataList().clear();
                mListViewAdapter.getDataList().addAll(responseListEntity);
                mListViewAdapter.notifyDataSetChanged();
                if (mListView != null) {
                    mListView.setVisibility(View.VISIBLE);
                    setHeadViewVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Collapses or restores the header, pairing GONE with a negative top padding equal to its
     * height.
     */
    private void setHeadViewVisibility(int visible) {
        if (visible == View.VISIBLE) {
            mListHeader.setVisibility(View.VISIBLE);
            mListHeader.setPadding(0, 0, 0, 0);
        } else {
            mListHeader.setVisibility(View.GONE);
            // If the header has not been laid out yet, getHeight returns 0, so the padding is 0
            // and GONE alone hides it.
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }
    }
}
