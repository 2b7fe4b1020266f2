/*
 * Fetches statistics for one match and one stat type over Volley. The Gson target type is chosen
 * at runtime from the stat type. A parsed body is wrapped in a ResponseMatchDataStatEntity and
 * reaches the listener half a second later through a Handler, while a Volley error goes straight
 * to onException with the error's message. When UriHelper reports offline mode, nothing is queued
 * and neither callback fires.
 */
package com.galrifen.qtfootball.interactor.impl.match;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.galrifen.qtfootball.bean.match.matchdata.ResponseMatchDataStatEntity;
import com.galrifen.qtfootball.interactor.MatchDataInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.StatTypeUtils;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

/**
 * 赛中赛后数据获取
 */
public class MatchDataInteractorImpl<T> implements MatchDataInteractor<T> {

    private BaseMultiLoadedListener<ResponseMatchDataStatEntity<T>> loadedListener = null;

    public MatchDataInteractorImpl(BaseMultiLoadedListener<ResponseMatchDataStatEntity<T>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getMatchData(final String requestTag, final int event_tag, String matchId, int statType) {

        // The whole request is skipped in offline mode, so the caller receives no callback at all.
        if (!UriHelper.getInstance().isOffLine()) {

            // Gson builds the body from the Type that StatTypeUtils returns for statType, while
            // the listener treats it as T, so the caller's T must match that Type.
            GsonRequest<T> gsonRequest = new GsonRequest<T>(UriHelper.getInstance().getMatchData(matchId, statType), "", StatTypeUtils.getMatchDataResponseType(statType), new Response.Listener<T>() {
                @Override
                public void onResponse(T response) {

                    final ResponseMatchDataStatEntity<T> result = new ResponseMatchDataStatEntity<>();
                    result.setStatData(response);

                    // The Handler binds to the Looper of the thread running onResponse, and the
                    // result is delivered there 5*100 = 500 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadedListener.onSuccess(event_tag, result);
                        }
                    }, 5*100);


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadedListener.onException(error.getMessage());
                }
            });

            // Turns off Volley's cache, so repeated calls always go to the network.
            gsonRequest.setShouldCache(false);

            // The tag lets a caller cancel this request through the queue's cancelAll(requestTag).
            gsonRequest.setTag(requestTag);

            VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
        }

    }
}
