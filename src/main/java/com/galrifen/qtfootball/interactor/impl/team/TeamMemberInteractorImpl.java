/*
 * Loads the squad list of a team and reports it as a ResponseListEntity. Online, getCommonData
 * queues a cached Volley request for the team's players, which Gson decodes into a list; the list
 * is wrapped and sent to onSuccess with the event tag, or onException runs on failure. Offline, it
 * waits 5000 ms and reports generated players from test instead, so the listener gets the same
 * result type either way.
 */
package com.galrifen.qtfootball.interactor.impl.team;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.team.TeamMemberEntity;
import com.galrifen.qtfootball.interactor.CommonInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument names the element entity, while the listener receives ResponseListEntity
 * wrappers of it.
 */
public class TeamMemberInteractorImpl implements CommonInteractor<TeamMemberEntity> {

    private BaseMultiLoadedListener<ResponseListEntity<TeamMemberEntity>> loadedListener = null;

    public TeamMemberInteractorImpl(BaseMultiLoadedListener<ResponseListEntity<TeamMemberEntity>> loadedListener){
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonData(final String requestTag,final int event_tag, String teamId) {
        if(!UriHelper.getInstance().isOffLine()) {
            GsonRequest<List<TeamMemberEntity>> gsonRequest = new GsonRequest<List<TeamMemberEntity>>(
                    UriHelper.getInstance().getPlayersByTeam(teamId),
                    "",
                    new TypeToken<List<TeamMemberEntity>>() {
                    }.getType(),
                    new Response.Listener<List<TeamMemberEntity>>() {
                        @Override
                        public void onResponse(List<TeamMemberEntity> response) {
                            ResponseListEntity<TeamMemberEntity> result = new ResponseListEntity<TeamMemberEntity>();
                            result.setList(response);
                            loadedListener.onSuccess(event_tag, result);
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
            // The Handler binds to the caller's looper, so the generated data arrives on the
            // calling thread after 5000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    test(requestTag, event_tag);
                }
            }, 5000);
        }
    }

    /**
     * 模拟返回数据，便于测试，脱离网络
     * @param event_tag
     */
    private void test(String requestTag, int event_tag){
        ResponseListEntity<TeamMemberEntity> response = new ResponseListEntity<TeamMemberEntity>();
        List<TeamMemberEntity> resultData = new ArrayList<TeamMemberEntity>();
        for(int n = 1; n < 21; n++){
            TeamMemberEntity entity = new TeamMemberEntity();
            entity.setPlayerNameZh("球员" + n);
            entity.setPosition("中场");
            entity.setJerseyNum("" + n);
            entity.setSetup_times(n + 1);
            entity.setTotal(n + 5);
            entity.setPlayingTime(n * 90);
            resultData.add(entity);
        }

        response.setList(resultData);
        loadedListener.onSuccess(event_tag, response);
    }
}
