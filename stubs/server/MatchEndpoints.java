package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Season.Event;
import server.Season.Lineup;
import server.Season.Match;
import server.Season.Player;
import server.Season.Team;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The replacement server's endpoints for one match's five tabs (prospective, squads,
 * live data, scoreboard, online timeline) and the live-data detail pages (matchData/*).
 *
 * A match's own pages count its events so far; the prospective page counts the finished
 * matches that kicked off before it. Sides: "home" is the match's home team, "away" the other;
 * event points are given as recorded (each side attacking towards x = 100).
 */
final class MatchEndpoints {

    /** Names of the codes the match pages show beside those of FootballServer.STAT_NAMES. */
    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        for (Map.Entry<Integer, String[]> e : FootballServer.STAT_NAMES.entrySet()) {
            NAMES.put(e.getKey(), e.getValue()[1]);
        }
        NAMES.put(31, "危险进攻");
        NAMES.put(32, "射正");
        NAMES.put(33, "传球成功率");
        NAMES.put(34, "角球");
        NAMES.put(35, "换人");
        NAMES.put(36, "两黄变红");
        NAMES.put(40, "头球成功率");
        NAMES.put(41, "点球");
        NAMES.put(54, "乌龙球");
        NAMES.put(22, "拦截");
        NAMES.put(23, "抢断");
    }

    /** Rows of the live-data team comparison, in the order shown; 15 and 25 the app merges. */
    private static final int[] LIVE_COMPARE = {2, 32, 31, 33, 8, 9, 34, 10, 12, 11, 14, 15, 25};

    /** Rows of the live-data player leaders. */
    private static final int[] LIVE_PLAYERS = {3, 4, 6, 7, 9, 10, 12, 13, 14, 15, 25};

    /** Rows of the prospective comparisons: team averages per match, key players' totals. */
    private static final int[] PRE_TEAM = {3, 5, 2, 6, 7, 14};
    private static final int[] PRE_PLAYERS = {3, 4, 6, 7};

    /** Match events the scoreboard and the online timeline list. */
    private static final List<Integer> MARKED = Arrays.asList(3, 15, 25, 35, 36, 54);

    private MatchEndpoints() {
    }

    static void register(FootballServer server) {
        page(server, "teamMatch/queryTeamGameProspectiveData", m -> prospective(server, m));
        page(server, "teamMatch/queryMatchFormationInfo", m -> squads(server, m));
        page(server, "teamMatch/queryMatchData", m -> liveData(server, m));
        page(server, "teamMatch/queryCurrentMatchEventData", m -> scoreboard(server, m));
        page(server, "teamMatch/queryTeamMatchGameLiveData", m -> timeline(server, m));
        page(server, "matchData/queryMatchDataShoot", MatchEndpoints::shots);
        page(server, "matchData/queryMatchDataPass", MatchEndpoints::passes);
        page(server, "matchData/queryMatchDataAttack", MatchEndpoints::attacks);
        page(server, "matchData/queryMatchDataCard", MatchEndpoints::cards);
        page(server, "matchData/queryMatchDataCross", MatchEndpoints::crosses);
        page(server, "matchData/queryMatchDataCorner", m -> points(m, "corner", 34, true, null, null));
        page(server, "matchData/queryMatchDataClear", m -> points(m, "clear", 10, false, null, null));
        page(server, "matchData/queryMatchDataDribble", m -> points(m, "success", 9, false, e -> e.ok, "fail"));
        page(server, "matchData/queryMatchDataAerial", MatchEndpoints::aerials);
        page(server, "matchData/queryMatchDataFoul", m -> points(m, "foul", 14, false, null, null));
        page(server, "matchData/queryMatchDataIntercept", MatchEndpoints::tackles);
        page(server, "matchData/queryMatchDataPossession", MatchEndpoints::possession);
    }

    /** Routes path/{matchId} to an answer of the match; an unknown match is a 404. */
    private static void page(FootballServer server, String path, Function<Match, JsonElement> answer) {
        server.route(path + "/{matchId}", (a, f) -> {
            Integer id = FootballServer.number(a.get(0));
            Match m = id == null ? null : server.season.matches.get(id);
            return m == null ? null : answer.apply(m);
        });
    }

    // ---------------------------------------------------------------- prospective

    /** MatchProspectiveHashEntity: table rows, last five results, team averages, key players. */
    private static JsonElement prospective(FootballServer server, Match m) {
        List<Match> before = new ArrayList<>();
        for (Match x : server.season.byDate()) {
            if (x.finished() && x.date.compareTo(m.date) < 0) {
                before.add(x);
            }
        }
        List<Stats.Row> table = Stats.table(server.season.teams.values(), before, true, true);
        JsonObject o = new JsonObject();
        JsonObject integral = new JsonObject();
        JsonObject results = new JsonObject();
        JsonObject teams = new JsonObject();
        JsonObject players = new JsonObject();
        for (Team t : Arrays.asList(m.home, m.away)) {
            String side = t == m.home ? "home" : "away";
            JsonArray row = new JsonArray();
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i).team == t) {
                    row.add(tableRow(server, table.get(i), i + 1));
                }
            }
            integral.add(side, row);
            List<Match> own = Stats.of(before, t);
            JsonArray form = new JsonArray();
            for (Match x : own.subList(Math.max(0, own.size() - 5), own.size())) {
                int diff = x.goals(t) - x.goals(x.opponent(t));
                JsonObject r = new JsonObject();
                r.addProperty("team_id", t.id);
                r.addProperty("game_result", diff > 0 ? 2 : diff == 0 ? 1 : 0);
                form.add(r);
            }
            results.add(side, form);
            JsonArray averages = new JsonArray();
            for (int code : PRE_TEAM) {
                double total = code == 2 ? Stats.possession(t, own) : Stats.teamTotal(code, t, own);
                JsonObject s = new JsonObject();
                s.addProperty("type_id", String.valueOf(code));
                s.addProperty("type_name_zh", NAMES.get(code));
                s.addProperty("total", own.isEmpty() ? 0 : Math.round((code == 2 ? total : total / own.size()) * 10) / 10.0);
                averages.add(s);
            }
            teams.add(side, averages);
            JsonArray leaders = new JsonArray();
            for (int code : PRE_PLAYERS) {
                Player p = Stats.leader(t.players, x -> Stats.playerTotal(code, x, own));
                JsonObject s = new JsonObject();
                s.addProperty("player_id", String.valueOf(p.id));
                s.addProperty("player_name_zh", p.zh);
                s.addProperty("head_image", String.format(server.season.headImage, p.id));
                s.addProperty("type_id", String.valueOf(code));
                s.addProperty("type_name_zh", NAMES.get(code));
                s.addProperty("total", Stats.playerTotal(code, p, own));
                leaders.add(s);
            }
            players.add(side, leaders);
        }
        o.add("intergral", integral);
        o.add("result", results);
        o.add("teamcompare", teams);
        o.add("playercompare", players);
        return o;
    }

    /** A LeaguesIntegralRankEntity: rank, played, won/drawn/lost, goals for/against, points. */
    private static JsonObject tableRow(FootballServer server, Stats.Row r, int rank) {
        JsonObject o = server.teamJson(r.team);
        o.addProperty("rank", rank);
        o.addProperty("round", r.played);
        o.addProperty("win", r.won);
        o.addProperty("tied", r.drawn);
        o.addProperty("lose", r.lost);
        o.addProperty("goal", r.goalsFor);
        o.addProperty("fumble", r.goalsAgainst);
        o.addProperty("goaldiff", r.goalDiff());
        o.addProperty("integral", r.points());
        return o;
    }

    // ---------------------------------------------------------------- squads

    /** [home, away] SquadEntity; an empty list before the line-ups are out. */
    private static JsonElement squads(FootballServer server, Match m) {
        JsonArray a = new JsonArray();
        if (m.homeLineup == null) {
            return a;
        }
        for (Team t : Arrays.asList(m.home, m.away)) {
            Lineup l = m.lineup(t);
            JsonObject o = new JsonObject();
            o.addProperty("team_formation", l.formation);
            o.addProperty("jersey_color", t.color);
            o.add("players", formationPlayers(server, m, l.starters));
            o.add("backup", formationPlayers(server, m, l.bench));
            JsonArray subs = new JsonArray();
            for (Event e : m.events) {
                if (e.type == 35 && e.team == t) {
                    JsonObject s = new JsonObject();
                    s.addProperty("min", e.min);
                    s.addProperty("player_on_id", e.player.id);
                    s.addProperty("player_on_number", e.player.shirt);
                    s.addProperty("player_on_name_en", e.player.en);
                    s.addProperty("player_on_name_zh", e.player.zh);
                    s.addProperty("player_off_id", e.rel.id);
                    s.addProperty("player_off_number", e.rel.shirt);
                    s.addProperty("player_off_name_en", e.rel.en);
                    s.addProperty("player_off_name_zh", e.rel.zh);
                    subs.add(s);
                }
            }
            o.add("playerOffOn", subs);
            a.add(o);
        }
        return a;
    }

    /** FormationPlayerInfo list with each player's goals, own goals and card so far. */
    private static JsonArray formationPlayers(FootballServer server, Match m, List<Player> list) {
        JsonArray a = new JsonArray();
        for (Player p : list) {
            JsonObject o = new JsonObject();
            o.addProperty("player_id", p.id);
            o.addProperty("player_name_en", p.en);
            o.addProperty("player_name_zh", p.zh);
            o.addProperty("jersey_number", p.shirt);
            o.addProperty("head_image", String.format(server.season.headImage, p.id));
            o.addProperty("teamId", p.team.id);
            o.addProperty("country", p.country);
            int goals = 0;
            int ownGoals = 0;
            int card = 0;
            for (Event e : m.events) {
                if (e.player != p) {
                    continue;
                }
                if (e.type == 3) {
                    goals++;
                } else if (e.type == 54) {
                    ownGoals++;
                } else if (e.type == 15 || e.type == 25 || e.type == 36) {
                    // FormationPlayerInfo: 1 yellow, 2 second yellow, 3 red
                    card = Math.max(card, e.type == 15 ? 1 : e.type == 36 ? 2 : 3);
                }
            }
            o.addProperty("goals", goals);
            o.addProperty("ownGoals", ownGoals);
            o.addProperty("card", card);
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- live data

    /** MatchLiveDataEntity: per stat the two sides' values, and per stat this match's leading player. */
    private static JsonElement liveData(FootballServer server, Match m) {
        JsonObject o = new JsonObject();
        JsonArray compare = new JsonArray();
        for (int code : LIVE_COMPARE) {
            compare.add(compareRow(code, NAMES.get(code), liveValue(code, m, m.home), liveValue(code, m, m.away)));
        }
        o.add("compare", compare);
        JsonArray players = new JsonArray();
        List<Match> one = Collections.singletonList(m);
        List<Player> onSheet = new ArrayList<>();
        for (Team t : Arrays.asList(m.home, m.away)) {
            if (m.lineup(t) != null) {
                onSheet.addAll(m.lineup(t).starters);
                onSheet.addAll(m.lineup(t).bench);
            }
        }
        for (int code : LIVE_PLAYERS) {
            Player p = Stats.leader(onSheet, x -> Stats.playerTotal(code, x, one));
            int total = p == null ? 0 : Stats.playerTotal(code, p, one);
            JsonObject r = new JsonObject();
            r.addProperty("type_id", String.valueOf(code));
            r.addProperty("type_name", NAMES.get(code));
            r.addProperty("total", total);
            if (total > 0) {
                r.addProperty("player_id", String.valueOf(p.id));
                r.addProperty("player_name_zh", p.zh);
                r.addProperty("head_image", String.format(server.season.headImage, p.id));
                r.addProperty("team_id", p.team.id);
            }
            players.add(r);
        }
        o.add("player", players);
        return o;
    }

    private static double liveValue(int code, Match m, Team t) {
        List<Match> one = Collections.singletonList(m);
        switch (code) {
            case 2:
                return Stats.possession(t, m);
            case 31:
                return Stats.events(one, t, MatchEndpoints::dangerous).size();
            case 33:
                return rate(Stats.events(one, t, e -> e.type == 7));
            default:
                return Stats.teamTotal(code, t, one);
        }
    }

    /** A dangerous attack: a shot, or a pass, cross, corner or dribble in or into the other side's box. */
    static boolean dangerous(Event e) {
        if (e.type == 3 || e.type == 6) {
            return true;
        }
        return (e.type == 7 || e.type == 8 || e.type == 9 || e.type == 34)
                && (e.inBox() || (e.ex != 0 && Event.inBox(e.ex, e.ey)));
    }

    /** Share of the events that succeeded, in percent (0 when none). */
    private static double rate(List<Event> list) {
        int ok = 0;
        for (Event e : list) {
            if (e.ok) {
                ok++;
            }
        }
        return list.isEmpty() ? 0 : 100.0 * ok / list.size();
    }

    /** A CompareDataEntity: value1 home, value2 away. */
    private static JsonObject compareRow(int code, String name, double home, double away) {
        JsonObject o = new JsonObject();
        o.addProperty("typeId", code);
        o.addProperty("typeName", name);
        o.addProperty("value1", home);
        o.addProperty("value2", away);
        return o;
    }

    /** A compare row counting each side's events that pass a test. */
    private static JsonObject count(Match m, int code, String name, Predicate<Event> test) {
        List<Match> one = Collections.singletonList(m);
        return compareRow(code, name, Stats.events(one, m.home, test).size(), Stats.events(one, m.away, test).size());
    }

    /** A compare row counting the events of a stat code, under its name. */
    private static JsonObject count(Match m, int code) {
        return count(m, code, NAMES.get(code), Stats.counted(code));
    }

    private static JsonArray rows(JsonObject... rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    // ---------------------------------------------------------------- scoreboard and timeline

    /** MatchEventBaseEntity list: goals (41 a penalty), cards, substitutions, own goals, by minute. */
    private static JsonElement scoreboard(FootballServer server, Match m) {
        JsonArray a = new JsonArray();
        for (Event e : m.events) {
            if (!MARKED.contains(e.type)) {
                continue;
            }
            int type = e.type == 3 && e.has('P') ? 41 : e.type;
            JsonObject o = new JsonObject();
            o.addProperty("game_id", m.id);
            o.addProperty("game_status", m.status);
            o.addProperty("min", e.min);
            o.addProperty("type_id", String.valueOf(type));
            o.addProperty("type_name_zh", NAMES.get(type));
            o.addProperty("player_id", e.player.id);
            o.addProperty("player_name_en", e.player.en);
            o.addProperty("player_name_zh", e.player.zh);
            o.addProperty("head_image", String.format(server.season.headImage, e.player.id));
            o.addProperty("position", e.player.position);
            o.addProperty("jersey_num", e.player.shirt);
            o.addProperty("team_id", e.team.id);
            o.addProperty("team_name_en", e.team.en);
            o.addProperty("team_name_zh", e.team.zh);
            o.addProperty("team_logo", e.team.logo);
            if (e.type == 35) {
                o.addProperty("player_on_name", e.player.zh);
                o.addProperty("player_on_number", e.player.shirt);
                o.addProperty("player_off_name", e.rel.zh);
                o.addProperty("player_off_number", e.rel.shirt);
            }
            a.add(o);
        }
        return a;
    }

    /**
     * MatchTriggerEventEntity list, by minute. type_id is "01" + code for goals, own goals and
     * substitutions, "02" + code for cards. A goal shows the score after it (event_id 1, this
     * match); a card the player's cards of the season so far (event_id 2); a substitution this
     * match's substitutions of the side so far (event_id 3). content holds the trigger stats of a
     * goal or a card: the player's season totals so far, his rank and the top five.
     */
    private static JsonElement timeline(FootballServer server, Match m) {
        JsonArray a = new JsonArray();
        for (Event e : m.events) {
            if (!MARKED.contains(e.type)) {
                continue;
            }
            List<Match> soFar = seasonUpTo(server, m, e.min);
            JsonObject o = new JsonObject();
            o.addProperty("min", e.min);
            o.addProperty("team_logo", e.team.logo);
            o.addProperty("type_id", (e.type == 15 || e.type == 25 || e.type == 36 ? "02" : "01") + String.format("%02d", e.type));
            o.addProperty("type_name", NAMES.get(e.type));
            o.addProperty("player_name", e.player.zh);
            JsonArray triggers = new JsonArray();
            if (e.type == 3 || e.type == 54) {
                Match now = soFar.get(soFar.size() - 1);
                o.addProperty("event_id", 1);
                o.addProperty("score", now.goals(m.home) + ":" + now.goals(m.away));
                if (e.type == 3) {
                    triggers.add(trigger(server, e.player, 3, soFar));
                    triggers.add(trigger(server, e.player, 6, soFar));
                }
            } else if (e.type == 35) {
                o.addProperty("event_id", 3);
                o.addProperty("total", Stats.events(soFar.subList(soFar.size() - 1, soFar.size()), e.team, x -> x.type == 35).size());
                o.addProperty("player_on_name", e.player.zh);
                o.addProperty("player_off_name", e.rel.zh);
            } else {
                int code = e.type == 15 ? 15 : 25;
                o.addProperty("event_id", 2);
                o.addProperty("total", Stats.playerTotal(code, e.player, soFar));
                triggers.add(trigger(server, e.player, code, soFar));
            }
            if (triggers.size() > 0) {
                o.addProperty("content", triggers.toString());
            }
            a.add(o);
        }
        return a;
    }

    /** The finished matches before this one, and this one's events up to the minute (last). */
    private static List<Match> seasonUpTo(FootballServer server, Match m, int min) {
        List<Match> list = new ArrayList<>();
        for (Match x : server.season.byDate()) {
            if (x.finished() && x.date.compareTo(m.date) < 0) {
                list.add(x);
            }
        }
        Match part = new Match();
        part.id = m.id;
        part.home = m.home;
        part.away = m.away;
        part.homeLineup = m.homeLineup;
        part.awayLineup = m.awayLineup;
        for (Event e : m.events) {
            if (e.min <= min) {
                part.events.add(e);
            }
        }
        list.add(part);
        return list;
    }

    /** A TriggerEvent: the player's total, his rank among all players, and the top five. */
    private static JsonObject trigger(FootballServer server, Player p, int code, List<Match> matches) {
        List<Player> all = new ArrayList<>(server.season.players.values());
        Map<Player, Integer> totals = new HashMap<>();
        for (Player x : all) {
            totals.put(x, Stats.playerTotal(code, x, matches));
        }
        Collections.sort(all, (x, y) -> totals.get(y) - totals.get(x));
        JsonArray ranks = new JsonArray();
        for (Player x : all.subList(0, 5)) {
            JsonObject r = new JsonObject();
            r.addProperty("name", x.zh);
            r.addProperty("ranking", String.valueOf(rank(totals, totals.get(x))));
            r.addProperty("team_log", x.team.logo);
            r.addProperty("total", totals.get(x));
            ranks.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", NAMES.get(code));
        o.addProperty("total", totals.get(p));
        o.addProperty("ranking", rank(totals, totals.get(p)));
        o.add("rank_list", ranks);
        return o;
    }

    /** 1 + the number of players with a higher total. */
    private static int rank(Map<Player, Integer> totals, int total) {
        int n = 1;
        for (int t : totals.values()) {
            if (t > total) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- matchData detail pages

    /** MatchShotEntity: hit (on target), miss and goal lines per side. */
    private static JsonElement shots(Match m) {
        JsonObject o = new JsonObject();
        for (Team t : Arrays.asList(m.home, m.away)) {
            JsonObject side = new JsonObject();
            side.add("hit", lines(m, t, e -> e.type == 6 && e.ok));
            side.add("miss", lines(m, t, e -> e.type == 6 && !e.ok));
            side.add("goal", lines(m, t, e -> e.type == 3));
            o.add(t == m.home ? "home" : "away", side);
        }
        o.add("compare", rows(count(m, 6), count(m, 32), count(m, 3)));
        return o;
    }

    /** MatchAttackEntity rows of the passes. */
    private static JsonElement passes(Match m) {
        JsonObject o = new JsonObject();
        JsonArray compare = rows(count(m, 7),
                count(m, 7, "成功传球", e -> e.type == 7 && e.ok),
                count(m, 7, "向前传球", e -> e.type == 7 && e.ex > e.x),
                count(m, 7, "关键传球", e -> e.type == 7 && e.has('A')));
        compare.add(compareRow(33, NAMES.get(33), Math.round(liveValue(33, m, m.home)), Math.round(liveValue(33, m, m.away))));
        o.add("compare", compare);
        return o;
    }

    /** MatchAttackEntity: dangerous attacks per quarter of an hour played so far. */
    private static JsonElement attacks(Match m) {
        JsonObject o = new JsonObject();
        JsonArray compare = new JsonArray();
        for (int from = 0; from < 90 && from < m.endMinute(); from += 15) {
            final int start = from;
            Predicate<Event> test = e -> dangerous(e) && e.min > start && (e.min <= start + 15 || start == 75);
            compare.add(count(m, 31, start + "-" + (start + 15) + "'", test));
        }
        o.add("compare", compare);
        return o;
    }

    /** MatchCardEntity: the cards by minute, and the sides' yellow and red counts. */
    private static JsonElement cards(Match m) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (Event e : m.events) {
            if (e.type == 15 || e.type == 25 || e.type == 36) {
                JsonObject c = new JsonObject();
                c.addProperty("player_name_zh", e.player.zh);
                c.addProperty("team_id", e.team.id);
                c.addProperty("min", e.min);
                c.addProperty("type_id", e.type);
                list.add(c);
            }
        }
        o.add("card", list);
        o.add("compare", rows(count(m, 15), count(m, 25)));
        return o;
    }

    /** MatchCrossEntity: per side the crosses' lines and their average length in metres. */
    private static JsonElement crosses(Match m) {
        JsonObject o = new JsonObject();
        for (Team t : Arrays.asList(m.home, m.away)) {
            JsonObject side = new JsonObject();
            List<Event> list = Stats.events(Collections.singletonList(m), t, e -> e.type == 8);
            double sum = 0;
            for (Event e : list) {
                sum += e.length();
            }
            side.addProperty("avg_length", list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10.0);
            side.add("cross", lines(m, t, e -> e.type == 8));
            o.add(t == m.home ? "home" : "away", side);
        }
        o.add("compare", rows(count(m, 8), count(m, 8, "成功传中", e -> e.type == 8 && e.ok)));
        return o;
    }

    /** MatchHeaderEntity: aerial duels won and lost, and the success rate. */
    private static JsonElement aerials(Match m) {
        JsonObject o = (JsonObject) points(m, "success", 11, false, e -> e.ok, "fail");
        JsonArray compare = o.getAsJsonArray("compare");
        compare.add(count(m, 11, "头球成功", e -> e.type == 11 && e.ok));
        List<Match> one = Collections.singletonList(m);
        compare.add(compareRow(40, NAMES.get(40), Math.round(rate(Stats.events(one, m.home, e -> e.type == 11))),
                Math.round(rate(Stats.events(one, m.away, e -> e.type == 11)))));
        return o;
    }

    /** MatchTackleEntity: tackles and interceptions, and their average distance from the own goal line. */
    private static JsonElement tackles(Match m) {
        JsonObject o = new JsonObject();
        for (Team t : Arrays.asList(m.home, m.away)) {
            JsonObject side = new JsonObject();
            side.add("tackle", spots(m, t, e -> e.type == 23, false));
            side.add("intercept", spots(m, t, e -> e.type == 22, false));
            List<Event> list = Stats.events(Collections.singletonList(m), t, Stats.counted(12));
            double sum = 0;
            for (Event e : list) {
                sum += e.x;
            }
            side.addProperty("avg_length", list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10.0);
            o.add(t == m.home ? "home" : "away", side);
        }
        o.add("compare", rows(count(m, 12), count(m, 23), count(m, 22)));
        return o;
    }

    /**
     * A page of event spots per side under one key (or two, split by a test: key when it holds,
     * other when not), with the count row. end: the spot is where the ball ended (corners).
     */
    private static JsonElement points(Match m, String key, int code, boolean end, Predicate<Event> split, String other) {
        JsonObject o = new JsonObject();
        for (Team t : Arrays.asList(m.home, m.away)) {
            JsonObject side = new JsonObject();
            if (split == null) {
                side.add(key, spots(m, t, e -> e.type == code, end));
            } else {
                side.add(key, spots(m, t, e -> e.type == code && split.test(e), end));
                side.add(other, spots(m, t, e -> e.type == code && !split.test(e), end));
            }
            o.add(t == m.home ? "home" : "away", side);
        }
        o.add("compare", rows(count(m, code)));
        return o;
    }

    /** Event1Point list of a side's events. */
    private static JsonArray spots(Match m, Team t, Predicate<Event> test, boolean end) {
        JsonArray a = new JsonArray();
        for (Event e : Stats.events(Collections.singletonList(m), t, test)) {
            JsonObject p = new JsonObject();
            p.addProperty("x", end ? e.ex : e.x);
            p.addProperty("y", end ? e.ey : e.y);
            a.add(p);
        }
        return a;
    }

    /** Event2Point list of a side's events: from where it happened to where the ball ended. */
    private static JsonArray lines(Match m, Team t, Predicate<Event> test) {
        JsonArray a = new JsonArray();
        for (Event e : Stats.events(Collections.singletonList(m), t, test)) {
            JsonObject p = new JsonObject();
            p.addProperty("sx", e.x);
            p.addProperty("sy", e.y);
            p.addProperty("ex", e.ex);
            p.addProperty("ey", e.ey);
            a.add(p);
        }
        return a;
    }

    /**
     * {"home": [...], "away": [...]} MatchPossessionEntity: always eleven per side, the starters
     * each replaced by the substitute who came on for him (a sent-off player keeps his place), each
     * at the average spot of his events (his line's usual depth when he has none).
     */
    private static JsonElement possession(Match m) {
        JsonObject o = new JsonObject();
        if (m.homeLineup == null) {
            return o;
        }
        for (Team t : Arrays.asList(m.home, m.away)) {
            List<Player> onPitch = new ArrayList<>(m.lineup(t).starters);
            for (Event e : m.events) {
                if (e.team == t && e.type == 35) {
                    onPitch.set(onPitch.indexOf(e.rel), e.player);
                }
            }
            JsonArray a = new JsonArray();
            for (Player p : onPitch) {
                List<Event> own = Stats.events(Collections.singletonList(m), p, e -> e.type != 35);
                double x = 0;
                double y = 0;
                for (Event e : own) {
                    x += e.x;
                    y += e.y;
                }
                JsonObject r = new JsonObject();
                r.addProperty("player_id", p.id);
                r.addProperty("player_name_zh", p.zh);
                r.addProperty("jersey_number", p.shirt);
                r.addProperty("x", own.isEmpty() ? depth(p) : Math.round(x / own.size()));
                r.addProperty("y", own.isEmpty() ? 50 : Math.round(y / own.size()));
                r.addProperty("jersey_color", t.color);
                a.add(r);
            }
            o.add(t == m.home ? "home" : "away", a);
        }
        return o;
    }

    private static int depth(Player p) {
        switch (p.position) {
            case "Goalkeeper": return 5;
            case "Defender": return 25;
            case "Midfielder": return 50;
            default: return 75;
        }
    }
}
