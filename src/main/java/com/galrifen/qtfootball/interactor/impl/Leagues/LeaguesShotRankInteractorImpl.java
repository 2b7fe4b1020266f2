/*
 * Produces shot-ranking rows from fixed mock data and delivers them to the constructor's listener
 * after a five-second delay. Either request method posts one task to the calling thread's Looper;
 * that task builds a HashMap of five twenty-row lists keyed "0" to "4" and calls onSuccess with
 * the caller's event_tag. Every row's shot count equals its rank, and its average is fixed. No
 * error is ever reported to the listener.
 */
package com.galrifen.qtfootball.interactor.impl.Leagues;

import android.os.Handler;

import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesShotRankEntity;
import com.galrifen.qtfootball.interactor.CommonMoreListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaguesShotRankInteractorImpl implements CommonMoreListInteractor {

    /**
     * Set once by the constructor and used only from the delayed task.
     */
    private BaseMultiLoadedListener<ResponseHashListEntity<LeaguesShotRankEntity>> loadedListener = null;

    public LeaguesShotRankInteractorImpl(BaseMultiLoadedListener<ResponseHashListEntity<LeaguesShotRankEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String type, final int page) {
        // Passes page 1 on whatever page was asked for.
        getCommonListDataByPage(requestTag, event_tag, type, 1);
    }

    @Override
    public void getCommonListDataByPage(final String requestTag, final int event_tag, String type, final int page) {

        // Needs a Looper on the calling thread; the task runs there 5000 ms after the call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                test(requestTag, event_tag);
            }
        }, 5*1000);

    }

    // Mock data: five groups of twenty ranked teams
    private void test(final String requestTag, final int event_tag) {

        ResponseHashListEntity<LeaguesShotRankEntity> response = new ResponseHashListEntity<>();

        HashMap<String, List<LeaguesShotRankEntity>> hashmap = new HashMap<>();

        for (int m = 0; m < 5; m++) {
            List<LeaguesShotRankEntity> resultData = new ArrayList<LeaguesShotRankEntity>();

            for (int n = 1; n < 21; n++) {
                LeaguesShotRankEntity entity = new LeaguesShotRankEntity();
                entity.setRank(n);
                entity.setTeamName("利物浦");
                // Shot count equals rank, so rank 1 has 1 shot and rank 20 has 20.
                entity.setShot(n );
                // Shot average is 55.0 on all rows.
                entity.setShotAverage(55.0F);

                resultData.add(entity);
            }

            // Key is the group index as a string, "0" to "4".
            hashmap.put("" + m, resultData);
        }

        response.setHashList(hashmap);

        loadedListener.onSuccess(event_tag, response);
    }
}
