/*
 * Connects the pass fragment's eleven view fields to views in its layout and releases them again.
 * bind looks each view up by resource id and casts it to the type of the field it fills. unbind
 * nulls the same eleven fields, leaving the fragment with no view references.
 */
package com.galrifen.qtfootball.ui.fragment.livematch.team;

import android.view.View;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class TeamStatInMatchPassFragment$$ViewBinder<T extends com.galrifen.qtfootball.ui.fragment.livematch.team.TeamStatInMatchPassFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws an exception naming the quoted field when its id is missing from the
    // layout, so every id here must exist.
    view = finder.findRequiredView(source, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.team_in_match_swip_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.image_team_avtar, "field 'mTeamImage'");
    target.mTeamImage = finder.castView(view, R.id.image_team_avtar, "field 'mTeamImage'");
    view = finder.findRequiredView(source, R.id.txt_teamname, "field 'mTextTeamName'");
    target.mTextTeamName = finder.castView(view, R.id.txt_teamname, "field 'mTextTeamName'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'mPassTotal'");
    target.mPassTotal = finder.castView(view, R.id.txt_total, "field 'mPassTotal'");
    view = finder.findRequiredView(source, R.id.txt_sucess_rate, "field 'mSucessRate'");
    target.mSucessRate = finder.castView(view, R.id.txt_sucess_rate, "field 'mSucessRate'");
    // From here on the targets are AutofitTextView fields, so castView needs the views with these
    // ids to be of that type; a view of another type fails at bind time.
    view = finder.findRequiredView(source, R.id.txt_attack_pass, "field 'mAttackPass'");
    target.mAttackPass = finder.castView(view, R.id.txt_attack_pass, "field 'mAttackPass'");
    view = finder.findRequiredView(source, R.id.txt_attack_pass_sucessrate, "field 'mAttackPassRate'");
    target.mAttackPassRate = finder.castView(view, R.id.txt_attack_pass_sucessrate, "field 'mAttackPassRate'");
    view = finder.findRequiredView(source, R.id.txt_key_pass, "field 'mKeyPass'");
    target.mKeyPass = finder.castView(view, R.id.txt_key_pass, "field 'mKeyPass'");
    view = finder.findRequiredView(source, R.id.txt_key_pass_length, "field 'mKeyPassLength'");
    target.mKeyPassLength = finder.castView(view, R.id.txt_key_pass_length, "field 'mKeyPassLength'");
    view = finder.findRequiredView(source, R.id.txt_long_pass, "field 'mLongPass'");
    target.mLongPass = finder.castView(view, R.id.txt_long_pass, "field 'mLongPass'");
    view = finder.findRequiredView(source, R.id.txt_long_pass_sucessrate, "field 'mLongPassRate'");
    target.mLongPassRate = finder.castView(view, R.id.txt_long_pass_sucessrate, "field 'mLongPassRate'");
  }

  @Override public void unbind(T target) {
    // The fragment checks mSwipeRefreshLayout for null before touching its views, so clearing it
    // here keeps late result callbacks from writing to released views.
    target.mSwipeRefreshLayout = null;
    target.mTeamImage = null;
    target.mTextTeamName = null;
    target.mPassTotal = null;
    target.mSucessRate = null;
    target.mAttackPass = null;
    target.mAttackPassRate = null;
    target.mKeyPass = null;
    target.mKeyPassLength = null;
    target.mLongPass = null;
    target.mLongPassRate = null;
  }
}
