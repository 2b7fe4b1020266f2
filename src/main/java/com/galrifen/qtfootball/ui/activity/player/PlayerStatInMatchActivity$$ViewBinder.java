/*
 * Binds the in-match header views onto PlayerStatInMatchActivity: bind looks up seven views (round
 * title, both team images, names and scores) by resource ID and casts them into the matching
 * fields, and unbind resets those seven fields to null.
 */
package com.galrifen.qtfootball.ui.activity.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrifen.qtfootball.R;

public class PlayerStatInMatchActivity$$ViewBinder<T extends PlayerStatInMatchActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_in_match_title, "field 'mInMatchTitle'");
        target.mInMatchTitle = (TextView) finder.castView(view, R.id.txt_in_match_title, "field 'mInMatchTitle'");
        view = finder.findRequiredView(source, R.id.home_image, "field 'mHomeImage'");
        target.mHomeImage = (ImageView) finder.castView(view, R.id.home_image, "field 'mHomeImage'");
        view = finder.findRequiredView(source, R.id.away_image, "field 'mAwayImage'");
        target.mAwayImage = (ImageView) finder.castView(view, R.id.away_image, "field 'mAwayImage'");
        view = finder.findRequiredView(source, R.id.txt_home_team, "field 'mHomeName'");
        target.mHomeName = (TextView) finder.castView(view, R.id.txt_home_team, "field 'mHomeName'");
        view = finder.findRequiredView(source, R.id.txt_away_team, "field 'mAwayName'");
        target.mAwayName = (TextView) finder.castView(view, R.id.txt_away_team, "field 'mAwayName'");
        view = finder.findRequiredView(source, R.id.txt_home_score, "field 'mHomeScore'");
        target.mHomeScore = (TextView) finder.castView(view, R.id.txt_home_score, "field 'mHomeScore'");
        view = finder.findRequiredView(source, R.id.txt_away_score, "field 'mAwayScroe'");
        target.mAwayScroe = (TextView) finder.castView(view, R.id.txt_away_score, "field 'mAwayScroe'");
    }

    @Override
    public void unbind(T target) {
        target.mInMatchTitle = null;
        target.mHomeImage = null;
        target.mAwayImage = null;
        target.mHomeName = null;
        target.mAwayName = null;
        target.mHomeScore = null;
        target.mAwayScroe = null;
    }
}
