/*
 * Lets the user put two teams or players side by side and shows one row per chosen statistic, with
 * a mirrored pair of value bars. Tapping a header field opens a chooser; its result fills the left
 * or right BaseInfoEntity and posts a message to msgHander. msgHander redraws both headers and,
 * once both sides are picked with different ids and the same type, picks the stat-item list from
 * the Paper "Compare" book (or defaults) and asks the presenter for data. The presenter calls back
 * refreshListData. updateCompareData then filters the total or average rows by the chosen stat
 * items into the adapter. The switch and the stat-item chooser rerun that filter on the cached
 * response without a new request.
 */
package com.galrifen.qtfootball.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.obsessive.library.adapter.ListViewDataAdapter;
import com.github.obsessive.library.adapter.MultiItemRowListAdapter;
import com.github.obsessive.library.adapter.ViewHolderBase;
import com.github.obsessive.library.adapter.ViewHolderCreator;
import com.github.obsessive.library.eventbus.EventCenter;
import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.api.ApiConstants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseInfoEntity;
import com.galrifen.qtfootball.bean.CompareDataEntity;
import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.bean.ResponseCompareEntity;
import com.galrifen.qtfootball.bean.StatItemEntity;
import com.galrifen.qtfootball.bean.TeamSimpleInfoEntity;
import com.galrifen.qtfootball.presenter.CompareListPresenter;
import com.galrifen.qtfootball.presenter.impl.CompareListPresenterImpl;
import com.galrifen.qtfootball.ui.activity.ChooseCompareActivity;
import com.galrifen.qtfootball.ui.activity.StatItemChooseActivity;
import com.galrifen.qtfootball.ui.base.BaseFragment;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.ui.widget.SwitchButton;
import com.galrifen.qtfootball.utils.GlideUtils;
import com.galrifen.qtfootball.utils.StringUtils;
import com.galrifen.qtfootball.utils.ViewUtil;
import com.galrifen.qtfootball.view.CommonView;
import com.galrifen.qtfootball.view.valuebar.ValueBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares two teams or players side by side. Each side is picked through request
 * ACTIVITY_COMPARE, and rows are filtered by the stat items chosen through request
 * ACTIVITY_COMPARE_TYPE_CHOOSE. Data loads only after both sides are picked and share one type.
 */
public class CompareFragment extends BaseFragment implements CommonView<ResponseCompareEntity<CompareDataEntity>>, View.OnClickListener {

    /**
     * The two header fields are the tap targets that open the chooser for the left and right side;
     * onClick tells them apart by id.
     */
    @Bind(R.id.edit_compare1)
    public TextView mLeftCompare;
    @Bind(R.id.edit_compare2)
    public TextView mRightCompare;
    @Bind(R.id.txt_name1)
    public TextView mTextName1;
    @Bind(R.id.txt_name2)
    public TextView mTextName2;
    @Bind(R.id.rl_Loading)
    RelativeLayout mLoadingLayout;
    @Bind(R.id.fragment_compare_list_view)
    LoadMoreListView mCompareListView;
    @Bind(R.id.switchButton)
    SwitchButton mSwitchButton;
    @Bind(R.id.imageteam1)
    CircleImageView mImageTeam1;
    @Bind(R.id.imageteam2)
    CircleImageView mImageTeam2;


    /**
     * Created in initViewsAndEvents with this fragment as its CommonView, so loaded data comes
     * back through refreshListData.
     */
    private CompareListPresenter<CompareDataEntity> mCompareListPresenter = null;
    private ListViewDataAdapter<CompareDataEntity> mCompareListViewAdapter = null;
    private MultiItemRowListAdapter mMultiItemRowListAdapter = null;
    /**
     * Working copy of either the totals or the averages of the last response, rebuilt on every
     * updateCompareData call.
     */
    private List<CompareDataEntity> mCompareList = new ArrayList<>();

    /**
     * Left and right picks; created on the first result for that side and then reused, so later
     * picks overwrite their fields in place.
     */
    BaseInfoEntity mCompare1Info = null;
    BaseInfoEntity mCompare2Info = null;

    /**
     * Last non-null response; kept so the switch and the stat-item chooser can refilter without a
     * reload.
     */
    private ResponseCompareEntity<CompareDataEntity> mCompareEntity = null;

    /**
     * Set once a side has been picked and never reset, so loading needs at least one result for
     * each side.
     */
    private boolean mChoosed1 = false;
    private boolean mChoosed2 = false;
    /**
     * Starts at 1 and takes the shared type of both picks before loading. msgHander reads 2 as
     * player and 3 as goalkeeper, and any other value as team. It is sent to both choosers as
     * "CompareType".
     */
    private int mCompareType = 1;
    /**
     * True for switch position 0, which shows totals with values cast to int; false shows averages
     * with full values.
     */
    private boolean mSwitchChoose = true;

    @Override
    protected View getLoadingTargetView() {
        // The list is the view the base fragment's loading display covers.
        return mCompareListView;
    }

    @Override
    protected void initViewsAndEvents() {
        // Click listeners and the hidden list are set up before the adapter is built.
        initViewsLogin();

        mCompareListPresenter = new CompareListPresenterImpl(mContext, this);
        // 配置列表适配器
        mCompareListViewAdapter = new ListViewDataAdapter<>(new ViewHolderCreator<CompareDataEntity>() {

            @Override
            public ViewHolderBase<CompareDataEntity> createViewHolder(int position) {
                return new ViewHolderBase<CompareDataEntity>() {
                    TextView mTeamValue1;
                    ValueBar mTeamValueBar1;
                    TextView mTeamCompareName;
                    TextView mTeamValue2;
                    ValueBar mTeamValueBar2;

                    @Override
                    public View createView(LayoutInflater layoutInflater, int type) {
                        // Each row is inflated without a parent and keeps its own views in the
                        // holder fields below.
                        final View convertView = layoutInflater.inflate(R.layout.list_item_match_team_compare, null);

                        mTeamValue1 = ButterKnife.findById(convertView, R.id.team1_value);
                        mTeamValueBar1 = ButterKnife.findById(convertView, R.id.valuebar1);
                        mTeamCompareName = ButterKnife.findById(convertView, R.id.txtCompareName);
                        mTeamValueBar2 = ButterKnife.findById(convertView, R.id.valuebar2);
                        mTeamValue2 = ButterKnife.findById(convertView, R.id.team2_value);

                        // The two bars get the same settings except that the left one is reversed
                        // and uses round direction 1 while the right uses 2, so the pair is drawn
                        // as a mirror image.
                        mTeamValueBar1.setRevert(true);
                        mTeamValueBar1.setDrawMinMaxText(false);
                        mTeamValueBar1.setDrawValueText(false);
                        mTeamValueBar1.setInterval(1.0f);
                        mTeamValueBar1.setDrawBorder(false);
                        mTeamValueBar1.setValueTextSize(14);
                        mTeamValueBar1.setMinMaxTextSize(16);
                        mTeamValueBar1.setOverlayColor(Color.BLACK);
                        mTeamValueBar1.setTouchEnabled(false);
                        mTeamValueBar1.setRound(true);
                        mTeamValueBar1.setRoundSize(10.0f);
                        mTeamValueBar1.setRoundDirect(1);


                        mTeamValueBar2.setRevert(false);
                        mTeamValueBar2.setDrawMinMaxText(false);
                        mTeamValueBar2.setDrawValueText(false);
                        mTeamValueBar2.setInterval(1.0f);
                        mTeamValueBar2.setDrawBorder(false);
                        mTeamValueBar2.setValueTextSize(14);
                        mTeamValueBar2.setMinMaxTextSize(16);
                        mTeamValueBar2.setOverlayColor(Color.BLACK);
                        mTeamValueBar2.setTouchEnabled(false);
                        mTeamValueBar2.setRound(true);
                        mTeamValueBar2.setRoundSize(10.0f);
                        mTeamValueBar2.setRoundDirect(2);

                        return convertView;
                    }

                    @Override
                    public void showData(int position, CompareDataEntity itemData) {
                        // In total mode a value of 12.7 is shown as "12", because the cast
                        // truncates; in average mode it is shown as "12.7".
                        if (mSwitchChoose) {
                            mTeamValue1.setText("" + (int) itemData.getValue1());
                            mTeamValue2.setText("" + (int) itemData.getValue2());
                        } else {
                            mTeamValue1.setText("" + itemData.getValue1());
                            mTeamValue2.setText("" + itemData.getValue2());
                        }

                        mTeamCompareName.setText(itemData.getTypeName());
                        // The larger side's bar is yellow and the other white; when the values are
                        // equal both are white.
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

                        // Both bars share the scale 0 to value1 + value2, so with values 3 and 1
                        // the max is 4 and the bars fill to 3/4 and 1/4, making their lengths
                        // directly comparable.
                        mTeamValueBar1.setMinMax(0, itemData.getValue1() + itemData.getValue2());
                        mTeamValueBar2.setMinMax(0, itemData.getValue1() + itemData.getValue2());

                        // Each bar animates from 0 to its own value over 1200 ms whenever a row is
                        // bound, including when it is rebound while scrolling.
                        mTeamValueBar1.animate(0, itemData.getValue1(), 1200);
                        mTeamValueBar2.animate(0, itemData.getValue2(), 1200);
                    }
                };
            }
        });

        // The data adapter is wrapped before it is attached to the list; updateCompareData changes
        // the wrapped adapter's data list and notifies it.
        mMultiItemRowListAdapter = new MultiItemRowListAdapter(mContext, mCompareListViewAdapter, 1, 0);
        mCompareListView.setAdapter(mMultiItemRowListAdapter);
        // All rows come from one response, so load-more paging is turned off.
        mCompareListView.setCanLoadMore(false);

        // A tap on any row opens the stat-item chooser for the current type; its result comes back
        // under ACTIVITY_COMPARE_TYPE_CHOOSE in onActivityResult.
        mCompareListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                bundle.putInt("CompareType", mCompareType);
                CompareFragment.this.readyGoForResult(StatItemChooseActivity.class, ApiConstants.ActivityRequestCode.ACTIVITY_COMPARE_TYPE_CHOOSE, bundle);
            }
        });

        // Switching only changes which half of the cached response is shown, so it calls
        // updateCompareData rather than the presenter.
        mSwitchButton.setOnChangeListener(new SwitchButton.OnChangeListener() {
            @Override
            public void onChange(int position) {
                if (position == 0) {
                    mSwitchChoose = true;
                } else {
                    mSwitchChoose = false;
                }

                updateCompareData();
            }
        });

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_compare;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private void initViewsLogin() {

        mLeftCompare.setOnClickListener(this);
        mRightCompare.setOnClickListener(this);

        // Kept hidden until updateCompareData has rows to show.
        mCompareListView.setVisibility(View.GONE);
    }

    /**
     * Stat items whose ids select which response rows appear and whose names label them. It is
     * null until msgHander or the stat-item chooser fills it.
     */
    private List<StatItemEntity> mStatItemList;

    @Override
    protected int getLoadingCustomLayout() {
        return R.layout.loading_transparent;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Both onActivityResult paths for ACTIVITY_COMPARE reach this handler through
     * sendEmptyMessage(0). The message is handled after that callback returns, so the header is
     * refreshed for each side picked so far even when the load conditions below are not met.
     */
    Handler msgHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String strId1 = null;
            String strId2 = null;

            if (mCompare2Info != null) {
                logger.i("mCompare2Info.getLogo() == " + mCompare2Info.getLogo());

                GlideUtils.loadImageWithPlaceholder(mContext, mCompare2Info.getLogo(), mImageTeam2);
                mRightCompare.setText(mCompare2Info.getName_zh());
                mTextName2.setText(mCompare2Info.getName_zh());

                strId2 = mCompare2Info.getId();
            }

            if (mCompare1Info != null) {
                GlideUtils.loadImageWithPlaceholder(mContext, mCompare1Info.getLogo(), mImageTeam1);
                mLeftCompare.setText(mCompare1Info.getName_zh());
                mTextName1.setText(mCompare1Info.getName_zh());

                strId1 = mCompare1Info.getId();
            }

            // Loading waits until both sides have been picked at least once.
            if (mChoosed1 && mChoosed2) {

                // Empty ids are only logged; no toast is shown and no request is made.
                if (StringUtils.isEmpty(strId1) || StringUtils.isEmpty(strId2)) {
                    logger.e("strId1 is null == " + (strId1 == null));
                    logger.e("strId2 is null == " + (strId2 == null));
                    return;
                }

                // The ids are compared case-insensitively, so the same team or player on both
                // sides is rejected with a toast.
                if (strId1.compareToIgnoreCase(strId2) == 0) {
                    showToast(getString(R.string.compare_id_equal));
                } else {
                    // A team cannot be compared with a player. Only when both picks carry the same
                    // type is that type adopted as mCompareType.
                    if (mCompare2Info.getType() == mCompare1Info.getType()) {

                        mCompareType = mCompare1Info.getType();

                        // Chooses the Paper key and the default string array for the type: 2 gives
                        // the player pair, 3 the goalkeeper pair, and any other type the team
                        // pair.
                        String key = "teamdefault";
                        int nResId = R.array.team_compare_default_types;
                        if (mCompareType == 2) {
                            nResId = R.array.play_compare_default_types;
                            key = "playerdefault";
                        } else if (mCompareType == 3) {
                            key = "goalkeeperdefault";
                            nResId = R.array.play_goalkeeper_compare_default_types;
                        }

                        // A stored list is reused. A missing key or a stored empty list is
                        // replaced by the defaults, and those are written back so the next read
                        // and the stat-item chooser find a non-empty list.
                        if (Paper.book("Compare").exist(key)) {
                            mStatItemList = Paper.book("Compare").read(key);

                            if (mStatItemList.size() < 1) {
                                loadDefaultItems(nResId);

                                Paper.book("Compare").write(key, mStatItemList);
                            }
                        } else {
                            loadDefaultItems(nResId);
                            Paper.book("Compare").write(key, mStatItemList);
                        }

                        // The response arrives through refreshListData; the ids come from the
                        // current picks, which were checked above.
                        mCompareListPresenter.loadCompareData(TAG_LOG, Constants.EVENT_REFRESH_DATA, mCompareType, mCompare1Info.getId(),
                                mCompare2Info.getId(), false);
                    } else {
                        showToast(getString(R.string.compare_type_not_equal));
                    }
                }
            }
        }
    };

    /**
     * The string array holds id/name pairs in turn, so an array of {id1, name1, id2, name2} yields
     * two StatItemEntity objects. An existing list is cleared and refilled rather than replaced.
     */
    private void loadDefaultItems(int nResId) {
        String[] mDefaultCompareType = getResources().getStringArray(nResId);
        int nCount = mDefaultCompareType.length;

        if (mStatItemList == null) {
            mStatItemList = new ArrayList<>();
        } else
            mStatItemList.clear();

        int n = 0;
        while (n < nCount) {
            mStatItemList.add(new StatItemEntity(mDefaultCompareType[n], mDefaultCompareType[n + 1]));
            n += 2;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled choosers change nothing.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ApiConstants.ActivityRequestCode.ACTIVITY_COMPARE) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {

                    // "CompareLeftRight" 0, which is also the default, fills the left side; any
                    // other value fills the right side.
                    if (bundle.getInt("CompareLeftRight", 0) == 0) {

                        if (mCompare1Info == null)
                            mCompare1Info = new BaseInfoEntity();

                        // A "PlayerInfo" bundle takes precedence; only when it is absent is the
                        // "TeamInfo" bundle read, and both map onto the same id, logo and name
                        // fields.
                        Bundle bPlayer = data.getBundleExtra("PlayerInfo");
                        if (bPlayer == null) {
                            Bundle bTeam = data.getBundleExtra("TeamInfo");
                            TeamSimpleInfoEntity tEntity = bTeam.getParcelable("TeamInfo");

                            mCompare1Info.setId(tEntity.getTeamId());
                            mCompare1Info.setLogo(tEntity.getTeamLogo());
                            mCompare1Info.setName_zh(tEntity.getTeamNameZh());
                        } else {
                            PlayerInfoEntity pEntity = bPlayer.getParcelable("PlayerInfo");

                            mCompare1Info.setId(pEntity.getPlayerId());
                            mCompare1Info.setLogo(pEntity.getPlayerIcon());
                            mCompare1Info.setName_zh(pEntity.getPlayerNameZh());
                        }

                        // Type defaults to 1 when the chooser sends none, which msgHander reads as
                        // a team.
                        mCompare1Info.setType(bundle.getInt("CompareType", 1));

                        mChoosed1 = true;
                    } else {
                        // Mirrors the left-side branch for the right side.
                        if (mCompare2Info == null)
                            mCompare2Info = new BaseInfoEntity();

                        Bundle bPlayer = data.getBundleExtra("PlayerInfo");

                        if (bPlayer == null) {
                            Bundle bTeam = data.getBundleExtra("TeamInfo");
                            TeamSimpleInfoEntity tEntity = bTeam.getParcelable("TeamInfo");

                            mCompare2Info.setId(tEntity.getTeamId());
                            mCompare2Info.setLogo(tEntity.getTeamLogo());
                            mCompare2Info.setName_zh(tEntity.getTeamNameZh());
                        } else {
                            PlayerInfoEntity pEntity = bPlayer.getParcelable("PlayerInfo");

                            mCompare2Info.setId(pEntity.getPlayerId());
                            mCompare2Info.setLogo(pEntity.getPlayerIcon());
                            mCompare2Info.setName_zh(pEntity.getPlayerNameZh());
                        }

                        mCompare2Info.setType(bundle.getInt("CompareType", 1));

                        mChoosed2 = true;
                    }

                    // Header refresh and any data load are handed to msgHander rather than done
                    // inline.
                    msgHander.sendEmptyMessage(0);
                }
            } else if (requestCode == ApiConstants.ActivityRequestCode.ACTIVITY_COMPARE_TYPE_CHOOSE) {
                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    // "Compare" holds the Paper key under which the chooser's selection is read
                    // back. The cached response is then refiltered without a new request.
                    mStatItemList = Paper.book("Compare").read(bundle.getString("Compare"));

                    updateCompareData();
                }
            }
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // After 500 ms the switch is set to position 0, the totals position, once the fragment is
        // first shown.
        mSwitchButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwitchButton.setCheckedPosition(0);
            }
        }, 500);
    }

    @Override
    protected void onUserVisible() {

    }

    /**
     * 获取数据
     *
     * @param responseEntity
     */
    @Override
    public void refreshListData(ResponseCompareEntity<CompareDataEntity> responseEntity) {
        // A null response is ignored, so the previous rows stay on screen.
        if (responseEntity != null) {
            mCompareEntity = responseEntity;
            updateCompareData();
        }
    }

    /**
     * Nothing happens until both the adapter and a response exist; this also covers switch changes
     * before the first load.
     */
    private void updateCompareData() {
        if (mCompareListViewAdapter != null) {
            if (mCompareEntity != null) {
                // The adapter's list and mCompareList are rebuilt from scratch, so repeated calls
                // never stack rows.
                mCompareListViewAdapter.getDataList().clear();

                mCompareList.clear();

                if (mSwitchChoose)
                    mCompareList.addAll(mCompareEntity.getTotal());
                else
                    mCompareList.addAll(mCompareEntity.getAverage());

                // Rows keep the response's order, not the stat list's order. A response row whose
                // type id matches none of the stat items is left out, and each match takes the
                // stat item's name as its label.
                for (CompareDataEntity cEntity : mCompareList) {
                    for (StatItemEntity sEntity : mStatItemList) {
                        // Stat-item ids are strings and are parsed to int here to compare against
                        // the row's numeric type id.
                        int nId = Integer.parseInt(sEntity.getId());

                        if (nId == cEntity.getTypeId()) {
                            cEntity.setTypeName(sEntity.getName());
                            mCompareListViewAdapter.getDataList().add(cEntity);
                        }
                    }
                }

                if (mCompareListView != null) {
                    // The list height is set from its rows before it is made visible and notified
                    // of the new data.
                    ViewUtil.setListViewHeightBasedOnChildren(mCompareListView);
                    mCompareListView.setVisibility(View.VISIBLE);
                    mCompareListViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both header fields open the same chooser with the current type; only the
        // "CompareLeftRight" extra (0 left, 1 right) differs, and onActivityResult uses it to pick
        // the side.
        switch (v.getId()) {
            case R.id.edit_compare1:
            case R.id.edit_compare2:
                Bundle bundle = new Bundle();
                bundle.putInt("CompareType", mCompareType);
                if (v.getId() == R.id.edit_compare1)
                    bundle.putInt("CompareLeftRight", 0);
                else
                    bundle.putInt("CompareLeftRight", 1);
                readyGoForResult(ChooseCompareActivity.class, ApiConstants.ActivityRequestCode.ACTIVITY_COMPARE, bundle);
                break;
        }
    }
}
