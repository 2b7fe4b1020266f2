/*
 * Shows football matches in one list that switches between three groupings (position 0, 1, and any
 * other value), with pages fetched through a MatchesListPresenter. onFirstUserVisible creates the
 * presenter and calls onRefresh; refresh and load-more each post a delayed loadListDatabyPage
 * call, and results come back through refreshListData or addMoreListData. Each response is sorted
 * by match status into three insertion-ordered maps keyed by game id, and notifyDataChanged copies
 * the current position's map into the adapter. Tab switches only re-render from those maps, and
 * each row's status text, icon and score layout depend on mCurrentPosition and the match's status.
 */
package com.galrifen.qtfootball.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.common.OnCommonPageSelectedListener;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.MatchesListPresenter;
import com.galrifen.qtfootball.presenter.impl.MatchesListPresenterImpl;
import com.galrifen.qtfootball.ui.activity.MatchActivity;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.utils.DateUtil;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.view.QtListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements QtListView so the presenter can call back with data, errors and navigation,
 * OnCommonPageSelectedListener for tab switches, and the load-more and pull-refresh listeners that
 * drive paging.
 */
public class MatchListFragment extends BaseFragment implements QtListView<MatchEntity>,
        OnCommonPageSelectedListener, LoadMoreListView.OnLoadMoreListener, PullRefreshLayout.OnRefreshListener {
    //Common view
    @Bind(R.id.fragment_matchs_list_swipe_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.fragment_matchs_list_list_view)
    LoadMoreListView mListView;
    //data
    private String mCurrentMatchCategory = null;
    /**
     * Selected grouping: 0 shows mPlayingMatches, 1 shows mFinishedMatches and any other value
     * shows mNotPlayMatches. It also picks the row layout in showData and is sent to the presenter
     * as the category string.
     */
    private int mCurrentPosition = 0;
    /**
     * Page for load-more requests; it is reset to 1 only by onRefresh and onFirstUserVisible.
     */
    private int mCurrentPage = 1;

    //matches presenter
    private MatchesListPresenter mMatchsListPresenter = null;
    //Item action adapter
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    //Base adapter
    private ListViewDataAdapter<MatchEntity> mListViewAdapter = null;

    /**
     * A repeated game id replaces the stored entity but keeps its first insertion place, so
     * re-fetched matches do not reorder. Every response fills all three maps, not only the map of
     * the current tab.
     */
    private Map<String, MatchEntity> mPlayingMatches = new LinkedHashMap();
    private Map<String, MatchEntity> mNotPlayMatches = new LinkedHashMap();
    private Map<String, MatchEntity> mFinishedMatches = new LinkedHashMap();

    @Override
    protected void onFirstUserVisible() {
        // The presenter is created here, so onRefresh and onLoadMore must not run their posted
        // requests before the first visible call.
        mCurrentPage = 1;
        //Create matchs list presenter
        mMatchsListPresenter = new MatchesListPresenterImpl(mContext, this);
        //load data from cloud
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            // Without a network nothing is requested until the error view is clicked; the click
            // calls restore and then onRefresh.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore();
                    onRefresh();
                }
            });
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void showLoading(String message) {
        // The field can be null once unbind has cleared it, so presenter callbacks check it before
        // touching the spinner.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The initial category is the first entry of live_game_list, pairing with position 0.
        mCurrentMatchCategory = getResources().getStringArray(R.array.live_game_list)[0];
        mCurrentPosition = 0;
        // Each row holder caches its subviews in createView and fills them for each item in
        // showData.
        mListViewAdapter = new ListViewDataAdapter(new ViewHolderCreator<MatchEntity>() {
            @Override
            public ViewHolderBase<MatchEntity> createViewHolder(final int position) {
                return new ViewHolderBase<MatchEntity>() {

                    TextView mTeam1Name;
                    ImageView mTeam1Icon;
                    TextView mTeam2Name;
                    ImageView mTeam2Icon;
                    TextView mMatchTime;
                    TextView mHomeScore;
                    TextView mMatchFlag;
                    TextView mAwayScore;
                    TextView mMatchStatus;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int postion) {
                        final View convertView = layoutInflater.inflate(R.layout.list_item_matches, null);
                        mTeam1Name = ButterKnife.findById(convertView, R.id.match_team1_name);
                        mTeam1Icon = ButterKnife.findById(convertView, R.id.match_team1_icon);
                        mTeam2Name = ButterKnife.findById(convertView, R.id.match_team2_name);
                        mTeam2Icon = ButterKnife.findById(convertView, R.id.match_team2_icon);
                        mMatchTime = ButterKnife.findById(convertView, R.id.txtMatchTime);
                        mHomeScore = ButterKnife.findById(convertView, R.id.txtHomeScore);
                        mMatchFlag = ButterKnife.findById(convertView, R.id.txtMatchFlag);
                        mAwayScore = ButterKnife.findById(convertView, R.id.txtAwayScore);
                        mMatchStatus = ButterKnife.findById(convertView, R.id.txtMatchStatus);
                        return convertView;
                    }

                    @Override
                    public void showData(final int position, MatchEntity itemData) {
                        Drawable btnDrawable = null;
                        // Status text starts as the not-played string. Each branch may replace it
                        // and pick a drawable, and a drawable left null falls back to the
                        // not-playing icon further down.
                        String statusStrTmp = mContext.getResources().getString(R.string.frame_match_status_noplay);
                        // Position 1 shows the finished text and icon, both scores and a ':'
                        // between them.
                        if(mCurrentPosition == 1){
                            //完赛 比分
                            statusStrTmp = mContext.getResources().getString(R.string.frame_match_status_finished);
                            btnDrawable = mContext.getResources().getDrawable(R.drawable.ic_match_finished);
                            mHomeScore.setText(itemData.getHomeScore());
                            mAwayScore.setText(itemData.getAwayScore());
                            mMatchFlag.setText(":");
                        }else if(mCurrentPosition == 2){
                            //赛程  -
                            btnDrawable = mContext.getResources().getDrawable(R.drawable.ic_match_not_playing);
                            // Position 2 blanks both scores, shows VS and keeps the default
                            // not-played text.
                            mHomeScore.setText("");
                            mAwayScore.setText("");
                            mMatchFlag.setText("VS");
                        }else if(mCurrentPosition == 0) {
                            //直播 比分
                            if(1 == itemData.getMatchStatus().intValue()){
                                // In position 0, status 1 gives lineup, 2 the playing text
                                // formatted with getMatchingTime, 3 halftime, and 5 abort. Status
                                // 4 gives the playing text plus the pause suffix with the abort
                                // icon. Any other status keeps the default text and the fallback
                                // icon, and intValue needs a non-null status.
                                statusStrTmp = mContext.getResources().getString(R.string.frame_match_status_lineup);
                                btnDrawable = mContext.getResources().getDrawable(R.drawable.ic_match_lineup);
                            }else if(2 == itemData.getMatchStatus().intValue()){
                                statusStrTmp = String.format(mContext.getResources().getString(R.string.frame_match_status_playing),itemData.getMatchingTime());
                                btnDrawable = mContext.getResources().getDrawable(R.drawable.ic_match_playing);
                            }else if(3 == itemData.getMatchStatus().intValue()){
                                statusStrTmp = mContext.getResources().getString(R.string.frame_match_status_halftime);
                                btnDrawable = mContext.getResources().getDrawable(R.drawable.ic_match_halftime);
                            }else if(5 == itemData.getMatchStatus().intValue()){
                                statusStrTmp = mContext.getResources().getString(R.string.frame_match_status_abort);
                                btnDrawable = mContext.getResources().getDrawable(R.drawable.ic_match_abort);
                            }else if(4 == itemData.getMatchStatus().intValue()){
                                statusStrTmp = String.format(mContext.getResources().getString(R.string.frame_match_status_playing),itemData.getMatchingTime())
                                        + mContext.getResources().getString(R.string.frame_match_status_pause);
                                btnDrawable = mContext.getResources().getDrawable(R.drawable.ic_match_abort);
                            }
                            // Scores are written for every status in position 0, while the flag
                            // text is left as it is.
                            mHomeScore.setText(itemData.getHomeScore());
                            mAwayScore.setText(itemData.getAwayScore());
                        }

                        if(btnDrawable == null){
                            btnDrawable = mContext.getResources().getDrawable(R.drawable.ic_match_not_playing);
                        }
                        ViewCompat.setBackground(mMatchStatus, btnDrawable);
                        mMatchStatus.setText(statusStrTmp);
                        mTeam1Name.setText(itemData.getHomeTeamNameZh());
                        mTeam2Name.setText(itemData.getAwayTeamNameZh());
                        int round = itemData.getMatchRound();
                        // The date string is parsed with yyyy-MM-dd HH:mm:ss and reformatted as
                        // month, day and time. It is prefixed with the round, so round 3 gives 第3轮
                        // followed by the formatted time.
                        Date time = DateUtil.stringtoDate(itemData.getMatchDate(), "yyyy-MM-dd HH:mm:ss");
                        String strTime = DateUtil.dateToString(time, "MM月dd日 HH:mm");
                        mMatchTime.setText("第" + round + "轮 "+ strTime);
                        // Each team icon shows the loading placeholder until Glide delivers the
                        // image, scaled with fitCenter.
                        Glide.with((Context) mContext)
                                .load(itemData.getHomeTeamIcon())
                                .fitCenter()
                                .placeholder(R.drawable.ic_logo_loading)
                                .into(mTeam1Icon);
                        Glide.with((Context) mContext)
                                .load(itemData.getAwayTeamIcon())
                                .fitCenter()
                                .placeholder(R.drawable.ic_logo_loading)
                                .into(mTeam2Icon);

                        // The listener is set again on every showData so the captured position
                        // matches this bind. The bounds check covers a data list that
                        // notifyDataChanged has since replaced or shortened.
                        mCurrentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListViewAdapter != null &&
                                        position >= 0 && position < mListViewAdapter.getDataList().size()) {
                                    // The presenter receives both the position and the entity at
                                    // that index in the adapter's current list.
                                    mMatchsListPresenter.onItemClickListener(position, mListViewAdapter.getDataList().get(position));
                                }
                            }
                        });
                    }
                };
            }
        });
        //Create multi item row list adapter
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mListViewAdapter, 1, 0);
        // The list shows the multi-row wrapper around mListViewAdapter, and scrolling to the end
        // calls onLoadMore on this fragment.
        mListView.setAdapter(mMultiItemRowListAdapter);
        mListView.setOnLoadMoreListener(this);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1),
                getResources().getColor(R.color.gplus_color_2),
                getResources().getColor(R.color.gplus_color_3),
                getResources().getColor(R.color.gplus_color_4));
        // A pull gesture calls onRefresh, which restarts from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_matchs_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onPageSelected(int position, String data) {
        // No request is made here. The list is rebuilt from whatever earlier responses put into
        // the newly selected map, which may be empty.
        mCurrentMatchCategory = data;
        mCurrentPosition = position;
        notifyDataChanged();
    }

    @Override
    public void showError(String msg) {
        // Stops the spinner before showing the error; the error view's click restores and
        // refreshes like the network-error path.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restore();
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh always starts over at page 1.
        mCurrentPage = 1;
        if (mSwipeRefreshLayout != null) {
            // Load-more is enabled again because an earlier empty page may have disabled it.
            mListView.setCanLoadMore(true);
            // The request is sent 200 ms later, so mCurrentPosition is read when the runnable
            // runs, not when onRefresh is called.
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The position goes out as a string, for example "1" for the finished
                    // grouping. Refresh passes page 1 with false, while load-more passes
                    // mCurrentPage with true.
                    mMatchsListPresenter.loadListDatabyPage(TAG_LOG, Constants.EVENT_REFRESH_DATA, "" + mCurrentPosition, 1, false);
                }
            }, 200);
        }
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; after a refresh at page 1, the first load-more
        // asks for page 2.
        mCurrentPage++;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMatchsListPresenter.loadListDatabyPage(TAG_LOG, Constants.EVENT_LOAD_MORE_DATA, "" + mCurrentPosition, mCurrentPage, true);
                }
            }, 200);
        }
    }

    @Override
    public void refreshListData(ResponseListEntity<MatchEntity> listVo) {
        // The spinner stops even when the response is null, so a failed refresh does not leave it
        // spinning.
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A null response or list leaves the maps and the adapter unchanged.
        if (listVo != null && listVo.getList() != null && mListViewAdapter != null) {
            // Only the current position's map is emptied. Matches no longer returned drop out of
            // this tab, while the other two maps keep old entries and gain any new ones.
            if(mCurrentPosition == 0){
                mPlayingMatches.clear();
            }else if(mCurrentPosition == 1){
                mFinishedMatches.clear();
            }else{
                mNotPlayMatches.clear();
            }
            for(MatchEntity matchInfo : listVo.getList()) {
                // Status 0 goes to mNotPlayMatches, 6 to mFinishedMatches and any other value to
                // mPlayingMatches. The comparison unboxes getMatchStatus, so the status must be
                // non-null.
                if(matchInfo.getMatchStatus() == 0) {
                    mNotPlayMatches.put(matchInfo.getGameId(), matchInfo);
                }else if(matchInfo.getMatchStatus() == 6) {
                    mFinishedMatches.put(matchInfo.getGameId(), matchInfo);
                }else{
                    mPlayingMatches.put(matchInfo.getGameId(), matchInfo);
                }
            }

            notifyDataChanged();
        }
    }

    private void notifyDataChanged() {
            // Values are copied in the map's insertion order, so rows keep the order in which game
            // ids were first seen.
            List<MatchEntity> matchesTmp = new ArrayList();
            Map<String, MatchEntity> curMatches;
            if(mCurrentPosition == 0){
                curMatches = mPlayingMatches;
            }else if(mCurrentPosition == 1){
                curMatches = mFinishedMatches;
            }else{
                curMatches = mNotPlayMatches;
            }

            for(String key : curMatches.keySet()) {
                matchesTmp.add(curMatches.get(key));
            }
            // The adapter's own list is cleared and refilled in place, which needs
            // mListViewAdapter built by initViewsAndEvents; onPageSelected calls this with no null
            // check.
            mListViewAdapter.getDataList().clear();
            mListViewAdapter.getDataList().addAll(matchesTmp);
            mListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void addMoreListData(ResponseListEntity<MatchEntity> listVo) {
        if (mListView != null) {
            // Load-more is marked complete first, so the list's load-more state is reset even for
            // a null or empty response.
            mListView.onLoadMoreComplete();
        }
        if (listVo != null && listVo.getList() != null) {
            if(mListViewAdapter != null) {
                // Pages are merged into the maps without clearing; an id already present keeps its
                // place and gets the newer entity.
                for (MatchEntity matchInfo : listVo.getList()) {
                    if (matchInfo.getMatchStatus() == 0) {
                        mNotPlayMatches.put(matchInfo.getGameId(), matchInfo);
                    } else if (matchInfo.getMatchStatus() == 6) {
                        mFinishedMatches.put(matchInfo.getGameId(), matchInfo);
                    } else {
                        mPlayingMatches.put(matchInfo.getGameId(), matchInfo);
                    }
                }

                notifyDataChanged();
            }

            // A page with no items stops further load-more until the next refresh, while any item
            // keeps it on. A null response leaves the setting unchanged.
            if (mListView != null && listVo.getList().size() > 0) {
                logger.i("addMoreListData true== + " + listVo.getList().size());
                mListView.setCanLoadMore(true);
            } else if (mListView != null) {
                logger.i("addMoreListData false== + " + listVo.getList().size());
                mListView.setCanLoadMore(false);
            }
        }
    }

    @Override
    public void navigateToNewsDetail(int position, MatchEntity matchInfo) {
        // The entity is stored in the shared CurrentMatchData instance before MatchActivity
        // starts, so that screen can obtain it from there rather than from this list.
        CurrentMatchData.getInstance().setMatchEntity(matchInfo);
        readyGo(MatchActivity.class);
    }
}
