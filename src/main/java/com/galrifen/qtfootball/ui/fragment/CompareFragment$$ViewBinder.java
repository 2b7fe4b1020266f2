/*
 * Fills the view fields of a CompareFragment from its inflated layout and clears them again. bind
 * looks up each of the nine layout ids on the source, casts the view to the field's declared type
 * and stores it on the target; unbind sets the same nine fields back to null. The fragment's
 * fields are public or package-private because this class, in the same package, writes them
 * directly.
 */
package com.galrifen.qtfootball.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.widget.LoadMoreListView;
import com.galrifen.qtfootball.ui.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each description string names the field being filled, so a missing or wrongly typed view reports
 * which binding failed.
 */
public class CompareFragment$$ViewBinder<T extends CompareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails on a missing id rather than returning null, so no field is left unset
    // after bind returns.
    View view;
    view = finder.findRequiredView(source, R.id.edit_compare1, "field 'mLeftCompare'");
    target.mLeftCompare = finder.castView(view, R.id.edit_compare1, "field 'mLeftCompare'");
    view = finder.findRequiredView(source, R.id.edit_compare2, "field 'mRightCompare'");
    target.mRightCompare = finder.castView(view, R.id.edit_compare2, "field 'mRightCompare'");
    view = finder.findRequiredView(source, R.id.txt_name1, "field 'mTextName1'");
    target.mTextName1 = finder.castView(view, R.id.txt_name1, "field 'mTextName1'");
    view = finder.findRequiredView(source, R.id.txt_name2, "field 'mTextName2'");
    target.mTextName2 = finder.castView(view, R.id.txt_name2, "field 'mTextName2'");
    view = finder.findRequiredView(source, R.id.rl_Loading, "field 'mLoadingLayout'");
    target.mLoadingLayout = finder.castView(view, R.id.rl_Loading, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.fragment_compare_list_view, "field 'mCompareListView'");
    target.mCompareListView = finder.castView(view, R.id.fragment_compare_list_view, "field 'mCompareListView'");
    view = finder.findRequiredView(source, R.id.switchButton, "field 'mSwitchButton'");
    target.mSwitchButton = finder.castView(view, R.id.switchButton, "field 'mSwitchButton'");
    view = finder.findRequiredView(source, R.id.imageteam1, "field 'mImageTeam1'");
    target.mImageTeam1 = finder.castView(view, R.id.imageteam1, "field 'mImageTeam1'");
    view = finder.findRequiredView(source, R.id.imageteam2, "field 'mImageTeam2'");
    target.mImageTeam2 = finder.castView(view, R.id.imageteam2, "field 'mImageTeam2'");
  }

  /**
   * Nulling every bound field drops the fragment's references to views of a layout that is being
   * torn down.
   */
  @Override
  public void unbind(T target) {
    target.mLeftCompare = null;
    target.mRightCompare = null;
    target.mTextName1 = null;
    target.mTextName2 = null;
    target.mLoadingLayout = null;
    target.mCompareListView = null;
    target.mSwitchButton = null;
    target.mImageTeam1 = null;
    target.mImageTeam2 = null;
  }
}
