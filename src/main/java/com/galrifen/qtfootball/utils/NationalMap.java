/*
 * Holds a lazily created singleton map from English country names to Chinese names. The map is
 * read from the national.json asset by init, which must run before lookups. Until then, or after a
 * failed load, getChineseName returns "未知" (unknown).
 */
package com.galrifen.qtfootball.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class NationalMap {

    private Map<String, String> mMap = new HashMap<>();
    private volatile static NationalMap instance = null;

    private NationalMap() {

    }

    public void init(Context context) {

        // Loads only while the map is empty, so later calls do nothing once it has entries.
        if (mMap.size() <= 0) {

            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            try {
                InputStream is = context.getAssets().open("national.json");
                // Sizes the buffer from available() and fills it with a single read call.
                int length = is.available();

                byte[] buffer = new byte[length];
                is.read(buffer);

                String strFormation = new String(buffer, "utf-8");
                is.close();
                System.out.println(strFormation);
                // The parsed map replaces the current one as a whole.
                mMap = gson.fromJson(strFormation, new TypeToken<Map<String, String>>() {
                }.getType());

            } catch (IOException e) {
                // On an IO error the previous map is kept.
                e.printStackTrace();
            }
        }

    }

    public static NationalMap getInstance() {

        if (instance == null) {
            synchronized (NationalMap.class) {
                if (instance == null) {
                    instance = new NationalMap();
                }
            }
        }
        return instance;
    }

    public String getChineseName(String nameEN) {

        // Any key that is not in the map, including null, gives the fallback label.
        if (mMap.containsKey(nameEN)) {
            return mMap.get(nameEN);
        } else {
            return "未知";
        }
    }
}
