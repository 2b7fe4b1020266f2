/*
 * Fetches league standings for a numeric league type and delivers them as a ResponseHashListEntity
 * keyed by string. getCommonListData parses type into the league URL and queues a cached request
 * that Gson decodes into a map of team-entry lists. The map is wrapped and reported with the event
 * tag, and failures go to onException. test builds sample tables, round-trips them through Gson
 * for logging, then delivers them.
 */
package com.galrifen.qtfootball.interactor.impl.team;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.github.obsessive.library.utils.TLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.team.TeamRankCommonEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*该类作用：获取球队排名数据*/

public class TeamRankInteractorImpl implements CommonListInteractor {

    /**
     * Set only by the constructor and read without a null check by both callbacks and test.
     */
    private BaseMultiLoadedListener<ResponseHashListEntity<TeamRankCommonEntity>> loadedListener = null;

    public TeamRankInteractorImpl(BaseMultiLoadedListener<ResponseHashListEntity<TeamRankCommonEntity>> loadedListener){
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag,final int event_tag, String type, int page) {
        GsonRequest<Map<String, List<TeamRankCommonEntity>>> gsonRequest = new GsonRequest<>(
                UriHelper.getInstance().getLeaguesUrl(Integer.parseInt(type)),
                "",
                new TypeToken<Map<String, List<TeamRankCommonEntity>>>(){}.getType(),
                new Response.Listener<Map<String, List<TeamRankCommonEntity>>>() {
                    @Override
                    public void onResponse(Map<String, List<TeamRankCommonEntity>> response) {
                        ResponseHashListEntity<TeamRankCommonEntity> result = new ResponseHashListEntity<TeamRankCommonEntity>();
                        result.setHashList(response);
                        loadedListener.onSuccess(event_tag, result);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadedListener.onException(error.getMessage());
                    }
                }
        );
        // Caching lets Volley answer from stored data; the tag allows cancelAll(requestTag) on the
        // shared queue.
        gsonRequest.setShouldCache(true);
        gsonRequest.setTag(requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * Generates keys "0" to "4", each with 20 entries ranked 1 to 20 and total = rank * 10, so
     * rank 5 gives 50.
     */
    private void test(String requestTag, int event_tag){
        ResponseHashListEntity<TeamRankCommonEntity> response = new ResponseHashListEntity<TeamRankCommonEntity>();
        HashMap<String, List<TeamRankCommonEntity>> hashmap = new HashMap<String, List<TeamRankCommonEntity>>();
        for (int m = 0; m < 5; m++){
            List<TeamRankCommonEntity> resultData = new ArrayList<TeamRankCommonEntity>();
            for(int n = 1; n < 21; n++){
                TeamRankCommonEntity entity = new TeamRankCommonEntity();
                entity.setRank(n);
                entity.setTeamName("MUT");
                entity.setTeamNameZh("曼联");
                entity.setTotal(n * 10);
                entity.setSucessRate(55.6f);
                entity.setTeamLogo("http://www.sinaimg.cn/lf/sports/logo85/96.png");
                resultData.add(entity);
            }
            hashmap.put("" + m, resultData);
        }

        response.setHashList(hashmap);
        // enableComplexMapKeySerialization changes output only for non-primitive keys; with String
        // keys the map still serializes as a plain JSON object, which fromJson reads back with the
        // same TypeToken.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String json = gson.toJson(hashmap);
        TLog.d("test", "response ---> " + json);
        Map<String, List<TeamRankCommonEntity>> test = gson.fromJson(json, new TypeToken<Map<String, List<TeamRankCommonEntity>>>(){}.getType());
        // Logs the parsed size, 5 for the data above; the listener receives the original response,
        // not this parsed copy.
        TLog.d("test", "response ---> " + test.size());
        loadedListener.onSuccess(event_tag, response);
    }
}
