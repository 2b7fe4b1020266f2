/*
 * Shows the timeline of trigger events for the current match in a list whose rows each page
 * through event images. initViewsAndEvents reads the match from the shared CurrentMatchData
 * singleton, builds the row adapter, hides the list and its scoreboard header, and creates the
 * presenter; onFirstUserVisible then asks that presenter for the first page. The presenter reports
 * back through the QtListView callbacks, which stop the refresh spinner, replace or append the
 * adapter's data, and reveal the list and header once rows arrive.
 */
package com.galrifen.qtfootball.ui.fragment.livematch;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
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
import com.galrifen.qtfootball.adapter.MatchOnlinePagerAdapter;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.match.MatchTriggerEventEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.EventListPresenter;
import com.galrifen.qtfootball.presenter.impl.match.MatchOnlineTriggerPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.ui.widget.CircleIndicator;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.view.QtListView;

/**
 * 时间轴
 */
public class MatchOnlineFragment extends BaseFragment implements QtListView<MatchTriggerEventEntity>, LoadMoreListView.OnLoadMoreListener {

    @Bind(R.id.fragment_match_online_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.listview_timeline)
    LoadMoreListView mListTimeLine;
    /**
     * Scoreboard header added above the list rows; it stays hidden until the first non-empty
     * result arrives.
     */
    private View mListHeader;
    /**
     * Set only in initViewsAndEvents, and every load request goes through it, so
     * initViewsAndEvents must run before onFirstUserVisible or onLoadMore.
     */
    private EventListPresenter<MatchTriggerEventEntity> mMatchTriggerPresenter = null;
    private ListViewDataAdapter<MatchTriggerEventEntity> mMatchEventListViewAdapter = null;
    private MultiItemRowListAdapter mEventMultiItemRowListAdapter = null;
    /**
     * Match read from CurrentMatchData; its game id is sent with each load request.
     */
    private MatchEntity mMatchEntity;


    /**
     * 初始懒加载，显示直播数据
     */
    @Override
    protected void onFirstUserVisible() {
        //加载时查询网络是否连接,没有的话，显示错误界面
        if (NetUtils.isNetworkConnected(mContext)) {
            // The first request is posted on the swipe layout and runs 200 ms later; when that
            // layout is null, no request is made.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //EVENT_REFRESH_DATA：首次加载的请求模式
                        mMatchTriggerPresenter.loadEventData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 0, false);
                    }
                }, 200);
            }
        } else {
            // Without a connection the network error view is shown; tapping it calls restore() and
            // then retries the same first-page request, with no null check or delay.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    restore();
                    mMatchTriggerPresenter.loadEventData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 0, false);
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
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        ///从单例数据中去获取当前比赛
        mMatchEntity = CurrentMatchData.getInstance().getMatchEntity();

        //设置适配器
        mMatchEventListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<MatchTriggerEventEntity>() {
            @Override
            public ViewHolderBase<MatchTriggerEventEntity> createViewHolder(int position) {
                // Each row gets its own holder, whose three view fields are filled by createView
                // and then read by showData, so createView has to run first for that holder.
                return new ViewHolderBase<MatchTriggerEventEntity>() {
                    CircleIndicator mIndicator;
                    ViewPager mViewPages;
                    TextView mlbShare;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View convertView = layoutInflater.inflate(R.layout.list_match_online_item, null);

                        //时间轴—事件图片
                        mViewPages = ButterKnife.findById(convertView, R.id.viewpager_default);

                        //时间轴—页面指示器
                        mIndicator = ButterKnife.findById(convertView, R.id.indicator_default);

                        //时间轴—分享
                        mlbShare = ButterKnife.findById(convertView, R.id.txtShare);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, MatchTriggerEventEntity itemData) {
                        // A click casts mContext to BaseActivity, so this fragment must be hosted
                        // by one, or the click throws ClassCastException.
                        mlbShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((BaseActivity) mContext).shareImage();
                            }
                        });

                        // A fresh pager adapter is built on every bind and filled with this row's
                        // entity.
                        MatchOnlinePagerAdapter adapter = new MatchOnlinePagerAdapter(3);
                        adapter.setDataSource(itemData);
                        mViewPages.setAdapter(adapter);

                        //设置页面指示器
                        mIndicator.setViewPager(mViewPages);
                        // A null or empty trigger list hides the indicator for this row.
                        if (itemData.getTriggerEventList() == null || itemData.getTriggerEventList().size() == 0) {
                            mIndicator.setVisibility(View.GONE);
                        }

                    }
                };
            }
        });

        //初始化头部
        mListHeader = LayoutInflater.from(mContext).inflate(R.layout.list_match_scoreboard_header, null);
        // The header is added before setAdapter, and both the header and the list stay GONE until
        // refreshListData gets rows.
        mListTimeLine.addHeaderView(mListHeader);
        setHeadViewVisibility(View.GONE);
        mListTimeLine.setVisibility(View.GONE);
        // Wraps the event adapter; the list is given this wrapper, not the event adapter itself.
        mEventMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mMatchEventListViewAdapter, 1, 0);
        mListTimeLine.setAdapter(mEventMultiItemRowListAdapter);
        //不加载更多
        mListTimeLine.setCanLoadMore(false);
        mMatchEventListViewAdapter.forceCreateView(true);
        mMatchTriggerPresenter = new MatchOnlineTriggerPresenterImpl(mContext, this);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_matchonline;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter msg) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showError(String errorMsg) {
        // Only the spinner is stopped; the list, the header and any rows already shown are left as
        // they are.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading(String msg) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void refreshListData(ResponseListEntity<MatchTriggerEventEntity> list) {
        // The spinner stops even when the result is empty.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A null or empty result leaves the previous rows and visibility untouched; otherwise, for
        // example, 5 old rows and 3 new ones leave exactly the 3 new ones after clear and addAll.
        if (list != null && list.getList() != null && !list.getList().isEmpty()) {
            if (mMatchEventListViewAdapter != null) {
                mMatchEventListViewAdapter.getDataList().clear();
                mMatchEventListViewAdapter.getDataList().addAll(list.getList());
                mMatchEventListViewAdapter.notifyDataSetChanged();
                if (mListTimeLine != null) {
                    mListTimeLine.setVisibility(View.VISIBLE);
                    setHeadViewVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void addMoreListData(ResponseListEntity<MatchTriggerEventEntity> list) {
        // Load-more completion is reported before the result is checked, so it happens even for an
        // empty result.
        if (mListTimeLine != null) {
            mListTimeLine.onLoadMoreComplete();
        }
        if (list != null && list.getList() != null && !list.getList().isEmpty()) {
            if (mMatchEventListViewAdapter != null) {
                // Appends without clearing, so 5 shown rows plus 3 loaded ones gives 8.
                mMatchEventListViewAdapter.getDataList().addAll(list.getList());
                mMatchEventListViewAdapter.notifyDataSetChanged();


            }
        }
    }

    @Override
    public void navigateToNewsDetail(int newsId, MatchTriggerEventEntity entity) {

    }

    //加载更多回调
    @Override
    public void onLoadMore() {
        //EVENT_LOAD_MORE_DATA：加载更多的请求模式
        mMatchTriggerPresenter.loadEventData(TAG_LOG, Constants.EVENT_LOAD_MORE_DATA, mMatchEntity.getGameId(), 0, false);
    }

    //显示或隐藏头部
    private void setHeadViewVisibility(int visibility) {
        // VISIBLE shows the header with zero padding; any other value hides it and sets its top
        // padding to minus its current height, so a 120 px header gets top padding -120.
        if (visibility == View.VISIBLE) {
            mListHeader.setVisibility(View.VISIBLE);
            mListHeader.setPadding(0, 0, 0, 0);
        } else {
            mListHeader.setVisibility(View.GONE);
            mListHeader.setPadding(0, -mListHeader.getHeight(), 0, 0);
        }
    }
}
