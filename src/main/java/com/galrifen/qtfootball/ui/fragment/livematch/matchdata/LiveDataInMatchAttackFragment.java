/*
 * Shows a live match's attack comparison as a list, where each row sets team 1's value against
 * team 2's using a pair of value bars. The first time the fragment becomes visible, onClickRefresh
 * creates the presenter if needed and asks it to load data, passing this fragment as the view. The
 * presenter's result comes back through refreshListData, which replaces the rows in the inner
 * adapter and redraws them. initViewsAndEvents must have built that adapter before data arrives,
 * or the result is dropped. The frame layout is given to the base class as the target for loading
 * states.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.matchdata;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.CompareDataEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchAttackEntity;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.presenter.impl.match.MatchDataStatPresenterImpl;
import com.galrifen.qtfootball.ui.base.MatchDataBaseFragment;
import com.galrifen.qtfootball.view.MatchDataView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;
import com.galrifen.qtfootball.view.valuebar.colors.RedToGreenFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

//比赛中-技术统计
public class LiveDataInMatchAttackFragment extends MatchDataBaseFragment
        implements MatchDataView<MatchAttackEntity>{

    //region 界面与数据成员变量

    @Bind(R.id.framelayout)
    FrameLayout mFramelayout;

    /**
     * Both views are injected by the generated ViewBinder and set to null on unbind, which is what
     * the null check on mFramelayout in refreshListData depends on.
     */
    @Bind(R.id.listview)
    ListView mListView;

    /**
     * Holds the row data list; the ListView itself is given mTeamMultiItemRowListAdapter, which
     * wraps this adapter.
     */
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter                    = null;
    private MultiItemRowListAdapter                mTeamMultiItemRowListAdapter                = null;

    //endregion

    @Override
    protected void onFirstUserVisible() {
        // Only the first time the fragment becomes visible triggers a load; later visibility
        // changes do nothing, so further updates come only through onClickRefresh.
        onClickRefresh();
    }

    @Override
    public void onClickRefresh() {
        // The presenter is created once and reused on every refresh; passing this fragment as the
        // view routes results to refreshListData.
        if (mMatchDataPresent == null) {
            mMatchDataPresent = new MatchDataStatPresenterImpl<>(mContext, this);
        }
        // mMatchEntity must already be set, since its game id is read on every refresh.
        mMatchDataPresent.loadMatchData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mMatchEntity.getGameId(), 31, false);
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mFramelayout;
    }

    @Override
    protected void initViewsAndEvents() {
        // The base setup runs first, then the adapters are built and attached to the already-bound
        // list view.
        super.initViewsAndEvents();

        //listview适配器填充数据操作
        mCompareListViewAdapter = new ListViewDataAdapter<CompareDataEntity>(new ViewHolderCreator<CompareDataEntity>() {

            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {
                // A new holder is made for each row view, and its fields cache that row's widgets
                // so showData only has to set values.
                return new ViewHolderBase<CompareDataEntity>() {

                    TextView mTeamValue1;       //球队1对应的值
                    ValueBar mTeamValueBar1;

                    TextView mTeamCompareName;  //类型名称

                    TextView mTeamValue2;       //球队2对应的值
                    ValueBar mTeamValueBar2;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {

                        // All widget lookups and bar styling happen once per inflated view, not on
                        // every bind.
                        View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);

                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView, R.id.txtCompareName);
                        mTeamCompareName.setBackgroundColor(getResources().getColor(R.color.second_gray));
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(convertView, R.id.team2_value);

                        //region 初始化时就创建好valuebar，然后在showData时更新对应的数据
                        //初始化valuebar

                        //是否反转绘制
                        mTeamValueBar1.setRevert(true);
                        //是否绘制最大最小值
                        mTeamValueBar1.setDrawMinMaxText(false);
                        //是否绘制当前值
                        mTeamValueBar1.setDrawValueText(false);
                        //设置正方形长边分段数与高边分段数
                        mTeamValueBar1.setInterval(1f);
                        //设置是否描边
                        mTeamValueBar1.setDrawBorder(false);
                        //设置值文字大小
                        mTeamValueBar1.setValueTextSize(14.f);
                        //设置最大最小值文字大小
                        mTeamValueBar1.setMinMaxTextSize(16.f);
                        //自定义颜色公式
                        mTeamValueBar1.setColorFormatter(new RedToGreenFormatter());
                        //最上边覆盖的颜色
                        mTeamValueBar1.setOverlayColor(Color.BLACK);
                        // Touch is off so the bar only displays values. Bar 1 is drawn reversed
                        // while bar 2 is not, and their round directions differ, so the two are
                        // configured as a mirrored pair.
                        mTeamValueBar1.setTouchEnabled(false);

                        //设置圆角属性
                        mTeamValueBar1.setRound(true);
                        //圆角大小
                        mTeamValueBar1.setRoundSize(10);
                        //圆角方向
                        mTeamValueBar1.setRoundDirect(1);

                        //初始化valuebar

                        //是否反转绘制
                        mTeamValueBar2.setRevert(false);
                        //是否绘制最大最小值
                        mTeamValueBar2.setDrawMinMaxText(false);
                        //是否绘制当前值
                        mTeamValueBar2.setDrawValueText(false);
                        //设置正方形长边分段数与高边分段数
                        mTeamValueBar2.setInterval(1f);
                        //设置是否描边
                        mTeamValueBar2.setDrawBorder(false);
                        //设置值文字大小
                        mTeamValueBar2.setValueTextSize(14.f);
                        //设置最大最小值文字大小
                        mTeamValueBar2.setMinMaxTextSize(16.f);
                        //自定义颜色公式
                        mTeamValueBar2.setColorFormatter(new RedToGreenFormatter());
                        //最上边覆盖的颜色
                        mTeamValueBar2.setOverlayColor(Color.BLACK);
                        mTeamValueBar2.setTouchEnabled(false);

                        //设置圆角属性
                        mTeamValueBar2.setRound(true);
                        //圆角大小
                        mTeamValueBar2.setRoundSize(10);
                        //圆角方向
                        mTeamValueBar2.setRoundDirect(2);

                        //endregion

                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {
                        // The int cast drops any fractional part before the value is shown as
                        // text.
                        mTeamValue1.setText((int)itemData.getValue1() + "");
                        mTeamValue2.setText((int)itemData.getValue2() + "");

                        mTeamCompareName.setText(itemData.getTypeName());

                        // The larger value's bar is drawn in the main yellow and the other in
                        // white; equal values leave both white. For example, 8 against 5 makes bar
                        // 1 yellow and bar 2 white.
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

                        // Both bars share the maximum value1 + value2, so each one fills its
                        // team's share of the total. With 8 and 5 the maximum is 13, so bar 1
                        // fills 8/13 and bar 2 fills 5/13.
                        mTeamValueBar1.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar2.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        // The bars animate up from 0 every time a row is bound, including when a
                        // recycled view is reused for another row.
                        mTeamValueBar1.animate(0, itemData.getValue1(), 1500);
                        mTeamValueBar2.animate(0, itemData.getValue2(), 1500);
                    }
                };//return end
            }
        });//end mCompareListViewAdapter

        //region 显示列表数据
        mTeamMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        // The list view only sees the wrapper, so data changes are made on mCompareListViewAdapter
        // and announced through it.
        mListView.setAdapter(mTeamMultiItemRowListAdapter);

        //endregion
    }

    private void test()
    {
        List<CompareDataEntity> resultData = new ArrayList<CompareDataEntity>();
        for(int i = 0 ; i < 2; i++)
        {
            CompareDataEntity compareDataEntity = new CompareDataEntity();
            compareDataEntity.setTypeId(i);
            if(i == 0)
                compareDataEntity.setTypeName("进攻总数");
            else
                compareDataEntity.setTypeName("危险进攻总数");

            Random rand = new Random();
            compareDataEntity.setValue1(rand.nextInt(50));
            compareDataEntity.setValue2(rand.nextInt(50));
            resultData.add(compareDataEntity);
        }
        if(mCompareListViewAdapter != null) {
            mCompareListViewAdapter.getDataList().addAll(resultData);
            mCompareListViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_livedataattack_inmatch;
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

    //若不为空，则用返回的数据替换列表数据
    @Override
    public void refreshListData(ResponseMatchDataStatEntity<MatchAttackEntity> responseListEntity) {
        // A null response or stat payload leaves the current rows unchanged. A null mFramelayout
        // means the views were unbound, so a response that arrives late is ignored.
        if(responseListEntity == null || responseListEntity.getStatData() == null ||mFramelayout == null) return ;

        MatchAttackEntity matchAttackEntity = responseListEntity.getStatData();

        if(mCompareListViewAdapter != null) {
            // Clearing before addAll replaces the rows rather than appending to them. getCompare()
            // must not be null here, or addAll throws.
            mCompareListViewAdapter.getDataList().clear();
            mCompareListViewAdapter.getDataList().addAll(matchAttackEntity.getCompare());
            // The redraw is requested only while the list view is still bound.
            if(mListView != null) {
                mCompareListViewAdapter.notifyDataSetChanged();
            }
        }

    }
}
