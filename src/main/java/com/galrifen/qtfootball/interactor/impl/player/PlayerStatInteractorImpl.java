/*
 * Loads a player's stat list for a type and id and passes it to the listener as a
 * ResponsePlayerStatEntity of StatItemBase items. getStatListData checks UriHelper's offline flag
 * on every call. Offline, it waits 5 seconds and delivers a twelve-item list built by test.
 * Online, it queues a cached, tagged Gson request for the player stat URL, and the parsed response
 * goes to the listener unchanged. Both paths call onSuccess with the caller's event tag, while
 * network errors send only their message to onException.
 */
package com.galrifen.qtfootball.interactor.impl.player;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.player.ResponsePlayerStatEntity;
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.interactor.StatListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerStatInteractorImpl implements StatListInteractor<StatItemBase> {

    private BaseMultiLoadedListener<ResponsePlayerStatEntity<StatItemBase>> loadedListener = null;

    public PlayerStatInteractorImpl(BaseMultiLoadedListener<ResponsePlayerStatEntity<StatItemBase>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getStatListData(final String requestTag, final int event_tag, int type, String id) {
        if (UriHelper.getInstance().isOffLine()) {
            // The no-argument Handler needs a Looper on the calling thread, typically the main
            // thread, and runs test there after 5000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    test(requestTag, event_tag);
                }
            }, 5000);
        } else {
            GsonRequest<ResponsePlayerStatEntity<StatItemBase>> gsonRequest = new GsonRequest<>(
                    UriHelper.getInstance().getPlayerStatList(type, id),
                    "",
                    new TypeToken<ResponsePlayerStatEntity<StatItemBase>>() {
                    }.getType(),
                    new Response.Listener<ResponsePlayerStatEntity<StatItemBase>>() {
                        @Override
                        public void onResponse(ResponsePlayerStatEntity<StatItemBase> response) {
                            loadedListener.onSuccess(event_tag, response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loadedListener.onException(error.getMessage());
                        }
                    });
            // Caching and the caller's tag let Volley reuse responses for the same URL and let the
            // queue's cancelAll(tag) cancel this request.
            gsonRequest.setShouldCache(true);
            gsonRequest.setTag(requestTag);
            VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
        }
    }

    /**
     * Produces a response locally, without the network, and hands it to the listener at once.
     */
    private void test(String requestTag, int event_tag) {
        ResponsePlayerStatEntity<StatItemBase> response = new ResponsePlayerStatEntity<>();
        List<StatItemBase> resultData = new ArrayList<>();
        // Runs for n = 1 to 12, giving twelve items; for example, n = 12 gives type 12, the name
        // prefix followed by "12", and value "16".
        for (int n = 1; n < 13; n++) {
            StatItemBase entity = new StatItemBase();
            entity.setStatName("类型" + n);
            entity.setStatType(n);
            entity.setStatValue("16");
            resultData.add(entity);
        }

        response.setStatList(resultData);
        loadedListener.onSuccess(event_tag, response);
    }
}
