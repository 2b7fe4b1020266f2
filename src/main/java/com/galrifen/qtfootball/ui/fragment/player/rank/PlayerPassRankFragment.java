/*
 * Shows a ranked list of players for one of three passing statistics inside a pull-to-refresh
 * layout. initViewsAndEvents builds the header, the row adapter and the refresh listener, and
 * leaves the header and list hidden. refreshListData is the entry point for new data: it records
 * the chosen statistic, relabels the header, swaps in the rows and reveals the list. The statistic
 * index in mCurrentPosition is shared with the row holders, which read it each time a row is
 * drawn. A pull gesture is handed back to the hosting PlayerRankActivity.
 */
package com.galrifen.qtfootball.ui.fragment.player.rank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.player.PlayerRankCommonEntity;
import com.galrifen.qtfootball.ui.activity.player.rank.PlayerRankActivity;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.utils.ViewUtil;

import java.util.List;

public class PlayerPassRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener {
    @Bind(R.id.fragment_player_scorerank_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_player_scorerank_list_view)
    LoadMoreListView mListView;

    /**
     * Header row holding the column labels; refreshListData rewrites its value label on each call.
     */
    private View mListHeader;

    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<PlayerRankCommonEntity> mListViewAdapter = null;

    /**
     * Statistic index, going by the header labels set in refreshListData: 0 is pass count, 1 is
     * pass success rate and 2 is key passes. Rows read it when they are bound, so it must be set
     * before the adapter is notified.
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
     * Only the refresh spinner serves as the loading indicator, and the title is ignored. The null
     * check covers calls made while the views are unbound.
     */
    @Override
    public void showLoading(String title) {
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

    /**
     * Runs once the views are bound, so mContext and mListView must be non-null here. The header
     * is added before setAdapter, which older ListView versions require. Header and list stay
     * hidden until refreshListData receives non-empty data.
     */
    @Override
    protected void initViewsAndEvents() {
        logger.i("initViewsAndEvents = ");

        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_player_rank_3common, null);
        mListView.addHeaderView(mListHeader);

        // A freshly inflated header has not been measured and its height is 0, so this call hides
        // it through GONE rather than through the negative padding.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        // Each holder keeps its own widget references, found once in createView and reused by
        // every showData call on that row.
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<PlayerRankCommonEntity>() {
            @Override
            public ViewHolderBase<PlayerRankCommonEntity> createViewHolder(int position) {

                return new ViewHolderBase<PlayerRankCommonEntity>() {
                    TextView mRank;
                    ImageView mTeamLogo;
                    TextView mPlayerName;
                    TextView mTotal;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_player_rank_3common, null);
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeamLogo = ButterKnife.findById(convertView, R.id.image_team_logo);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_player_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_value);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, PlayerRankCommonEntity itemData) {
                        Glide.with((Context) mContext)
                                .load(itemData.getTeamIcon())
                                .fitCenter()
                                .placeholder(R.drawable.ic_logo_loading)
                                .into(mTeamLogo);

                        mPlayerName.setText(itemData.getPlayerNameZh());
                        // Position 1 is a rate, so the value column shows the success rate with a
                        // percent sign; for example, a rate of 85 shows as "85%". Every other
                        // position, including values outside 0 to 2, shows getTotal() as text.
                        if(mCurrentPosition == 1)
                            mTotal.setText(itemData.getSucessRate() + "%");
                        else
                            mTotal.setText("" + itemData.getTotal());
                        mRank.setText("" + itemData.getRank());
                        // The rank cell is set to white text on a transparent background on every
                        // bind.
                        mRank.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank.setTextColor(getResources().getColor(R.color.white));
                    }
                };
            }
        });

        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        mListView.setAdapter(mMultiItemRowListAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // Pull gestures arrive at onRefresh below.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_player_scorer_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Stops the spinner first so it does not keep turning behind the error view.
     */
    @Override
    public void showError(String errorMsg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleShowError(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Reloading is delegated to the hosting activity. The cast throws ClassCastException if
     * mContext is not a PlayerRankActivity.
     */
    @Override
    public void onRefresh() {
        ((PlayerRankActivity) mContext).onRefresh();
    }

    /**
     * GONE plus a negative top padding equal to the header's measured height collapses the header,
     * and VISIBLE restores zero padding. mListHeader must already be inflated before this is
     * called.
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

    /**
     * Stops the spinner, records the position and relabels the header even when the list is null
     * or empty. Rows are replaced only for non-empty data. An empty result therefore keeps the
     * previous rows, and a list that was never filled stays hidden. Positions outside 0 to 2 keep
     * the last header label.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Set before notifyDataSetChanged so that showData formats the rows for the new statistic.
        mCurrentPosition = position;
        if (mListHeader != null) {
            if (mCurrentPosition == 0) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("总传球次数");
            } else if (mCurrentPosition == 1) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("总传球成功率");
            } else if (mCurrentPosition == 2) {
                ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("关键传球");
            }
        }

        if (responseListEntity != null && !responseListEntity.isEmpty() && mListViewAdapter != null) {
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity);
            mListViewAdapter.notifyDataSetChanged();

            if (mListView != null) {
                ViewUtil.setListViewHeightBasedOnChildrenEx(mListView);
                mListView.setVisibility(View.VISIBLE);
                setHeadViewVisibility(View.VISIBLE);
            }
        }
    }
}
