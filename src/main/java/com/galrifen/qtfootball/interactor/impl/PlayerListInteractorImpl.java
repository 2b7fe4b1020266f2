/*
 * Loads a ranked list of players for a listener that receives results tagged with an event code.
 * When UriHelper reports online, a cached Volley GsonRequest fetches a JSON array from the player
 * URL. The reply is wrapped in a ResponseListEntity and passed to onSuccess, and failures go to
 * onException. When offline, a Handler runs test after five seconds, which builds an eight-entry
 * list in code and delivers it the same way.
 */
package com.galrifen.qtfootball.interactor.impl;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.PlayerRankEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerListInteractorImpl implements CommonListInteractor {

    /**
     * Every result and error from this instance goes to this one listener. The constructor sets
     * it, and it must be non-null before any load finishes.
     */
    private BaseMultiLoadedListener<ResponseListEntity<PlayerRankEntity>> loadedListener = null;

    public PlayerListInteractorImpl(BaseMultiLoadedListener<ResponseListEntity<PlayerRankEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String _requestTag, final int _event_tag, String _condition, int _page) {
        // Offline mode is checked on each call, so a change in UriHelper affects the next load
        // without building a new interactor.
        if (!UriHelper.getInstance().isOffLine()) {
            GsonRequest<List<PlayerRankEntity>> request = new GsonRequest<List<PlayerRankEntity>>(
                    UriHelper.getInstance().getPlayer1StUrl(), "",
                    new TypeToken<List<PlayerRankEntity>>() {
                    }.getType(),
                    new Response.Listener<List<PlayerRankEntity>>() {
                        @Override
                        public void onResponse(List<PlayerRankEntity> data) {
                            // The parsed list is wrapped instead of passed bare, so each list
                            // interactor gives its listener the same ResponseListEntity shape,
                            // keyed by _event_tag.
                            ResponseListEntity<PlayerRankEntity> responseEntity = new ResponseListEntity<PlayerRankEntity>();
                            responseEntity.setList(data);
                            loadedListener.onSuccess(_event_tag, responseEntity);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only the message text reaches the listener, and it may be null, for
                            // example on a Volley timeout.
                            loadedListener.onException(error.getMessage());
                        }
                    });
            // With caching on, Volley may answer a repeat of this URL from its cache. The tag lets
            // a caller cancel pending requests with RequestQueue.cancelAll(_requestTag).
            request.setShouldCache(true);
            request.setTag(_requestTag);
            VolleyHelper.getInstance().getRequestQueue().add(request);
        } else {
            // new Handler() binds to the calling thread's Looper, so this branch needs a Looper
            // thread such as the UI thread. The 5000 ms delay means onSuccess runs after this
            // method has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    test(_requestTag, _event_tag);
                }
            }, 5000);
        }
    }

    private void test(String _requestTag, int _event_tag) {
        ResponseListEntity<PlayerRankEntity> interactor = new ResponseListEntity<>();
        List<PlayerRankEntity> dataList = new ArrayList<>();

        // i runs from 1 to 8, giving eight entries whose ranktype and ranknumber both equal i.
        // Every other field is the same in each entry.
        for (int i = 1; i < 9; ++i) {
            PlayerRankEntity pointRankEntity = new PlayerRankEntity();
            pointRankEntity.setPlayerName_zh("瓦尔迪");
            pointRankEntity.setPlayerName("Vardy");
            pointRankEntity.setRanktype(i);
            pointRankEntity.setRankname("Assits");
            pointRankEntity.setRankname_zh("助攻");
            pointRankEntity.setTeamIcon("http://www.sinaimg.cn/lf/sports/logo85/92.png");
            pointRankEntity.setPlayerId("67859");
            pointRankEntity.setTeamName("LC");
            pointRankEntity.setTeamName_zh("莱切斯特");
            pointRankEntity.setValue(16);
            pointRankEntity.setRanknumber(i);
            dataList.add(pointRankEntity);
        }
        interactor.setList(dataList);
        loadedListener.onSuccess(_event_tag, interactor);
    }
}
