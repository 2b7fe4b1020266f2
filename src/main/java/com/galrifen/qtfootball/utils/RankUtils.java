/*
 * Maps a numeric ranking type ID to the fragment that shows that ranking. One set of methods
 * serves league tables and another serves player tables. A further method maps the ID to the
 * string-array resource for player rankings. The three switches use one shared ID numbering: 3 is
 * goals in each, and 15 and 25 both select cards. The league method returns null for IDs it does
 * not list, while both player methods fall back to goals. Each call builds a new fragment. The
 * class keeps no state beyond its lazily created singleton.
 */
package com.galrifen.qtfootball.utils;

import com.galrifen.qtfootball.R;
import com.galrifen.qtfootball.ui.base.BaseRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesCardRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesClearanceRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesConcededRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesCrossRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesDribbleRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesFoulRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesGoalRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesHeaderRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesIntegralRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesPassRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesPossessionRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesSaveRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesShotRankFragment;
import com.galrifen.qtfootball.ui.fragment.Leagues.LeaguesTackleRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerAssistRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerCardRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerClearanceRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerCrossRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerDribbleRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerFoulRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerGoalRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerHeaderRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerPassRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerSaveRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerShotRankFragment;
import com.galrifen.qtfootball.ui.fragment.player.rank.PlayerTackleRankFragment;

public class RankUtils {

    /**
     * volatile makes sure a thread that sees a non-null instance in the unlocked check also sees
     * it fully built.
     */
    private static volatile RankUtils instance = null;

    private RankUtils(){}

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from each creating an instance.
     */
    public static RankUtils getInstance() {

        if (instance == null) {
            synchronized (RankUtils.class) {
                if (instance == null) {
                    instance = new RankUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Handles IDs 1 to 3, 5 to 15 and 25. ID 4 has no league case, so 4 and any unlisted ID return
     * null, and callers must check for that.
     */
    public BaseRankFragment getLeaguesRankFragmentByType(int nTypeID){

        BaseRankFragment baseRankFragment = null;

        switch (nTypeID){

            case 1: //积分榜
                baseRankFragment = new LeaguesIntegralRankFragment();
                break;
            case 2: //控球率排行
                baseRankFragment = new LeaguesPossessionRankFragment();
                break;
            case 3: //入球数排行
                baseRankFragment = new LeaguesGoalRankFragment();
                break;
            case 5: //失球数排行
                baseRankFragment = new LeaguesConcededRankFragment();
                break;
            case 6: //射门数
                baseRankFragment = new LeaguesShotRankFragment();
                break;
            case 7: //传球排行
                baseRankFragment = new LeaguesPassRankFragment();
                break;
            case 8: //传中排行
                baseRankFragment = new LeaguesCrossRankFragment();
                break;
            case 9: //过人成功数
                baseRankFragment = new LeaguesDribbleRankFragment();
                break;
            case 10: //解围排行
                baseRankFragment = new LeaguesClearanceRankFragment();
                break;
            case 11: //头球成功数
                baseRankFragment = new LeaguesHeaderRankFragment();
                break;
            case 12: //抢断成功排行
                baseRankFragment = new LeaguesTackleRankFragment();
                break;
            case 13: //扑救数
                baseRankFragment = new LeaguesSaveRankFragment();
                break;
            case 14: //犯规数
                baseRankFragment = new LeaguesFoulRankFragment();
                break;
            // 15 falls through to 25, so both IDs open the card ranking.
            case 15:
            case 25://红黄牌
                baseRankFragment = new LeaguesCardRankFragment();
                break;
        }

        return baseRankFragment;
    }

    /**
     * Starts from the goals array, so IDs with no case, such as 1, 2, 5 or anything out of range,
     * resolve to the goal ranking array instead of failing.
     */
    public int getPlayerRankResId(int nTypeID){

        int nResId = R.array.player_goal_rank;

        switch (nTypeID){

            // Same value as the default, so this case does not change the result.
            case 3: //进球数
                nResId = R.array.player_goal_rank;
                break;
            case 4: //助攻数
                nResId = R.array.player_assis_rank;
                break;
            case 6: //射门数
                nResId = R.array.player_shot_rank;
                break;
            case 7: //传球
                nResId = R.array.player_pass_rank;
                break;
            case 8: //传中
                nResId = R.array.player_cross_rank;
                break;
            case 9: //过人成功数
                nResId = R.array.player_dribble_rank;
                break;
            case 10: //解围排行
                nResId = R.array.player_clearance_rank;
                break;
            case 11: //头球成功数
                nResId = R.array.player_header_rank;
                break;
            case 12: //抢断成功排行
                nResId = R.array.player_tackle_rank;
                break;
            case 13: //扑救数
                nResId = R.array.player_save_rank;
                break;
            case 14: //犯规数
                nResId = R.array.player_foul_rank;
                break;
            // Falls through so that 15 and 25 share the card array.
            case 15:
            case 25://红黄牌
                nResId = R.array.player_card_rank;
                break;
        }

        return nResId;
    }

    /**
     * Uses the same case IDs as getPlayerRankResId, each pointing at the same statistic, so one ID
     * gives a matching fragment and resource.
     */
    public BaseRankFragment getPlayerRankFragmentByType(int nTypeID){

        BaseRankFragment baseRankFragment = null;

        switch (nTypeID){

            case 3: //进球
                baseRankFragment = new PlayerGoalRankFragment();
                break;
            case 4: //助攻
                baseRankFragment = new PlayerAssistRankFragment();
                break;
            case 6: //射门数
                baseRankFragment = new PlayerShotRankFragment();
                break;
            case 7: //传球排行
                baseRankFragment = new PlayerPassRankFragment();
                break;
            case 8: //传中排行
                baseRankFragment = new PlayerCrossRankFragment();
                break;
            case 9: //过人成功数
                baseRankFragment = new PlayerDribbleRankFragment();
                break;
            case 10: //解围排行
                baseRankFragment = new PlayerClearanceRankFragment();
                break;
            case 11: //头球成功数
                baseRankFragment = new PlayerHeaderRankFragment();
                break;
            case 12: //抢断成功排行
                baseRankFragment = new PlayerTackleRankFragment();
                break;
            case 13: //扑救数
                baseRankFragment = new PlayerSaveRankFragment();
                break;
            case 14: //犯规数
                baseRankFragment = new PlayerFoulRankFragment();
                break;
            // 15 falls through to 25, as in the other two switches.
            case 15:
            case 25://红黄牌
                baseRankFragment = new PlayerCardRankFragment();
                break;
        }

        // Falls back to the goal fragment so this method never returns null, in line with the
        // goals default of getPlayerRankResId.
        if(baseRankFragment == null){
            baseRankFragment = new PlayerGoalRankFragment();
        }

        return baseRankFragment;
    }

}
