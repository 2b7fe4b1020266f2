/*
 * Shows a ranked list of players inside a pull-to-refresh layout, each row with a rank, team logo,
 * player name and numeric total. The fragment fetches nothing itself: a pull calls back into the
 * host PlayerRankActivity, and results arrive through refreshListData. That method sets the header
 * label of the total column from its position argument, replaces the adapter's rows, and then
 * reveals the list and header. initViewsAndEvents must run first, because it builds the header,
 * the adapter chain and the refresh listener. The list and header stay hidden until the first
 * non-empty result arrives.
 */
package com.galrifen.qtfootball.ui.fragment.player.rank;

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

public class PlayerAssistRankFragment extends BaseRankFragment implements PullRefreshLayout.OnRefreshListener
{

    /**
     * The generated view binder injects these two fields; they are null before binding and after
     * unbinding, which is why the methods below check them.
     */
    @Bind(R.id.fragment_player_scorerank_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_player_scorerank_list_view)
    LoadMoreListView mListView;

    /**
     * Header row that holds the total column label; it is created in initViewsAndEvents and added
     * to the list before setAdapter is called.
     */
    private View mListHeader;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    /**
     * Holds the row entities. refreshListData swaps its contents, and the list view reaches them
     * only through mMultiItemRowListAdapter.
     */
    private ListViewDataAdapter<PlayerRankCommonEntity> mListViewAdapter = null;

    /**
     * Last position passed to refreshListData; it is read only there, to choose the header label.
     */
    private int mCurrentPosition = 0;


    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.fragment_player_scorer_list;
    }

    @Override
    protected void initViewsAndEvents()
    {
        logger.i("initViewsAndEvents = ");

        // The header is inflated with no parent and hidden straight away; only a non-empty
        // refreshListData call shows it.
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_header_player_rank_3common, null);
        mListView.addHeaderView(mListHeader);
        setHeadViewVisibility(View.GONE);
        mListView.setVisibility(View.GONE);

        // Each row gets its own holder. createView inflates the row layout once and caches its
        // four child views in the holder's fields, and showData then fills them for the entity at
        // that row.
        mListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<PlayerRankCommonEntity>()
        {
            @Override
            public ViewHolderBase<PlayerRankCommonEntity> createViewHolder(int position)
            {
                return new ViewHolderBase<PlayerRankCommonEntity>()
                {
                    TextView mRank;
                    ImageView mTeamLogo;
                    TextView mPlayerName;
                    TextView mTotal;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type)
                    {
                        final View convertView = layoutInflater.inflate(R.layout.list_item_player_rank_3common, null);
                        mRank = ButterKnife.findById(convertView, R.id.txt_rank);
                        mTeamLogo = ButterKnife.findById(convertView, R.id.image_team_logo);
                        mPlayerName = ButterKnife.findById(convertView, R.id.txt_player_name);
                        mTotal = ButterKnife.findById(convertView, R.id.txt_value);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, final PlayerRankCommonEntity itemData)
                    {
                        // Glide shows the loading placeholder until the team icon has loaded, then
                        // fits the icon into the logo view.
                        Glide.with(mContext)
                                .load(itemData.getTeamIcon())
                                .fitCenter()
                                .placeholder(R.drawable.ic_logo_loading)
                                .into(mTeamLogo);
                        mPlayerName.setText(itemData.getPlayerNameZh());
                        // Concatenating with an empty string hands setText a String; an int passed
                        // directly would be read as a string resource id.
                        mTotal.setText("" + itemData.getTotal());
                        mRank.setText("" + itemData.getRank());
                        // Both colours are set on every bind, so each rank cell ends up with a
                        // transparent background and white text whatever its rank.
                        mRank.setBackgroundColor(getResources().getColor(R.color.transparent));
                        mRank.setTextColor(getResources().getColor(R.color.white));
                    }
                };
            }
        });

        // The list view is given this wrapper, not the data adapter itself, so data changes reach
        // the screen through the wrapper.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);

        mListView.setAdapter(mMultiItemRowListAdapter);

        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4)
        );
        // A pull gesture now calls onRefresh below.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected boolean isBindEventBusHere()
    {
        // Tells the base class not to register this fragment on the event bus; onEventComming
        // accordingly does nothing.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter)
    {

    }

    @Override
    public void showLoading(String message)
    {
        if (mSwipeRefreshLayout != null)
        {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading()
    {
        if (mSwipeRefreshLayout != null)
        {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String errorMsg)
    {
        if (mSwipeRefreshLayout != null)
        {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // The spinner is stopped first, then the message goes to the base class error display; the
        // click listener passed does nothing.
        toggleShowError(true, errorMsg, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });
    }

    @Override
    protected View getLoadingTargetView()
    {
        // Hands the base class the refresh layout as the view for its loading and error display.
        return mSwipeRefreshLayout;
    }

    @Override
    protected void onFirstUserVisible()
    {

    }

    @Override
    protected void onUserVisible()
    {

    }

    @Override
    protected void onUserInvisible()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Precondition: mContext must be a PlayerRankActivity, or this cast throws ClassCastException.
     * The activity does the actual reload.
     */
    @Override
    public void onRefresh()
    {
        ((PlayerRankActivity) mContext).onRefresh();
    }

    /**
     * VISIBLE shows the header with zero padding. Any other value, GONE or INVISIBLE alike, hides
     * it and sets a negative top padding equal to its current height, e.g. a header 48 pixels tall
     * gets top padding -48.
     */
    private void setHeadViewVisibility(int visibility)
    {
        switch (visibility)
        {
            case View.VISIBLE:
                mListHeader.setVisibility(View.VISIBLE);
                mListHeader.setPadding(0, 0, 0, 0);
                break;
            default:
                mListHeader.setVisibility(View.GONE);
                mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
                break;
        }
    }

    /**
     * Refresh layout data
     */
    @Override
    public void refreshListData(int position, List responseListEntity)
    {

        if (mSwipeRefreshLayout != null)
        {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Position 0 selects the first label for the total column; every other value selects the
        // second.
        mCurrentPosition = position;

        if(mListHeader != null) {
            if(mCurrentPosition == 0) {
                ((TextView)mListHeader.findViewById(R.id.txt_total)).setText("助攻数");
            } else {
                ((TextView)mListHeader.findViewById(R.id.txt_total)).setText("间接助攻数");
            }
        }

        // A null or empty list changes nothing below, so earlier rows stay on screen, and before
        // the first non-empty result the list stays hidden.
        if (responseListEntity != null
                && !responseListEntity.isEmpty()
                && mListViewAdapter != null)
        {

            // Rows are replaced in place, not appended, so each call shows exactly the new list;
            // the notify call must follow for the list to redraw.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(responseListEntity);
            mListViewAdapter.notifyDataSetChanged();

            if (mListView != null)
            {
                // Runs after the adapter has been notified, so it sees the new rows; the list and
                // header are made visible only after it returns.
                ViewUtil.setListViewHeightBasedOnChildrenEx(mListView);

                mListView.setVisibility(View.VISIBLE);
                setHeadViewVisibility(View.VISIBLE);
            }
        }

    }

}
