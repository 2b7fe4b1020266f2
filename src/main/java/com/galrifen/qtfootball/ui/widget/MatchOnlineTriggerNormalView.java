/*
 * Binds one match trigger event to a row: setData fills the minute, team logo, player name, stat
 * scope label, headline and description, and shows a substitution block for one event subtype. The
 * child views are looked up in onFinishInflate, so the view must come from an XML layout with
 * these ids and be inflated before setData runs; init only keeps the context used for image
 * loading.
 */
package com.galrifen.qtfootball.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.bean.match.MatchTriggerEventEntity;
import com.galrifen.qtfootball.utils.GlideUtils;

/**
 * Description:event normal item view
 */
public class MatchOnlineTriggerNormalView extends RelativeLayout {

    private TextView mTime;
    private TextView mName;
    private ImageView mTeamIcon;
    private TextView mStatRange;
    private TextView mEventDes;
    private TextView mCoreShow;
    /**
     * Holds the last entity passed to setData; no shown method reads it back.
     */
    private MatchTriggerEventEntity mEntity;

    //change match
    private LinearLayout mllChange;
    private TextView mPlayerOn;
    private TextView mPlayerOff;

    /**
     * Kept by init so setData can hand it to GlideUtils when loading the team logo.
     */
    private Context mContext;
    public MatchOnlineTriggerNormalView(Context context) {
        this(context, null);
    }
    public MatchOnlineTriggerNormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchOnlineTriggerNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


        mTime = (TextView)findViewById(R.id.txtTime);
        mName = (TextView)findViewById(R.id.txtPlayerName);
        mTeamIcon = (ImageView)findViewById(R.id.icon_team);

        mStatRange = (TextView)findViewById(R.id.txtStatRange);
        mEventDes = (TextView)findViewById(R.id.txtEventDes);
        mCoreShow = (TextView)findViewById(R.id.txtCoreShow);

        mllChange = (LinearLayout)findViewById(R.id.ll_change);
        mPlayerOn = (TextView)findViewById(R.id.txt_playeron);
        mPlayerOff = (TextView)findViewById(R.id.txt_playeroff);

        // The substitution block starts hidden so a row shows nothing there until setData sees
        // subtype 35.
        mllChange.setVisibility(View.GONE);

    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
    }

    public void setData(MatchTriggerEventEntity entity) {
        mEntity = entity;
        mTime.setText(entity.getMin() + "'");

        GlideUtils.loadImageWithPlaceholder(mContext, entity.getTeam_logo(), mTeamIcon);
        String strPreType=null;
        // The type id is split into a two-character prefix and a two-character subtype, e.g.
        // "0135" gives prefix "01" and subtype "35"; a three-character id sets the prefix but
        // leaves the subtype as the whole id, and an id of two or fewer characters has no prefix.
        String strtype = entity.getType_id();
        String strnextType=strtype;
        if(strtype.length()>2)
        {
            strPreType=strtype.substring(0,2);
        }

        if(strtype.length()>3)
        {
            strnextType=strtype.substring(2,4);
        }
        // The player name is blanked for prefix "01" unless the subtype is "03": "0103" shows the
        // name, "0135" shows an empty name.
        if((strPreType!=null)&&(0==(strPreType.compareToIgnoreCase("01")))
             &&(0!=strnextType.compareToIgnoreCase("03")))

        {
            mName.setText("");
        }else
        {
            mName.setText(entity.getPlayer_name());
        }
        // "35" parses to 35 and "03" to 3; a subtype that is not a number throws
        // NumberFormatException here.
        int nType = Integer.parseInt(strnextType);
        int event_id = entity.getEvent_id();

        // event_id picks the stat scope: 1 shows the type name as headline, 2 and 3 show the
        // total; any other id leaves these three texts as they were.
        if(event_id == 1){
            mStatRange.setText("本场");
            mCoreShow.setText(entity.getType_name());
            // Subtype 3 shows the score as the description instead of the type name.
            if(nType==3)
            {
                mEventDes.setText(entity.getScore());
            }
            else {
                mEventDes.setText(entity.getType_name());
            }
        }
        else if(event_id == 2){
            mStatRange.setText("本赛季");
            mCoreShow.setText(entity.getTotal()+"");
            mEventDes.setText(entity.getType_name());
        }else if(event_id == 3){
            mStatRange.setText("本场");
            mCoreShow.setText(entity.getTotal()+"");
            mEventDes.setText(entity.getType_name());
        }

        // substitution event
        if(nType == 35){
            mllChange.setVisibility(View.VISIBLE);
            mPlayerOn.setText(entity.getPlayer_on_name());
            mPlayerOff.setText(entity.getPlayer_off_name());
        }else{
            // Hiding in this branch means a later setData call on the same view clears a block
            // left visible by an earlier substitution.
            mllChange.setVisibility(View.GONE);
        }


    }


}
