package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Season.Event;
import server.Season.Match;
import server.Season.Player;
import server.Season.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacement server's endpoints for comparisons. Each answers a
 * ResponseCompareEntity: {"total": [CompareDataEntity], "average": [CompareDataEntity]}, one item
 * {typeId, typeName, value1 (first id), value2 (second id)} per stat item of that kind (the
 * app's compare arrays), over the season's finished matches. The averages are per match played;
 * rates (possession, pass success) are the same in both lists. An unknown id answers 404.
 */
final class CompareEndpoints {

    /** The stat items of each kind, as in the app's arrays team_compare_types, play_compare_types
     * and play_goalkeeper_compare_default_types: pairs of code and name. */
    static final Object[] TEAM_ITEMS = {2, "控球率", 3, "进球", 5, "失球", 6, "射门", 32, "射正", 31, "危险进攻",
            7, "传球", 33, "传球成功率", 8, "长传", 9, "过人", 10, "解围", 11, "头球", 12, "铲断", 13, "扑救",
            34, "角球", 14, "犯规", 15, "黄牌", 25, "红牌"};
    static final Object[] PLAYER_ITEMS = {3, "进球", 4, "助攻", 6, "射门", 32, "射正", 7, "传球", 33, "传球成功率",
            8, "长传", 9, "过人", 10, "解围", 11, "头球", 12, "铲断", 22, "拦截", 23, "抢断", 14, "犯规",
            15, "黄牌", 25, "红牌"};
    static final Object[] GOALKEEPER_ITEMS = {5, "失球", 13, "扑救", 16, "零封", 17, "认领", 18, "面对点球",
            77, "守门员传球"};

    private CompareEndpoints() {
    }

    static void register(FootballServer server) {
        server.route("teamPlayerInfo/queryCompareTeamInfo/{id1}/{id2}", (a, f) -> {
            Team t1 = server.team(a.get(0));
            Team t2 = server.team(a.get(1));
            if (t1 == null || t2 == null) {
                return null;
            }
            List<Match> played = server.season.finishedMatches();
            return compare(TEAM_ITEMS, code -> teamValue(code, t1, played), code -> teamValue(code, t2, played),
                    Stats.of(played, t1).size(), Stats.of(played, t2).size());
        });
        server.route("teamPlayerInfo/queryComparePlayerInfo/{id1}/{id2}", (a, f) -> players(server, a, PLAYER_ITEMS));
        server.route("teamPlayerInfo/queryCompareGoalkeeperInfo/{id1}/{id2}", (a, f) -> players(server, a, GOALKEEPER_ITEMS));
    }

    private interface Value {
        double of(int code);
    }

    private static JsonElement players(FootballServer server, List<String> args, Object[] items) {
        Player p1 = player(server, args.get(0));
        Player p2 = player(server, args.get(1));
        if (p1 == null || p2 == null) {
            return null;
        }
        List<Match> played = server.season.finishedMatches();
        return compare(items, code -> playerValue(code, p1, played), code -> playerValue(code, p2, played),
                appearances(p1, played).size(), appearances(p2, played).size());
    }

    private static Player player(FootballServer server, String id) {
        Integer n = FootballServer.number(id);
        return n == null ? null : server.season.players.get(n);
    }

    private static JsonObject compare(Object[] items, Value first, Value second, int matches1, int matches2) {
        JsonArray total = new JsonArray();
        JsonArray average = new JsonArray();
        for (int i = 0; i < items.length; i += 2) {
            int code = (Integer) items[i];
            String name = (String) items[i + 1];
            double v1 = first.of(code);
            double v2 = second.of(code);
            boolean rate = code == 2 || code == 33;
            total.add(item(code, name, v1, v2));
            average.add(rate ? item(code, name, v1, v2) : item(code, name, perMatch(v1, matches1), perMatch(v2, matches2)));
        }
        JsonObject o = new JsonObject();
        o.add("total", total);
        o.add("average", average);
        return o;
    }

    private static JsonObject item(int code, String name, double v1, double v2) {
        JsonObject o = new JsonObject();
        o.addProperty("typeId", code);
        o.addProperty("typeName", name);
        o.addProperty("value1", round(v1));
        o.addProperty("value2", round(v2));
        return o;
    }

    private static double perMatch(double v, int matches) {
        return matches == 0 ? 0 : v / matches;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A team's season value: possession and pass success in percent, the rest counted. */
    static double teamValue(int code, Team t, List<Match> played) {
        switch (code) {
            case 2:
                return Stats.possession(t, played);
            case 33:
                return rate(Stats.events(played, t, e -> e.type == 7));
            case 31:
                return Stats.events(played, t, CompareEndpoints::dangerous).size();
            default:
                return Stats.teamTotal(code, t, played);
        }
    }

    /** A player's season value; a keeper's conceded goals, clean sheets and penalties faced count while he was on the pitch. */
    static double playerValue(int code, Player p, List<Match> played) {
        switch (code) {
            case 33:
                return rate(Stats.events(played, p, e -> e.type == 7));
            case 77:
                return Stats.playerTotal(7, p, played);
            case 5:
            case 16:
            case 18: {
                int n = 0;
                for (Match m : appearances(p, played)) {
                    int conceded = 0;
                    int penalties = 0;
                    for (Event e : m.events) {
                        if (onPitch(m, p, e.min)) {
                            if ((e.type == 3 && e.team != p.team) || (e.type == 54 && e.team == p.team)) {
                                conceded++;
                            }
                            if ((e.type == 3 || e.type == 6) && e.team != p.team && e.has('P')) {
                                penalties++;
                            }
                        }
                    }
                    n += code == 5 ? conceded : code == 18 ? penalties : (conceded == 0 ? 1 : 0);
                }
                return n;
            }
            default:
                return Stats.playerTotal(code, p, played);
        }
    }

    /** An attacking action in the other side's penalty box. */
    private static boolean dangerous(Event e) {
        return e.inBox();
    }

    /** The share of the events that succeeded, in percent. */
    private static double rate(List<Event> events) {
        int ok = 0;
        for (Event e : events) {
            if (e.ok) {
                ok++;
            }
        }
        return events.isEmpty() ? 0 : 100.0 * ok / events.size();
    }

    private static List<Match> appearances(Player p, List<Match> played) {
        List<Match> list = new ArrayList<>();
        for (Match m : played) {
            if (m.minutesPlayed(p) >= 0) {
                list.add(m);
            }
        }
        return list;
    }

    /** Whether a player who played in the match was on the pitch at a minute. */
    private static boolean onPitch(Match m, Player p, int min) {
        int on = m.lineup(p.team).starters.contains(p) ? 0 : Integer.MAX_VALUE;
        int off = Integer.MAX_VALUE;
        for (Event e : m.events) {
            if (e.type == 35 && e.player == p) {
                on = e.min;
            } else if ((e.type == 35 && e.rel == p) || ((e.type == 25 || e.type == 36) && e.player == p)) {
                off = Math.min(off, e.min);
            }
        }
        return min >= on && min <= off;
    }
}
