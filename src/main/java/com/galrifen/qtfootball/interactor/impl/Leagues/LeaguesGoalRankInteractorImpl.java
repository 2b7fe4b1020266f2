/*
 * Sends goal ranking rows to a BaseMultiLoadedListener after a delay, without a network call. A
 * request posts a Runnable to a Handler. Five seconds later the private builder creates five lists
 * of twenty LeaguesGoalRankEntity rows keyed "0" to "4" and reports the map through onSuccess with
 * the event tag.
 */
package com.galrifen.qtfootball.interactor.impl.Leagues;

import android.os.Handler;

import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesGoalRankEntity;
import com.galrifen.qtfootball.interactor.CommonMoreListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaguesGoalRankInteractorImpl implements CommonMoreListInteractor {

    private BaseMultiLoadedListener<ResponseHashListEntity<LeaguesGoalRankEntity>> loadedListener = null;

    public LeaguesGoalRankInteractorImpl(BaseMultiLoadedListener<ResponseHashListEntity<LeaguesGoalRankEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, final String type, int page) {
        // Delegates with page set to 1.
        getCommonListDataByPage(requestTag,event_tag,type,1);
    }

    /**
     * @param requestTag 请求的TAG
     * @param event_tag  请求的事件TAG
     * @param type       请求的类型
     * @param page       加载到的页码
     */
    @Override
    public void getCommonListDataByPage(final String requestTag, final int event_tag, final String type, int page) {
        // The new Handler takes the calling thread's Looper, so the call must come from a Looper
        // thread and the result is delivered there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                test(requestTag,event_tag);
            }
        },5000);

    }

    private void test(String requestTag, int event_tag) {
        ResponseHashListEntity<LeaguesGoalRankEntity> response = new ResponseHashListEntity<LeaguesGoalRankEntity>();
        HashMap<String, List<LeaguesGoalRankEntity>> hashmap = new HashMap<>();

        for (int m = 0; m < 5; m++) {
            List<LeaguesGoalRankEntity> resultData = new ArrayList<LeaguesGoalRankEntity>();
            // Rank alone changes, 1 through 20; each row repeats the team name, a goal average of
            // 2.2 and 20 goals.
            for (int n = 1; n < 21; n++) {
                LeaguesGoalRankEntity entity = new LeaguesGoalRankEntity();
                entity.setRank(n);
                entity.setTeamName("利物浦");
                entity.setGoalAverage(2.2f);
                entity.setGoal(20);
                resultData.add(entity);
            }
            hashmap.put("" + m, resultData);
        }
        response.setHashList(hashmap);
        // Called once per scheduled Runnable, with the event tag the request was made with.
        loadedListener.onSuccess(event_tag, response);
    }
}
