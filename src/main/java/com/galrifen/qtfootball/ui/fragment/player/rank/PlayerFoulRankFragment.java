/*
 * Shows a foul ranking of players, one row each with rank, team logo, name and foul total, with
 * the success-rate column hidden in both header and rows. initViewsAndEvents sets up a header and
 * list that start hidden, and wires pull-to-refresh so that it hands reloading to the hosting
 * PlayerRankActivity. refreshListData stores the position, sets the header labels for position 0,
 * and swaps in the new rows before revealing the list. The spinner is driven by showLoading,
 * hideLoading, showError and refreshListData.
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

/**
 * 犯规次数排行
 */
public class PlayerFoulRankFragment extends BaseRankFragment  implements PullRefreshLayout.OnRefreshListener  {

    @Bind(R.id.fragment_player_scorerank_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_player_scorerank_list_view)
    LoadMoreListView mListView;

    /**
     * Wrapper set on the list view; row data lives in mListViewAdapter's data list.
     */
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    private ListViewDataAdapter<PlayerRankCommonEntity> mListViewAdapter = null;
    /**
     * Position from the last refreshListData call; 0 selects the foul header labels.
     */
    private int mCurrentPosition = 0;
    /**
     * Created in initViewsAndEvents; setHeadViewVisibility dereferences it, so it cannot be called
     * earlier.
     */
    private View mListHeader;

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

    @Override
    public void showLoading(String title) {
        // Guards against calls arriving after unbind has nulled the field.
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

        // A null parent drops the XML root's layout parameters. The header must be added before
        // setAdapter, which older ListView versions enforce.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_player_rank_4common, null);
        mListView.addHeaderView(mListHeader);
        // Nothing is visible until refreshListData gets a non-empty list.
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        mListViewAdapter = new ListViewDataAdapter<PlayerRankCommonEntity>(new ViewHolderCreator<PlayerRankCommonEntity>() {
            @Override
            public ViewHolderBase<PlayerRankCommonEntity> createViewHolder(int position) {
                return new ViewHolderBase<PlayerRankCommonEntity>() {
                    TextView mRank;
                    ImageView mTeamLogo;
                    TextView mPlayerName;
                    TextView mTotal;
                    TextView mSucessRate;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        // Each holder inflates its own row and keeps the child views for showData.
                        View convertView = layoutInflater.inflate(R.layout.list_item_player_rank_4common, null);
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeamLogo = ButterKnife.findById(convertView, R.id.image_team_logo);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_player_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_value);
                        mSucessRate = ButterKnife.findById(convertView, R.id.txt_sucess_rate);

                        // The success-rate view is hidden in each row whatever mCurrentPosition
                        // holds, so rows show rank, logo, name and total only.
                        if (mCurrentPosition == 0) {
                            mSucessRate.setVisibility(View.GONE);
                        } else {
                            mSucessRate.setVisibility(View.GONE);
                        }

                        return convertView;
                    }

                    @Override
                    public void showData(int position, final PlayerRankCommonEntity itemData) {
                        Glide.with((Context) mContext)
                                .load(itemData.getTeamIcon())
                                .fitCenter()
                                .placeholder(R.drawable.ic_logo_loading)
                                .into(mTeamLogo);

                        mPlayerName.setText(itemData.getPlayerNameZh());
                        // Concatenating with an empty string hands setText text; if the getter
                        // returns an int, the bare value would be read as a resource id.
                        mTotal.setText(itemData.getTotal() + "");
                        mRank.setText(itemData.getRank() + "");
                        // Still filled, without a percent sign, although the view is hidden.
                        mSucessRate.setText(itemData.getSucessRate() + "");

                        // Reset on every bind so recycled rows always get the same rank colours.
                        mRank.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank.setTextColor(getResources().getColor(R.color.white));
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
        // A pull gesture calls onRefresh below.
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

    @Override
    public void showError(String msg) {
        if (mSwipeRefreshLayout != null) {
            // Stops the spinner before the error is displayed.
            mSwipeRefreshLayout.setRefreshing(false);
        }

        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * The host activity does the reload; the cast throws ClassCastException if mContext is not a
     * PlayerRankActivity.
     */
    @Override
    public void onRefresh() {
        ((PlayerRankActivity)mContext).onRefresh();
    }

    /**
     * Hiding pulls the header up by its own height through negative top padding. Before the first
     * layout the height is 0, so the call from initViewsAndEvents adds no offset.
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
     * Always clears the spinner and records position. A null or empty list, or a call before the
     * adapter exists, leaves the old rows and visibility in place.
     */
    @Override
    public void refreshListData(int position, List responseListEntity) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        mCurrentPosition = position;

        // Sets total fouls and fouls per match, then hides the second label to match the hidden
        // row column.
        if (mListHeader != null && mCurrentPosition == 0) {
            ((TextView) mListHeader.findViewById(R.id.txt_total)).setText("总犯规次数");
            ((TextView) mListHeader.findViewById(R.id.txt_sucess_rate)).setText("场均犯规次数");
            ((TextView) mListHeader.findViewById(R.id.txt_sucess_rate)).setVisibility(View.GONE);
        }

        if (responseListEntity != null
                && !responseListEntity.isEmpty()
                && mListViewAdapter != null) {

            // Replaces the rows outright: 15 entries after 25 leave exactly 15.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity);
            mListViewAdapter.notifyDataSetChanged();

            if (mListView != null) {
                // Runs after the adapter is notified so it works from the new rows; then the list
                // and header appear together.
                ViewUtil.setListViewHeightBasedOnChildrenEx(mListView);
                mListView.setVisibility(View.VISIBLE);
                setHeadViewVisibility(View.VISIBLE);
            }
        }
    }
}
