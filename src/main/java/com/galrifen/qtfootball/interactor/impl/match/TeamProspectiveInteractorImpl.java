/*
 * Fetches score predictions for one match as a single MatchProspectiveHashEntity and delivers it
 * unwrapped to the constructor's listener. The URL comes from UriHelper using the match id. Volley
 * parses the body with Gson and calls onSuccess with the caller's event_tag, or calls onException
 * with the error message on failure. The request is cacheable and tagged with requestTag.
 */
package com.galrifen.qtfootball.interactor.impl.match;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.match.MatchProspectiveHashEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

/**
 * 比分预测集合 解析
 */
public class TeamProspectiveInteractorImpl implements CommonListInteractor {

    /**
     * Set once in the constructor; typed on the prediction entity because no wrapper is added.
     */
    private BaseMultiLoadedListener<MatchProspectiveHashEntity> loadedListener = null;

    public TeamProspectiveInteractorImpl(BaseMultiLoadedListener<MatchProspectiveHashEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String matchId, int page) {


        // The TypeToken resolves to the plain MatchProspectiveHashEntity type that Gson parses
        // into.
        GsonRequest<MatchProspectiveHashEntity> gsonRequest = new GsonRequest<>(UriHelper.getInstance().getMatchProspective(matchId), "", new TypeToken<MatchProspectiveHashEntity>() {}.getType(), new Response.Listener<MatchProspectiveHashEntity>() {
            @Override
            public void onResponse(MatchProspectiveHashEntity response) {
                loadedListener.onSuccess(event_tag, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadedListener.onException(error.getMessage());
            }
        });

        // Volley may answer from its cache when the server's headers allow it.
        gsonRequest.setShouldCache(true);

        // Tagging lets cancelAll(requestTag) cancel the request before delivery.
        gsonRequest.setTag(requestTag);

        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);

    }
}
