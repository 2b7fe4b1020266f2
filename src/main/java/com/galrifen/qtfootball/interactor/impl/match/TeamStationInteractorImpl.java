/*
 * Fetches a match's possession-style data as a map from string keys to lists of
 * MatchPossessionEntity and passes it to a listener inside a MatchStationResponse.
 * getCommonListData queues a cached, tagged Gson request on the shared Volley queue. On success,
 * the wrapped result reaches the listener half a second after parsing. On failure, only the error
 * message is sent, with no delay.
 */
package com.galrifen.qtfootball.interactor.impl.match;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.match.matchdata.MatchPossessionEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchStationResponse;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.List;
import java.util.Map;

public class TeamStationInteractorImpl implements CommonListInteractor {

    private BaseMultiLoadedListener<MatchStationResponse> loadedListener = null;

    public TeamStationInteractorImpl(BaseMultiLoadedListener<MatchStationResponse> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(String requestTag, final int event_tag, String matchId, int page) {
        // Gson needs the full generic Map<String, List<MatchPossessionEntity>> type from the
        // TypeToken to build typed lists for each key.
        GsonRequest<Map<String, List<MatchPossessionEntity>>> gsonRequest = new GsonRequest<>(
                UriHelper.getInstance().getMatchStation(matchId),
                "",
                new TypeToken<Map<String, List<MatchPossessionEntity>>>() {
                }.getType(),
                new Response.Listener<Map<String, List<MatchPossessionEntity>>>() {
                    @Override
                    public void onResponse(Map<String, List<MatchPossessionEntity>> response) {
                        // Declared final so the delayed Runnable below can capture it.
                        final MatchStationResponse entity = new MatchStationResponse();
                        entity.setMatchStation(response);

                        // The no-argument Handler binds to the Looper of the thread running
                        // onResponse, so the listener is called on that same thread 500 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadedListener.onSuccess(event_tag, entity);
                            }
                        }, 500);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors skip the delay and reach the listener at once.
                        loadedListener.onException(error.getMessage());
                    }
                });

        gsonRequest.setShouldCache(true);
        gsonRequest.setTag(requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }
}
