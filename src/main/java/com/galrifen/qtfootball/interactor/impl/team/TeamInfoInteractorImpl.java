/*
 * Supplies team statistics without network access: getCommonData waits 5000 ms on a Handler of the
 * calling thread, then test reports a freshly constructed TeamStatEntity with the given event tag;
 * type and requestTag are not used.
 */
package com.galrifen.qtfootball.interactor.impl.team;

import android.os.Handler;

import com.galrifen.qtfootball.bean.team.TeamStatEntity;
import com.galrifen.qtfootball.interactor.CommonInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;

public class TeamInfoInteractorImpl implements CommonInteractor<TeamStatEntity> {

    private BaseMultiLoadedListener<TeamStatEntity> loadedListener = null;

    public TeamInfoInteractorImpl(BaseMultiLoadedListener<TeamStatEntity> loadedListener){
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCommonData(final String requestTag,final int event_tag, String type) {

        // The calling thread needs a Looper, or the Handler constructor throws.
        new  Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                test(requestTag, event_tag);
            }
        }, 5000);

    }

    /**
     * 模拟返回数据，便于测试，脱离网络
     * @param event_tag
     */
    private void test(String requestTag, int event_tag){
        TeamStatEntity resultData = new TeamStatEntity();

        loadedListener.onSuccess(event_tag, resultData);
    }
}
