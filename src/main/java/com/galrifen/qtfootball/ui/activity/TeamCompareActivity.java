/*
 * Compares the statistics of two teams side by side: one team passed in by the launching intent,
 * the other picked by the user. getBundleExtras reads the first team, and initViewsAndEvents shows
 * it in the header and builds the presenter and the list adapters. Tapping the second team's image
 * opens ChooseCompareActivity for a result. onActivityResult shows the chosen team and, if its id
 * differs from the first team's, asks the presenter for compare data. refreshListData swaps the
 * loaded rows into the list, where each row draws two value bars scaled against the pair's sum.
 */
package com.galrifen.qtfootball.ui.activity;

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
import com.galrifen.qtfootball.bean.ResponseCompareEntity;
import com.galrifen.qtfootball.bean.TeamSimpleInfoEntity;
import com.galrifen.qtfootball.presenter.CompareListPresenter;
import com.galrifen.qtfootball.presenter.impl.CompareListPresenterImpl;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.Logger;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.CommonView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing CommonView lets this activity be handed to the presenter as the receiver of
 * ResponseCompareEntity results through refreshListData.
 */
public class TeamCompareActivity extends BaseActivity implements CommonView<ResponseCompareEntity<CompareDataEntity>> {
    private Logger logger = Logger.getLogger(TeamCompareActivity.class);

    /**
     * The empty instance is replaced in getBundleExtras by the parcelable stored under "TeamInfo".
     * If that key is missing, getParcelable yields null, and the getTeamLogo call in
     * initViewsAndEvents would then throw.
     */
    TeamSimpleInfoEntity mTeam1Info = new TeamSimpleInfoEntity();
    TeamSimpleInfoEntity mTeam2Info = new TeamSimpleInfoEntity();

    @Bind(R.id.compare_list_view)
    ListView      mCompareListView;
    @Bind(R.id.team1_image)
    CircleImageView mTeam1Image;
    @Bind(R.id.team2_image)
    CircleImageView mTeam2Image;
    @Bind(R.id.team1_name)
    TextView      mTeam1Name;
    @Bind(R.id.team2_name)
    TextView      mTeam2Name;

    /**
     * These stay null until initViewsAndEvents. refreshListData checks mCompareListViewAdapter for
     * null, but onActivityResult uses mCompareListPresenter without a check.
     */
    private CompareListPresenter<CompareDataEntity> mCompareListPresenter   = null;
    private ListViewDataAdapter<CompareDataEntity>  mCompareListViewAdapter = null;
    /**
     * This wrapper is what the ListView actually holds. New rows still go into
     * mCompareListViewAdapter's data list.
     */
    private MultiItemRowListAdapter                 mMultiItemRowListAdapter = null;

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
     * The home id is the Up arrow enabled in initViewsAndEvents, and pressing it simply finishes
     * the activity. action_share is an item from menu_main, inflated in onCreateOptionsMenu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            returnValue = true;
        } else if (id == R.id.action_share) {
            shareImage();
            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mTeam1Info = extras.getParcelable("TeamInfo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teamcompare;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * The compare list is the view the base activity's loading state is tied to, and
     * loading_transparent is the layout it uses for that state.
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
        // The toolbar comes from the include2 id. The title is switched off and also set to an
        // empty string, so only the Up arrow is shown.
        mToolbar = (Toolbar) findViewById(R.id.include2);
        setSupportActionBar(mToolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");

        // This activity is passed twice. As a CommonView it is where the presenter's compare
        // results arrive.
        mCompareListPresenter = new CompareListPresenterImpl(this, this);

        // Each row gets its own holder object. createView inflates the row and sets up the bars
        // once, and showData refills the same widgets for whichever item the row shows.
        mCompareListViewAdapter = (new ListViewDataAdapter<>(new ViewHolderCreator<CompareDataEntity>() {
            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {
                return new ViewHolderBase<CompareDataEntity>() {
                    TextView  mTeamValue1;
                    ValueBar mTeamValueBar1;
                    TextView mTeamCompareName;
                    ValueBar mTeamValueBar2;
                    TextView  mTeamValue2;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        // The row is inflated with a null parent, so the list attaches it later
                        // instead of the inflater.
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);
                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView, R.id.txtCompareName);
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(convertView, R.id.team2_value);

                        // The two bars get identical settings except two: bar 1 has
                        // setRevert(true) and round direction 1, while bar 2 has setRevert(false)
                        // and round direction 2. Touch is disabled and no min/max or value text is
                        // drawn, so the numbers appear only in the two TextViews.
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
                        mTeamValueBar1.setRoundSize(10.0f);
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
                        mTeamValueBar2.setRoundSize(10.0f);
                        mTeamValueBar2.setRoundDirect(2);
                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {
                        // The (int) cast truncates toward zero, so a value of 2.7 is shown as "2".
                        // The bar lengths below still use the unrounded values.
                        mTeamValue1.setText("" + (int) itemData.getValue1());
                        mTeamValue2.setText("" + (int) itemData.getValue2());
                        mTeamCompareName.setText(itemData.getTypeName());

                        // The higher side is drawn in main_yellow_color and the other in white; a
                        // tie makes both white. Example: values 5 and 3 give a yellow bar 1 and a
                        // white bar 2.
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

                        // Both bars share one scale, from 0 to value1 + value2, so their lengths
                        // add up to a full bar. Example: values 3 and 1 give a max of 4, and the
                        // bars animate from 0 to 3/4 and to 1/4 with a duration of 1500.
                        mTeamValueBar1.setMinMax(0.0f, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar2.setMinMax(0.0f, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar1.animate(0.0f, itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0.0f, itemData.getValue2(), 1500);
                    }
                };
            }
        }));

        // The wrapper gets the context, the data adapter and the arguments 1 and 0, and is
        // installed on the list once. Later data changes go through the inner adapter.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mCompareListView.setAdapter(mMultiItemRowListAdapter);

        // The header is filled only for team 1 here. Team 2's logo and name are first set in
        // onActivityResult.
        GlideUtils.loadImage(mContext, mTeam1Info.getTeamLogo(), mTeam1Image);
        mTeam1Name.setText(mTeam1Info.getTeamNameZh());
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

    @OnClick(R.id.team2_image)
    void chooseComparePlayer() {
        //选择比较球员
        Bundle bundle = new Bundle();
        bundle.putInt("CompareType", 1);
        readyGoForResult(ChooseCompareActivity.class, ApiConstants.ActivityRequestCode.ACTIVITY_COMPARE, bundle);
    }

    @Override
    public void refreshListData(ResponseCompareEntity<CompareDataEntity> responseEntity) {
        // The data list is cleared before addAll, so each response replaces the previous rows
        // instead of adding to them. The list height is then recalculated from its children, and
        // the list is made visible only when the view is still bound.
        if (responseEntity != null && mCompareListViewAdapter != null){
            mCompareListViewAdapter.getDataList().clear();
            mCompareListViewAdapter.getDataList().addAll(responseEntity.getTotal());
            mCompareListViewAdapter.notifyDataSetChanged();
            if (mCompareListView != null) {
                ViewUtil.setListViewHeightBasedOnChildren(mCompareListView);
                mCompareListView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any OK result is read as a team pick. The team is read
        // from a Bundle stored under "TeamInfo" in the intent, which itself holds a "TeamInfo"
        // parcelable.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("TeamInfo");
            if (bundle != null) {
                TeamSimpleInfoEntity mTeam2Info = bundle.getParcelable("TeamInfo");
                if (mTeam2Info != null) {
                    // The header shows the chosen team before the duplicate check, so it updates
                    // even when the same team is picked.
                    GlideUtils.loadImage(mContext, mTeam2Info.getTeamLogo(), mTeam2Image);
                    mTeam2Name.setText(mTeam2Info.getTeamNameZh());

                    // The ids are compared ignoring case, so "t1" and "T1" count as the same team
                    // and produce a toast. Only different ids trigger loadCompareData; otherwise
                    // the list keeps whatever rows it already had.
                    if (mTeam1Info.getTeamId().compareToIgnoreCase(mTeam2Info.getTeamId()) == 0) {
                        showToast("请选择不同的球队进行对比....");
                    } else {
                        //刷新对战列表
                        mCompareListPresenter.loadCompareData(TAG_LOG,
                                Constants.EVENT_REFRESH_DATA, 1,
                                mTeam1Info.getTeamId(), mTeam2Info.getTeamId(), false);
                    }
                }
            }
        }
    }
}
