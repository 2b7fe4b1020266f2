/*
 * Fetches one statistic for a player and passes it to the listener wrapped in a
 * ResponsePerStatEntity. The statType chooses both the URL from UriHelper and the Gson response
 * type from StatTypeUtils, so the caller's T must match the type that statType selects. Requests
 * are cached and tagged. A success reaches the listener 500 ms after parsing, and an error message
 * reaches it at once.
 */
package com.galrifen.qtfootball.interactor.impl.player;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.galrifen.qtfootball.bean.player.ResponsePerStatEntity;
import com.galrifen.qtfootball.interactor.PerStatInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.StatTypeUtils;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

public class PlayerPerStatInteractorImpl<T> implements PerStatInteractor<T> {

    private BaseMultiLoadedListener<ResponsePerStatEntity<T>> loadedListener = null;

    public PlayerPerStatInteractorImpl(BaseMultiLoadedListener<ResponsePerStatEntity<T>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getStatListData(String requestTag, final int event_tag, int matchType, String id, int statType) {
        // Only the online path issues a request; in offline mode nothing is queued and the
        // listener is not called.
        if (!UriHelper.getInstance().isOffLine()) {
            GsonRequest<T> gsonRequest = new GsonRequest<>(
                    UriHelper.getInstance().getPlayerPerStatList(matchType, id, statType),
                    "",
                    StatTypeUtils.getPlayerStatResponseType(statType),
                    new Response.Listener<T>() {
                        @Override
                        public void onResponse(T response) {
                            final ResponsePerStatEntity<T> result = new ResponsePerStatEntity<>();
                            result.setStatData(response);
                            // Created in onResponse, this Handler posts the listener call to that
                            // thread's Looper 500 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadedListener.onSuccess(event_tag, result);
                                }
                            }, 500);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadedListener.onException(error.getMessage());
                }
            });
            // With caching on, Volley may answer a repeat of the same URL from its cache.
            gsonRequest.setShouldCache(true);
            gsonRequest.setTag(requestTag);
            VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
        }
    }
}
