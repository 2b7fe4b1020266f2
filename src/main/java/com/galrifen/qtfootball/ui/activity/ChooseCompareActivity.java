package com.galrifen.qtfootball.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.TeamBaseInfoEntity;
import com.galrifen.qtfootball.bean.TeamSimpleInfoEntity;
import com.galrifen.qtfootball.presenter.impl.TeamListPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.PlayerPositionUtil;
import com.galrifen.qtfootball.view.QtListView;

import io.paperdb.Paper;

/**
 * This is a two-pane picker. The left list holds teams, and the right list holds the chosen team
 * as row 0 followed by its players. Picking a right-hand row returns RESULT_OK carrying
 * CompareType plus either TeamInfo or PlayerInfo.
 */
public class ChooseCompareActivity extends BaseActivity implements QtListView<TeamBaseInfoEntity> {

    private Logger logger = Logger.getLogger(ChooseCompareActivity.class);

    private MultiItemRowListAdapter mMainMultiItemRowListAdapter = null;
    private ListViewDataAdapter<TeamBaseInfoEntity> mMainListViewAdapter = null;

    private MultiItemRowListAdapter mSubMultiItemRowListAdapter = null;
    private ListViewDataAdapter<PlayerInfoEntity> mSubListViewAdapter = null;

    private TeamListPresenterImpl mTeamListPresenter = null;

    /**
     * A value of -1 means no row is highlighted in that list.
     */
    private int mPosition = -1;
    private int mSubPosition = -1;
    private int mCompareType = 0;
    private int mCompareRightOrLeft = 0;
    private int mAttentionType = 0;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choose_compare, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras default to 0. For mAttentionType, 1 offers the team only, 2 offers
        // players only, and any other value offers both.
        mCompareType = extras.getInt("CompareType", 0);
        mCompareRightOrLeft = extras.getInt("CompareLeftRight", 0);
        mAttentionType = extras.getInt("AttentionType", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_compare;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected android.view.View getLoadingTargetView() {
        return mLoadingLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar mBar = getSupportActionBar();
        mBar.setDisplayHomeAsUpEnabled(true);
        mBar.setDisplayShowTitleEnabled(false);
        mBar.setTitle("");

        mMainListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<TeamBaseInfoEntity>() {
            @Override
            public ViewHolderBase<TeamBaseInfoEntity> createViewHolder(int position) {
                return new ViewHolderBase<TeamBaseInfoEntity>() {

                    ImageView mIcon;
                    TextView mName;
                    TextView mNameZh;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View view = layoutInflater.inflate(R.layout.list_item_team, null);
                        mIcon = ButterKnife.findById(view, R.id.team_icon);
                        mName = ButterKnife.findById(view, R.id.team_name);
                        mNameZh = ButterKnife.findById(view, R.id.team_name_zh);
                        return view;
                    }

                    @Override
                    public void showData(int position, TeamBaseInfoEntity itemData) {
                        Glide.with(mContext)
                                .load(itemData.getLogo())
                                .fitCenter()
                                .placeholder(R.drawable.ic_logo_loading)
                                .into(mIcon);

                        mName.setText(itemData.getName());
                        mNameZh.setText(itemData.getName_zh());

                        // Only the selected row gets the gray background. The click handlers call
                        // notifyDataSetInvalidated so that every row repaints after a selection.
                        if (position != getPosition()) {
                            mCurrentView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                        } else {
                            mCurrentView.setBackgroundColor(mContext.getResources().getColor(R.color.second_gray));
                        }
                    }
                };
            }
        });

        mSubListViewAdapter = new ListViewDataAdapter<PlayerInfoEntity>(new ViewHolderCreator<PlayerInfoEntity>() {
            @Override
            public ViewHolderBase<PlayerInfoEntity> createViewHolder(final int position) {
                return new ViewHolderBase<PlayerInfoEntity>() {

                    ImageView mIcon;
                    TextView mName;
                    TextView mNameZh;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        View view;
                        // 第一行是球队本身，其余为球员
                        if (position == 0 && mAttentionType != 2) {
                            view = layoutInflater.inflate(R.layout.list_item_team, null);
                            mIcon = ButterKnife.findById(view, R.id.team_icon);
                            mName = ButterKnife.findById(view, R.id.team_name);
                            mName.setTextColor(mContext.getResources().getColor(R.color.third_gray));
                            mNameZh = ButterKnife.findById(view, R.id.team_name_zh);
                            mNameZh.setTextColor(mContext.getResources().getColor(R.color.third_gray));
                        } else {
                            view = layoutInflater.inflate(R.layout.list_item_player_for_choose, null);
                            mName = ButterKnife.findById(view, R.id.player_postion);
                            mNameZh = ButterKnife.findById(view, R.id.player_name);
                        }
                        return view;
                    }

                    @Override
                    public void showData(int position, PlayerInfoEntity itemData) {

                        // mIcon is set only by the team layout, so it tells a team row from a
                        // player row.
                        if (mIcon != null) {
                            Glide.with(mContext)
                                    .load(itemData.getPlayerIcon())
                                    .fitCenter()
                                    .placeholder(R.drawable.ic_logo_loading)
                                    .into(mIcon);
                            mName.setText(itemData.getPlayerName());
                        } else {
                            // On a player row, mName holds the position label instead of the
                            // English name.
                            mName.setText(PlayerPositionUtil.getPlayerPosition(itemData.getPosition()));
                        }
                        mNameZh.setText(itemData.getPlayerNameZh());

                        if (position != getSubPosition()) {
                            mCurrentView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                        } else {
                            mCurrentView.setBackgroundColor(mContext.getResources().getColor(R.color.second_gray));
                        }
                    }
                };
            }
        }) {
            // Every row reports itself as enabled, so all of them receive clicks.
            @Override
            public boolean isEnabled(int position) {
                // 让禁用项也可点击
                return true;
            }
        };

        /**
         * 主列表
         */
        mMainMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mMainListViewAdapter, 1, 0);
        mMainList.setAdapter(mMainMultiItemRowListAdapter);
        mMainList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setPosition(position);
                mMainListViewAdapter.notifyDataSetInvalidated();
                // The index is checked against the data size before the item is read, so clicks
                // beyond the data do nothing further.
                if (position < mMainListViewAdapter.getDataList().size()) {
                    mTeamListPresenter.onItemClickListener(position, mMainListViewAdapter.getDataList().get(position));
                }
            }
        });
        mMainListViewAdapter.forceCreateView(true);

        /**
         * 二级列表
         */
        mSubMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mSubListViewAdapter, 1, 0);
        mSubList.setAdapter(mSubMultiItemRowListAdapter);
        mSubList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mSubListViewAdapter.forceCreateView(true);
        mSubList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSubPosition(position);
                mSubListViewAdapter.notifyDataSetInvalidated();
                // Nothing is returned unless the click lands on a real data row.
                if (position < mSubListViewAdapter.getDataList().size()) {
                    PlayerInfoEntity playerInfoEntity = mSubListViewAdapter.getDataList().get(position);
                    Intent intent = new Intent();
                    // Echoes back which side of the comparison the caller asked to fill.
                    intent.putExtra("CompareLeftRight", mCompareRightOrLeft);

                    Bundle bundle = new Bundle();

                    // Row 0 is the team entry unless mAttentionType is 2. In that mode row 0 is
                    // simply the first player.
                    if (position == 0) {
                        if (mAttentionType != 2) {
                            // 要被选择的是真实的球队
                            TeamSimpleInfoEntity teamSimpleInfoEntity = new TeamSimpleInfoEntity();
                            teamSimpleInfoEntity.setTeamId(playerInfoEntity.getPlayerId());
                            teamSimpleInfoEntity.setTeamLogo(playerInfoEntity.getPlayerIcon());
                            teamSimpleInfoEntity.setTeamNameZh(playerInfoEntity.getPlayerNameZh());
                            teamSimpleInfoEntity.setTeamName(playerInfoEntity.getPlayerName());

                            // CompareType 1 means a team, 3 means a goalkeeper and 2 means any
                            // other player.
                            intent.putExtra("CompareType", 1);

                            bundle.putParcelable("TeamInfo", teamSimpleInfoEntity);
                            // The Parcelable is wrapped in a Bundle under the same key. The
                            // receiver must read the Bundle first, then the Parcelable.
                            intent.putExtra("TeamInfo", bundle);
                        } else {
                            // 要被选择的是真实的球员
                            if (playerInfoEntity.getPosition().compareToIgnoreCase("Goalkeeper") == 0) {
                                // 要被选择的是真实的门将
                                intent.putExtra("CompareType", 3);
                            } else {
                                intent.putExtra("CompareType", 2);
                            }

                            bundle.putParcelable("PlayerInfo", playerInfoEntity);
                            intent.putExtra("PlayerInfo", bundle);
                        }
                    } else {
                        // 要被选择的是真实的球员
                        if (playerInfoEntity.getPosition().compareToIgnoreCase("Goalkeeper") == 0) {
                            // 要被选择的是真实的门将
                            intent.putExtra("CompareType", 3);
                        } else {
                            intent.putExtra("CompareType", 2);
                        }

                        bundle.putParcelable("PlayerInfo", playerInfoEntity);
                        intent.putExtra("PlayerInfo", bundle);
                    }

                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        mTeamListPresenter = new TeamListPresenterImpl(mContext, this);
        // A cached list is used first, even when offline. If it has expired, the list is fetched
        // from the network instead.
        if (Paper.book("TeamInfo").exist("WithPlayer")) {
            mMainList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ResponseListEntity<TeamBaseInfoEntity> entityBase = Paper.book("TeamInfo").read("WithPlayer");
                    if (entityBase.isExpired()) {
                        // 失效，做网络请求
                        mTeamListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, "", false);
                    } else {
                        mMainListViewAdapter.getDataList().clear();
                        mMainListViewAdapter.getDataList().addAll(entityBase.getList());
                        mMainListViewAdapter.notifyDataSetChanged();
                    }
                }
            }, 200);
        } else {
            if (NetUtils.isNetworkConnected(mContext)) {
                mMainList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTeamListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, "", false);
                    }
                }, 200);
            } else {
                // With no cache and no network, the error view is shown, and tapping it retries
                // the request.
                toggleNetworkError(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTeamListPresenter.loadListData(TAG_LOG, Constants.EVENT_REFRESH_DATA, "", false);
                    }
                });
            }
        }

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Bind(R.id.mainList)
    public ListView mMainList;

    @Bind(R.id.subList)
    public ListView mSubList;

    @Bind(R.id.ll_list)
    public LinearLayout mLoadingLayout;


    /**
     * 拿到球队列表数据后缓存并刷新界面
     *
     * @param responseListEntity 带分页在内的列表球队实体对象
     */
    @Override
    public void refreshListData(ResponseListEntity<TeamBaseInfoEntity> responseListEntity) {
        // A null or empty response changes nothing. Both the cache and the shown list keep their
        // old data.
        if (responseListEntity != null &&
                responseListEntity.getList() != null &&
                !responseListEntity.getList().isEmpty() &&
                mMainListViewAdapter != null) {

            // Data read from the cache is shown directly and does not pass through here, so the
            // 10-day setting counts from the last network fetch.
            responseListEntity.setExpiredByDay(10);
            Paper.book("TeamInfo").write("WithPlayer", responseListEntity);
            // The list is replaced rather than appended, so the shown rows always match the cached
            // copy.
            mMainListViewAdapter.getDataList().clear();
            mMainListViewAdapter.getDataList().addAll(responseListEntity.getList());
            mMainListViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addMoreListData(ResponseListEntity<TeamBaseInfoEntity> responseListEntity) {
    }

    /**
     * 处理单击列表项
     *
     * @param position    列表项对应的位置
     * @param entity      用户选择的列表项实体对象
     */
    @Override
    public void navigateToNewsDetail(int position, TeamBaseInfoEntity entity) {
        // Rebuilds the right-hand list for the chosen team and moves the left highlight to that
        // row.
        setPosition(position);

        mSubListViewAdapter.getDataList().clear();

        if (mAttentionType == 1) {
            //只选择球队
            PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity();
            playerInfoEntity.setPlayerId(entity.getId());
            playerInfoEntity.setPlayerNameZh(entity.getName_zh());
            playerInfoEntity.setPlayerIcon(entity.getLogo());
            playerInfoEntity.setPlayerName(entity.getName());
            // The team is wrapped as a PlayerInfoEntity at index 0, so the right-hand adapter
            // holds one item type.
            mSubListViewAdapter.getDataList().add(0, playerInfoEntity);
        } else if (mAttentionType == 2) {
            //只选择球员
            mSubListViewAdapter.getDataList().addAll(entity.getPlayList());
        } else {
            //什么都可以选
            PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity();
            playerInfoEntity.setPlayerId(entity.getId());
            playerInfoEntity.setPlayerNameZh(entity.getName_zh());
            playerInfoEntity.setPlayerIcon(entity.getLogo());
            playerInfoEntity.setPlayerName(entity.getName());
            mSubListViewAdapter.getDataList().add(0, playerInfoEntity);
            mSubListViewAdapter.getDataList().addAll(entity.getPlayList());
        }

        mSubListViewAdapter.notifyDataSetChanged();
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public int getSubPosition() {
        return mSubPosition;
    }

    public void setSubPosition(int mPosition) {
        this.mSubPosition = mPosition;
    }
}
