/*
 * Draws two fixed lines on a HalfLineupView; no data is fetched. initViewsAndEvents sets padding
 * and then adds each line by its two end points to the view's first list. Unlike the concede and
 * interception fragments, it sets no point type or colour and keeps no presenter field. All list
 * and visibility callbacks are empty.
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
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.ui.widget.HalfLineupView;
import com.galrifen.qtfootball.view.QtListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoalKeeperStatInMatchSaveFragment extends BaseFragment implements QtListView<StatItemBase> {

    /**
     * Bound by goalkeeper_in_match_swip_layout, so the layout file must use that id rather than
     * the player_in_match one.
     */
    @Bind(R.id.goalkeeper_in_match_swip_layout)
    PullRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.image_player_avtar)
    CircleImageView mPlayerImage;
    @Bind(R.id.lineup_save)
    HalfLineupView mLineUp;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void navigateToNewsDetail(int position, StatItemBase entity) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_goalkeeperstatsave_inmatch;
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
        // The padding values match those used by the lineup views in the sibling fragments.
        mLineUp.setSelfPadding(0, 10, 0, 10);
        // Adds a line from (0,0) to (50,50), then a line from (60,60) to (80,0), both to the first
        // list.
        mLineUp.addLine2FirstList(new android.graphics.Point(0, 0), new android.graphics.Point(50, 50));
        mLineUp.addLine2FirstList(new android.graphics.Point(60, 60), new android.graphics.Point(80, 0));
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
