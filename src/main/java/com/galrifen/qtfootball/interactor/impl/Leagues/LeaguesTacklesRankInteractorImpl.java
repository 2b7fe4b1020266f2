/*
 * Generates tackle-ranking rows in memory and returns them after a timed delay instead of
 * contacting a server. A request posts one Runnable to the calling thread's Looper; five seconds
 * later it builds five groups of twenty rows, puts them in a HashMap keyed "0" to "4" and calls
 * the listener's onSuccess with the caller's event_tag. Totals and averages scale with rank while
 * team name and tackle depth stay fixed.
 */
package com.galrifen.qtfootball.interactor.impl.Leagues;

import android.os.Handler;

import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesTackleRankEntity;
import com.galrifen.qtfootball.interactor.CommonMoreListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaguesTacklesRankInteractorImpl implements CommonMoreListInteractor {

    /**
     * Assigned in the constructor; the delayed task dereferences it with no null check.
     */
    private BaseMultiLoadedListener<ResponseHashListEntity<LeaguesTackleRankEntity>> loadedListener = null;

    public LeaguesTacklesRankInteractorImpl(BaseMultiLoadedListener<ResponseHashListEntity<LeaguesTackleRankEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String type, final int page) {
        // Always asks for page 1.
        getCommonListDataByPage(requestTag, event_tag, type, 1);
    }

    @Override
    public void getCommonListDataByPage(final String requestTag, final int event_tag, String type, final int page) {

        // Bound to the calling thread's Looper, which must exist; fires after 5*1000 = 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                test(requestTag, event_tag);
            }
        }, 5*1000);

    }

    // Mock data: five groups of twenty ranked teams
    private void test(final String requestTag, final int event_tag) {

        ResponseHashListEntity<LeaguesTackleRankEntity> response = new ResponseHashListEntity<>();

        HashMap<String, List<LeaguesTackleRankEntity>> hashmap = new HashMap<>();

        for (int m = 0; m < 5; m++) {
            List<LeaguesTackleRankEntity> resultData = new ArrayList<LeaguesTackleRankEntity>();

            for (int n = 1; n < 21; n++) {
                LeaguesTackleRankEntity entity = new LeaguesTackleRankEntity();
                entity.setRank(n);
                entity.setTeamName("阿森纳");
                // Total is rank times 10 and average is rank times 3, so rank 4 gets 40 and 12.
                entity.setTotal(n * 10);
                entity.setAverage(n *3);
                // Tackle depth is 12.5 on every row.
                entity.setTackleDepth(12.5F);

                resultData.add(entity);
            }

            // Each group is stored under its index as a string.
            hashmap.put("" + m, resultData);
        }

        response.setHashList(hashmap);

        loadedListener.onSuccess(event_tag, response);
    }
}
