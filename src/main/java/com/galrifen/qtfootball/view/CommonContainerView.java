/*
 * Single callback that hands a container screen its list of categories.
 */
package com.galrifen.qtfootball.view;

import com.galrifen.qtfootball.bean.BaseEntity;

import java.util.List;

/**
 * 容器页面的view：按分类列表建立pager的各页
 */
public interface CommonContainerView {

    void initializePagerViews(List<BaseEntity> categoryList);

}
