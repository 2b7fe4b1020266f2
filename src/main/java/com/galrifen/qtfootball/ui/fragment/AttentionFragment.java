/*
 * Shows the players and teams a user follows as two four-slot image rows, kept in the local Paper
 * book "Attention" under the keys "Team" and "Player". Each time the fragment becomes visible,
 * loadAttionList reads both lists and builds a new AttentionAdapter over them. Empty slots open
 * ChooseCompareActivity, and the pick comes back through onActivityResult, which appends it and
 * writes the whole list back to the book. Delete buttons remove an entry, write the list back and
 * rebind. A login button and the list presenter drive the pull-to-refresh spinner, which
 * showLoading, showError and refreshListData start and stop.
 */
package com.galrifen.qtfootball.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.widget.PullRefreshLayout;
import com.bumptech.glide.Glide;
import com.github.obsessive.library.eventbus.EventCenter;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.api.ApiConstants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.AttentionEntity;
import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.TeamSimpleInfoEntity;
import com.galrifen.qtfootball.bean.UserEntity;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.presenter.impl.AttentionListPresenterImpl;
import com.galrifen.qtfootball.ui.activity.ChooseCompareActivity;
import com.galrifen.qtfootball.ui.activity.LoginActivity;
import com.galrifen.qtfootball.ui.activity.player.PlayerInfoActivity;
import com.galrifen.qtfootball.ui.activity.team.TeamInfoActivity;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.utils.ViewCompat;
import com.galrifen.qtfootball.view.QtListView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's list view and as the refresh listener of the pull layout, so both the
 * presenter and onRefresh report back through these callbacks.
 */
public class AttentionFragment extends BaseFragment implements QtListView<AttentionEntity> ,
        PullRefreshLayout.OnRefreshListener {

    /**
     * These view-type values match getItemViewType's position%2, so rows 0 and 2 are titles and
     * rows 1 and 3 are image rows.
     */
    private static final int ATTENTION_TITLE = 0;
    private static final int ATTENTION_IMAGE_LIST = 1;

    /**
     * The view binder fills these fields. mAttentionLogin holds the followed list, and
     * mAttentionNoLogin holds the prompt with the login button.
     */
    @Bind(R.id.attention_team) RecyclerView mAttionTeamRecyclerView;
    @Bind(R.id.fragment_attention_swipe_layout) PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.attention_login) LinearLayout mAttentionLogin;
    @Bind(R.id.attention_nologin) RelativeLayout mAttentionNoLogin;
    @Bind(R.id.btn_tologin) Button mBtn2Login;

    private RecyclerView.LayoutManager mLayoutTeamManager;
    /**
     * Created at the end of initViewsAndEvents. onRefresh and the error retry both go through it.
     */
    private ListPresenter<AttentionEntity> mAttentionListPresenter = null;
    /**
     * Replaced by a new adapter on every loadAttionList call. onActivityResult and the delete
     * handlers work on whichever instance is current.
     */
    private AttentionAdapter mTeamAdapter = null;

    /**
     * Set when the login screen is launched and cleared on the first successful login result, so
     * only a login started from this fragment triggers onRefresh.
     */
    private boolean mNeedRefresh = false;

    public AttentionFragment() {
    }


    /**
     * Does nothing, because initViewsLogin already loads the stored lists during setup.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * Reloads both lists from storage on every return to view, so entries written to the
     * "Attention" book while the fragment was hidden appear.
     */
    @Override
    protected void onUserVisible() {
        logger.i("onUserVisible");
        initWhoShow();

        loadAttionList();
    }

    @Override
    protected void onUserInvisible() {
        logger.i("onUserInvisible");
    }

    /**
     * Hands the pull layout to the base class as the view it covers with loading and error states.
     */
    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    /**
     * The presenter is created last, after both view groups are set up and the first stored load
     * has run.
     */
    @Override
    protected void initViewsAndEvents() {
        initWhoShow();
        initViewsLogin();
        initViewsNoLogin();
        mAttentionListPresenter = new AttentionListPresenterImpl(mContext,this);

    }

    /**
     * Always shows the followed list and hides the login prompt, whatever the login state. Only
     * onActivityResult chooses by UserEntity's login state.
     */
    private void initWhoShow() {
            mAttentionLogin.setVisibility(View.VISIBLE);
            mAttentionNoLogin.setVisibility(View.GONE);
    }

    /**
     * The adapter is attached by loadAttionList before the layout manager is set. The RecyclerView
     * lays nothing out until both are present.
     */
    private void initViewsLogin() {
        mAttionTeamRecyclerView.setHasFixedSize(true);
        mLayoutTeamManager = new LinearLayoutManager(mContext);

        loadAttionList();

        mAttionTeamRecyclerView.setLayoutManager(mLayoutTeamManager);
        // Turns off the pull gesture, so the spinner only moves through showLoading, showError and
        // refreshListData.
        mSwipeRefreshLayout.setEnabled(false);

    }

    /**
     * Builds a fresh adapter from storage instead of updating the old one, so any in-memory
     * changes not yet written to the book are dropped.
     */
    private void loadAttionList(){
        List<TeamSimpleInfoEntity> teamList = null;
        List<PlayerInfoEntity> playerList = null;

        // Paper needs a Context before any book is opened. Calling init here on every load covers
        // the first call from initViewsLogin.
        Paper.init(mContext);
        if (Paper.book("Attention").exist("Team")) {
            teamList = (List<TeamSimpleInfoEntity>) Paper.book("Attention").read("Team");
        }
        if (Paper.book("Attention").exist("Player")) {
            playerList = (List<PlayerInfoEntity>) Paper.book("Attention").read("Player");
        }

        // Missing keys become empty lists. Both adapter lists are then non-null, getItemCount
        // returns 4, and the slot loops can call size() on them.
        if (teamList == null){
            teamList = new ArrayList<TeamSimpleInfoEntity>();
        }
        if (playerList == null){
            playerList = new ArrayList<PlayerInfoEntity>();
        }

        mTeamAdapter = new AttentionAdapter(playerList,teamList);
        mAttionTeamRecyclerView.setAdapter(mTeamAdapter);

        mTeamAdapter.notifyDataSetChanged();

    }

    private void initViewsNoLogin() {

        // Starts the login screen for a result and marks that a refresh is wanted once it returns.
        mBtn2Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code ACTIVITY_LOGIN is matched in onActivityResult.
                readyGoForResult(LoginActivity.class,ApiConstants.ActivityRequestCode.ACTIVITY_LOGIN);

                mNeedRefresh = true;
            }
        });
    }

    /**
     * Handles two request codes: the login screen and the player or team picker. Results other
     * than RESULT_OK change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == ApiConstants.ActivityRequestCode.ACTIVITY_LOGIN) {
                // Chooses between the list and the login prompt from the login state held by the
                // UserEntity singleton at the moment the result arrives.
                if (UserEntity.getInstance().isLogin()) {
                    mAttentionLogin.setVisibility(View.VISIBLE);
                    mAttentionNoLogin.setVisibility(View.GONE);
                } else {
                    mAttentionLogin.setVisibility(View.GONE);
                    mAttentionNoLogin.setVisibility(View.VISIBLE);
                }

                // Cleared before onRefresh runs, so a later login result does not reload again
                // unless the button was pressed again.
                if (mNeedRefresh) {
                    mNeedRefresh = false;
                    onRefresh();
                }
            }else if (requestCode == ApiConstants.ActivityRequestCode.ACTIVITY_ATTENTION_CHOOSE){
                AttentionEntity entity = new AttentionEntity();

                // Results with no extras are ignored. Otherwise a "PlayerInfo" bundle marks a
                // player pick, and its absence means the result must carry a "TeamInfo" bundle.
                Bundle bundle =data.getExtras();
                if (bundle != null) {
                    Bundle b = data.getBundleExtra("PlayerInfo");

                if (b == null){
                    // team
                    TeamSimpleInfoEntity infoEntity = data.getBundleExtra("TeamInfo").getParcelable("TeamInfo");

                    mTeamAdapter.addTeam(infoEntity);

                    // Writes the whole current list back under "Team", replacing the stored one,
                    // so storage matches what the adapter shows.
                    Paper.book("Attention").write("Team", mTeamAdapter.getTeamDataList());
                }else{
                    PlayerInfoEntity infoEntity = b.getParcelable("PlayerInfo");

                    mTeamAdapter.addPlayer(infoEntity);

                    Paper.book("Attention").write("Player", mTeamAdapter.getPlayerDataList());
                }
                    // Runs for both branches and rebinds all four rows, so the new entry takes a
                    // slot and the "add" slots shrink by one.
                    mTeamAdapter.notifyDataSetChanged();
                }

            }

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_attention;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * The message is not shown. Only the pull layout's spinner signals loading.
     */
    @Override
    public void showLoading(String message) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stops the spinner and shows the base class error state. Tapping it repeats the same refresh
     * request that onRefresh makes.
     */
    @Override
    public void showError(String message) {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        toggleShowError(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAttentionListPresenter.loadListData(TAG_LOG,Constants.EVENT_REFRESH_DATA,"",false);
            }
        });
    }

    /**
     * Asks the presenter for a refresh with an empty third argument and false as the last flag,
     * the same call the error retry makes.
     */
    @Override
    public void onRefresh() {
        mAttentionListPresenter.loadListData(TAG_LOG,Constants.EVENT_REFRESH_DATA,"",false);
    }

    /**
     * Stops the spinner when a response arrives. The response itself does not change the stored
     * lists or the adapter.
     */
    @Override
    public void refreshListData(ResponseListEntity<AttentionEntity> responseListEntity) {

        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (responseListEntity != null && responseListEntity.getList() != null
                && !responseListEntity.getList().isEmpty() && null != mTeamAdapter) {
        }

    }

    @Override
    public void addMoreListData(ResponseListEntity<AttentionEntity> responseListEntity) {

    }

    @Override
    public void navigateToNewsDetail(int position, AttentionEntity model) {

    }


    /**
     * Shows four fixed rows: the player title, the player image row, the team title and the team
     * image row. It holds the two lists that are written back to storage.
     */
    public class AttentionAdapter extends RecyclerView.Adapter {
        private List<PlayerInfoEntity> mItemPlayerList;
        private List<TeamSimpleInfoEntity> mItemTeamList;

        public AttentionAdapter(List<PlayerInfoEntity> mItemPlayerList, List<TeamSimpleInfoEntity> mItemTeamList) {
            this.mItemPlayerList = mItemPlayerList;
            this.mItemTeamList = mItemTeamList;
        }

        /**
         * Creates the list if needed and appends without checking for duplicates, so adding the
         * same player twice takes two slots.
         */
        public void addPlayer(PlayerInfoEntity entity){
            if (mItemPlayerList == null){
                mItemPlayerList = new ArrayList<PlayerInfoEntity>();
            }
            mItemPlayerList.add(entity);
        }

        public void addTeam(TeamSimpleInfoEntity entity){
            if (mItemTeamList == null){
                mItemTeamList = new ArrayList<TeamSimpleInfoEntity>();
            }
            mItemTeamList.add(entity);
        }

        /**
         * Replaces the list reference. The caller must call notifyDataSetChanged for the change to
         * show.
         */
        public void setTeamList(List<TeamSimpleInfoEntity> teamList){
            this.mItemTeamList = teamList;
        }

        public void setPlayerList(List<PlayerInfoEntity> mItemPlayerList){
            this.mItemPlayerList = mItemPlayerList;
        }



        /**
         * Only view types 0 and 1 occur, because getItemViewType returns position%2 and positions
         * run from 0 to 3.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            View v;

            if ( viewType == ATTENTION_TITLE) {
                v = LayoutInflater.from(mContext)
                        .inflate(R.layout.grid_item_attention_title, parent, false);
                vh = new TitleViewHolder(v);
            } else if (viewType == ATTENTION_IMAGE_LIST) {
                v = LayoutInflater.from(mContext)
                        .inflate(R.layout.grid_item_attention, parent, false);
                vh = new ImageViewHolder(v);
            }

            return vh;
        }


        /**
         * Position picks the list: 0 and 1 are players, 2 and 3 are teams. Type 0 rows show only a
         * title text.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch(getItemViewType(position)) {
                case ATTENTION_TITLE:
                    if (position == 0 ) {
                        ((TitleViewHolder) holder).getTitle().setText("我关注的球员");
                    } else {
                        ((TitleViewHolder) holder).getTitle().setText("我关注的球队");
                    }
                    break;

                case ATTENTION_IMAGE_LIST:
                    if (position == 1 ) {
                        // 球员
                        showPlayerList(holder, mItemPlayerList);
                    }else {
                        // 球队
                        showTeamList(holder, mItemTeamList);
                    }
                    break;
            }


        }

        /**
         * Fills the four slots of a team row. With n = 4 - size, slots n to 3 show entries and
         * slots 0 to n-1 become "add" buttons. Example with two teams: n = 2 and nIndex = 1, so
         * slot 2 shows team 1 and slot 3 shows team 0. Slots 0 and 1 then become add buttons.
         */
        public void showTeamList(RecyclerView.ViewHolder holder, List<TeamSimpleInfoEntity> typeList){
            int n = 0;
            final List<TeamSimpleInfoEntity> typeL = typeList;



            // n is the count of empty leading slots. The list must hold at most four entries, or n
            // goes negative and indexes outside the four-element slot arrays.
            if (typeList == null){
                n = 4;
            }else{
                n = 4 - typeList.size();
            }

            // occupied slots are the last ones, filled from the newest entry backwards
            int nIndex = typeList.size()-1;
            for (; n < 4; n++) {
                ViewCompat.setBackground(((ImageViewHolder) holder).rl_attention[n],mContext.getResources()
                        .getDrawable(R.drawable.ic_attention_bg));
                ((ImageViewHolder) holder).mImageView[n].setVisibility(View.VISIBLE);
               ((ImageViewHolder) holder).btnDelete[n].setVisibility(View.VISIBLE);
                ((ImageViewHolder) holder).rl_attention[n].setOnClickListener(null);
                logger.i("Url == "+typeList.get(nIndex).getTeamLogo());
                // Glide loads the logo URL into the slot's image and shows the loading drawable
                // until it arrives.
                Glide.with((Context) mContext).load(typeList.get(nIndex).getTeamLogo())
                                .fitCenter()
                                .placeholder(R.drawable.ic_logo_loading)
                                .into(((ImageViewHolder) holder).mImageView[n]);

                // Captures the list index for this slot. The handlers below read it later, after
                // nIndex has moved on.
                final int finalN = nIndex;
                ((ImageViewHolder) holder).btnDelete[n].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by object, which removes the first entry equal to the one in
                        // this slot. typeL is the same list as mItemTeamList here, so the index
                        // and the removal refer to the same list.
                        mItemTeamList.remove(typeL.get(finalN));

                        // Persists the shortened list, then rebinds so the remaining entries shift
                        // toward the right-hand slots.
                        Paper.book("Attention").write("Team", mTeamAdapter.getTeamDataList());
                        notifyDataSetChanged();
                    }
                });


                ((ImageViewHolder) holder).mImageView[n].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the team detail screen with the entity under the "TeamInfo" key.
                        TeamSimpleInfoEntity e = typeL.get(finalN);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("TeamInfo", e);

                        readyGo(TeamInfoActivity.class, bundle);                    }
                });

                nIndex--;
            }

            // remaining leading slots become "add" buttons
            n = 4 - typeList.size();
            // Hides the image and delete button in each empty slot and shows the add background.
            // The hidden views keep their old listeners but cannot be tapped.
            for(int nIndex1 = 0 ; nIndex1 < n ; nIndex1++){
                ViewCompat.setBackground(((ImageViewHolder) holder).rl_attention[nIndex1],mContext.getResources()
                        .getDrawable(R.drawable.ic_attention_add));
                logger.i("Url == nIndex="+nIndex1);
                ((ImageViewHolder) holder).mImageView[nIndex1].setVisibility(View.INVISIBLE);
                ((ImageViewHolder) holder).btnDelete[nIndex1].setVisibility(View.INVISIBLE);

                ((ImageViewHolder) holder).rl_attention[nIndex1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        // AttentionType 1 asks for a team. The pick comes back as request code
                        // ACTIVITY_ATTENTION_CHOOSE in onActivityResult.
                        bundle.putInt("AttentionType", 1);

                        readyGoForResult(ChooseCompareActivity.class, ApiConstants.ActivityRequestCode.ACTIVITY_ATTENTION_CHOOSE, bundle);

                    }
                });
            }



        }

        /**
         * Same slot layout as showTeamList, but it loads player icons, opens PlayerInfoActivity
         * and asks the picker for AttentionType 2.
         */
        public void showPlayerList(RecyclerView.ViewHolder holder, List<PlayerInfoEntity> typeList){
            int n = 0;
            final List<PlayerInfoEntity> typeL = typeList;

            if (typeList == null){
                n = 4;
            }else{
                n = 4 - typeList.size();
            }

            // occupied slots are the last ones, filled from the newest entry backwards
            int nIndex = typeList.size()-1;
            for (; n < 4; n++) {
                ViewCompat.setBackground(((ImageViewHolder) holder).rl_attention[n],mContext.getResources()
                        .getDrawable(R.drawable.ic_attention_bg));
                ((ImageViewHolder) holder).mImageView[n].setVisibility(View.VISIBLE);
                ((ImageViewHolder) holder).btnDelete[n].setVisibility(View.VISIBLE);
                ((ImageViewHolder) holder).rl_attention[n].setOnClickListener(null);
                logger.i("Url == "+typeList.get(nIndex).getPlayerIcon());
                Glide.with((Context) mContext).load(typeList.get(nIndex).getPlayerIcon())
                        .fitCenter()
                        .placeholder(R.drawable.ic_logo_loading)
                        .into(((ImageViewHolder) holder).mImageView[n]);

                final int finalN = nIndex;
                ((ImageViewHolder) holder).btnDelete[n].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the first equal entry from the live player list, which is the
                        // same list typeL refers to.
                        mItemPlayerList.remove(typeL.get(finalN));

                        // Writes the shortened player list under "Player", then rebinds the rows.
                        Paper.book("Attention").write("Player", mTeamAdapter.getPlayerDataList());
                        notifyDataSetChanged();
                    }
                });

                ((ImageViewHolder) holder).mImageView[n].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerInfoEntity e = typeL.get(finalN);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PlayerInfo", e);

                        readyGo(PlayerInfoActivity.class, bundle);                    }
                });

                nIndex--;
            }

            // remaining leading slots become "add" buttons
            n = 4 - typeList.size();
            for(int nIndex1 = 0 ; nIndex1 < n ; nIndex1++){
                ViewCompat.setBackground(((ImageViewHolder) holder).rl_attention[nIndex1],mContext.getResources()
                        .getDrawable(R.drawable.ic_attention_add));
                logger.i("Url == nIndex="+nIndex1);
                ((ImageViewHolder) holder).mImageView[nIndex1].setVisibility(View.INVISIBLE);
                ((ImageViewHolder) holder).btnDelete[nIndex1].setVisibility(View.INVISIBLE);

                ((ImageViewHolder) holder).rl_attention[nIndex1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        // AttentionType 2 asks the picker for a player. The pick returns through
                        // onActivityResult as a "PlayerInfo" bundle.
                        bundle.putInt("AttentionType", 2);

                        readyGoForResult(ChooseCompareActivity.class, ApiConstants.ActivityRequestCode.ACTIVITY_ATTENTION_CHOOSE,bundle);

                    }
                });
            }
        }

        /**
         * Returns the live list rather than a copy. onActivityResult and the delete handlers write
         * this exact list to storage.
         */
        public List<TeamSimpleInfoEntity> getTeamDataList() {
            return mItemTeamList;
        }

        public List<PlayerInfoEntity> getPlayerDataList(){
            return  mItemPlayerList;
        }

        /**
         * Returns 4 whenever at least one list exists, one row for each title and image row, or 0
         * when both are null.
         */
        @Override
        public int getItemCount() {
            return mItemPlayerList == null&&mItemTeamList == null?0:4;
        }



        // even rows are titles, odd rows are image lists
        @Override
        public int getItemViewType(int position) {
            return position%2;
        }

        /**
         * Holds one image row's four slots. Index i in each array is the same slot: its container,
         * its image and its delete button.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {
            View mParent;

            public RelativeLayout[] rl_attention;
            public ImageView[] mImageView;
            public ImageButton[] btnDelete;

            public ImageViewHolder(View v) {
                super(v);
                mParent = v;

                // Slot order follows the ids, with rl_attention1 at index 0. The fill loops rely
                // on this for the left-to-right order of add and occupied slots.
                rl_attention = new RelativeLayout[4];
                rl_attention[0] = ButterKnife.findById(v, R.id.rl_attention1);
                rl_attention[1] = ButterKnife.findById(v, R.id.rl_attention2);
                rl_attention[2] = ButterKnife.findById(v, R.id.rl_attention3);
                rl_attention[3] = ButterKnife.findById(v, R.id.rl_attention4);
                mImageView = new ImageView[4];
                mImageView[0] = ButterKnife.findById(v, R.id.attention1);
                mImageView[1] = ButterKnife.findById(v, R.id.attention2);
                mImageView[2] = ButterKnife.findById(v, R.id.attention3);
                mImageView[3] = ButterKnife.findById(v, R.id.attention4);

                btnDelete = new ImageButton[4];
                btnDelete[0] = ButterKnife.findById(v, R.id.btn_del1);
                btnDelete[1] = ButterKnife.findById(v, R.id.btn_del2);
                btnDelete[2] = ButterKnife.findById(v, R.id.btn_del3);
                btnDelete[3] = ButterKnife.findById(v, R.id.btn_del4);
            }
        }

        /**
         * Holds the single title text of a title row. onBindViewHolder sets it according to the
         * row's position.
         */
        public class TitleViewHolder extends RecyclerView.ViewHolder {
            public TextView getTitle() {
                return mTitle;
            }

            public TextView mTitle;

            public TitleViewHolder(View v) {
                super(v);
                mTitle = ButterKnife.findById(v, R.id.txt_title);
            }
        }
    }

}
