/*
 * Loads season statistics of a team for one stat type. While UriHelper reports online,
 * getStatListData queues an uncached request whose URL comes from match type, id and stat type.
 * StatTypeUtils chooses the Gson target type from the stat type. A decoded T is wrapped in a
 * ResponsePerStatEntity and passed on 500 ms later, and errors go directly to onException.
 */
package com.galrifen.qtfootball.interactor.impl.team;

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

/*该类作用：获取球队统计数据*/

public class TeamPerStatInteractorImpl<T> implements PerStatInteractor<T> {

    private BaseMultiLoadedListener<ResponsePerStatEntity<T>> loadedListener = null;

    public TeamPerStatInteractorImpl(BaseMultiLoadedListener<ResponsePerStatEntity<T>> loadedListener){
        this.loadedListener = loadedListener;
    }

    @Override
    public void getStatListData(String requestTag, final int event_tag, int matchType, String id, int statType) {
        if(!UriHelper.getInstance().isOffLine()) {
            GsonRequest<T> gsonRequest = new GsonRequest<T>(
                    UriHelper.getInstance().getTeamPerStatList(matchType, id, statType),
                    "",
                    StatTypeUtils.getTeamStatResponseType(statType),
                    new Response.Listener<T>() {
                        @Override
                        public void onResponse(T response) {
                            final ResponsePerStatEntity<T> result = new ResponsePerStatEntity<T>();
                            result.setStatData(response);
                            // The delay runs on the looper of the thread handling onResponse, so
                            // onSuccess is called on that thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadedListener.onSuccess(event_tag, result);
                                }
                            }, 500);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loadedListener.onException(error.getMessage());
                        }
                    }
            );
            // With no caching, each call refetches from the network.
            gsonRequest.setShouldCache(false);
            gsonRequest.setTag(requestTag);
            VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
        }
    }
}
