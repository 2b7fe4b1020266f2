/*
 * Fetches player ranking tables for a numeric category and hands them to a listener as a map of
 * string keys to ranked-entry lists. getCommonListData puts the parsed type into the URL and
 * queues a cached Volley request that Gson decodes. The decoded map is wrapped in a
 * ResponseHashListEntity and reported with the caller's event tag, and failures go to onException.
 * The listener set in the constructor is the only state, shared by both callbacks and test.
 */
package com.galrifen.qtfootball.interactor.impl.player.rank;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.player.PlayerRankCommonEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*该类作用：获取球员排名信息*/

public class PlayerRankInteractorImpl implements CommonListInteractor {

    /**
     * Both callbacks and test dereference this without a null check, so the constructor must
     * receive a real listener.
     */
    private BaseMultiLoadedListener<ResponseHashListEntity<PlayerRankCommonEntity>> loadedListener = null;

    public PlayerRankInteractorImpl(BaseMultiLoadedListener<ResponseHashListEntity<PlayerRankCommonEntity>> loadedListener){
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag,final int event_tag, String type, int page) {
        GsonRequest<Map<String, List<PlayerRankCommonEntity>>> gsonRequest = new GsonRequest<>(
                UriHelper.getInstance().getPlayerRankUrl(Integer.parseInt(type)),
                "",
                new TypeToken<Map<String, List<PlayerRankCommonEntity>>>(){}.getType(),
                new Response.Listener<Map<String, List<PlayerRankCommonEntity>>>() {
                    @Override
                    public void onResponse(Map<String, List<PlayerRankCommonEntity>> response) {
                        ResponseHashListEntity<PlayerRankCommonEntity> result = new ResponseHashListEntity<PlayerRankCommonEntity>();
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
        // Caching lets Volley answer from a stored copy; the tag lets the owner drop pending
        // requests with cancelAll(requestTag).
        gsonRequest.setShouldCache(true);
        gsonRequest.setTag(requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }

    /**
     * 模拟返回数据，便于测试，脱离网络
     * @param event_tag
     */
    private void test(String requestTag, int event_tag){
        ResponseHashListEntity<PlayerRankCommonEntity> response = new ResponseHashListEntity<PlayerRankCommonEntity>();
        HashMap<String, List<PlayerRankCommonEntity>> hashmap = new HashMap<String, List<PlayerRankCommonEntity>>();
        for (int m = 0; m < 5; m++){
            List<PlayerRankCommonEntity> resultData = new ArrayList<PlayerRankCommonEntity>();
            for(int n = 1; n < 21; n++){
                PlayerRankCommonEntity entity = new PlayerRankCommonEntity();
                entity.setRank(n);
                entity.setPlayerName("鲁尼");
                entity.setPlayerNameZh("鲁尼");
                entity.setTotal(n * 10);
                entity.setSucessRate(55.6f);
                entity.setTeamIcon("http://www.sinaimg.cn/lf/sports/logo85/96.png");
                resultData.add(entity);
            }
            hashmap.put(""+m, resultData);
        }

        response.setHashList(hashmap);
        loadedListener.onSuccess(event_tag, response);
    }
}
