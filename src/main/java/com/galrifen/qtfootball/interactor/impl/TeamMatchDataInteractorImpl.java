/*
 * Builds match statistics for two teams in code and hands them to a listener after a two-second
 * Handler delay, with no network request. The result is one LiveMatchProsperDataEntity wrapped in
 * a ResponseEntity, not a list. It holds two TeamMatchDataEntity rows and five
 * PlayerCompareDataInTeamEntity rows. onSuccess receives it with the caller's event tag, and
 * onException is never called. getCommonListData must run on a Looper thread, because it creates a
 * Handler there.
 */
package com.galrifen.qtfootball.interactor.impl;

import android.os.Handler;

import com.galrifen.qtfootball.bean.LiveMatchProsperDataEntity;
import com.galrifen.qtfootball.bean.PlayerCompareDataInTeamEntity;
import com.galrifen.qtfootball.bean.ResponseEntity;
import com.galrifen.qtfootball.bean.TeamMatchDataEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;

import java.util.ArrayList;
import java.util.List;

public class TeamMatchDataInteractorImpl implements CommonListInteractor {

    /**
     * The listener is typed for a single-entity ResponseEntity, unlike the list interactors, even
     * though this class implements CommonListInteractor.
     */
    private BaseMultiLoadedListener<ResponseEntity<LiveMatchProsperDataEntity>> loadedListener = null;

    public TeamMatchDataInteractorImpl(BaseMultiLoadedListener<ResponseEntity<LiveMatchProsperDataEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String _requestTag, final int _event_tag, String _condition, int _page) {
        // getCommonListData returns at once, and onSuccess runs about 2000 ms later on the
        // Looper's thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                test(_requestTag, _event_tag);
            }
        }, 2000);
    }

    private void test(String _requestTag, int _event_tag) {
        ResponseEntity<LiveMatchProsperDataEntity> interactor = new ResponseEntity<LiveMatchProsperDataEntity>();

        LiveMatchProsperDataEntity all_entity = new LiveMatchProsperDataEntity();
        List<TeamMatchDataEntity> dataList = new ArrayList<TeamMatchDataEntity>();

        // Two team rows are added in order, team id "1" then team id "2", so list index 0 holds
        // team 1 and index 1 holds team 2.
        TeamMatchDataEntity footballLiveInfoEntity = new TeamMatchDataEntity();
        footballLiveInfoEntity.setTeamId("1");
        footballLiveInfoEntity.setAverageGoal(19);
        footballLiveInfoEntity.setAverageLost(4);
        footballLiveInfoEntity.setAverageDanger(13);
        footballLiveInfoEntity.setAveragePassByNum(50);
        footballLiveInfoEntity.setAveragePassBySucRate(55);
        footballLiveInfoEntity.setAverageShotInPA(23);
        footballLiveInfoEntity.setAveragePossPercent(54);
        dataList.add(footballLiveInfoEntity);
        TeamMatchDataEntity footballLiveInfoEntity1 = new TeamMatchDataEntity();
        footballLiveInfoEntity1.setTeamId("2");
        footballLiveInfoEntity1.setAverageGoal(15);
        footballLiveInfoEntity1.setAverageLost(2);
        footballLiveInfoEntity1.setAverageDanger(19);
        footballLiveInfoEntity1.setAveragePassByNum(60);
        footballLiveInfoEntity1.setAveragePassBySucRate(45);
        footballLiveInfoEntity1.setAverageShotInPA(13);
        footballLiveInfoEntity1.setAveragePossPercent(55);
        dataList.add(footballLiveInfoEntity1);
        all_entity.setTeamMatchData(dataList);

        List<PlayerCompareDataInTeamEntity> dataList1 = new ArrayList<PlayerCompareDataInTeamEntity>();
        // i runs from 0 to 4, giving five comparison rows with typeId 0, 1, 2, 3 and 4. Names and
        // values are the same in every row: value1 is 1 and value2 is 2.
        for(int i=0; i<5; ++i) {
            PlayerCompareDataInTeamEntity playerEntity  = new PlayerCompareDataInTeamEntity();
            playerEntity.setTypeId(i);
            playerEntity.setName1("舍夫琴科");
            playerEntity.setValue1(1);
            playerEntity.setName2("舍夫琴科");
            playerEntity.setValue2(2);
            dataList1.add(playerEntity);
        }
        all_entity.setPlayerMatchData(dataList1);

        // Both lists are attached before the entity is wrapped, so the listener gets team and
        // player data together in a single callback.
        interactor.setEntity(all_entity);
        loadedListener.onSuccess(_event_tag, interactor);
    }
}
