/*
 * Gives dribble ranking rows to a BaseMultiLoadedListener after a pause, built locally rather than
 * fetched. Requests post a Runnable to a Handler. Five seconds later the private builder creates
 * five lists of twenty LeaguesCommonRankEntity rows under the keys "0" to "4" and passes the map
 * to onSuccess with the event tag.
 */
package com.galrifen.qtfootball.interactor.impl.Leagues;

import android.os.Handler;

import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesCommonRankEntity;
import com.galrifen.qtfootball.interactor.CommonMoreListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaguesDribbleRankInteractorImpl implements CommonMoreListInteractor {

    /**
     * Gets the finished map; assigned only in the constructor.
     */
    private BaseMultiLoadedListener<ResponseHashListEntity<LeaguesCommonRankEntity>> loadedListener = null;

    public LeaguesDribbleRankInteractorImpl(BaseMultiLoadedListener<ResponseHashListEntity<LeaguesCommonRankEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, final String type, int page) {
        // Any page value is replaced by 1.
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
        // The Handler is tied to the caller's Looper, so calling from a thread without one fails,
        // and the result comes back on the caller's thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                test(requestTag,event_tag);
            }
        },5000);

    }
    private void test(String requestTag, int event_tag) {
        ResponseHashListEntity<LeaguesCommonRankEntity> response = new ResponseHashListEntity<LeaguesCommonRankEntity>();
        HashMap<String, List<LeaguesCommonRankEntity>> hashmap = new HashMap<>();

        for (int m = 0; m < 5; m++) {
            List<LeaguesCommonRankEntity> resultData = new ArrayList<LeaguesCommonRankEntity>();
            for (int n = 1; n < 21; n++) {
                LeaguesCommonRankEntity entity = new LeaguesCommonRankEntity();
                entity.setRank(n);
                entity.setTeamName("利物浦");
                entity.setTotal(n * 10);
                entity.setAverage(n * 3);
                resultData.add(entity);
            }
            // Each pass of the outer loop creates a new ArrayList, so the five map values are
            // distinct list objects.
            hashmap.put("" + m, resultData);
        }
        response.setHashList(hashmap);
        loadedListener.onSuccess(event_tag, response);
    }
}
