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
import java.util.function.BiFunction;
import java.util.function.Predicate;

/**
 * The replacement server's endpoints for a team's and a player's stats in one match,
 * worked out from the match's events so far. Counts are sent as text (the beans' numN are
 * Strings), rates as whole percents, lengths in metres of a 105 x 68 m pitch; points are the
 * events' x, y (ex, ey) as recorded, seen from the side of the player's team.
 */
final class InMatchStatEndpoints {

    /** A team's rows in the order TeamStatInMatchFragment opens them by position (5 has no page). */
    static final int[] TEAM_ROWS = {2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 25};

    /** A player's rows; PlayerStatInMatchFragment opens them by type (23 tackles, 22 interceptions). */
    static final int[] PLAYER_ROWS = {3, 4, 6, 7, 8, 9, 10, 11, 23, 22, 14, 15, 25};

    private InMatchStatEndpoints() {
    }

    static void register(FootballServer server) {
        server.route("teamPlayerInfo/queryMatchTeamInfo/{gameId}/{teamId}", (a, f) -> team(server, a, InMatchStatEndpoints::teamList));
        server.route("teamPlayerInfo/queryMatchPlayerInfo/{gameId}/{playerId}", (a, f) -> player(server, a, InMatchStatEndpoints::playerList));

        teamPage(server, "queryTeamMatchGoal", InMatchStatEndpoints::teamGoals);
        teamPage(server, "queryTeamMatchShoot", (m, t) -> shots(events(m, e -> e.team == t, Stats.counted(6))));
        teamPage(server, "queryTeamMatchPass", (m, t) -> teamPasses(events(m, e -> e.team == t, Stats.counted(7))));
        teamPage(server, "queryTeamMatchCross", (m, t) -> crosses(events(m, e -> e.team == t, Stats.counted(8))));
        teamPage(server, "queryTeamMatchDribble", (m, t) -> duels(events(m, e -> e.team == t, Stats.counted(9))));
        teamPage(server, "queryTeamMatchClear", (m, t) -> places(events(m, e -> e.team == t, Stats.counted(10))));
        teamPage(server, "queryTeamMatchAerial", (m, t) -> duels(events(m, e -> e.team == t, Stats.counted(11))));
        teamPage(server, "queryTeamMatchIntercept", InMatchStatEndpoints::teamWinsBack);
        teamPage(server, "queryTeamMatchSave", InMatchStatEndpoints::teamSaves);
        teamPage(server, "queryTeamMatchFoul", (m, t) -> places(events(m, e -> e.team == t, Stats.counted(14))));

        playerPage(server, "queryPlayerMatchGoal", (m, p) -> lines(events(m, e -> e.player == p, Stats.counted(3)), "data"));
        playerPage(server, "queryPlayerMatchAssist", (m, p) -> lines(events(m, e -> e.player == p, e -> e.has('A')), "data"));
        playerPage(server, "queryPlayerMatchShoot", (m, p) -> shots(events(m, e -> e.player == p, Stats.counted(6))));
        playerPage(server, "queryPlayerMatchPass", (m, p) -> playerPasses(events(m, e -> e.player == p, Stats.counted(7))));
        playerPage(server, "queryPlayerMatchCross", (m, p) -> crosses(events(m, e -> e.player == p, Stats.counted(8))));
        playerPage(server, "queryPlayerMatchDribble", (m, p) -> duels(events(m, e -> e.player == p, Stats.counted(9))));
        playerPage(server, "queryPlayerMatchClear", (m, p) -> places(events(m, e -> e.player == p, Stats.counted(10))));
        playerPage(server, "queryPlayerMatchAerial", (m, p) -> duels(events(m, e -> e.player == p, Stats.counted(11))));
        playerPage(server, "queryPlayerMatchTackle", (m, p) -> places(events(m, e -> e.player == p, Stats.counted(23))));
        playerPage(server, "queryPlayerMatchIntercept", (m, p) -> places(events(m, e -> e.player == p, Stats.counted(22))));
        playerPage(server, "queryPlayerMatchFoul", (m, p) -> places(events(m, e -> e.player == p, Stats.counted(14))));
    }

    private static void teamPage(FootballServer server, String name, BiFunction<Match, Team, JsonObject> page) {
        server.route("teamMatchStats/" + name + "/{gameId}/{teamId}", (a, f) -> team(server, a, page));
    }

    private static void playerPage(FootballServer server, String name, BiFunction<Match, Player, JsonObject> page) {
        server.route("playerMatchStats/" + name + "/{gameId}/{playerId}", (a, f) -> player(server, a, page));
    }

    /** The answer for a match and one of its teams; null (404) for an unknown match or a team not in it. */
    private static JsonElement team(FootballServer server, List<String> args, BiFunction<Match, Team, JsonObject> page) {
        Match m = match(server, args.get(0));
        Team t = server.team(args.get(1));
        return m == null || t == null || !m.involves(t) ? null : page.apply(m, t);
    }

    /** The answer for a match and a player of one of its teams; null (404) otherwise. */
    private static JsonElement player(FootballServer server, List<String> args, BiFunction<Match, Player, JsonObject> page) {
        Match m = match(server, args.get(0));
        Integer id = FootballServer.number(args.get(1));
        Player p = id == null ? null : server.season.players.get(id);
        return m == null || p == null || !m.involves(p.team) ? null : page.apply(m, p);
    }

    private static Match match(FootballServer server, String id) {
        Integer n = FootballServer.number(id);
        return n == null ? null : server.season.matches.get(n);
    }

    // ---------------------------------------------------------------- stat lists

    /** ResponseTeamStatEntity: the team's rows; possession with one decimal. */
    private static JsonObject teamList(Match m, Team t) {
        JsonArray rows = new JsonArray();
        for (int code : TEAM_ROWS) {
            String value = code == 2
                    ? String.format(Locale.US, "%.1f", Stats.possession(t, m))
                    : String.valueOf(Stats.teamTotal(code, t, Collections.singletonList(m)));
            rows.add(row(code, value));
        }
        JsonObject o = new JsonObject();
        o.add("data", rows);
        return o;
    }

    /** ResponsePlayerStatEntity: the player's rows. */
    private static JsonObject playerList(Match m, Player p) {
        JsonArray rows = new JsonArray();
        for (int code : PLAYER_ROWS) {
            rows.add(row(code, String.valueOf(Stats.playerTotal(code, p, Collections.singletonList(m)))));
        }
        JsonObject o = new JsonObject();
        o.add("data", rows);
        return o;
    }

    /** A StatItemBase; 22 and 23 have no name in FootballServer.STAT_NAMES. */
    private static JsonObject row(int code, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("statName", code == 22 ? "拦截" : FootballServer.STAT_NAMES.get(code == 23 ? 12 : code)[1]);
        o.addProperty("statType", code);
        o.addProperty("statValue", value);
        return o;
    }

    // ---------------------------------------------------------------- detail pages

    private static List<Event> events(Match m, Predicate<Event> mine, Predicate<Event> kind) {
        List<Event> list = new ArrayList<>();
        for (Event e : m.events) {
            if (mine.test(e) && kind.test(e)) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * GoalInMatchEntity of a team: its goals (the other side's own goals too) with scorer and
     * assistant, and the lines of its own players' goals.
     */
    private static JsonObject teamGoals(Match m, Team t) {
        JsonObject o = lines(events(m, e -> e.team == t, Stats.counted(3)), "data");
        JsonArray list = new JsonArray();
        for (Event e : m.events) {
            if ((e.type == 3 && e.team == t) || (e.type == 54 && e.team != t)) {
                JsonObject g = new JsonObject();
                g.addProperty("goal_time", e.min);
                g.addProperty("goal_name", e.type == 54 ? e.player.zh + " (乌龙)" : e.player.zh);
                g.addProperty("assist_name", e.rel == null || e.type == 54 ? "" : e.rel.zh);
                list.add(g);
            }
        }
        o.addProperty("num1", m.goals(t));
        o.add("list", list);
        return o;
    }

    /** ShotInMatchEntity: shots, on target, from inside the box; hit (on target) and miss lines. */
    private static JsonObject shots(List<Event> shots) {
        List<Event> hit = new ArrayList<>();
        List<Event> miss = new ArrayList<>();
        int inBox = 0;
        for (Event e : shots) {
            (e.type == 3 || e.ok ? hit : miss).add(e);
            if (e.inBox()) {
                inBox++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("num1", String.valueOf(shots.size()));
        o.addProperty("num2", String.valueOf(hit.size()));
        o.addProperty("num3", String.valueOf(inBox));
        o.add("hit", lines(hit, "data").get("data"));
        o.add("miss", lines(miss, "data").get("data"));
        return o;
    }

    /**
     * PassInMatchEntity of a team: passes and success %, forward passes and success %, key passes
     * (the last two passes before a goal) and their average length, long passes (30 m and more)
     * and success %.
     */
    private static JsonObject teamPasses(List<Event> passes) {
        List<Event> forward = new ArrayList<>();
        List<Event> key = new ArrayList<>();
        List<Event> longOnes = new ArrayList<>();
        for (Event e : passes) {
            if (e.ex > e.x) {
                forward.add(e);
            }
            if (e.has('A') || e.has('I')) {
                key.add(e);
            }
            if (e.length() >= 30) {
                longOnes.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("num1", String.valueOf(passes.size()));
        o.addProperty("num2", String.valueOf(rate(passes)));
        o.addProperty("num3", String.valueOf(forward.size()));
        o.addProperty("num4", String.valueOf(rate(forward)));
        o.addProperty("num5", String.valueOf(key.size()));
        o.addProperty("num6", String.valueOf(averageLength(key)));
        o.addProperty("num7", String.valueOf(longOnes.size()));
        o.addProperty("num8", String.valueOf(rate(longOnes)));
        return o;
    }

    /**
     * PassInMatchEntity of a player: passes, completed, success %, forward passes, completed,
     * success %, key passes, average length.
     */
    private static JsonObject playerPasses(List<Event> passes) {
        List<Event> forward = new ArrayList<>();
        int key = 0;
        for (Event e : passes) {
            if (e.ex > e.x) {
                forward.add(e);
            }
            if (e.has('A') || e.has('I')) {
                key++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("num1", String.valueOf(passes.size()));
        o.addProperty("num2", String.valueOf(completed(passes)));
        o.addProperty("num3", String.valueOf(rate(passes)));
        o.addProperty("num4", String.valueOf(forward.size()));
        o.addProperty("num5", String.valueOf(completed(forward)));
        o.addProperty("num6", String.valueOf(rate(forward)));
        o.addProperty("num7", String.valueOf(key));
        o.addProperty("num8", String.valueOf(averageLength(passes)));
        return o;
    }

    /** CrossInMatchEntity: crosses, success %, their lines. */
    private static JsonObject crosses(List<Event> crosses) {
        JsonObject o = lines(crosses, "data");
        o.addProperty("num2", String.valueOf(rate(crosses)));
        return o;
    }

    /** Dribble or aerial duels: how many, how many won; success and fail points. */
    private static JsonObject duels(List<Event> duels) {
        List<Event> won = new ArrayList<>();
        List<Event> lost = new ArrayList<>();
        for (Event e : duels) {
            (e.ok ? won : lost).add(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("num1", String.valueOf(duels.size()));
        o.addProperty("num2", String.valueOf(won.size()));
        o.add("success", places(won).get("data"));
        o.add("fail", places(lost).get("data"));
        return o;
    }

    /** InterceptInMatchEntity: tackles, interceptions, their points, how far upfield on average. */
    private static JsonObject teamWinsBack(Match m, Team t) {
        List<Event> tackles = events(m, e -> e.team == t, Stats.counted(23));
        List<Event> interceptions = events(m, e -> e.team == t, Stats.counted(22));
        List<Event> all = events(m, e -> e.team == t, Stats.counted(12));
        double sum = 0;
        for (Event e : all) {
            sum += e.x;
        }
        JsonObject o = new JsonObject();
        o.addProperty("num1", String.valueOf(tackles.size()));
        o.addProperty("num2", String.valueOf(interceptions.size()));
        o.add("tackle", places(tackles).get("data"));
        o.add("intercept", places(interceptions).get("data"));
        o.addProperty("avg_length", all.isEmpty() ? 0 : Math.round(10 * sum / all.size()) / 10.0);
        return o;
    }

    /** SaveInMatchEntity: the keeper's saves, the % of shots on target kept out, their points. */
    private static JsonObject teamSaves(Match m, Team t) {
        List<Event> saves = events(m, e -> e.team == t, Stats.counted(13));
        int faced = saves.size() + m.goals(m.opponent(t));
        JsonObject o = places(saves);
        o.addProperty("num2", String.valueOf(faced == 0 ? 0 : Math.round(100.0 * saves.size() / faced)));
        return o;
    }

    /** {num1, data: [Event1Point]}: how many and where. */
    private static JsonObject places(List<Event> events) {
        JsonArray data = new JsonArray();
        for (Event e : events) {
            JsonObject p = new JsonObject();
            p.addProperty("x", e.x);
            p.addProperty("y", e.y);
            data.add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("num1", String.valueOf(events.size()));
        o.add("data", data);
        return o;
    }

    /** {num1, key: [Event2Point]}: how many, and where each started and where the ball ended. */
    private static JsonObject lines(List<Event> events, String key) {
        JsonArray data = new JsonArray();
        for (Event e : events) {
            JsonObject p = new JsonObject();
            p.addProperty("sx", e.x);
            p.addProperty("sy", e.y);
            p.addProperty("ex", e.ex);
            p.addProperty("ey", e.ey);
            data.add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("num1", String.valueOf(events.size()));
        o.add(key, data);
        return o;
    }

    private static int completed(List<Event> events) {
        int n = 0;
        for (Event e : events) {
            if (e.ok) {
                n++;
            }
        }
        return n;
    }

    /** Whole percent of successful events; 0 when there are none. */
    private static long rate(List<Event> events) {
        return events.isEmpty() ? 0 : Math.round(100.0 * completed(events) / events.size());
    }

    /** Whole metres; 0 when there are none. */
    private static long averageLength(List<Event> events) {
        double sum = 0;
        for (Event e : events) {
            sum += e.length();
        }
        return events.isEmpty() ? 0 : Math.round(sum / events.size());
    }
}
