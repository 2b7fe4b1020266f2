package com.galrifen.qtfootball.interactor.impl;

import android.content.Context;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.interactor.CommonContainerInteractor;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of the match list container, one per entry of R.array.live_game_list: live, finished,
 * fixtures, matching MatchListFragment's tabs 0, 1 and 2.
 */
public class LiveContainerInteractorImpl implements CommonContainerInteractor {

    @Override
    public List<BaseEntity> getCommonCategoryList(Context context) {
        List<BaseEntity> resultData = new ArrayList<BaseEntity>();
        String[] categoryArray = context.getResources().getStringArray(R.array.live_game_list);
        for (int n = 0; n < categoryArray.length; n++) {
            resultData.add(new BaseEntity(categoryArray[n], categoryArray[n]));
        }
        return resultData;
    }
}
