package com.galrifen.qtfootball.interactor.impl;

import android.content.Context;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.BaseEntity;
import com.galrifen.qtfootball.interactor.CommonContainerInteractor;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of one match's screen, one per entry of R.array.match_status_list, in the page order of
 * MatchStatusContainerPagerAdapter: prospective, squad, live data, scoreboard, online.
 */
public class MatchContainerInteractorImpl implements CommonContainerInteractor {

    @Override
    public List<BaseEntity> getCommonCategoryList(Context context) {
        List<BaseEntity> resultData = new ArrayList<BaseEntity>();
        String[] categoryArray = context.getResources().getStringArray(R.array.match_status_list);
        for (int n = 0; n < categoryArray.length; n++) {
            resultData.add(new BaseEntity(categoryArray[n], categoryArray[n]));
        }
        return resultData;
    }
}
