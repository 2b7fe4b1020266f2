/*
 * Lets the user choose which statistics appear in a team, player or goalkeeper comparison.
 * getBundleExtras picks the string array and storage key for the requested type and builds the
 * item list. It then marks the items saved earlier in the Paper book "Compare", and
 * initViewsAndEvents shows the list in a grid. onConfirm gathers the chosen items, saves them
 * under the same key and returns that key in the "Compare" extra.
 */
package com.galrifen.qtfootball.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.adapter.StatItemAdapter;
import com.galrifen.qtfootball.bean.StatItemEntity;
import com.galrifen.qtfootball.ui.base.BaseActivity;
import com.galrifen.qtfootball.utils.Logger;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class StatItemChooseActivity extends BaseActivity {

    private Logger logger = Logger.getLogger(StatItemChooseActivity.class);

	@Bind(R.id.gridView)
    GridView        mStatGridView;

    @Bind(R.id.txt_title)
    TextView mCompareTitle;

    /**
     * The same list instance is handed to the adapter, and onConfirm reads the choice flags from
     * it.
     */
    private List<StatItemEntity>   mStatItemList;
    private StatItemAdapter mStatListAdapter;
    private List<StatItemEntity>   mChooseList = new ArrayList<>();

    private int mStatType = 0;      // compare type: 1 team, 2 player, 3 goalkeeper
    /**
     * This is the storage key in the "Compare" book and also the value returned to the caller. It
     * stays "playerdefault" when the type is not 1, 2 or 3.
     */
    private String mStrType="playerdefault";
    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bRet = true;
        if(item.getItemId() == android.R.id.home) {
            finish();
        }else {
            bRet = super.onOptionsItemSelected(item);
        }
        return bRet;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mStatType = extras.getInt("CompareType");
        // Any type other than 1, 2 or 3, including a missing extra that reads as 0, falls back to
        // the player list and key.
        int ResId = R.array.play_compare_types;

        if(mStatType == 2){
            ResId = R.array.play_compare_types;
            mStrType = "playerdefault";
        }
        else if(mStatType == 3) {
            ResId = R.array.play_goalkeeper_compare_default_types;
            mStrType = "goalkeeperdefault";
        }
        else if(mStatType == 1) {
            ResId = R.array.team_compare_types;
            mStrType = "teamdefault";
        }

        logger.i("ResId == " + ResId);
        logger.i("stringType == " +  mStrType);

        loadStatItems(ResId);
        // Earlier choices are restored only if the key exists and its stored list is non-null.
        if(Paper.book("Compare").exist(mStrType)) {
            List<StatItemEntity> choiceList = Paper.book("Compare").read(mStrType);
            if(choiceList != null) {
                initItemStatus(choiceList);
            }
        }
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_statitemchoose;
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
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return ButterKnife.findById(this,R.id.gridView);
    }


    @Override
    protected void initViewsAndEvents() {
        mToolbar = (Toolbar) findViewById(R.id.include2);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setTitle("");

        // For an unknown type the title keeps its text from the layout.
        if(mStatType == 2) {
            mCompareTitle.setText(getResources().getString(R.string.player_comapre_items));
        }else if(mStatType == 3){
            mCompareTitle.setText(getResources().getString(R.string.goalkeeper_comapre_items));
        }
        else if(mStatType == 1){
            mCompareTitle.setText(getResources().getString(R.string.team_comapre_items));
        }

        // mStatItemList is filled only in getBundleExtras, so that method must already have run
        // for the grid to show any items.
        mStatListAdapter = new StatItemAdapter(mStatItemList,this);
        mStatGridView.setAdapter(mStatListAdapter);

        mStatGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is handled by the adapter for the tapped position; the activity keeps
                // no separate record until confirm.
                mStatListAdapter.setChoiceStat(position);
            }
        });
    }

    /**
     * Fills or refills mStatItemList from a string array laid out in pairs, where entries n and
     * n+1 make one item. An array of 6 strings yields 3 items, so the array must have an even
     * length.
     */
    private void loadStatItems(int resId){
        String[]    mDefaultCompareType = getResources().getStringArray(resId);

        int nCount = mDefaultCompareType.length;
        // Clearing the list instead of creating a new one keeps the same object that any adapter
        // already holds.
        if(mStatItemList == null) {
            mStatItemList = new ArrayList<StatItemEntity>();
        }
        else {
            mStatItemList.clear();
        }
        for(int n=0;n<nCount;n+=2) {
            mStatItemList.add(new StatItemEntity(mDefaultCompareType[n],mDefaultCompareType[n+1]));
        }
    }

    /**
     * Marks each catalogue item whose id matches a saved item's id, ignoring case, and the inner
     * loop stops at the first match. For example, saved ids "Goals" and "ASSISTS" mark the
     * catalogue items "goals" and "assists" and leave the rest untouched. Saved ids with no match
     * are skipped.
     */
    private void initItemStatus(List<StatItemEntity> list) {
        int nOutCount = list.size();
        int nInnerCount = mStatItemList.size();
        for(int n=0;n<nOutCount;n++) {
            for(int m=0;m<nInnerCount;m++) {
                if(list.get(n).getId().compareToIgnoreCase(mStatItemList.get(m).getId()) == 0) {
                    mStatItemList.get(m).setChoice(true);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirm() {
        // Chosen items are added in catalogue order, and that is the order written to storage.
        for(StatItemEntity item:mStatItemList) {
            if(item.isChoice()) {
                mChooseList.add(item);
            }
        }
        // With nothing chosen, the screen stays open and nothing is saved or returned.
        if(mChooseList.size() == 0) {
            showToast("至少要选择一个对比项目");
        }
        else {
            // The write replaces whatever was stored under this type's key before.
            Paper.book("Compare").write(mStrType, mChooseList);
            Intent extras = new Intent();
            extras.putExtra("Compare",mStrType);
            setResult(Activity.RESULT_OK,extras);
            finish();
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
