/*
 * Loads league points tables for a BaseMultiLoadedListener, from the server or, when UriHelper
 * reports offline mode, from rows built in memory. Online, a GsonRequest to the UriHelper URL
 * parses the reply into a map of string keys to LeaguesIntegralRankEntity lists, which is wrapped
 * and passed to onSuccess; failures go to onException. Offline, a Handler runs the private builder
 * after five seconds and delivers its map through the same onSuccess call.
 */
package com.galrifen.qtfootball.interactor.impl.Leagues;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.ResponseHashListEntity;
import com.galrifen.qtfootball.bean.leagues.LeaguesIntegralRankEntity;
import com.galrifen.qtfootball.interactor.CommonMoreListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaguesIntegralListInteractorImpl implements CommonMoreListInteractor {
    private BaseMultiLoadedListener<ResponseHashListEntity<LeaguesIntegralRankEntity>> loadedListener = null;

    public LeaguesIntegralListInteractorImpl(BaseMultiLoadedListener<ResponseHashListEntity<LeaguesIntegralRankEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, final String type, int page) {
        // Delegates with the page fixed at 1.
        getCommonListDataByPage(requestTag, event_tag, type, 1);
    }

    @Override
    public void getCommonListDataByPage(final String requestTag, final int event_tag, final String type, int page) {
        if (!UriHelper.getInstance().isOffLine()) {
            // The anonymous TypeToken subclass keeps the full generic map type at runtime, which
            // Gson needs to build the nested lists with the right element type.
            GsonRequest<Map<String, List<LeaguesIntegralRankEntity>>> gsonRequest = new GsonRequest<Map<String, List<LeaguesIntegralRankEntity>>>(
                    UriHelper.getInstance().getLeaguesIntegralList(),
                    "",
                    new TypeToken<Map<String, List<LeaguesIntegralRankEntity>>>() {
                    }.getType(),
                    new Response.Listener<Map<String, List<LeaguesIntegralRankEntity>>>() {
                        @Override
                        public void onResponse(Map<String, List<LeaguesIntegralRankEntity>> response) {
                            // The parsed map goes into the wrapper as is, so the keys the server
                            // sends become the keys the listener sees.
                            ResponseHashListEntity<LeaguesIntegralRankEntity> result = new ResponseHashListEntity<LeaguesIntegralRankEntity>();
                            result.setHashList(response);
                            loadedListener.onSuccess(event_tag, result);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only the error message reaches the listener, not the event tag or
                            // the error object.
                            loadedListener.onException(error.getMessage());
                        }
                    });
            // Caching lets Volley store and reuse the response, and the tag lets callers cancel
            // this request through the request queue's cancelAll.
            gsonRequest.setShouldCache(true);
            gsonRequest.setTag(requestTag);
            VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
        } else {
            // The Handler needs a Looper on the calling thread and runs the builder there after
            // 5000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    test(requestTag,event_tag);
                }
            },5000);

        }
    }

    private void test(String requestTag, int event_tag) {
        ResponseHashListEntity<LeaguesIntegralRankEntity> response = new ResponseHashListEntity<LeaguesIntegralRankEntity>();
        HashMap<String, List<LeaguesIntegralRankEntity>> hashmap = new HashMap<>();

        for (int m = 0; m < 5; m++) {
            List<LeaguesIntegralRankEntity> resultData = new ArrayList<LeaguesIntegralRankEntity>();
            for (int n = 1; n < 21; n++) {
                LeaguesIntegralRankEntity entity = new LeaguesIntegralRankEntity();
                entity.setRank(n);
                entity.setTeamName("利物浦");
                // Points fall as rank rises: rank 1 gets (20 - 1) * 10 = 190 and rank 20 gets 0,
                // while goal and fumble stay at 20 and 10.
                entity.setIntegral((20 - n) * 10);
                entity.setGoal(20);
                entity.setFumble(10);
                resultData.add(entity);
            }
            hashmap.put("" + m, resultData);
        }
        response.setHashList(hashmap);
        loadedListener.onSuccess(event_tag, response);
    }
}
