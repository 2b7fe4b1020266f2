/*
 * Maps numeric statistic codes to the Gson `Type` that a response should be read into, with one
 * static lookup per kind of data: player season stats, team season stats, match data,
 * team-in-match and player-in-match stats. Each method is a chain of `==` tests on its code, and
 * every code appears in at most one branch per method, so the branch order does not change the
 * result. The same number can select different classes in different methods. Only the player-stat
 * lookup has a fallback type. The other four return null for codes they do not list, so callers
 * must check before deserialising.
 */
package com.galrifen.qtfootball.utils;

import com.google.gson.reflect.TypeToken;
import com.galrifen.qtfootball.bean.match.matchdata.MatchAttackEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchCardEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchClearEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchCornerEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchCrossEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchDribbleEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchFoulEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchHeaderEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchShotEntity;
import com.galrifen.qtfootball.bean.match.matchdata.MatchTackleEntity;
import com.galrifen.qtfootball.bean.match.team.AerialInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.AssistInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.CardInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.ClearInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.CommonInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.CrossInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.DribbleInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.FoulInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.GoalInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.InterceptInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.PassInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.SaveInMatchEntity;
import com.galrifen.qtfootball.bean.match.team.ShotInMatchEntity;
import com.galrifen.qtfootball.bean.player.stat.BasePerStatInfoEntity;
import com.galrifen.qtfootball.bean.player.stat.GKPassStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerAssistStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerCardStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerClaimStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerConcedStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerCrossStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerFacePenaltyStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerFoulStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerGoalStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerHeaderStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerPassStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerSaveStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerShotStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerShutoutStatEntity;
import com.galrifen.qtfootball.bean.player.stat.PlayerTacklingStatEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamCardStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamConcededStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamCrossStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamDribbleStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamFoulStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamGoalStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamHeaderStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamIntegralStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamPassStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamPossessionStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamRescueStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamSaveStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamShotStatInfoEntity;
import com.galrifen.qtfootball.bean.team.stat.TeamTackleStatInfoEntity;

import java.lang.reflect.Type;

/**
 * Holds no state and creates no instances; each call builds a fresh `TypeToken` and reads its
 * type. To support a new code, add a branch to the method for the matching data kind; codes are
 * not shared between methods.
 */
public class StatTypeUtils {
    /**
     * 根据球员统计类型 返回 对应的 response Type
     */
    public static Type getPlayerStatResponseType(int fb_stat_type) {
        // Left without an initializer because the final `else` assigns it, so every path sets a
        // non-null type.
        Type responseType;
        // Worked case: a code of 8 matches here and returns the type of `PlayerCrossStatEntity`,
        // while 1 or 2 match no branch and fall through to the final `else`.
        if (fb_stat_type == 8) {
            // The empty braces create an anonymous subclass, which Gson's `TypeToken` needs to
            // capture its type argument; for a plain class like this the result carries the same
            // information as `PlayerCrossStatEntity.class`.
            responseType = new TypeToken<PlayerCrossStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 4) {
            responseType = new TypeToken<PlayerAssistStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 3) {
            responseType = new TypeToken<PlayerGoalStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 7) {
            responseType = new TypeToken<PlayerPassStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 12) {
            responseType = new TypeToken<PlayerTacklingStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 11) {
            responseType = new TypeToken<PlayerHeaderStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 6) {
            responseType = new TypeToken<PlayerShotStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 15) {
            responseType = new TypeToken<PlayerCardStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 14) {
            responseType = new TypeToken<PlayerFoulStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 10
                ||fb_stat_type == 9) {
            // Codes 10 and 9 give the same base type as the fallback below, so both behave exactly
            // like an unlisted code.
            responseType = new TypeToken<BasePerStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 13) {
            responseType = new TypeToken<PlayerSaveStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 16) {
            responseType = new TypeToken<PlayerShutoutStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 18) {
            responseType = new TypeToken<PlayerFacePenaltyStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 5) {
            responseType = new TypeToken<PlayerConcedStatEntity>() {
            }.getType();
        }  else if (fb_stat_type == 77) {
            responseType = new TypeToken<GKPassStatEntity>() {
            }.getType();
        } else if (fb_stat_type == 17) {
            responseType = new TypeToken<PlayerClaimStatEntity>() {
            }.getType();
        }else {
            // Fallback for every code not tested above, including 0 and negative values, so this
            // lookup never returns null and callers always get at least the base per-stat entity.
            responseType = new TypeToken<BasePerStatInfoEntity>() {
            }.getType();
        }
        return responseType;
    }


    /**
     * 根据球队统计类型 返回相应的 response Type
     */
    public static Type getTeamStatResponseType(int fb_stat_type) {
        // Starts as null and stays null for any code without a branch, such as 4, 16 or 18, which
        // the player lookup does handle; callers must handle a null return.
        Type responseType = null;
        // The numbers overlap with the player lookup but select team classes: 3 gives
        // `TeamGoalStatInfoEntity` here and `PlayerGoalStatEntity` there, so the method must match
        // the data being requested.
        if (fb_stat_type == 1) {
            responseType = new TypeToken<TeamIntegralStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 2) {
            responseType = new TypeToken<TeamPossessionStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 3) {
            responseType = new TypeToken<TeamGoalStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 5) {
            responseType = new TypeToken<TeamConcededStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 6) {
            responseType = new TypeToken<TeamShotStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 7) {
            responseType = new TypeToken<TeamPassStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 8) {
            responseType = new TypeToken<TeamCrossStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 9) {
            responseType = new TypeToken<TeamDribbleStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 10) {
            responseType = new TypeToken<TeamRescueStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 11) {
            responseType = new TypeToken<TeamHeaderStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 12) {
            responseType = new TypeToken<TeamTackleStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 14) {
            responseType = new TypeToken<TeamFoulStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 13) {
            responseType = new TypeToken<TeamSaveStatInfoEntity>() {
            }.getType();
        } else if (fb_stat_type == 15) {
            responseType = new TypeToken<TeamCardStatInfoEntity>() {
            }.getType();
        }
        return responseType;
    }


    /**
     * 根据比赛数据类型 返回相应的 response Type
     */
    public static Type getMatchDataResponseType(int matchdata_type) {
        // Null is returned for any match-data code not listed, for example 3 or 13.
        Type responseType = null;
        // Several branches accept two codes for one class: 31 and 7 both read as
        // `MatchAttackEntity`, as do 6 and 32 as `MatchShotEntity` and 15 and 25 as
        // `MatchCardEntity`.
        if (matchdata_type == 31 || matchdata_type == 7) {
            responseType = new TypeToken<MatchAttackEntity>() {
            }.getType();
        } else if (matchdata_type == 8) {
            responseType = new TypeToken<MatchCrossEntity>() {
            }.getType();
        } else if(matchdata_type == 11) {
            responseType = new TypeToken<MatchHeaderEntity>() {
            }.getType();
        } else if(matchdata_type == 9) {
            responseType = new TypeToken<MatchDribbleEntity>() {
            }.getType();
        } else if(matchdata_type == 34) {
            responseType = new TypeToken<MatchCornerEntity>() {
            }.getType();
        } else if(matchdata_type == 10) {
            responseType = new TypeToken<MatchClearEntity>() {
            }.getType();
        } else if(matchdata_type == 12) {
            responseType = new TypeToken<MatchTackleEntity>() {
            }.getType();
        } else if(matchdata_type == 14) {
            responseType = new TypeToken<MatchFoulEntity>() {
            }.getType();
        } else if(matchdata_type == 6||matchdata_type == 32) {
            responseType = new TypeToken<MatchShotEntity>() {
            }.getType();
        } else if(matchdata_type == 15||matchdata_type == 25) {
            responseType = new TypeToken<MatchCardEntity>() {
            }.getType();
        }
        return responseType;
    }


    /**
     * 根据球队比赛统计类型 返回相应的 response Type
     */
    public static Type getTeamInMatchResponseType(int fb_stat_type) {
        // Returns null for codes without a branch, including 4, which the player-in-match lookup
        // accepts.
        Type responseType = null;
        // Both 6 and 32 resolve to `ShotInMatchEntity`, and further down both 15 and 25 resolve to
        // `CardInMatchEntity`.
        if (fb_stat_type == 6||fb_stat_type == 32) {
            responseType = new TypeToken<ShotInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 3) {
            responseType = new TypeToken<GoalInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 7) {
            responseType = new TypeToken<PassInMatchEntity>() {
            }.getType();

        } else if (fb_stat_type == 8) {
            responseType = new TypeToken<CrossInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 9) {
            responseType = new TypeToken<DribbleInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 10) {
            responseType = new TypeToken<ClearInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 11) {
            responseType = new TypeToken<AerialInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 12) {
            responseType = new TypeToken<InterceptInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 13) {
            responseType = new TypeToken<SaveInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 14) {
            responseType = new TypeToken<FoulInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 15||fb_stat_type == 25) {
            responseType = new TypeToken<CardInMatchEntity>() {
            }.getType();
        }
        return responseType;
    }


    /**
     * 根据球员比赛统计类型 返回相应的 response Type
     */
    public static Type getPlayerInMatchResponseType(int fb_stat_type) {Type responseType = null;
        // Here only 6 selects `ShotInMatchEntity`; a 32, accepted by the team-in-match lookup,
        // returns null from this method.
        if (fb_stat_type == 6) {
            responseType = new TypeToken<ShotInMatchEntity>() {
            }.getType();
        } else if(fb_stat_type == 3) {
            responseType = new TypeToken<GoalInMatchEntity>() {
            }.getType();
        } else if(fb_stat_type == 4) {
            responseType = new TypeToken<AssistInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 7) {
            responseType = new TypeToken<PassInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 8) {
            responseType = new TypeToken<CrossInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 9) {
            responseType = new TypeToken<DribbleInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 10) {
            // `CommonInMatchEntity` is reached from four codes across three branches: 10 here, 12
            // or 22 below, and 14.
            responseType = new TypeToken<CommonInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 11) {
            responseType = new TypeToken<AerialInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 12||fb_stat_type == 22) {
            responseType = new TypeToken<CommonInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 14) {
            responseType = new TypeToken<CommonInMatchEntity>() {
            }.getType();
        } else if (fb_stat_type == 15||fb_stat_type == 25) {
            responseType = new TypeToken<CardInMatchEntity>() {
            }.getType();
        }
        // Null for any unlisted code; for example 13, which gives `SaveInMatchEntity` in the
        // team-in-match lookup, returns null here.
        return responseType;
    }

}
