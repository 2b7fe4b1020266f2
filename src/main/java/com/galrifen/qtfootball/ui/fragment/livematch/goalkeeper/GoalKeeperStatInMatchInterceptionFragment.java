/*
 * Draws two fixed points on a LineupView, with no data loading behind them. The setup in
 * initViewsAndEvents matches GoalKeeperStatInMatchConcedeFragment step for step: padding, two
 * points in the first list, point type 0, then the first-list colour. The view callbacks and
 * visibility hooks are empty, so nothing redraws or reloads once setup is done.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.goalkeeper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import com.baoyz.widget.PullRefreshLayout;
import com.github.obsessive.library.eventbus.EventCenter;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.ui.widget.LineupView;
import com.galrifen.qtfootball.view.QtListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoalKeeperStatInMatchInterceptionFragment extends BaseFragment implements QtListView<StatItemBase> {

    /**
     * Returned by getLoadingTargetView, and bound by the same id as in the concede and in-match
     * fragments.
     */
    @Bind(R.id.player_in_match_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;
    @Bind(R.id.lineup_interception)
    LineupView mLineUp;

    private ListPresenter mPlayerStatListPresenter = null;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void navigateToNewsDetail(int position, StatItemBase entity) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_goalkeeperstatinterception_inmatch;
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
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
    protected void initViewsAndEvents() {
        // Runs after binding; mLineUp is dereferenced directly, so the lineup_interception view
        // must be present in the layout.
        mLineUp.setSelfPadding(0, 10, 0, 10);
        // The two points share their second coordinate and differ only in the first.
        mLineUp.addPoint2FirstList(new android.graphics.Point(70, 70));
        mLineUp.addPoint2FirstList(new android.graphics.Point(60, 70));
        mLineUp.setPointType(0);
        // The colour is set after the points are added and applies to the first list.
        mLineUp.setFirstPointPaintColor(getResources().getColor(R.color.piechar_green));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refreshListData(ResponseListEntity<StatItemBase> responseListEntity) {

    }

    @Override
    public void addMoreListData(ResponseListEntity<StatItemBase> responseListEntity) {

    }
}
