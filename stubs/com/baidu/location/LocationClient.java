// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, a device service). No device
// or server is asked: each requestLocation() on a started client posts, on the main looper, one
// fixed stand-in network fix (locType 161) in Shenzhen, Guangdong ("深圳市", "广东省") to the
// registered listeners. The scan span is kept but no repeated fixes are made. stop() stops; a fix
// still pending when the client stops is dropped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mStarted = true;
    }

    public void requestLocation() {
        if (!mStarted) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                BDLocation location = new BDLocation(BDLocation.TypeNetWorkLocation, time,
                        22.543099, 114.057868, "中国广东省深圳市", "广东省", "深圳市");
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void stop() {
        mStarted = false;
    }
}
