/*
 * Fetches comparison data for two IDs through Volley. It builds a GsonRequest on a URL from
 * UriHelper and queues it on the shared VolleyHelper queue. On success it forwards the parsed
 * entity to the listener with the caller's event tag; on failure it passes the error message to
 * onException.
 */
package com.galrifen.qtfootball.interactor.impl;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonRequest;
import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.CompareDataEntity;
import com.galrifen.qtfootball.bean.ResponseCompareEntity;
import com.galrifen.qtfootball.interactor.CompareListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.utils.UriHelper;
import com.galrifen.qtfootball.utils.VolleyHelper;

public class CompareListInteractorImpl implements CompareListInteractor {
    private Context mContext =null;
    private BaseMultiLoadedListener<ResponseCompareEntity<CompareDataEntity>>  loadedListener =null;
    public CompareListInteractorImpl(Context context,BaseMultiLoadedListener<ResponseCompareEntity<CompareDataEntity>> loadedListener) {
        mContext =context;
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(String requestTag, final int event_tag, int compareType, String compareId1, String compareId2) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // parse the nested ResponseCompareEntity<CompareDataEntity>, which a plain class literal
        // would lose to erasure.
        GsonRequest<ResponseCompareEntity<CompareDataEntity>> gsonRequest =
                new GsonRequest<ResponseCompareEntity<CompareDataEntity>>(
                        UriHelper.getInstance().getCompareUrlInLeguage(compareType, compareId1, compareId2),
                        "",
                        new TypeToken<ResponseCompareEntity<CompareDataEntity>>() {}.getType(),
                        new Response.Listener<ResponseCompareEntity<CompareDataEntity>>() {
                            @Override
                            public void onResponse(ResponseCompareEntity<CompareDataEntity> response) {
                                // The event tag is passed back unchanged, so one listener can tell
                                // which kind of request answered.
                                loadedListener.onSuccess(event_tag,response);
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                loadedListener.onException(error.getMessage());
                            }
                        }
                );
        // Caching lets Volley keep the response in its cache, and the tag lets callers cancel this
        // request with RequestQueue.cancelAll(requestTag).
        gsonRequest.setShouldCache(true);
        gsonRequest.setTag(requestTag);
        VolleyHelper.getInstance().getRequestQueue().add(gsonRequest);
    }
}
