/*
 * Loads match lists in three ways: by status and page, by turn, and by team ID. Each builds a
 * GsonRequest on a URL from UriHelper, parses a list of MatchEntity, wraps it in a
 * ResponseListEntity and passes it to onSuccess with the caller's event tag. Volley errors go to
 * onException as a message. Only the status request checks UriHelper's offline flag; when offline,
 * it delivers a constant nine-match list after five seconds instead.
 */
package com.galrifen.qtfootball.interactor.impl;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.MatchEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.interactor.MatchListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.DateUtil;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchesListInteractorImpl implements MatchListInteractor {
    /**
     * All three request methods share this listener, so success from any of them reaches the same
     * callback.
     */
    private BaseMultiLoadedListener<ResponseListEntity<MatchEntity>>  loadedListener =null;
    public MatchesListInteractorImpl(BaseMultiLoadedListener<ResponseListEntity<MatchEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }
    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String type, final int page) {
        // Offline mode skips the network, so the type and page values play no part in that path.
        if (!UriHelper.getInstance().isOffLine()) {
            // Both the status string and the page go into the URL, so each page is fetched as its
            // own request.
            GsonRequest<List<MatchEntity>> gsonRequest =
                    new GsonRequest<List<MatchEntity>>(
                            UriHelper.getInstance().getMatchByStatus(type,page),
                            "",
                            new TypeToken<List<MatchEntity>>() {
                            }.getType(),
                            new Response.Listener<List<MatchEntity>>() {
                                @Override
                                public void onResponse(List<MatchEntity> response) {
                                    // Wrapping the bare list gives the listener the
                                    // ResponseListEntity type it expects.
                                    ResponseListEntity<MatchEntity> result = new ResponseListEntity<>();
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
            // Caching lets Volley keep responses in its cache, and the tag lets callers cancel
            // pending requests with cancelAll(requestTag).
            gsonRequest.setShouldCache(true);
            gsonRequest.setTag(requestTag);
            VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
        }else{
            // Handler() binds to the calling thread's Looper, so the caller needs one, and test
            // runs on that thread after 5000 ms.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    test(requestTag,event_tag);
                }
            }, 5000L);
        }
    }

    private void test(final String requestTag, final int event_tag) {
        ResponseListEntity<MatchEntity> response =new ResponseListEntity<>();
        List<MatchEntity> resultData = new ArrayList<>();
        // n runs from 0 to 8, so the statuses (n%6) come out as 0,1,2,3,4,5,0,1,2.
        for (int n=0; n<9; n++){
            MatchEntity entity =new MatchEntity();
            entity.setGameId(""+n);
            entity.setMatchStatus(n%6);
            // Statuses 2 and 3 get a matching time of 12 and a 0-1 score, status 5 gets 2-1, and
            // statuses 1 and 4 get 0-0. Status 0 leaves both the scores and the time unset.
            // Example: n=7 gives status 1 and a 0-0 score.
            if (n%6 ==2 || n % 6 == 3){
                entity.setMatchingTime(12);
                entity.setHomeScore("0");
                entity.setAwayScore("1");
            }else if (n%6 ==5){
                entity.setHomeScore("2");
                entity.setAwayScore("1");
            }else if (n%6 ==1 || n % 6 == 4){
                entity.setHomeScore("0");
                entity.setAwayScore("0");
            }
            entity.setHomeTeamIcon("http://www.sinaimg.cn/lf/sports/logo85/60.png");
            entity.setAwayTeamIcon("http://www.sinaimg.cn/lf/sports/logo85/63.png");
            entity.setAwayTeamName("MUN");
            entity.setHomeTeamName("切尔西");
            // Every entry carries today's date, formatted by DateUtil with the month-day pattern.
            entity.setMatchDate(DateUtil.getCurrDate("MM月dd日"));
            resultData.add(entity);
        }
        response.setList(resultData);
        loadedListener.onSuccess(event_tag,response);
    }

    @Override
    public void getMatchListDataByTurn(final String requestTag, final int event_tag, int turn, int page) {
        // Follows the same parse, wrap and callback steps as the status request. The URL depends
        // on turn alone, and there is no offline branch, so this method always goes to the network
        // whatever isOffLine returns.
        GsonRequest<List<MatchEntity>> gsonRequest =
                new GsonRequest<List<MatchEntity>>(
                        UriHelper.getInstance().getMatchByTurn(turn),
                        "",
                        new TypeToken<List<MatchEntity>>() {
                        }.getType(),
                        new Response.Listener<List<MatchEntity>>() {
                            @Override
                            public void onResponse(List<MatchEntity> response) {
                                ResponseListEntity<MatchEntity> result = new ResponseListEntity<>();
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
    }

    @Override
    public void getMatchListDataByTeam(final String requestTag, final int event_tag, int turn, String teamId, int page) {
        // Only teamId shapes the URL; the turn and page values are not part of this request.
        GsonRequest<List<MatchEntity>> gsonRequest =
                new GsonRequest<List<MatchEntity>>(
                        UriHelper.getInstance().getMatchByTeam(teamId),
                        "",
                        new TypeToken<List<MatchEntity>>() {
                        }.getType(),
                        new Response.Listener<List<MatchEntity>>() {
                            @Override
                            public void onResponse(List<MatchEntity> response) {
                                ResponseListEntity<MatchEntity> result = new ResponseListEntity<>();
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
    }
}
