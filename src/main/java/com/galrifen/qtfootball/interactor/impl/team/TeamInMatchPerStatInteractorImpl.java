/*
 * Loads per-match team statistics of one stat type and delivers them to a listener after a short
 * delay. getStatListData builds the URL from match type, id and stat type, and StatTypeUtils picks
 * the Gson target type for that stat type. A decoded T is wrapped in a ResponsePerStatEntity,
 * while errors go straight to onException. A request is sent only while UriHelper reports online.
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

/*该类作用：获取指定某场比赛球队统计数据*/

public class TeamInMatchPerStatInteractorImpl<T> implements PerStatInteractor<T> {

    private BaseMultiLoadedListener<ResponsePerStatEntity<T>> loadedListener = null;

    public TeamInMatchPerStatInteractorImpl(BaseMultiLoadedListener<ResponsePerStatEntity<T>> loadedListener){
        this.loadedListener = loadedListener;
    }

    @Override
    public void getStatListData(String requestTag, final int event_tag, int matchType, String id, int statType) {
        if(!UriHelper.getInstance().isOffLine()) {
            GsonRequest<T> gsonRequest = new GsonRequest<T>(
                    UriHelper.getInstance().getTeamInMatchData("" + matchType, id, statType),
                    "",
                    StatTypeUtils.getTeamInMatchResponseType(statType),
                    new Response.Listener<T>() {
                        @Override
                        public void onResponse(T response) {
                            final ResponsePerStatEntity<T> result = new ResponsePerStatEntity<T>();
                            result.setStatData(response);
                            // new Handler() binds to the looper of the thread running onResponse,
                            // so onSuccess runs on that same thread 500 ms later.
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
            // With caching off, each call goes back to the network.
            gsonRequest.setShouldCache(false);
            gsonRequest.setTag(requestTag);
            VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
        }
    }
}
