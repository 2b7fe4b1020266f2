/*
 * Loads a team's statistic items for a type and delivers them in a ResponseTeamStatEntity. Online,
 * getStatListData queues a cached request whose body Gson decodes straight into the wrapper type.
 * That response goes to onSuccess unchanged, and failures go to onException. Offline, after 5000
 * ms on the caller's looper, test sends generated items instead.
 */
package com.galrifen.qtfootball.interactor.impl.team;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.player.StatItemBase;
import com.galrifen.qtfootball.bean.team.ResponseTeamStatEntity;
import com.galrifen.qtfootball.interactor.StatListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The interface is typed with the element StatItemBase, while the listener receives the wrapping
 * ResponseTeamStatEntity.
 */
public class TeamStatInteractorImpl implements StatListInteractor<StatItemBase> {

    private BaseMultiLoadedListener<ResponseTeamStatEntity<StatItemBase>> loadedListener = null;

    public TeamStatInteractorImpl(BaseMultiLoadedListener<ResponseTeamStatEntity<StatItemBase>> loadedListener){
        this.loadedListener = loadedListener;
    }

    /**
     * 模拟返回数据，便于测试，脱离网络
     * @param event_tag
     */
    private void test(String requestTag, int event_tag){
        ResponseTeamStatEntity<StatItemBase> response = new ResponseTeamStatEntity<StatItemBase>();
        List<StatItemBase> resultData = new ArrayList<StatItemBase>();
        for(int n = 1; n < 15; n++){
            StatItemBase entity = new StatItemBase();
            entity.setStatName("类型" + n);
            entity.setStatType(n);
            entity.setStatValue("" + 16);
            resultData.add(entity);
        }

        response.setStatList(resultData);

        loadedListener.onSuccess(event_tag, response);
    }

    @Override
    public void getStatListData(final String requestTag,final int event_tag, int type, String teamId) {
        if(!UriHelper.getInstance().isOffLine()) {
            GsonRequest<ResponseTeamStatEntity<StatItemBase>> gsonRequest = new GsonRequest<ResponseTeamStatEntity<StatItemBase>>(
                    UriHelper.getInstance().getTeamStatList(type, teamId),
                    "",
                    new TypeToken<ResponseTeamStatEntity<StatItemBase>>() {
                    }.getType(),
                    new Response.Listener<ResponseTeamStatEntity<StatItemBase>>() {
                        @Override
                        public void onResponse(ResponseTeamStatEntity<StatItemBase> response) {

                            loadedListener.onSuccess(event_tag, response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loadedListener.onException(error.getMessage());
                        }
                    }
            );
            gsonRequest.setShouldCache(true);
            gsonRequest.setTag(requestTag);
            VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
        } else {
            // new Handler() needs a Looper on the calling thread and delivers the generated data
            // there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    test(requestTag, event_tag);
                }
            }, 5000);
        }
    }
}
