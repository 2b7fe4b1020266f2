/*
 * Answers a list request by delivering a constant list of six attention entities to the listener
 * given at construction. The list arrives five seconds after the request, tagged with the caller's
 * event tag.
 */
package com.galrifen.qtfootball.interactor.impl;

import android.os.Handler;

import com.galrifen.qtfootball.bean.AttentionEntity;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.interactor.CommonListInteractor;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;

import java.util.ArrayList;
import java.util.List;

public class AttentionListInteractorImpl implements CommonListInteractor {
    private BaseMultiLoadedListener<ResponseListEntity<AttentionEntity>> loadedListener = null;
    public AttentionListInteractorImpl(BaseMultiLoadedListener<ResponseListEntity<AttentionEntity>> loadedListener) {
        this.loadedListener = loadedListener;
    }
    @Override
    public void getCommonListData(final String requestTag, final int event_tag, String type, int page) {
        // new Handler() binds to the calling thread's Looper, so the caller must run on a thread
        // that has one, and test then runs on that thread after 5000 ms. The type and page
        // arguments do not change what is delivered.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                test(requestTag,event_tag);
            }
        }, 5000L);
    }

    private void test(final String requestTag, final int event_tag) {
        ResponseListEntity<AttentionEntity> response =new ResponseListEntity<>();
        List<AttentionEntity> resultData = new ArrayList<>();
        for (int n=1; n<7; n++){
            AttentionEntity entity =new AttentionEntity();
            // n runs from 1 to 6, so n%2+1 gives types 2,1,2,1,2,1, and n%4 picks the icons in the
            // order first, second, third, third, first, second from three image addresses.
            entity.setType(n%2+1);
            entity.setName("Rosicky");
            entity.setName_zh("罗西基");
            if (n%4 ==1){
                entity.setIconUrl("http://www.sinaimg.cn/lf/sports/logo85/60.png");
            }else if (n%4 ==2){
                entity.setIconUrl("http://www.sinaimg.cn/lf/sports/logo85/63.png");
            }else if (n%4 ==3){
                entity.setIconUrl("http://www.sinaimg.cn/lf/sports/logo85/92.png");
            }else if (n%4 ==0){
                entity.setIconUrl("http://www.sinaimg.cn/lf/sports/logo85/92.png");
            }else{
                entity.setIconUrl("http://www.sinaimg.cn/lf/sports/logo85/60.png");
            }
            resultData.add(entity);
        }
        response.setList(resultData);
        loadedListener.onSuccess(event_tag,response);
    }
}
