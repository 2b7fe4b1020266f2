/*
 * Fetches scoreboard events for one match over Volley and hands them to the constructor's
 * listener. UriHelper supplies the URL from the match id, and Gson parses the body as a list of
 * MatchEventBaseEntity. The list is wrapped in a ResponseListEntity for onSuccess with the
 * caller's event_tag, while a failure goes to onException with the error message. The request is
 * cacheable and tagged with requestTag.
 */
package com.galrifen.qtfootball.interactor.impl.match;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.match.MatchEventBaseEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.List;

/**
 * scoreboard在线数据数据获取
 */
public class MatchScoreBoardInteractorImpl implements CommonListInteractor {

    /**
     * Set by the constructor; receives both the parsed list and failures.
     */
    private BaseMultiLoadedListener<ResponseListEntity<MatchEventBaseEntity>> loadedListener = null;

    public MatchScoreBoardInteractorImpl(BaseMultiLoadedListener<ResponseListEntity<MatchEventBaseEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String matchId, int page) {

        // The TypeToken subclass carries the full List<MatchEventBaseEntity> type to Gson despite
        // erasure.
        GsonRequest<List<MatchEventBaseEntity>> gsonRequest = new GsonRequest<>(UriHelper.getInstance().getMatchScoreboardData(matchId), "", new TypeToken<List<MatchEventBaseEntity>>() {}.getType(), new Response.Listener<List<MatchEventBaseEntity>>() {
            @Override
            public void onResponse(List<MatchEventBaseEntity> response) {
                final ResponseListEntity<MatchEventBaseEntity> result = new ResponseListEntity<>();
                // The list is stored exactly as parsed.
                result.setList(response);

                loadedListener.onSuccess(event_tag, result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadedListener.onException(error.getMessage());
            }
        });

        // Allows Volley to serve a cached copy when the response headers permit it.
        gsonRequest.setShouldCache(true);

        // The tag ties the request to requestTag for cancelAll.
        gsonRequest.setTag(requestTag);

        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }
}
