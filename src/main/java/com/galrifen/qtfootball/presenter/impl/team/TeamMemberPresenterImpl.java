/*
 * Presenter for a team's member list. loadListData may show a loading message, then asks a
 * TeamMemberInteractorImpl for the members of the given team id. The constructor creates that
 * interactor with this presenter as listener, so results come back through onSuccess, onError or
 * onException. Each of those callbacks hides the loading message before the view is refreshed or
 * shown an error.
 */
package com.galrifen.qtfootball.presenter.impl.team;

import android.content.Context;

import com.galrifen.qtfootball.common.Constants;
import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.ResponseListEntity;
import com.galrifen.qtfootball.bean.team.TeamMemberEntity;
import com.galrifen.qtfootball.interactor.CommonInteractor;
import com.galrifen.qtfootball.interactor.impl.team.TeamMemberInteractorImpl;
import com.galrifen.qtfootball.listener.BaseMultiLoadedListener;
import com.galrifen.qtfootball.presenter.ListPresenter;
import com.galrifen.qtfootball.view.QtListView;

public class TeamMemberPresenterImpl implements ListPresenter<TeamMemberEntity>, BaseMultiLoadedListener<ResponseListEntity<TeamMemberEntity>> {
    private Context mContext = null;
    private QtListView<TeamMemberEntity> mCommonView = null;
    /**
     * The interactor takes a single id argument besides the two tags.
     */
    private CommonInteractor<TeamMemberEntity> mCommonInteractor = null;

    public TeamMemberPresenterImpl(Context context, QtListView<TeamMemberEntity> commonContainerView) {
        // this is passed as the listener, which routes the interactor's results into the callbacks
        // of this class.
        mContext = context; mCommonView = commonContainerView; mCommonInteractor = new TeamMemberInteractorImpl(this);
    }

    @Override
    public void loadListData(String requestTag, int event_tag, String teamId, boolean isSwipeRefresh) {
        // Removes a message still shown by an earlier request before the next one may appear; a
        // swipe refresh gets none.
        mCommonView.hideLoading();
        if (! isSwipeRefresh) {
            mCommonView.showLoading(mContext.getString(R.string.common_loading_message));   // 加载提示
        }
        // The team id is the only query value given to the interactor.
        mCommonInteractor.getCommonData(requestTag, event_tag, teamId);
    }

    @Override
    public void onItemClickListener(int position, TeamMemberEntity itemData) {

    }

    @Override
    public void onError(String msg) {
        mCommonView.hideLoading();
        mCommonView.showError(msg);
    }

    @Override
    public void onException(String msg) {
        mCommonView.hideLoading();
        // Same handling as onError.
        mCommonView.showError(msg);
    }

    @Override
    public void onSuccess(int event_tag, ResponseListEntity<TeamMemberEntity> data) {
        mCommonView.hideLoading();
        // Only tag EVENT_REFRESH_DATA reaches the view. Any other tag just clears the loading
        // message.
        if (event_tag == Constants.EVENT_REFRESH_DATA) { mCommonView.refreshListData(data); }
    }
}
