/*
 * Compares the statistics of two players side by side: one player passed in through the launch
 * extras and a second picked in ChooseCompareActivity. getBundleExtras fills the first player,
 * which initViewsAndEvents then reads. initViewsAndEvents builds the toolbar, the presenter and a
 * list adapter whose rows draw two value bars, and shows the first player's avatar and name.
 * Tapping the second avatar opens the chooser; onActivityResult checks the pick, shows it and asks
 * the presenter for data. The presenter answers through refreshListData, which replaces the list
 * rows.
 */
package com.galrifen.qtfootball.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.api.ApiConstants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.CompareDataEntity;
import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.bean.ResponseCompareEntity;
import com.galrifen.qtfootball.presenter.CompareListPresenter;
import com.galrifen.qtfootball.presenter.impl.CompareListPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.PlayerPositionUtil;
import com.galrifen.qtfootball.view.CommonView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 类名称:PlayerCompareActivity.java<br/>
 * 类描述:球员比较页面<br>
 */

public class PlayerCompareActivity extends BaseActivity implements CommonView<ResponseCompareEntity<CompareDataEntity>> {


    private Logger logger = Logger.getLogger(PlayerCompareActivity.class);

    @Bind(R.id.compare_list_view)
    ListView mCompareListView;
    @Bind(R.id.player1_image)
    CircleImageView mPlayer1Image;
    @Bind(R.id.player2_image)
    CircleImageView mPlayer2Image;
    @Bind(R.id.player1_name)
    TextView mPlayer1Name;
    @Bind(R.id.player2_name)
    TextView mPlayer2Name;

    /**
     * Comes from the IsGK extra; when true, the second player must also be a goalkeeper and the
     * comparison uses compare type 3 instead of 2.
     */
    private boolean bIsGoalKeeper = false;

    /**
     * The first player holds only the id, icon and Chinese name from the extras; the second starts
     * empty and is replaced by the parcel returned from the chooser.
     */
    PlayerInfoEntity mPlayer1Info = new PlayerInfoEntity();
    PlayerInfoEntity mPlayer2Info = new PlayerInfoEntity();

    /**
     * The presenter reports back to this activity as its CommonView. The data adapter holds the
     * rows and is wrapped by the multi-row adapter that the list view actually uses, so row
     * changes go through mCompareListViewAdapter.
     */
    private CompareListPresenter<CompareDataEntity> mCompareListPresenter = null;
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Home closes the screen and the share item calls shareImage, both returning true; any other
     * item is passed to the superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean bFlag = true;

        if (id == android.R.id.home) {
            finish();
        }else
        if( id == R.id.action_share){
            shareImage();
        }else {
            bFlag = super.onOptionsItemSelected(item);
        }
        return bFlag;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing string key yields null and IsGK defaults to false; onActivityResult calls
        // compareToIgnoreCase on this id, so it needs a value.
        mPlayer1Info.setPlayerId(extras.getString("PlayerId"));
        mPlayer1Info.setPlayerIcon(extras.getString("PlayerIcon"));
        mPlayer1Info.setPlayerNameZh(extras.getString("PlayerNameZh"));
        bIsGoalKeeper = extras.getBoolean("IsGK", Boolean.FALSE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_playercompare;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * The base class shows its loading view over the comparison list, using the transparent layout
     * returned below.
     */
    @Override
    protected View getLoadingTargetView() {
        return mCompareListView;
    }

    @Override
    protected int getLoadingCustomLayout() {
        return R.layout.loading_transparent;
    }

    @Override
    protected void initViewsAndEvents() {
        // The toolbar is the one in the included layout with id include2; its title is hidden,
        // leaving the Up arrow and the menu.
        mToolbar = (Toolbar) findViewById(R.id.include2);
        setSupportActionBar(mToolbar);

        ActionBar ab = getSupportActionBar();
        // Enable the Up button
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");

        // The activity is passed both as the context and as the view that receives
        // refreshListData.
        mCompareListPresenter = new CompareListPresenterImpl(this, this);

        //设置数据适配器
        mCompareListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<CompareDataEntity>() {
            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {
                // Each holder keeps the five views of one row, found once in createView and
                // refilled by showData whenever a row shows an item.
                return new ViewHolderBase<CompareDataEntity>() {
                    TextView mTeamValue1;
                    TextView mTeamValue2;
                    TextView mTeamCompareName;
                    ValueBar mTeamValueBar1;
                    ValueBar mTeamValueBar2;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int position) {
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);

                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView, R.id.txtCompareName);
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(convertView, R.id.team2_value);

                        // The two bars get the same settings except setRevert and setRoundDirect:
                        // the first is reversed with round direction 1, the second is not reversed
                        // and uses direction 2.
                        mTeamValueBar1.setRevert(true);
                        mTeamValueBar1.setDrawMinMaxText(false);
                        mTeamValueBar1.setDrawValueText(false);
                        mTeamValueBar1.setInterval(1f);
                        mTeamValueBar1.setDrawBorder(false);
                        mTeamValueBar1.setValueTextSize(14f);
                        mTeamValueBar1.setMinMaxTextSize(16f);
                        mTeamValueBar1.setColorFormatter(new RedToGreenFormatter());
                        mTeamValueBar1.setOverlayColor(Color.BLACK);
                        mTeamValueBar1.setTouchEnabled(false);
                        mTeamValueBar1.setRound(true);
                        mTeamValueBar1.setRoundSize(10f);
                        mTeamValueBar1.setRoundDirect(1);

                        mTeamValueBar2.setRevert(false);
                        mTeamValueBar2.setDrawMinMaxText(false);
                        mTeamValueBar2.setDrawValueText(false);
                        mTeamValueBar2.setInterval(1f);
                        mTeamValueBar2.setDrawBorder(false);
                        mTeamValueBar2.setValueTextSize(14f);
                        mTeamValueBar2.setMinMaxTextSize(16f);
                        mTeamValueBar2.setColorFormatter(new RedToGreenFormatter());
                        mTeamValueBar2.setOverlayColor(Color.BLACK);
                        mTeamValueBar2.setTouchEnabled(false);
                        mTeamValueBar2.setRound(true);
                        mTeamValueBar2.setRoundSize(10f);
                        mTeamValueBar2.setRoundDirect(2);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {
                        // Values are cut to int for display, so 3.7 shows as 3, but the bars below
                        // use the unrounded values.
                        mTeamValue1.setText("" + (int) itemData.getValue1());
                        mTeamValue2.setText("" + (int) itemData.getValue2());
                        mTeamCompareName.setText(itemData.getTypeName());

                        // The bar with the larger value is drawn in the main yellow and the other
                        // in white; a tie makes both white. For 5 vs 3, bar 1 is yellow.
                        if (itemData.getValue1() > itemData.getValue2()) {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.main_yellow_color));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        } else if (itemData.getValue1() == itemData.getValue2()) {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.white));
                        } else {
                            mTeamValueBar1.setColor(getResources().getColor(R.color.white));
                            mTeamValueBar2.setColor(getResources().getColor(R.color.main_yellow_color));
                        }

                        // Both bars share the range 0 to value1 + value2, so their lengths show
                        // each side's share of the total. For 6 and 2 the range is 0 to 8, and the
                        // bars animate to 6 and 2 over 1500 ms.
                        mTeamValueBar1.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar2.setMinMax(0, itemData.getValue1() + itemData.getValue2());

                        mTeamValueBar1.animate(0, itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0, itemData.getValue2(), 1500);
                    }
                };
            }
        });

        // The list view is given this wrapper, built from the data adapter with the arguments 1
        // and 0, rather than the data adapter itself.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mCompareListView.setAdapter(mMultiItemRowListAdapter);

        // Only the first player is filled in here; the second avatar and name stay as laid out
        // until a player is chosen.
        GlideUtils.loadImageWithPlaceholder(mContext, mPlayer1Info.getPlayerIcon(), mPlayer1Image);
        mPlayer1Name.setText(mPlayer1Info.getPlayerNameZh());
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Does nothing for a null response or before the adapter exists. Otherwise it clears the rows
     * before adding getTotal(), so a repeated load replaces the rows instead of appending, and
     * then makes the list visible.
     */
    @Override
    public void refreshListData(ResponseCompareEntity<CompareDataEntity> responseEntity) {
        if (responseEntity != null && mCompareListViewAdapter != null) {
            mCompareListViewAdapter.getDataList().clear();
            mCompareListViewAdapter.getDataList().addAll(responseEntity.getTotal());
            mCompareListViewAdapter.notifyDataSetChanged();
            mCompareListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the chooser with CompareType 1 and request code ACTIVITY_COMPARE. onActivityResult
     * checks only the result code, not this request code.
     */
    @OnClick(R.id.player2_image)
    void chooseComparePlayer() {
        Bundle extras = new Bundle();
        extras.putInt("CompareType", 1);
        /**
         * 跳转到 选择要进行比较的球员
         */
        readyGoForResult(ChooseCompareActivity.class, ApiConstants.ActivityRequestCode.ACTIVITY_COMPARE, extras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK leaves the screen unchanged. The chosen player arrives as
        // a parcelable named PlayerInfo inside a bundle extra that is also named PlayerInfo.
        if (resultCode == Activity.RESULT_OK) {
            Bundle extra = data.getBundleExtra("PlayerInfo");
            if (extra != null) {
                // The field is replaced before the checks below, so a rejected pick still stays in
                // mPlayer2Info, although its avatar and name are not shown.
                mPlayer2Info = (PlayerInfoEntity) extra.getParcelable("PlayerInfo");

                if (mPlayer2Info != null) {
                    // Picking the same id, compared without regard to case, shows a toast and
                    // loads nothing.
                    if (mPlayer1Info.getPlayerId().compareToIgnoreCase(mPlayer2Info.getPlayerId()) == 0) {
                        showToast("请选择不同的球员进行对比....");
                        return;
                    }

                    // Only the goalkeeper case is checked: a goalkeeper first player needs a
                    // goalkeeper second player, while an outfield first player accepts any pick.
                    if (bIsGoalKeeper && !PlayerPositionUtil.isGoalKeeper(mPlayer2Info.getPosition())) {
                        showToast("请选择守门员进行对比....");
                        return;
                    }

                    GlideUtils.loadImageWithPlaceholder(mContext, mPlayer2Info.getPlayerIcon(), mPlayer2Image);
                    mPlayer2Name.setText(mPlayer2Info.getPlayerNameZh());

                    // Type 2 compares outfield players and type 3 compares goalkeepers; the
                    // chooser itself was opened with type 1.
                    int iCompareType = 2;
                    if (bIsGoalKeeper) {
                        iCompareType = 3;
                    }

                    // Sends the refresh event code and both player ids; the rows come back through
                    // refreshListData.
                    mCompareListPresenter.loadCompareData(TAG_LOG, Constants.EVENT_REFRESH_DATA,
                            iCompareType, mPlayer1Info.getPlayerId(), mPlayer2Info.getPlayerId(), false);
                }
            }
        }
    }
}
