/*
 * Fetches a match's squad list over Volley and passes it, wrapped in a MatchSquadEntity, to the
 * listener given at construction. getCommonListData builds a Gson-parsed request for the match's
 * squad URL and adds it to the shared request queue. One of the two callbacks then reports back,
 * and a success carries the caller's event tag.
 */
package com.galrifen.qtfootball.interactor.impl.match;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.match.MatchSquadEntity;
import com.galrifen.qtfootball.bean.match.SquadEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.List;

public class TeamSquadInteractorImpl implements CommonListInteractor {

    private BaseMultiLoadedListener<MatchSquadEntity> loadedListener = null;

    public TeamSquadInteractorImpl(BaseMultiLoadedListener<MatchSquadEntity> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(String requestTag, final int event_tag, String matchId, int page) {
        // The anonymous TypeToken subclass keeps the generic List<SquadEntity> type at runtime, so
        // Gson can build typed elements; List.class alone would lose the element type.
        GsonRequest<List<SquadEntity>> gsonRequest = new GsonRequest<>(
                UriHelper.getInstance().getMatchSquad(matchId),
                "",
                new TypeToken<List<SquadEntity>>() {
                }.getType(),
                new Response.Listener<List<SquadEntity>>() {
                    @Override
                    public void onResponse(List<SquadEntity> response) {
                        // The raw list is wrapped because the listener is typed to
                        // MatchSquadEntity, not to the list.
                        MatchSquadEntity entity = new MatchSquadEntity();
                        entity.setSquadList(response);
                        loadedListener.onSuccess(event_tag, entity);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the error's message text reaches the listener, not the VolleyError
                        // or any status code.
                        loadedListener.onException(error.getMessage());
                    }
                });
        gsonRequest.setShouldCache(true);
        // The caller's tag lets the queue's cancelAll(tag) drop this request later.
        gsonRequest.setTag(requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }
}
