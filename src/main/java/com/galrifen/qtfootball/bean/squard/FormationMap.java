/*
 * Loads the formation.json asset into a map from integer formation ID to FormationArray and serves
 * lookups from one lazily created shared instance. Callers must run init with a Context first,
 * because until then the map is empty and every lookup returns null.
 */
package com.galrifen.qtfootball.bean.squard;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class FormationMap {

    /**
     * volatile so the double-checked creation in getInstance hands a fully built object to other
     * threads.
     */
    private static volatile FormationMap instance = null;

    private Map<Integer, FormationArray> mMap = new HashMap<>();

    private FormationMap() {
    }

    public void init(Context context) {
        // The guard skips reloading once entries exist; after an IOException the map stays empty,
        // so a later call tries again.
        if (mMap.size() <= 0) {
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            InputStream in = null;
            try {
                in = context.getAssets().open("formation.json");
                int length = in.available();
                byte[] buffer = new byte[length];
                in.read(buffer);
                String strFormation = new String(buffer, "utf-8");
                in.close();
                System.out.println(strFormation);
                // Gson turns each JSON object name into an Integer key, so a name "3" becomes key
                // 3.
                mMap = gson.fromJson(strFormation, new TypeToken<Map<Integer, FormationArray>>() {
                }.getType());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static FormationMap getInstance() {
        if (instance == null) {
            synchronized (FormationMap.class) {
                if (instance == null) {
                    instance = new FormationMap();
                }
            }
        }
        return instance;
    }

    public FormationArray getFormationByID(int formationID) {
        // An ID absent from formation.json also yields null, so callers must check the result.
        if (mMap.containsKey(formationID)) {
            return mMap.get(formationID);
        }
        return null;
    }
}
