/*
 * Loads the list of trigger events for a team over Volley and hands it to the listener given at
 * construction. The team id picks the URL through UriHelper; Gson parses the body as a list of
 * MatchTriggerEventEntity, and the list is wrapped in a ResponseListEntity and passed to onSuccess
 * with the caller's event_tag. A Volley failure is reported through onException with the error's
 * message instead. The request carries requestTag so the caller can cancel it.
 */
package com.galrifen.qtfootball.interactor.impl.match;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.match.MatchTriggerEventEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛触发事件在线数据获取
 */
public class MatchOnlineTriggerInteractorImpl implements CommonListInteractor {

    /**
     * Receives both outcomes; it is set once in the constructor.
     */
    private BaseMultiLoadedListener<ResponseListEntity<MatchTriggerEventEntity>> loadedListener = null;

    public MatchOnlineTriggerInteractorImpl(BaseMultiLoadedListener<ResponseListEntity<MatchTriggerEventEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String teamid, int time) {

        // An anonymous TypeToken subclass keeps the generic List<MatchTriggerEventEntity> type,
        // which a class literal cannot express because of erasure.
        GsonRequest<List<MatchTriggerEventEntity>> gsonRequest = new GsonRequest<>(UriHelper.getInstance().getMatchTriggerData(teamid), null, new TypeToken<List<MatchTriggerEventEntity>>() {}.getType(), new Response.Listener<List<MatchTriggerEventEntity>>() {
            @Override
            public void onResponse(List<MatchTriggerEventEntity> response) {
                final ResponseListEntity<MatchTriggerEventEntity> result = new ResponseListEntity<>();
                // The parsed list is stored as received, without copying or filtering.
                result.setList(response);

                loadedListener.onSuccess(event_tag, result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the error message is forwarded, so any status code or response body in the
                // VolleyError is dropped.
                loadedListener.onException(error.getMessage());
            }
        });

        // Lets Volley store the response and reuse it according to the server's cache headers.
        gsonRequest.setShouldCache(true);

        // Tagging with requestTag allows the queue's cancelAll(requestTag) to drop this request.
        gsonRequest.setTag(requestTag);

        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);

    }

    private void test(final String requestTag, final int event_tag) {

        ResponseListEntity<MatchTriggerEventEntity> response = new ResponseListEntity<>();

        List<MatchTriggerEventEntity> resultData = new ArrayList<MatchTriggerEventEntity>();

        response.setList(resultData);

        loadedListener.onSuccess(event_tag, response);
    }
}
