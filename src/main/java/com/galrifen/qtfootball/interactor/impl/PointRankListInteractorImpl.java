/*
 * Supplies a points-table list built entirely in code, with no network request. Each call waits
 * two seconds through a Handler and then hands a two-entry ResponseListEntity to the listener's
 * onSuccess with the caller's event tag. onException is never called.
 */
package com.galrifen.qtfootball.interactor.impl;

import android.os.Handler;

import com.galrifen.qtfootball.bean.PointRankEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;

import java.util.ArrayList;
import java.util.List;

public class PointRankListInteractorImpl implements CommonListInteractor {

    private BaseMultiLoadedListener<ResponseListEntity<PointRankEntity>> loadedListener = null;
    public PointRankListInteractorImpl(BaseMultiLoadedListener<ResponseListEntity<PointRankEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonListData(final String _requestTag, final int _event_tag, String _condition, int _page) {
        // The Handler uses the calling thread's Looper, so this must run on a Looper thread. The
        // method returns before onSuccess fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                test(_requestTag, _event_tag);
            }
        }, 2000);
    }

    private void test(String _requestTag, int _event_tag) {
        ResponseListEntity<PointRankEntity> interactor = new ResponseListEntity<PointRankEntity>();
        List<PointRankEntity> dataList = new ArrayList<PointRankEntity>();

        // i takes the values 1 and 2, so the list holds two entries, and both have rank 2 and the
        // same name.
        for (int i = 1; i < 3; ++i) {
            PointRankEntity pointRankEntity = new PointRankEntity();
            pointRankEntity.setRank(2);
            pointRankEntity.setName("曼城");
            dataList.add(pointRankEntity);
        }
        interactor.setList(dataList);
        loadedListener.onSuccess(_event_tag, interactor);
    }
}
