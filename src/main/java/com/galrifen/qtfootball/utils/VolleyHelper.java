package com.galrifen.qtfootball.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The process's one Volley request queue, made by init from the application context.
 */
public class VolleyHelper {

    private static final VolleyHelper instance = new VolleyHelper();

    private RequestQueue mRequestQueue;

    private VolleyHelper() {
    }

    public static VolleyHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
