/*
 * Contract for fetching a category list of base entities using an Android context.
 */
package com.galrifen.qtfootball.interactor;

import android.content.Context;

import com.galrifen.qtfootball.bean.BaseEntity;

import java.util.List;

public interface CommonContainerInteractor {

    List<BaseEntity> getCommonCategoryList(Context context);
}
