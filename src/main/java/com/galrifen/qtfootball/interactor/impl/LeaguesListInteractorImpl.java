/*
 * Loads the league rank list. When online, it requests a list of rank entries through Volley and
 * wraps the result in a ResponseListEntity for the listener. When UriHelper reports offline, it
 * instead delivers a constant list of eight entries after five seconds. Both paths report success
 * through onSuccess with the caller's event tag, and network errors go to onException as a
 * message. The keywords and page arguments do not change the request.
 */
package com.galrifen.qtfootball.interactor.impl;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.LeaguesRankEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Interaction from a league rank list of data source.
 *
 * @packageName:com.galrifen.qtfootball.interactor.impl
 */
public class LeaguesListInteractorImpl implements CommonListInteractor{
    private BaseMultiLoadedListener<ResponseListEntity<LeaguesRankEntity>> loadedListener = null;
    public LeaguesListInteractorImpl(BaseMultiLoadedListener<ResponseListEntity<LeaguesRankEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }
    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String keywords,int page) {
        // isOffLine is read on every call, so a change to it takes effect from the next request.
        if (!UriHelper.getInstance().isOffLine()) {
            GsonRequest<List<LeaguesRankEntity>> gsonRequest =
                    new GsonRequest<List<LeaguesRankEntity>>(
                            UriHelper.getInstance().getTeamRankList(),
                            "",
                            new TypeToken<List<LeaguesRankEntity>>() {
                            }.getType(),
                            new Response.Listener<List<LeaguesRankEntity>>() {
                                @Override
                                public void onResponse(List<LeaguesRankEntity> response) {
                                    // The parsed response is a bare list, so it is wrapped to
                                    // match the ResponseListEntity type the listener expects.
                                    ResponseListEntity<LeaguesRankEntity> result = new ResponseListEntity<>();
                                    result.setList(response);
                                    loadedListener.onSuccess(event_tag, result);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Only the message reaches the listener; the event tag is not
                                    // passed on failure.
                                    loadedListener.onException(error.getMessage());
                                }
                            }
                    );
            // The tag lets callers cancel this request through the queue's cancelAll(requestTag).
            gsonRequest.setShouldCache(true);
            gsonRequest.setTag(requestTag);
            VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
        }else{
            // Handler() binds to the calling thread's Looper, so test runs on that thread 5000 ms
            // later.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    test(requestTag,event_tag);
                }
            }, 5000L);
        }
    }

    private void test(String requestTag, int event_tag) {
        ResponseListEntity<LeaguesRankEntity> response =new ResponseListEntity<>();
        List<LeaguesRankEntity> resultData = new ArrayList<>();
        // n runs from 1 to 8, giving eight entries with rank types 1 through 8, all for the same
        // team with value 16.
        for (int n=1; n<9; n++){
            LeaguesRankEntity entity =new LeaguesRankEntity();
            entity.setRankType(n);
            entity.setRankName("GOAL");
            entity.setRankName_zh("进球");
            entity.setTeamIcon("http://www.sinaimg.cn/lf/sports/logo85/60.png");
            entity.setTeamId("67859");
            entity.setTeamName("MUN");
            entity.setTeamName_zh("曼联");
            entity.setValue(16);
            resultData.add(entity);
        }
        response.setList(resultData);
        loadedListener.onSuccess(event_tag,response);
    }
}
