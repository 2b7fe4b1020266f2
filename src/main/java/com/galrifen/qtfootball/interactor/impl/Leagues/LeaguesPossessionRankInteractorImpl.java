/*
 * Supplies possession-ranking rows from mock data instead of a server. A request posts a task to
 * the calling thread's Looper that fires after five seconds, builds five groups of twenty rows and
 * passes them to the constructor's listener through onSuccess with the caller's event_tag. Groups
 * sit in a HashMap keyed "0" to "4", and within each group rank equals list position plus one.
 * Every row has the same team name and possession value, and no failure is ever reported.
 */
package com.galrifen.qtfootball.interactor.impl.Leagues;

import android.os.Handler;

import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesPossessionRankEntity;
import com.galrifen.qtfootball.interactor.CommonMoreListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaguesPossessionRankInteractorImpl implements CommonMoreListInteractor {

    /**
     * Receives every result; it is assigned only in the constructor.
     */
    private BaseMultiLoadedListener<ResponseHashListEntity<LeaguesPossessionRankEntity>> loadedListener = null;

    public LeaguesPossessionRankInteractorImpl(BaseMultiLoadedListener<ResponseHashListEntity<LeaguesPossessionRankEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String type, final int page) {
        // Requests page 1 regardless of the page argument.
        getCommonListDataByPage(requestTag, event_tag, type, 1);
    }

    @Override
    public void getCommonListDataByPage(final String requestTag, final int event_tag, String type, final int page) {

        // The Handler binds to the Looper of the calling thread, which must have one, and runs the
        // task on it after 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                test(requestTag, event_tag);
            }
        }, 5*1000);

    }

    // Mock data: five groups of twenty ranked teams
    private void test(final String requestTag, final int event_tag) {

        ResponseHashListEntity<LeaguesPossessionRankEntity> response = new ResponseHashListEntity<>();

        HashMap<String, List<LeaguesPossessionRankEntity>> hashmap = new HashMap<>();

        for (int m = 0; m < 5; m++) {
            List<LeaguesPossessionRankEntity> resultData = new ArrayList<LeaguesPossessionRankEntity>();

            for (int n = 1; n < 21; n++) {
                LeaguesPossessionRankEntity entity = new LeaguesPossessionRankEntity();
                entity.setRank(n);
                entity.setTeamName("利物浦");
                // Each row gets the same 55.5, so the ranks are not ordered by this value.
                entity.setPossession(55.5F);

                resultData.add(entity);
            }

            // Each HashMap key is the group index, "0" to "4".
            hashmap.put("" + m, resultData);
        }

        response.setHashList(hashmap);

        loadedListener.onSuccess(event_tag, response);
    }
}
