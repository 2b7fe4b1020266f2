package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Season.Event;
import server.Season.Match;
import server.Season.Player;
import server.Season.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.ToDoubleFunction;

/**
 * The replacement server's endpoints for a team's season stats and details, over the
 * season's finished matches. A team's league rank in a stat is 1 + the number of teams with a
 * higher value (the points rank is its place in the table); averages are per match played.
 */
final class TeamEndpoints {

    /** The rows of a team's stat list in the order TeamStatFragment opens them; 25 is merged into 15 by the app. */
    static final int[] TEAM_STAT_ROWS = {1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 25};

    /** Pitch size in metres, for pass and cross lengths (positions are percents of it). */
    static final double PITCH_LENGTH = 105;
    static final double PITCH_WIDTH = 68;

    private final FootballServer server;
    private final Season season;

    private TeamEndpoints(FootballServer server) {
        this.server = server;
        this.season = server.season;
    }

    static void register(FootballServer server) {
        TeamEndpoints t = new TeamEndpoints(server);
        server.route("teamPlayerInfo/queryTeamInfoById/{teamId}", (a, f) -> t.statList(a.get(0)));
        t.chart("integralPieChart", t::record);
        t.chart("possessionPieChart", t::possession);
        t.chart("goalPieChart", t::goals);
        t.chart("lossPieChart", t::conceded);
        t.chart("shootPieChart", t::shots);
        t.chart("passPieChart", x -> t.passes(x, 7, "pass5"));
        t.chart("crossPieChart", x -> t.passes(x, 8, "cross5"));
        t.chart("dribblePieChart", x -> t.simple(x, 9, "dribble5"));
        t.chart("clearPieChart", x -> t.simple(x, 10, "clear5"));
        t.chart("aerialPieChart", t::aerials);
        t.chart("interceptPieChart", t::tackles);
        t.chart("savePieChart", t::saves);
        t.chart("foulPieChart", t::fouls);
        t.chart("cardPieChart", t::cards);
    }

    private interface Chart {
        JsonObject answer(Team t);
    }

    private void chart(String name, Chart chart) {
        server.route("teamStats/" + name + "/{teamId}", (a, f) -> {
            Team t = server.team(a.get(0));
            return t == null ? null : chart.answer(t);
        });
    }

    // ---------------------------------------------------------------- the stat list

    /** ResponseTeamStatEntity: the team and one StatItemBase per row (possession with decimals). */
    private JsonElement statList(String teamId) {
        Team t = server.team(teamId);
        if (t == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", String.valueOf(t.id));
        info.addProperty("name", t.en);
        info.addProperty("name_zh", t.zh);
        info.addProperty("logo", t.logo);
        info.addProperty("rank", tableRank(t));
        info.addProperty("type", 1);
        JsonArray data = new JsonArray();
        for (int code : TEAM_STAT_ROWS) {
            JsonObject o = new JsonObject();
            o.addProperty("statName", code == 1 ? "积分" : FootballServer.STAT_NAMES.get(code)[1]);
            o.addProperty("statType", code);
            o.addProperty("statValue", code == 2 ? String.format(Locale.US, "%.2f", possession(t, played(t)))
                    : String.valueOf(total(code, t)));
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("teamInfo", info);
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- the detail charts

    /** TeamIntegralStatInfoEntity: points, results, points at home and away, who scored first. */
    private JsonObject record(Team t) {
        JsonObject o = base(t, 1);
        o.addProperty("ranking", tableRank(t));
        int won = 0, drawn = 0, lost = 0, home = 0, away = 0, first = 0, behind = 0, goalless = 0;
        for (Match m : played(t)) {
            int scored = m.goals(t);
            int conceded = m.goals(m.opponent(t));
            int points = scored > conceded ? 3 : scored == conceded ? 1 : 0;
            if (scored > conceded) {
                won++;
            } else if (scored == conceded) {
                drawn++;
            } else {
                lost++;
            }
            if (m.home == t) {
                home += points;
            } else {
                away += points;
            }
            Event opener = firstGoal(m);
            if (opener == null) {
                goalless++;
            } else if (scorer(m, opener) == t) {
                first++;
            } else {
                behind++;
            }
        }
        o.addProperty("total_victory", won);
        o.addProperty("total_dogfall", drawn);
        o.addProperty("total_loss", lost);
        o.addProperty("home_total", home);
        o.addProperty("away_total", away);
        o.addProperty("first_total", first);
        o.addProperty("loss_total", behind);
        o.addProperty("zero_total", goalless);
        return o;
    }

    /** TeamPossessionStatInfoEntity: the average share of the passes, overall, at home and away. */
    private JsonObject possession(Team t) {
        JsonObject o = new JsonObject();
        List<Match> played = played(t);
        List<Match> home = new ArrayList<>();
        List<Match> away = new ArrayList<>();
        for (Match m : played) {
            (m.home == t ? home : away).add(m);
        }
        o.addProperty("team_id", t.id);
        o.addProperty("total", round(possession(t, played)));
        o.addProperty("ranking", rank(t, x -> possession(x, played(x))));
        o.addProperty("home_total", round(possession(t, home)));
        o.addProperty("away_total", round(possession(t, away)));
        return o;
    }

    /** TeamGoalStatInfoEntity: goals by foot or head, by kind of play and by venue; top scorers. */
    private JsonObject goals(Team t) {
        JsonObject o = base(t, 3);
        int head = 0, left = 0, right = 0, home = 0, away = 0;
        int[] kind = new int[3];
        for (Match m : played(t)) {
            for (Event e : m.events) {
                if (scorer(m, e) == t) {
                    head += e.has('H') ? 1 : 0;
                    left += e.has('L') ? 1 : 0;
                    right += e.has('R') ? 1 : 0;
                    kind[kind(e)]++;
                    if (m.home == t) {
                        home++;
                    } else {
                        away++;
                    }
                }
            }
        }
        o.addProperty("head_goal", head);
        o.addProperty("left_goal", left);
        o.addProperty("right_goal", right);
        o.addProperty("move_goal", kind[0]);
        o.addProperty("direct_goal", kind[1]);
        o.addProperty("penalty_goal", kind[2]);
        o.addProperty("home_goal", home);
        o.addProperty("away_goal", away);
        o.add("goal5", top5(t, 3));
        return o;
    }

    /** TeamConcededStatInfoEntity: goals against by venue and by kind of play. */
    private JsonObject conceded(Team t) {
        JsonObject o = base(t, 5);
        int home = 0, away = 0;
        int[] kind = new int[3];
        for (Match m : played(t)) {
            for (Event e : m.events) {
                if (scorer(m, e) == m.opponent(t)) {
                    kind[kind(e)]++;
                    if (m.home == t) {
                        home++;
                    } else {
                        away++;
                    }
                }
            }
        }
        o.addProperty("home_total", home);
        o.addProperty("away_total", away);
        o.addProperty("move_total", kind[0]);
        o.addProperty("direct_total", kind[1]);
        o.addProperty("penalty_total", kind[2]);
        return o;
    }

    /** TeamShotStatInfoEntity: shots from inside or outside the box, on or off target. */
    private JsonObject shots(Team t) {
        JsonObject o = base(t, 6);
        int in = 0, on = 0;
        List<Event> shots = Stats.events(played(t), t, Stats.counted(6));
        for (Event e : shots) {
            in += e.inBox() ? 1 : 0;
            on += Stats.counted(32).test(e) ? 1 : 0;
        }
        o.addProperty("in_forbidden", in);
        o.addProperty("out_forbidden", shots.size() - in);
        o.addProperty("shoot_success", on);
        o.addProperty("shoot_fail", shots.size() - on);
        o.add("shoot5", top5(t, 6));
        return o;
    }

    /**
     * TeamPassStatInfoEntity (passes) or TeamCrossStatInfoEntity (crosses): completed and not,
     * the completion rate, forward/backward/sideways and the average length in metres.
     */
    private JsonObject passes(Team t, int code, String top) {
        JsonObject o = base(t, code);
        int ok = 0, front = 0, behind = 0, across = 0, measured = 0;
        double length = 0;
        List<Event> passes = Stats.events(played(t), t, Stats.counted(code));
        for (Event e : passes) {
            ok += e.ok ? 1 : 0;
            if (e.ex == 0 && e.ey == 0) {
                continue;
            }
            double dx = (e.ex - e.x) * PITCH_LENGTH / 100;
            double dy = (e.ey - e.y) * PITCH_WIDTH / 100;
            if (dx > Math.abs(dy)) {
                front++;
            } else if (-dx > Math.abs(dy)) {
                behind++;
            } else {
                across++;
            }
            length += Math.sqrt(dx * dx + dy * dy);
            measured++;
        }
        o.addProperty("total_pass_success", ok);
        o.addProperty("total_pass_fail", passes.size() - ok);
        o.addProperty("total_success_avg", round(passes.isEmpty() ? 0 : 100.0 * ok / passes.size()));
        o.addProperty("average_length", round(measured == 0 ? 0 : length / measured));
        if (code == 7) {
            o.addProperty("front", front);
            o.addProperty("behind", behind);
            o.addProperty("transverse", across);
        }
        o.add(top, top5(t, code));
        return o;
    }

    /** Dribbles or clearances: the total, its rank and average, and the team's top five. */
    private JsonObject simple(Team t, int code, String top) {
        JsonObject o = base(t, code);
        o.add(top, top5(t, code));
        return o;
    }

    /** TeamHeaderStatInfoEntity: aerial duels won and lost. */
    private JsonObject aerials(Team t) {
        JsonObject o = base(t, 11);
        List<Event> duels = Stats.events(played(t), t, Stats.counted(11));
        int won = 0;
        for (Event e : duels) {
            won += e.ok ? 1 : 0;
        }
        o.addProperty("total_success", won);
        o.addProperty("total_fail", duels.size() - won);
        o.addProperty("total_success_avg", round(duels.isEmpty() ? 0 : 100.0 * won / duels.size()));
        o.add("aerial5", top5(t, 11));
        return o;
    }

    /** TeamTackleStatInfoEntity: tackles (the base fields) and interceptions, each with its top five. */
    private JsonObject tackles(Team t) {
        JsonObject o = base(t, 23);
        o.addProperty("total_intercept", total(22, t));
        o.addProperty("ranking_intercept", rank(t, x -> total(22, x)));
        o.addProperty("avg_times_intercept", average(total(22, t), t));
        o.add("tackle5", top5(t, 23));
        o.add("intercept5", top5(t, 22));
        return o;
    }

    /** TeamSaveStatInfoEntity: saves against goals let in from shots; clean sheets or not. */
    private JsonObject saves(Team t) {
        JsonObject o = base(t, 13);
        int beaten = 0, clean = 0;
        for (Match m : played(t)) {
            beaten += Stats.events(Collections.singletonList(m), m.opponent(t), Stats.counted(3)).size();
            clean += m.goals(m.opponent(t)) == 0 ? 1 : 0;
        }
        o.addProperty("total_save_success", total(13, t));
        o.addProperty("total_save_fail", beaten);
        o.addProperty("zero", clean);
        o.addProperty("noZero", played(t).size() - clean);
        o.add("save5", top5(t, 13));
        return o;
    }

    /** TeamFoulStatInfoEntity: fouls made, and fouls suffered (the opponents' fouls). */
    private JsonObject fouls(Team t) {
        JsonObject o = base(t, 14);
        int suffered = 0;
        for (Match m : played(t)) {
            suffered += Stats.events(Collections.singletonList(m), m.opponent(t), Stats.counted(14)).size();
        }
        o.addProperty("total_befoul", suffered);
        o.add("foul5", top5(t, 14));
        return o;
    }

    /** TeamCardStatInfoEntity: yellow cards (the base fields) and red cards, each by reason 1..4. */
    private JsonObject cards(Team t) {
        JsonObject o = base(t, 15);
        o.addProperty("total_red", total(25, t));
        o.addProperty("ranking_red", rank(t, x -> total(25, x)));
        int[] yellow = reasons(t, 15);
        int[] red = reasons(t, 25);
        for (int i = 1; i <= 4; i++) {
            o.addProperty("yellow_type" + i, yellow[i - 1]);
            o.addProperty("red_type" + i, red[i - 1]);
        }
        o.add("yellow5", top5(t, 15));
        o.add("red5", top5(t, 25));
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private List<Match> played(Team t) {
        return Stats.of(season.finishedMatches(), t);
    }

    private int total(int code, Team t) {
        return code == 1 ? points(t) : Stats.teamTotal(code, t, season.finishedMatches());
    }

    private static double possession(Team t, List<Match> matches) {
        return Stats.possession(t, matches);
    }

    private int points(Team t) {
        for (Stats.Row r : table()) {
            if (r.team == t) {
                return r.points();
            }
        }
        return 0;
    }

    private List<Stats.Row> table() {
        return Stats.table(season.teams.values(), season.finishedMatches(), true, true);
    }

    private int tableRank(Team t) {
        List<Stats.Row> table = table();
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i).team == t) {
                return i + 1;
            }
        }
        return 0;
    }

    /** 1 + the number of teams whose value is higher. */
    private int rank(Team t, ToDoubleFunction<Team> value) {
        double own = value.applyAsDouble(t);
        int rank = 1;
        for (Team x : season.teams.values()) {
            if (value.applyAsDouble(x) > own) {
                rank++;
            }
        }
        return rank;
    }

    private double average(int total, Team t) {
        int n = played(t).size();
        return round(n == 0 ? 0 : (double) total / n);
    }

    /** The fields of BaseTeamPerStatInfoEntity for one stat code. */
    private JsonObject base(Team t, int code) {
        JsonObject o = new JsonObject();
        int total = total(code, t);
        o.addProperty("total", total);
        o.addProperty("ranking", rank(t, x -> total(code, x)));
        o.addProperty("avg_times", average(total, t));
        return o;
    }

    /** BaseRankEntity rows: the team's five players with the highest non-zero totals. */
    private JsonArray top5(Team t, int code) {
        List<Player> players = new ArrayList<>();
        for (Player p : t.players) {
            if (Stats.playerTotal(code, p, season.finishedMatches()) > 0) {
                players.add(p);
            }
        }
        ToDoubleFunction<Player> value = p -> Stats.playerTotal(code, p, season.finishedMatches());
        players.sort((a, b) -> Double.compare(value.applyAsDouble(b), value.applyAsDouble(a)));
        JsonArray a = new JsonArray();
        for (Player p : players.subList(0, Math.min(5, players.size()))) {
            int ranking = 1;
            for (Player x : players) {
                ranking += value.applyAsDouble(x) > value.applyAsDouble(p) ? 1 : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("player_name_zh", p.zh);
            o.addProperty("ranking", ranking);
            o.addProperty("total", (int) value.applyAsDouble(p));
            a.add(o);
        }
        return a;
    }

    /** The team that a goal or an own goal counts for; null for other events. */
    private static Team scorer(Match m, Event e) {
        if (e.type == 3) {
            return e.team;
        }
        return e.type == 54 ? m.opponent(e.team) : null;
    }

    private static Event firstGoal(Match m) {
        for (Event e : m.events) {
            if (e.type == 3 || e.type == 54) {
                return e;
            }
        }
        return null;
    }

    /** 0 open play, 1 set piece (direct free kick or corner), 2 penalty. */
    private static int kind(Event e) {
        return e.has('P') ? 2 : e.has('F') || e.has('C') ? 1 : 0;
    }

    /** A team's cards of one code (15 yellow, 25 red or second yellow) by the reason 1..4 (4 if none). */
    private int[] reasons(Team t, int code) {
        int[] n = new int[4];
        for (Event e : Stats.events(played(t), t, Stats.counted(code))) {
            int reason = e.has('1') ? 1 : e.has('2') ? 2 : e.has('3') ? 3 : 4;
            n[reason - 1]++;
        }
        return n;
    }

    private static double round(double x) {
        return Math.round(x * 10) / 10.0;
    }
}
