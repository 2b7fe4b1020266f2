package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Season.Event;
import server.Season.Match;
import server.Season.Player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;

/**
 * The replacement server's endpoints for player rankings and profiles.
 *
 * Every figure counts the season's finished matches. A player's matches are those he was on the
 * pitch in; averages are per such match. A goalkeeper concedes the goals scored against his side
 * while he is on the pitch (own goals of his team-mates included); a clean sheet is a match he
 * started without conceding. Rates are percentages with one decimal. A rank is 1 + the number of
 * players with a better figure (goalkeeper figures rank the goalkeepers only; fewer goals
 * conceded rank higher). Distances are in metres on a 105 x 68 m pitch.
 */
final class PlayerEndpoints {

    /** Rows per ranking tab. */
    static final int RANK_ROWS = 20;

    /** A pass longer than this many metres is a long pass. */
    static final double LONG_PASS = 30;

    private final FootballServer server;

    private PlayerEndpoints(FootballServer server) {
        this.server = server;
    }

    static void register(FootballServer server) {
        PlayerEndpoints p = new PlayerEndpoints(server);
        server.route("playerRankList/queryPlayerGoal", (a, f) -> p.goalRank());
        server.route("playerRankList/queryPlayerAssist", (a, f) -> p.tabs(
                p.tab(p.assistTotal(), null, false),
                p.tab(p.count(e -> e.type == 7 && e.has('I')), null, false)));
        server.route("playerRankList/queryPlayerShoot", (a, f) -> p.tabs(
                p.tab(p.count(Stats.counted(6)), null, false),
                p.tab(p.count(e -> Stats.counted(6).test(e) && e.inBox()), null, false),
                p.tab(p.count(Stats.counted(32)), null, false),
                p.tab(p.count(Stats.counted(6)), p.rate(e -> e.type == 3 || e.type == 6, e -> e.type == 3), true)));
        server.route("playerRankList/queryPlayerPass", (a, f) -> p.tabs(
                p.tab(p.count(e -> e.type == 7), null, false),
                p.tab(p.count(e -> e.type == 7), p.rate(e -> e.type == 7, e -> e.ok), true),
                p.tab(p.count(e -> e.type == 7 && e.has('A')), null, false)));
        server.route("playerRankList/queryPlayerPassCenter", (a, f) -> p.tabs(
                p.tab(p.count(e -> e.type == 8), null, false),
                p.tab(p.count(e -> e.type == 8 && e.ok), p.rate(e -> e.type == 8, e -> e.ok), false)));
        server.route("playerRankList/queryPlayerDribble", (a, f) -> p.tabs(
                p.tab(p.count(e -> e.type == 9), p.rate(e -> e.type == 9, e -> e.ok), false)));
        server.route("playerRankList/queryPlayerClean", (a, f) -> p.tabs(
                p.tab(p.count(e -> e.type == 10), null, false)));
        server.route("playerRankList/queryPlayerAerial", (a, f) -> p.tabs(
                p.tab(p.count(e -> e.type == 11), p.rate(e -> e.type == 11, e -> e.ok), false),
                p.tab(p.count(e -> e.type == 11), p.rate(e -> e.type == 11, e -> e.ok), true)));
        server.route("playerRankList/queryPlayerTackleAndIntercept", (a, f) -> p.tabs(
                p.tab(p.count(e -> e.type == 23), null, false),
                p.tab(p.count(e -> e.type == 22), null, false)));
        server.route("playerRankList/queryGkPlayerSave", (a, f) -> p.tabs(
                p.keeperTab(p::saves, x -> percent(p.saves(x), p.saves(x) + p.shotsConceded(x)), false),
                p.keeperTab(p::cleanSheets, null, false)));
        server.route("playerRankList/queryPlayerFoul", (a, f) -> p.tabs(
                p.tab(p.count(e -> e.type == 14), x -> p.average(p.count(e -> e.type == 14).applyAsInt(x), x), false)));
        server.route("playerRankList/queryPlayerCards", (a, f) -> p.tabs(
                p.tab(p.count(e -> e.type == 15), null, false),
                p.tab(p.count(Stats.counted(25)), null, false)));

        server.route("teamPlayerInfo/queryPlayerInfoById/{id}", (a, f) -> p.of(a, p::statList));
        server.route("teamPlayerInfo/queryGoalKeeperById/{id}", (a, f) -> p.of(a, p::keeperStatList));

        server.route("playerStats/queryPlayerGoalByPlayerId/{id}", (a, f) -> p.of(a, p::goals));
        server.route("playerStats/queryPlayerAssistByPlayerId/{id}", (a, f) -> p.of(a, p::assists));
        server.route("playerStats/queryPlayerShootByPlayerId/{id}", (a, f) -> p.of(a, p::shots));
        server.route("playerStats/queryPlayerPassByPlayerId/{id}", (a, f) -> p.of(a, p::passes));
        server.route("playerStats/queryPlayerPassCenterByPlayerId/{id}", (a, f) -> p.of(a, p::crosses));
        server.route("playerStats/queryPlayerDribbleByPlayerId/{id}", (a, f) -> p.of(a, x -> p.simple(x, 9)));
        server.route("playerStats/queryPlayerCleanByPlayerId/{id}", (a, f) -> p.of(a, x -> p.simple(x, 10)));
        server.route("playerStats/queryPlayerAerialByPlayerId/{id}", (a, f) -> p.of(a, p::aerials));
        server.route("playerStats/queryPlayerInterceptByPlayerId/{id}", (a, f) -> p.of(a, p::tackles));
        server.route("playerStats/queryPlayerFoulByPlayerId/{id}", (a, f) -> p.of(a, p::fouls));
        server.route("playerStats/queryPlayerCardByPlayerId/{id}", (a, f) -> p.of(a, p::cards));
        server.route("playerStats/queryGKPlayerLossByPlayerId/{id}", (a, f) -> p.of(a, p::conceded));
        server.route("playerStats/queryGKPlayerSaveByPlayerId/{id}", (a, f) -> p.of(a, p::saveDetail));
        server.route("playerStats/queryGKPlayerZeroByPlayerId/{id}", (a, f) -> p.of(a, p::shutouts));
        server.route("playerStats/queryGKPlayerCutByPlayerId/{id}", (a, f) -> p.of(a, p::claims));
        server.route("playerStats/queryGKPlayerPenaltyByPlayerId/{id}", (a, f) -> p.of(a, p::penalties));
        server.route("playerStats/queryGKPlayerPassByPlayerId/{id}", (a, f) -> p.of(a, p::keeperPasses));
    }

    // ---------------------------------------------------------------- counting

    private List<Match> played() {
        return server.season.finishedMatches();
    }

    /** The answer for the player whose id is the path's argument; null (404) for an unknown id. */
    private JsonElement of(List<String> args, Function<Player, JsonElement> answer) {
        Integer n = FootballServer.number(args.get(0));
        Player p = n == null ? null : server.season.players.get(n);
        return p == null ? null : answer.apply(p);
    }

    private List<Player> keepers() {
        List<Player> list = new ArrayList<>();
        for (Player p : server.season.players.values()) {
            if (p.isGoalkeeper()) {
                list.add(p);
            }
        }
        return list;
    }

    /** A player's events of the season that pass a test. */
    private List<Event> events(Player p, Predicate<Event> test) {
        return Stats.events(played(), p, test);
    }

    /** Counts a player's events passing a test. */
    private ToIntFunction<Player> count(Predicate<Event> test) {
        return p -> events(p, test).size();
    }

    /** The goals a player set up. */
    private ToIntFunction<Player> assistTotal() {
        return p -> Stats.playerTotal(4, p, played());
    }

    /** The share in percent of a player's events passing all that also pass success. */
    private ToDoubleFunction<Player> rate(Predicate<Event> all, Predicate<Event> success) {
        return p -> {
            List<Event> list = events(p, all);
            int n = 0;
            for (Event e : list) {
                if (success.test(e)) {
                    n++;
                }
            }
            return percent(n, list.size());
        };
    }

    static double percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(1000.0 * part / whole) / 10.0;
    }


    /** The matches a player was on the pitch in. */
    private int apps(Player p) {
        int n = 0;
        for (Match m : played()) {
            if (m.minutesPlayed(p) >= 0) {
                n++;
            }
        }
        return n;
    }

    private double average(int total, Player p) {
        int apps = apps(p);
        return apps == 0 ? 0 : Math.round(10.0 * total / apps) / 10.0;
    }

    /** Whether a player is on the pitch at a minute of a match (from his start to his exit). */
    static boolean onPitch(Match m, Player p, int min) {
        if (!m.involves(p.team) || m.lineup(p.team) == null) {
            return false;
        }
        int on = m.lineup(p.team).starters.contains(p) ? 0 : -1;
        int off = m.endMinute();
        for (Event e : m.events) {
            if (e.type == 35 && e.player == p) {
                on = e.min;
            } else if ((e.type == 35 && e.rel == p) || ((e.type == 25 || e.type == 36) && e.player == p)) {
                off = Math.min(off, e.min);
            }
        }
        return on >= 0 && min >= on && min <= off;
    }

    /** The goals against a keeper's side while he is on the pitch (own goals of his side included). */
    private List<Event> goalsAgainst(Player p) {
        List<Event> list = new ArrayList<>();
        for (Match m : played()) {
            for (Event e : m.events) {
                boolean against = (e.type == 3 && e.team != p.team) || (e.type == 54 && e.team == p.team);
                if (m.involves(p.team) && against && onPitch(m, p, e.min)) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    /** The shots of the other side that went in while the keeper was on the pitch (no own goals). */
    private int shotsConceded(Player p) {
        int n = 0;
        for (Event e : goalsAgainst(p)) {
            if (e.type == 3) {
                n++;
            }
        }
        return n;
    }

    private int saves(Player p) {
        return events(p, e -> e.type == 13).size();
    }

    /** Matches a keeper started without conceding while on the pitch. */
    private int cleanSheets(Player p) {
        int n = 0;
        for (Match m : played()) {
            if (m.involves(p.team) && m.lineup(p.team) != null && m.lineup(p.team).starters.contains(p)) {
                boolean clean = true;
                for (Event e : m.events) {
                    boolean against = (e.type == 3 && e.team != p.team) || (e.type == 54 && e.team == p.team);
                    if (against && onPitch(m, p, e.min)) {
                        clean = false;
                    }
                }
                if (clean) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Penalty shots of the other side while the keeper was on the pitch. */
    private int penaltiesFaced(Player p) {
        int n = 0;
        for (Match m : played()) {
            for (Event e : m.events) {
                if (m.involves(p.team) && e.team != p.team && (e.type == 3 || e.type == 6) && e.has('P')
                        && onPitch(m, p, e.min)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** 1 + the number of players with a higher figure (a lower one when fewerFirst). */
    private static int rank(Player p, Collection<Player> who, ToIntFunction<Player> value, boolean fewerFirst) {
        int mine = value.applyAsInt(p);
        int r = 1;
        for (Player o : who) {
            int v = value.applyAsInt(o);
            if (fewerFirst ? v < mine : v > mine) {
                r++;
            }
        }
        return r;
    }

    // ---------------------------------------------------------------- rankings

    /** Ranking tabs keyed by their index "0", "1", ... */
    private JsonObject tabs(JsonArray... tabs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < tabs.length; i++) {
            o.add(String.valueOf(i), tabs[i]);
        }
        return o;
    }

    private JsonArray tab(ToIntFunction<Player> total, ToDoubleFunction<Player> rate, boolean byRate) {
        return rows(server.season.players.values(), total, rate, byRate, null);
    }

    private JsonArray keeperTab(ToIntFunction<Player> total, ToDoubleFunction<Player> rate, boolean byRate) {
        return rows(keepers(), total, rate, byRate, null);
    }

    /** Goals (para1 = penalty goals), then goals from open play (no penalty, free kick or corner). */
    private JsonObject goalRank() {
        return tabs(rows(server.season.players.values(), count(e -> e.type == 3), null, false,
                        count(e -> e.type == 3 && e.has('P'))),
                tab(count(e -> e.type == 3 && !e.has('P') && !e.has('F') && !e.has('C')), null, false));
    }

    /**
     * PlayerRankCommonEntity rows of the players whose total is above 0, best first by total or by
     * rate (ties keep the player order; tied players share a rank), the first RANK_ROWS of them.
     */
    private JsonArray rows(Collection<Player> who, ToIntFunction<Player> total, ToDoubleFunction<Player> rate,
                           boolean byRate, ToIntFunction<Player> para1) {
        List<Player> list = new ArrayList<>();
        for (Player p : who) {
            if (total.applyAsInt(p) > 0) {
                list.add(p);
            }
        }
        ToDoubleFunction<Player> key = byRate ? rate : p -> total.applyAsInt(p);
        list.sort((a, b) -> Double.compare(key.applyAsDouble(b), key.applyAsDouble(a)));
        JsonArray a = new JsonArray();
        int rank = 0;
        for (int i = 0; i < list.size() && i < RANK_ROWS; i++) {
            Player p = list.get(i);
            if (i == 0 || key.applyAsDouble(p) != key.applyAsDouble(list.get(i - 1))) {
                rank = i + 1;
            }
            JsonObject o = server.playerJson(p);
            o.addProperty("rank", rank);
            o.addProperty("total", total.applyAsInt(p));
            if (rate != null) {
                o.addProperty("successRate", rate.applyAsDouble(p));
            }
            if (para1 != null) {
                o.addProperty("para1", para1.applyAsInt(p));
            }
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- season stat lists

    private static void item(JsonArray a, String name, int type, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("statName", name);
        o.addProperty("statType", type);
        o.addProperty("statValue", String.valueOf(value));
        a.add(o);
    }

    private static JsonObject statResponse(JsonObject info, JsonArray data) {
        JsonObject o = new JsonObject();
        o.add("playerInfo", info);
        o.add("data", data);
        return o;
    }

    /** The player's season list in the order PlayerStatFragment opens its rows. */
    private JsonElement statList(Player p) {
        JsonArray a = new JsonArray();
        item(a, "进球", 3, count(e -> e.type == 3).applyAsInt(p));
        item(a, "助攻", 4, assistTotal().applyAsInt(p));
        item(a, "射门", 6, count(Stats.counted(6)).applyAsInt(p));
        item(a, "传球", 7, count(e -> e.type == 7).applyAsInt(p));
        item(a, "传中", 8, count(e -> e.type == 8).applyAsInt(p));
        item(a, "过人", 9, count(e -> e.type == 9).applyAsInt(p));
        item(a, "解围", 10, count(e -> e.type == 10).applyAsInt(p));
        item(a, "头球", 11, count(e -> e.type == 11).applyAsInt(p));
        item(a, "抢断", 12, count(e -> e.type == 23).applyAsInt(p));
        item(a, "拦截", 22, count(e -> e.type == 22).applyAsInt(p));
        item(a, "犯规", 14, count(e -> e.type == 14).applyAsInt(p));
        item(a, "黄牌", 15, count(e -> e.type == 15).applyAsInt(p));
        item(a, "红牌", 25, count(Stats.counted(25)).applyAsInt(p));
        return statResponse(server.playerJson(p), a);
    }

    /** The goalkeeper's season list; GoalkeeperStatFragment opens a row by its statType. */
    private JsonElement keeperStatList(Player p) {
        JsonArray a = new JsonArray();
        item(a, "失球", 5, goalsAgainst(p).size());
        item(a, "扑救", 13, saves(p));
        item(a, "零封", 16, cleanSheets(p));
        item(a, "点球", 18, penaltiesFaced(p));
        item(a, "传球", 7, count(e -> e.type == 7).applyAsInt(p));
        item(a, "出击", 17, count(e -> e.type == 17).applyAsInt(p));
        return statResponse(server.playerJson(p), a);
    }

    // ---------------------------------------------------------------- detail pages

    /** ranking, total and avg_times of a figure, ranked among all players or the keepers. */
    private JsonObject base(Player p, ToIntFunction<Player> value, boolean keepersOnly) {
        Collection<Player> who = keepersOnly ? keepers() : server.season.players.values();
        int total = value.applyAsInt(p);
        JsonObject o = new JsonObject();
        o.addProperty("ranking", rank(p, who, value, false));
        o.addProperty("total", total);
        o.addProperty("avg_times", average(total, p));
        return o;
    }

    private JsonElement simple(Player p, int type) {
        return base(p, count(e -> e.type == type), false);
    }

    private JsonElement goals(Player p) {
        JsonObject o = base(p, count(e -> e.type == 3), false);
        int head = 0, left = 0, right = 0, move = 0, direct = 0, penalty = 0, home = 0, away = 0;
        for (Event e : events(p, e -> e.type == 3)) {
            if (e.has('H')) {
                head++;
            } else if (e.has('L')) {
                left++;
            } else if (e.has('R')) {
                right++;
            }
            if (e.has('P')) {
                penalty++;
            } else if (e.has('F') || e.has('C')) {
                direct++;
            } else {
                move++;
            }
            if (e.home) {
                home++;
            } else {
                away++;
            }
        }
        o.addProperty("head_goal", head);
        o.addProperty("left_goal", left);
        o.addProperty("right_goal", right);
        o.addProperty("move_goal", move);
        o.addProperty("direct_goal", direct);
        o.addProperty("penalty_goal", penalty);
        o.addProperty("home_goal", home);
        o.addProperty("away_goal", away);
        return o;
    }

    private JsonElement assists(Player p) {
        JsonObject o = base(p, assistTotal(), false);
        o.addProperty("total_indirect_assist", events(p, e -> e.type == 7 && e.has('I')).size());
        return o;
    }

    private JsonElement shots(Player p) {
        JsonObject o = base(p, count(Stats.counted(6)), false);
        int in = 0, out = 0, on = 0, off = 0;
        for (Event e : events(p, Stats.counted(6))) {
            if (e.inBox()) {
                in++;
            } else {
                out++;
            }
            if (Stats.counted(32).test(e)) {
                on++;
            } else {
                off++;
            }
        }
        o.addProperty("in_forbidden", in);
        o.addProperty("out_forbidden", out);
        o.addProperty("shoot_success", on);
        o.addProperty("shoot_fail", off);
        o.addProperty("shoot_succee_avg", percent(on, on + off));
        return o;
    }

    /** Adds total_pass_success/fail and total_success_avg for a player's events of one type. */
    private List<Event> successFail(JsonObject o, Player p, int type) {
        List<Event> list = events(p, e -> e.type == type);
        int ok = 0;
        for (Event e : list) {
            if (e.ok) {
                ok++;
            }
        }
        o.addProperty("total_pass_success", ok);
        o.addProperty("total_pass_fail", list.size() - ok);
        o.addProperty("total_success_avg", percent(ok, list.size()));
        return list;
    }

    /** Passes by direction: forward or back when the ball moved more along the pitch than across it. */
    private JsonElement passes(Player p) {
        JsonObject o = base(p, count(e -> e.type == 7), false);
        int front = 0, behind = 0, transverse = 0;
        for (Event e : successFail(o, p, 7)) {
            double along = (e.ex - e.x) * 1.05;
            double across = Math.abs((e.ey - e.y) * 0.68);
            if (along > across) {
                front++;
            } else if (-along > across) {
                behind++;
            } else {
                transverse++;
            }
        }
        o.addProperty("front", front);
        o.addProperty("behind", behind);
        o.addProperty("transverse", transverse);
        return o;
    }

    private JsonElement crosses(Player p) {
        JsonObject o = base(p, count(e -> e.type == 8), false);
        double sum = 0;
        List<Event> list = successFail(o, p, 8);
        for (Event e : list) {
            sum += e.length();
        }
        o.addProperty("average_length", list.isEmpty() ? 0 : Math.round(10 * sum / list.size()) / 10.0);
        return o;
    }

    private JsonElement aerials(Player p) {
        JsonObject o = base(p, count(e -> e.type == 11), false);
        int won = events(p, e -> e.type == 11 && e.ok).size();
        int all = events(p, e -> e.type == 11).size();
        o.addProperty("total_success", won);
        o.addProperty("total_fail", all - won);
        o.addProperty("total_success_avg", percent(won, all));
        return o;
    }

    /** Tackles, then interceptions with their own rank and average. */
    private JsonElement tackles(Player p) {
        JsonObject o = base(p, count(e -> e.type == 23), false);
        ToIntFunction<Player> intercepts = count(e -> e.type == 22);
        o.addProperty("ranking_intercept", rank(p, server.season.players.values(), intercepts, false));
        o.addProperty("total_intercept", intercepts.applyAsInt(p));
        o.addProperty("avg_times_intercept", average(intercepts.applyAsInt(p), p));
        return o;
    }

    /** Fouls committed and suffered, with the season's five players who committed and suffered most. */
    private JsonElement fouls(Player p) {
        ToIntFunction<Player> fouled = x -> {
            int n = 0;
            for (Match m : played()) {
                for (Event e : m.events) {
                    if (e.type == 14 && e.rel == x) {
                        n++;
                    }
                }
            }
            return n;
        };
        JsonObject o = base(p, count(e -> e.type == 14), false);
        o.addProperty("total_befoul", fouled.applyAsInt(p));
        o.add("foul5", top5(count(e -> e.type == 14)));
        o.add("befoul5", top5(fouled));
        return o;
    }

    /** BaseRankEntity rows: the five players with the highest figure. */
    private JsonArray top5(ToIntFunction<Player> value) {
        JsonArray a = new JsonArray();
        for (JsonElement row : rows(server.season.players.values(), value, null, false, null)) {
            if (a.size() == 5) {
                break;
            }
            JsonObject r = row.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("player_name_zh", r.get("player_name_zh"));
            o.add("ranking", r.get("rank"));
            o.add("total", r.get("total"));
            a.add(o);
        }
        return a;
    }

    /** Yellow cards, red cards (second yellows included), each split by the card's reason 1 to 4. */
    private JsonElement cards(Player p) {
        ToIntFunction<Player> reds = count(Stats.counted(25));
        JsonObject o = base(p, count(e -> e.type == 15), false);
        o.addProperty("total_red", reds.applyAsInt(p));
        o.addProperty("ranking_red", rank(p, server.season.players.values(), reds, false));
        for (int reason = 1; reason <= 4; reason++) {
            String q = String.valueOf(reason);
            o.addProperty("yellow_type" + reason, events(p, e -> e.type == 15 && e.q.contains(q)).size());
            o.addProperty("red_type" + reason, events(p, e -> Stats.counted(25).test(e) && e.q.contains(q)).size());
        }
        return o;
    }

    /** Goals conceded: home/away (the keeper's side), penalties, set pieces (free kicks, corners), open play. */
    private JsonElement conceded(Player p) {
        List<Player> played = new ArrayList<>();
        for (Player k : keepers()) {
            if (apps(k) > 0) {
                played.add(k);
            }
        }
        ToIntFunction<Player> value = x -> goalsAgainst(x).size();
        JsonObject o = base(p, value, true);
        o.addProperty("ranking", rank(p, played, value, true));
        int home = 0, away = 0, move = 0, direct = 0, penalty = 0;
        for (Event e : goalsAgainst(p)) {
            boolean keeperHome = e.type == 54 ? e.home : !e.home;
            if (keeperHome) {
                home++;
            } else {
                away++;
            }
            if (e.type == 3 && e.has('P')) {
                penalty++;
            } else if (e.type == 3 && (e.has('F') || e.has('C'))) {
                direct++;
            } else {
                move++;
            }
        }
        o.addProperty("home_loss", home);
        o.addProperty("away_loss", away);
        o.addProperty("move_loss", move);
        o.addProperty("direct_loss", direct);
        o.addProperty("penalty_loss", penalty);
        return o;
    }

    /** Saves against shots that went in; punched and caught saves. */
    private JsonElement saveDetail(Player p) {
        JsonObject o = base(p, this::saves, true);
        int saves = saves(p);
        int goals = shotsConceded(p);
        o.addProperty("total_save_success", saves);
        o.addProperty("total_save_fail", goals);
        o.addProperty("success_ratio", percent(saves, saves + goals));
        o.addProperty("punch", events(p, e -> e.type == 13 && e.has('U')).size());
        o.addProperty("pick", events(p, e -> e.type == 13 && e.has('K')).size());
        return o;
    }

    private JsonElement shutouts(Player p) {
        return base(p, this::cleanSheets, true);
    }

    private JsonElement claims(Player p) {
        JsonObject o = base(p, count(e -> e.type == 17), true);
        int won = events(p, e -> e.type == 17 && e.ok).size();
        o.addProperty("total_success", won);
        o.addProperty("total_fail", events(p, e -> e.type == 17).size() - won);
        return o;
    }

    /** Penalties faced; saved ones are his saves of penalties. */
    private JsonElement penalties(Player p) {
        JsonObject o = base(p, this::penaltiesFaced, true);
        int saved = events(p, e -> e.type == 13 && e.has('P')).size();
        o.addProperty("total_success", saved);
        o.addProperty("success_ratio", percent(saved, penaltiesFaced(p)));
        return o;
    }

    /** A keeper's passes: thrown (T), long (over LONG_PASS metres) and short. */
    private JsonElement keeperPasses(Player p) {
        JsonObject o = base(p, count(e -> e.type == 7), true);
        int hand = 0, longPass = 0, shortPass = 0;
        for (Event e : successFail(o, p, 7)) {
            if (e.has('T')) {
                hand++;
            } else if (e.length() > LONG_PASS) {
                longPass++;
            } else {
                shortPass++;
            }
        }
        o.addProperty("long_pass", longPass);
        o.addProperty("short_pass", shortPass);
        o.addProperty("hand_pass", hand);
        return o;
    }
}
