/*
 * Serves pass-ranking rows without any network call. Either request method schedules a task on the
 * calling thread's Looper that builds fixed mock rankings five seconds later and hands them to the
 * listener given at construction. The response is a map of five lists keyed "0" to "4", each
 * holding twenty rows ranked 1 to 20, so every call delivers identical data. No path here reaches
 * onException.
 */
package com.galrifen.qtfootball.interactor.impl.Leagues;

import android.os.Handler;

import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesPassRankEntity;
import com.galrifen.qtfootball.interactor.CommonMoreListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaguesPassRankInteractorImpl implements CommonMoreListInteractor {

    /**
     * Set once by the constructor and dereferenced by the delayed task without a check, so a null
     * listener throws only when the task runs, five seconds after the request.
     */
    private BaseMultiLoadedListener<ResponseHashListEntity<LeaguesPassRankEntity>> loadedListener = null;

    public LeaguesPassRankInteractorImpl(BaseMultiLoadedListener<ResponseHashListEntity<LeaguesPassRankEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String type, final int page) {
        // Forwards page 1 whatever page is passed, so the first load and a page load share one
        // path.
        getCommonListDataByPage(requestTag, event_tag, type, 1);
    }

    @Override
    public void getCommonListDataByPage(final String requestTag, final int event_tag, String type, final int page) {

        // new Handler() attaches to the current thread's Looper, so callers must be on a Looper
        // thread such as the main thread; the task then runs on that same thread 5*1000 = 5000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                test(requestTag, event_tag);
            }
        }, 5*1000);
    }

    // Mock data: five groups of twenty ranked teams
    private void test(final String requestTag, final int event_tag) {

        ResponseHashListEntity<LeaguesPassRankEntity> response = new ResponseHashListEntity<>();

        HashMap<String, List<LeaguesPassRankEntity>> hashmap = new HashMap<>();

        for (int m = 0; m < 5; m++) {
            List<LeaguesPassRankEntity> resultData = new ArrayList<LeaguesPassRankEntity>();

            // n runs 1 to 20, so the row at rank 3 gets 300 passes and a pass average of 60.
            for (int n = 1; n < 21; n++) {
                LeaguesPassRankEntity entity = new LeaguesPassRankEntity();
                entity.setRank(n);
                entity.setTeamName("利物浦");
                entity.setPass(n * 100);
                entity.setPassAverage(n * 20);
                entity.setPassLength(12.5F);
                entity.setPassSucess(50.8F);
                resultData.add(entity);
            }

            // Keys are the group index as a string, "0" through "4".
            hashmap.put("" + m, resultData);
        }

        response.setHashList(hashmap);

        loadedListener.onSuccess(event_tag, response);
    }
}
