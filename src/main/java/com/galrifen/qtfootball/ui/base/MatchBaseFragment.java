/*
 * Base fragment that gives subclasses a shared, protected match entity field.
 */
package com.galrifen.qtfootball.ui.base;

import com.galrifen.qtfootball.bean.MatchEntity;

public abstract class MatchBaseFragment extends BaseFragment {

    protected MatchEntity mMatchEntity;
}
