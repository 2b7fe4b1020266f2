/*
 * Shows a match's event timeline: a pull-refresh layout wraps a load-more list whose rows put each
 * event on the home or away side, with an icon chosen by the event's type id. initViewsAndEvents
 * builds the adapter chain, header and footer, reads the current match from the CurrentMatchData
 * singleton and creates the presenter. onFirstUserVisible, onRefresh and onLoadMore then post a
 * 200 ms delayed request for the game id to that presenter. The QtListView callbacks start or stop
 * the spinners and replace the adapter's data. The list, header and footer stay hidden until
 * refreshListData gets a non-empty list.
 */
package com.galrifen.qtfootball.ui.fragment.livematch;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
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
import com.galrifen.qtfootball.bean.match.MatchEventBaseEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.CommonPresenter;
import com.galrifen.qtfootball.presenter.impl.match.MatchScoreBoardPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.view.QtListView;

/**
 *  记分板的碎片界面
 */

public class MatchScoreboardFragment extends BaseFragment implements QtListView<MatchEventBaseEntity>, LoadMoreListView.OnLoadMoreListener,
        PullRefreshLayout.OnRefreshListener{


    /**
     * Created in initViewsAndEvents. Every posted load runnable uses it without a null check, so
     * initViewsAndEvents must run before any of those runnables fire.
     */
    private CommonPresenter mMatchScoreBoardPresenter = null;

    @Bind(R.id.listview_timeline)
    LoadMoreListView mListTimeLine;

    /**
     * Holds the event rows. The list view never sees it directly: it is wrapped by
     * mEventMultiItemRowListAdapter, and that wrapper is what setAdapter receives.
     */
    private  ListViewDataAdapter<MatchEventBaseEntity> mMatchEventListViewAdapter = null;

    private MultiItemRowListAdapter mEventMultiItemRowListAdapter = null;

    /**
     * Inflated once in initViewsAndEvents. setHeadViewVisibility always shows or hides these two
     * views together.
     */
    private View mListHeader;
    private View mListFooter;

    // 当前比赛
    private MatchEntity mMatchEntity;

    // 主场队id
    private int mHomeId;
    // 客场id
    private int mAwayId;


    @Bind(R.id.fragment_match_scoreboard_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;


    /**
     * With a network it posts a refresh load on the pull-refresh layout. If that layout is null,
     * nothing is loaded. Without a network it shows the error view, whose click retries through
     * onRefresh.
     */
    @Override
    protected void onFirstUserVisible() {

        if (NetUtils.isNetworkConnected(mContext)) {
            if(mSwipeRefreshLayout != null) {
                // The request runs 200 ms later on the layout's queue, and the presenter must
                // already exist from initViewsAndEvents. It uses the same request code
                // (EVENT_REFRESH_DATA) as onRefresh.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // mMatchEntity comes from initViewsAndEvents, so this line also needs that
                        // method to have run first.
                        mMatchScoreBoardPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), false);
                    }
                }, 200);

            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // restore() runs before onRefresh(), so the error state is cleared before the
                    // retry is posted.
                    restore();
                    onRefresh();
                }
            });
        }
    }

    @Override
    protected void onUserVisible() {}

    @Override
    protected void onUserInvisible() {}

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {

        // The creator returns a new anonymous holder on each call. Each holder keeps its own
        // references to the child views of the row it inflated.
        mMatchEventListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<MatchEventBaseEntity>() {

            @Override
            public ViewHolderBase<MatchEventBaseEntity> createViewHolder(int position) {
                return new ViewHolderBase<MatchEventBaseEntity>() {

                    // Set in createView and read in showData. showData depends on createView
                    // having filled them for the same holder.
                    ImageView mHomeEventImageView;
                    ImageView mAwayEventImageView;
                    TextView mAwayEventDes;
                    TextView mHomeEventDes;
                    TextView mHomeEventDesEx;
                    TextView mAwayEventDesEx;
                    TextView mTimeLine;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        // Inflated with a null parent, so the row layout is not attached here.
                        View convertView = layoutInflater.inflate(R.layout.list_match_scoreboard_event_item, null);
                        mHomeEventDes = ButterKnife.findById(convertView, R.id.txtHomeEventDes);
                        mHomeEventDesEx = ButterKnife.findById(convertView, R.id.txtHomeEventDesEx);
                        mHomeEventImageView = ButterKnife.findById(convertView, R.id.imageHomeEventType);
                        mAwayEventImageView = ButterKnife.findById(convertView, R.id.imageAwayEventType);
                        mAwayEventDes = ButterKnife.findById(convertView, R.id.txtAwayEventDes);
                        mAwayEventDesEx = ButterKnife.findById(convertView, R.id.txtAwayEventDesEx);
                        mTimeLine = ButterKnife.findById(convertView, R.id.txtTime);
                        return convertView;
                    }

                    // Fills one row. It writes the minute, picks the side by team id, then sets
                    // that side's icon from the event type. Only the chosen side's main text is
                    // written, and the other side's text and icon are set INVISIBLE.
                    @Override
                    public void showData(int position, MatchEventBaseEntity itemData) {


                        // Concatenating with "" turns the minute into text, so 45 becomes "45".
                        mTimeLine.setText(itemData.getMin() + "");

                        // Only an exact match with mHomeId selects the home side; any other team
                        // id, including an unknown one, lands on the away side. With mHomeId 12,
                        // an event for team 12 goes left; one for team 30 goes right.
                        if (itemData.getTeamId() == mHomeId) {
                            mAwayEventDes.setVisibility(View.INVISIBLE);
                            mAwayEventImageView.setVisibility(View.INVISIBLE);
                            mHomeEventDes.setText(itemData.getPlayer_name_zh());
                        } else {
                            mHomeEventDes.setVisibility(View.INVISIBLE);
                            mHomeEventImageView.setVisibility(View.INVISIBLE);
                            mAwayEventDes.setText(itemData.getPlayer_name_zh());
                        }

                        // Integer.parseInt throws NumberFormatException if the type id is null or
                        // not a number, which would abort the row.
                        int nTypeId = Integer.parseInt(itemData.getType_id());

                        // Each listed id sets a drawable as the chosen side's icon background. An
                        // id not listed falls to default and leaves the icon as it was.
                        switch (nTypeId) {
                            // 进球
                            case 3:
                                // The same resId then goes to whichever side the team check
                                // picked.
                                int resId = R.drawable.ic_match_player_1st_goal;
                                if (itemData.getTeamId() == mHomeId) {
                                    ViewCompat.setBackground(mHomeEventImageView, mContext.getResources().getDrawable(resId));
                                } else {
                                    ViewCompat.setBackground(mAwayEventImageView, mContext.getResources().getDrawable(resId));
                                }

                                break;
                            // Yellow Card
                            case 15:
                                if (itemData.getTeamId() == mHomeId) {
                                    ViewCompat.setBackground(mHomeEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_yellowcard));

                                } else {
                                    ViewCompat.setBackground(mAwayEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_yellowcard));

                                }
                                break;

                            //RedCard,red
                            case 25:
                                if (itemData.getTeamId() == mHomeId) {
                                    ViewCompat.setBackground(mHomeEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_redcard));

                                } else {
                                    ViewCompat.setBackground(mAwayEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_redcard));
                                }
                                break;

                            // 换人
                            case 35:

                                // For this case the main text is overwritten with the incoming
                                // player's name. The extra text line is made visible and shows the
                                // outgoing player, and no other case touches the extra text views.
                                if (itemData.getTeamId() == mHomeId) {
                                    ViewCompat.setBackground(mHomeEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_change));

                                    mHomeEventDes.setText(itemData.getPlayer_on_name());
                                    mHomeEventDesEx.setVisibility(View.VISIBLE);
                                    mHomeEventDesEx.setText(itemData.getPlayer_off_name());
                                } else {
                                    ViewCompat.setBackground(mAwayEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_change));
                                    mAwayEventDes.setText(itemData.getPlayer_on_name());
                                    mAwayEventDesEx.setVisibility(View.VISIBLE);
                                    mAwayEventDesEx.setText(itemData.getPlayer_off_name());
                                }


                                break;
                            // 2nd Yellow Card
                            case 36:

                                if (itemData.getTeamId() == mHomeId) {
                                    ViewCompat.setBackground(mHomeEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_2yellowcard));

                                } else {
                                    ViewCompat.setBackground(mAwayEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_2yellowcard));

                                }
                                break;


                            // 3rd Goal
                            case 41:
                                if (itemData.getTeamId() == mHomeId) {
                                    ViewCompat.setBackground(mHomeEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_3rd_goal));

                                } else {
                                    ViewCompat.setBackground(mAwayEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_3rd_goal));

                                }
                                break;

                            // 2nd Goal
                            case 54:
                                if (itemData.getTeamId() == mHomeId) {
                                    ViewCompat.setBackground(mHomeEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_2nd_goal));

                                } else {
                                    ViewCompat.setBackground(mAwayEventImageView, mContext.getResources().getDrawable(R.drawable.ic_match_player_2nd_goal));

                                }
                                break;

                            default:
                                break;

                        }

                    }
                };
            }
        });

        // Pull-to-refresh gestures call back into onRefresh on this fragment.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_match_scoreboard_header, null);
        mListFooter = LayoutInflater.from(mContext).inflate(R.layout.list_match_scoreboard_footer, null);

        // The footer and header are inflated without a parent and attached to the list here. They
        // are later shown or hidden through setHeadViewVisibility.
        mListTimeLine.addFooterView(mListFooter);
        mListTimeLine.addHeaderView(mListHeader);

        // The header and footer are hidden until data arrives. The GONE branch also shifts the
        // header up by its current height.
        setHeadViewVisibility(View.GONE);

        // refreshListData makes the list visible again after its first non-empty result.
        mListTimeLine.setVisibility(View.GONE);
        // Load-more events from the list go to onLoadMore.
        mEventMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mMatchEventListViewAdapter, 1, 0);
        mListTimeLine.setAdapter(mEventMultiItemRowListAdapter);
        mListTimeLine.setOnLoadMoreListener(this);

        mMatchEventListViewAdapter.forceCreateView(true);

        // The presenter receives this fragment as its list view.
        mMatchScoreBoardPresenter = new MatchScoreBoardPresenterImpl(mContext, this);
        // The match entity is read once here, so later loads use this game id and these team ids.
        mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();
        // parseInt throws if a team id is not numeric. mHomeId must be set before any row is
        // shown, because showData compares every event against it.
        mHomeId = Integer.parseInt(mMatchEntity.getHomeTeamId());
        mAwayId = Integer.parseInt(mMatchEntity.getAwayTeamId());

        // 比赛已结束
        if(mMatchEntity.getMatchStatus().intValue() == 6){
            mListTimeLine.setCanLoadMore(false);
            mListTimeLine.removeFooterView();
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_matchscroeboard;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Only the refresh spinner is stopped. The rows and visibility already on screen stay as they
     * are.
     */
    @Override
    public void showError(String msg) {

        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }


    @Override
    public void showLoading(String msg) {
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

    }

    /**
     * Stops the spinner first, so it also stops when the response is discarded. A null response, a
     * null list or an empty list returns early and keeps the previous rows. For example, a refresh
     * with 0 events leaves the old timeline, or the hidden list, untouched.
     */
    @Override
    public void refreshListData(ResponseListEntity<MatchEventBaseEntity> responseListEntity) {

        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if(responseListEntity == null) {
            return;
        }

        if(responseListEntity.getList() == null) {
            return;
        }

        if(responseListEntity.getList().isEmpty()) {
            return;
        }

        if(mMatchEventListViewAdapter != null) {

            // The backing list is changed in place and replaced, not appended to. The adapter is
            // only told about the change inside the posted runnable.
            mMatchEventListViewAdapter.getDataList().clear();
            mMatchEventListViewAdapter.getDataList().addAll(responseListEntity.getList());

            if(mListTimeLine != null) {

                // The notify and the reveal run 100 ms later on the list's queue.
                mListTimeLine.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMatchEventListViewAdapter.notifyDataSetChanged();

                        // Checked again because the runnable runs after a delay. By then unbind
                        // may have set the field to null.
                        if (mListTimeLine != null) {
                            mListTimeLine.setVisibility(View.VISIBLE);
                            setHeadViewVisibility(View.VISIBLE);
                        }
                    }
                }, 100);
            }
        }

    }


    /**
     * Ends the load-more indicator before anything else. A null or empty result turns off further
     * load-more. Otherwise the rows are replaced by the response, like refreshListData but with no
     * delay and no change to visibility.
     */
    @Override
    public void addMoreListData(ResponseListEntity<MatchEventBaseEntity> responseListEntity) {

        if(mListTimeLine != null) {
            mListTimeLine.onLoadMoreComplete();
        }

        if(responseListEntity == null || responseListEntity.getList() == null
                || responseListEntity.getList().isEmpty()) {

            if(mListTimeLine != null) {
                mListTimeLine.setCanLoadMore(false);
            }

            return;
        }

        if(mMatchEventListViewAdapter != null) {
            // The current rows are cleared before the response is added, so the list then holds
            // only this page.
            mMatchEventListViewAdapter.getDataList().clear();
            mMatchEventListViewAdapter.getDataList().addAll(responseListEntity.getList());
            mMatchEventListViewAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void navigateToNewsDetail(int newsId, MatchEventBaseEntity matchEventBaseEntity) {

    }

    /**
     * Posts a load with the load-more code after 200 ms. If the pull-refresh layout is null, no
     * request is made.
     */
    @Override
    public void onLoadMore() {
        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Load-more uses request code EVENT_LOAD_MORE_DATA, and refresh uses
                    // EVENT_REFRESH_DATA. Both pass the game id and false.
                    mMatchScoreBoardPresenter.loadListData(TAG_LOG, Constants.EVENT_LOAD_MORE_DATA, mMatchEntity.getGameId(), false);
                }
            }, 200);

        }

    }


    /**
     * Any value other than View.VISIBLE takes the hiding branch. Showing also resets the header
     * padding to zero, and, for status 6, sets the footer's img_over background.
     */
    private void setHeadViewVisibility(int visibility)
    {
        if(visibility == View.VISIBLE) {

            mListHeader.setVisibility(View.VISIBLE);
            mListFooter.setVisibility(View.VISIBLE);
            if(mMatchEntity.getMatchStatus().intValue() == 6) {

                View imgOver = mListFooter.findViewById(R.id.img_over);

                // getResources() needs the fragment to be attached. img_over is looked up inside
                // the footer each time this branch runs.
                ViewCompat.setBackground(imgOver, getResources().getDrawable(R.drawable.ic_match_over));
            }

            mListHeader.setPadding(0, 0, 0, 0);

        }
        else {
            mListHeader.setVisibility(View.GONE);
            mListFooter.setVisibility(View.GONE);
            // A negative top padding equal to the header's measured height pulls the header up out
            // of view. For a 120 px header the top padding becomes -120; a header with no layout
            // yet gets 0.
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }

    }


    /**
     * Uses the same request code and game id as the first load, after the same 200 ms delay. It is
     * also the retry path from the network error view.
     */
    @Override
    public void onRefresh() {

        if(mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMatchScoreBoardPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), false);

                }
            }, 200);
        }

    }

}
