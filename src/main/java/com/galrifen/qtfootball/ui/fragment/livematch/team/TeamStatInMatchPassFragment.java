/*
 * Shows one team's passing figures for the current match: totals, success rates, key passes with a
 * length, and long passes. initViewsAndEvents reads the game id and fills in the team name and
 * badge. The first time the fragment becomes visible, onClickRefresh checks the network and
 * onRefresh requests the data. showLoading and hideLoading use the swipe layout's spinner as the
 * loading indicator. The result arrives in refreshListData, which writes eight values into the
 * text views.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.github.obsessive.library.widgets.XSwipeRefreshLayout;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.team.PassInMatchEntity;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.data.CurrentMatchData;
import com.galrifen.qtfootball.presenter.impl.team.TeamInMatchPerStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.TeamBaseFragment;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.view.PerStatView;

import me.grantland.widget.AutofitTextView;

public class TeamStatInMatchPassFragment extends TeamBaseFragment implements PerStatView<PassInMatchEntity>, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.team_in_match_swip_layout)
    XSwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.image_team_avtar)
    ImageView mTeamImage;

    @Bind(R.id.txt_teamname)
    TextView mTextTeamName;

    @Bind(R.id.txt_total)
    TextView mPassTotal;

    @Bind(R.id.txt_sucess_rate)
    TextView mSucessRate;

    @Bind(R.id.txt_attack_pass)
    AutofitTextView mAttackPass;

    @Bind(R.id.txt_attack_pass_sucessrate)
    AutofitTextView mAttackPassRate;

    @Bind(R.id.txt_key_pass)
    AutofitTextView mKeyPass;

    @Bind(R.id.txt_key_pass_length)
    AutofitTextView mKeyPassLength;

    @Bind(R.id.txt_long_pass)
    AutofitTextView mLongPass;

    @Bind(R.id.txt_long_pass_sucessrate)
    AutofitTextView mLongPassRate;
    private int mGameId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_teamstatpass_inmatch;
    }

    @Override
    protected void onFirstUserVisible() {
        onClickRefresh();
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
        // Needs CurrentMatchData to hold a match whose game id parses as an int; otherwise
        // parseInt throws and the view setup below never runs.
        mGameId = Integer.parseInt(CurrentMatchData.getInstance().getMatchEntity().getGameId());

        mTextTeamName.setText(mTeamNameZh);

        GlideUtils.loadImageWithPlaceholder(mContext, mTeamIcon, mTeamImage);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }



    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClickRefresh() {
        // Without a connection no request is made, and only the network error string is shown.
        if (NetUtils.isNetworkConnected(mContext)) {
            onRefresh();
        } else {
            showError(mContext.getString(R.string.network_error));
        }
    }

    @Override
    public void showLoading(String msg) {
        // msg is ignored, and the swipe layout's own spinner is the only loading indicator here.
        // The null checks cover calls that arrive after unbind has cleared the view.
        if (mSwipeRefreshLayout != null ) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {

        if (mSwipeRefreshLayout != null ) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onRefresh() {
        if (mStatPresent == null) {
            // Created on the first refresh and reused afterwards.
            mStatPresent = new TeamInMatchPerStatPresenterImpl<>(mContext, this);
        }

        // The literal 7 goes to the presenter unchanged; the header fragment passes 11 in the same
        // place.
        mStatPresent.loadPerStatData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mGameId, mTeamId,7,false);
    }

    @Override
    public void refreshListData(ResponsePerStatEntity<PassInMatchEntity> responseListEntity) {
        // A null response or missing stat data leaves the previous figures on screen.
        if (responseListEntity == null || responseListEntity.getStatData() == null)
            return;

        PassInMatchEntity  entity = responseListEntity.getStatData();
        if (mSwipeRefreshLayout != null ) {
            mPassTotal.setText(entity.getNum1());
            // Units are appended here, not by the data: a num2 of 85 shows as 85%, and a num6 of
            // 23 shows as 23m.
            mSucessRate.setText(entity.getNum2() + "%");
            mAttackPass.setText(entity.getNum3());
            mAttackPassRate.setText(entity.getNum4()+"%");
            mKeyPass.setText(entity.getNum5());
            mKeyPassLength.setText(entity.getNum6()+"m");
            mLongPass.setText(entity.getNum7());
            mLongPassRate.setText(entity.getNum8()+"%");
        }
    }
}
