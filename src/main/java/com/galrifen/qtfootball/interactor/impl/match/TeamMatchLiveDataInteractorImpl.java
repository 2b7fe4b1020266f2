/*
 * Requests live data for one match over Volley and passes the parsed MatchLiveDataEntity straight
 * to the constructor's listener without wrapping it. UriHelper builds the URL from the match id.
 * On failure only the VolleyError message reaches onException. The request is cacheable and tagged
 * with requestTag for cancellation.
 */
package com.galrifen.qtfootball.interactor.impl.match;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.match.MatchLiveDataEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

/**
 * 比赛实时数据获取
 */
public class TeamMatchLiveDataInteractorImpl implements CommonListInteractor {

    /**
     * Typed on the entity itself, since results are delivered unwrapped.
     */
    private BaseMultiLoadedListener<MatchLiveDataEntity> loadedListener = null;

    public TeamMatchLiveDataInteractorImpl(BaseMultiLoadedListener<MatchLiveDataEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String matchId, int page) {


        // A TypeToken is used here although the target is not generic; the type it yields is just
        // MatchLiveDataEntity.
        GsonRequest<MatchLiveDataEntity> gsonRequest = new GsonRequest<>(UriHelper.getInstance().getMatchLiveData(matchId), "", new TypeToken<MatchLiveDataEntity>() {}.getType(), new Response.Listener<MatchLiveDataEntity>() {
            @Override
            public void onResponse(MatchLiveDataEntity response) {
                loadedListener.onSuccess(event_tag, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadedListener.onException(error.getMessage());
            }
        });

        // A cached response may be returned when its headers allow it.
        gsonRequest.setShouldCache(true);

        // The caller can cancel this request with cancelAll(requestTag).
        gsonRequest.setTag(requestTag);

        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);

    }
}
