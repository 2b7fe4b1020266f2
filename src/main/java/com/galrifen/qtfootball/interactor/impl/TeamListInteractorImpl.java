/*
 * Loads the list of teams, each with its players, for a listener keyed by an event tag. Online, a
 * cached Volley GsonRequest fetches the teams URL, copies each team's id and logo into its
 * players, and delivers the wrapped list through onSuccess. Errors go to onException as the error
 * message. Offline, a Handler waits five seconds and then delivers twenty teams built in code,
 * each with twenty players. The offline branch needs getCommonListData to be called on a Looper
 * thread.
 */
package com.galrifen.qtfootball.interactor.impl;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.PlayerInfoEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.TeamBaseInfoEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamListInteractorImpl implements CommonListInteractor {

    /**
     * This one listener receives every result and error from this instance. It is fixed by the
     * constructor and must be non-null when a reply arrives.
     */
    private BaseMultiLoadedListener<ResponseListEntity<TeamBaseInfoEntity>> loadedListener = null;

    public TeamListInteractorImpl(BaseMultiLoadedListener<ResponseListEntity<TeamBaseInfoEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String _requestTag, final int _event_tag, String _condition, int _page) {
        // The offline flag is read on every call, so each load picks its source from UriHelper's
        // current state.
        if (!UriHelper.getInstance().isOffLine()) {

            GsonRequest<List<TeamBaseInfoEntity>> request = new GsonRequest<List<TeamBaseInfoEntity>>(
                    UriHelper.getInstance().getTeams(), "",
                    new TypeToken<List<TeamBaseInfoEntity>>() {
                    }.getType(),
                    new Response.Listener<List<TeamBaseInfoEntity>>() {
                        @Override
                        public void onResponse(List<TeamBaseInfoEntity> data) {
                            // Each player gets its team's id and logo copied in, so a
                            // PlayerInfoEntity read on its own still carries its team's id and
                            // icon. Every team in the reply must have a non-null player list, or
                            // this loop throws inside the callback.
                            for (TeamBaseInfoEntity teamInfo : data) {
                                for (PlayerInfoEntity playerInfo : teamInfo.getPlayList()) {
                                    playerInfo.setTeamId(teamInfo.getId());
                                    playerInfo.setTeamIcon(teamInfo.getLogo());
                                }
                            }
                            // The entities are changed in place before wrapping, so the listener
                            // receives players that already hold their team fields.
                            ResponseListEntity<TeamBaseInfoEntity> responseEntity = new ResponseListEntity<TeamBaseInfoEntity>();
                            responseEntity.setList(data);
                            loadedListener.onSuccess(_event_tag, responseEntity);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only error.getMessage() is passed on, and it may be null, for
                            // example on a timeout.
                            loadedListener.onException(error.getMessage());
                        }
                    });
            // The request may be served from Volley's cache on repeat. The tag lets the caller
            // cancel it with cancelAll(_requestTag).
            request.setShouldCache(true);
            request.setTag(_requestTag);
            VolleyHelper.getInstance().getRequestQueue().add(request);
        } else {
            // The delay makes delivery asynchronous on the calling thread's Looper, about 5000 ms
            // after this method returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    test(_requestTag, _event_tag);
                }
            }, 5000);
        }
    }

    private void test(String _requestTag, int _event_tag) {
        ResponseListEntity<TeamBaseInfoEntity> interactor = new ResponseListEntity<TeamBaseInfoEntity>();
        List<TeamBaseInfoEntity> dataList = new ArrayList<TeamBaseInfoEntity>();

        // i runs from 1 to 20. Odd i sets the first logo and name pair and even i the second, so
        // the twenty teams alternate between two.
        for (int i = 1; i < 21; ++i) {
            TeamBaseInfoEntity footballLiveInfoEntity = new TeamBaseInfoEntity();
            if (i % 2 == 1) {
                footballLiveInfoEntity.setLogo("http://www.sinaimg.cn/lf/sports/logo85/63.png");
                footballLiveInfoEntity.setName_zh("切尔西尔西");
                footballLiveInfoEntity.setName("CHE");
            } else {
                footballLiveInfoEntity.setLogo("http://www.sinaimg.cn/lf/sports/logo85/53.png");
                footballLiveInfoEntity.setName_zh("利物浦");
                footballLiveInfoEntity.setName("LIV");
            }

            List<PlayerInfoEntity> newplayList = new ArrayList<>();
            // Each team gets its own new list of twenty identical players. Unlike the online path,
            // no team id or icon is copied into these players, and the teams get no id.
            for (int j = 1; j < 21; ++j) {
                PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity();
                playerInfoEntity.setPlayerNameZh("张鹏");
                playerInfoEntity.setPosition("中场");
                playerInfoEntity.setPlayerIcon("http://www.sinaimg.cn/ty/opta/players/37605.jpg");
                newplayList.add(playerInfoEntity);
            }
            footballLiveInfoEntity.setPlayList(newplayList);
            dataList.add(footballLiveInfoEntity);
        }
        interactor.setList(dataList);
        loadedListener.onSuccess(_event_tag, interactor);
    }
}
