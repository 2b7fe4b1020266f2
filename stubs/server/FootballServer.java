package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import server.Season.Match;
import server.Season.Player;
import server.Season.Team;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend at UriHelper.BASE_URL (a fixed address that cannot be reached):
 * a small HTTP server on this machine that answers the app's requests from the made-up season in
 * season.json. Point the app at it with the system property qtfootball.baseUrl, e.g.
 * -Dqtfootball.baseUrl=http://127.0.0.1:8080 (no path after the port).
 *
 * Every path answers GET and POST alike with the bare JSON the app's beans read
 * (Content-Type application/json; charset=utf-8, Cache-Control no-cache); an unknown path or id
 * answers 404. Each answer is worked out from the records when asked (see Stats). Season totals,
 * averages and ranks count the finished matches (status 6); a match's own pages count its events
 * so far.
 *
 * season.json:
 *   "today": the fixed date the season is seen from; "headImage": the player picture URL, %d = id.
 *   "teams": [{"id", "en", "zh", "logo", "color" ("#RRGGBB" kit colour),
 *              "players": [[id, "English name", "Chinese name", shirt, "position", age, "country"]]}]
 *     position is Goalkeeper, Defender, Midfielder or Forward; country is an English name of
 *     assets/national.json.
 *   "matches": [{"id", "round", "day" (days from today), "time" ("HH:mm:ss"), "home", "away" (team ids),
 *                "status" (MatchEntity codes: 0 not played, 1 line-ups out, 2 playing, 3 half time,
 *                 6 finished),
 *                "lineups": {"h": {...}, "a": {...}} for status 1 and up, each
 *                  {"formation" (an id of assets/formation.json), "xi": [11 player ids, keeper first,
 *                   in the formation's slot order], "bench": [player ids]},
 *                "events": [[min, side, player, type, x, y, ex, ey, ok, "qualifiers", rel], ...]}]
 *     in minute order. side is "h" or "a" (the player's side). type is an FBTypeConstants code:
 *       3 goal, 6 shot not scored, 7 pass, 8 cross, 9 dribble, 10 clearance, 11 aerial duel,
 *       13 save (by the keeper), 14 foul, 15 yellow card, 17 keeper claim, 22 interception,
 *       23 tackle, 25 red card, 34 corner, 35 substitution (player comes on, rel goes off),
 *       36 second yellow (sent off), 54 own goal (scored against the player's own side).
 *     x, y: where it happened, in percent of the pitch seen from the player's side attacking
 *       towards x = 100 (own goal at x = 0, the penalty box is x >= 84, 21 <= y <= 79);
 *       ex, ey: where the ball ended (passes, crosses, corners, shots: x 100 = the goal line;
 *       0, 0 when there is no end point).
 *     ok: 1 success (pass/cross/corner reached a team-mate, dribble/duel/tackle/claim won, shot on
 *       target), 0 failure; 1 for events without an outcome.
 *     qualifiers (letters, may be left out): L left foot, R right foot, H head; P penalty,
 *       F direct free kick, C from a corner (otherwise open play); A the pass that set up a goal,
 *       I the pass before it; T a keeper's throw; U punched, K caught (saves); for cards the reason
 *       1 tactical foul, 2 persistent fouling, 3 violent conduct, 4 other.
 *     rel (may be left out; 0 none): the goal's assist, the player fouled, the player substituted.
 *
 * Run on its own from the project folder (season.json is read from the class path next to these
 * classes, else from stubs/server/): java -cp target/classes:gson.jar server.FootballServer PORT
 * (0 = any free port); or in-process: new FootballServer().start(0) returns the port, stop() ends it.
 */
public class FootballServer {

    /** Matches per page of the finished and the fixtures lists; an empty page ends the app's load-more. */
    static final int PAGE_SIZE = 10;

    /** The 15 rows of the leagues screen in the order LeaguesFragment opens them (1 = the table). */
    static final int[] TEAM_RANK_ROWS = {1, 3, 2, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 25, 15};

    /** The 13 rows of the players screen in the order PlayerFragment opens them (3 = the table row). */
    static final int[] PLAYER_RANK_ROWS = {3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 25, 15};

    static final Map<Integer, String[]> STAT_NAMES = new HashMap<>();

    static {
        name(1, "Table", "积分榜");
        name(2, "Possession", "控球率");
        name(3, "Goals", "进球");
        name(4, "Assists", "助攻");
        name(5, "Conceded", "失球");
        name(6, "Shots", "射门");
        name(7, "Passes", "传球");
        name(8, "Crosses", "传中");
        name(9, "Dribbles", "过人");
        name(10, "Clearances", "解围");
        name(11, "Headers", "头球");
        name(12, "Tackles", "铲断");
        name(13, "Saves", "扑救");
        name(14, "Fouls", "犯规");
        name(15, "Yellow Cards", "黄牌");
        name(25, "Red Cards", "红牌");
    }

    private static void name(int code, String en, String zh) {
        STAT_NAMES.put(code, new String[]{en, zh});
    }

    /** Answers one path; null means 404. args are the path's {segments}, form the request fields. */
    interface Handler {
        JsonElement answer(List<String> args, Map<String, String> form);
    }

    final Season season;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public FootballServer() throws IOException {
        this(Season.load());
    }

    FootballServer(Season season) {
        this.season = season;
        route("teamMatch/queryMatching", (a, f) -> matches(playing()));
        route("teamMatch/queryMatchFinishedGame/{page}", (a, f) -> page(finishedLatestFirst(), a.get(0)));
        route("teamMatch/queryMatchPre/{page}", (a, f) -> page(notPlayed(), a.get(0)));
        route("teamMatch/queryByMatchDay/{turn}", (a, f) -> byRound(a.get(0)));
        route("teamMatch/queryMatchByTeam/{teamId}", (a, f) -> byTeam(a.get(0)));
        route("rankList/queryTeamRankList", (a, f) -> teamRankList());
        route("rankList/queryPlayerRankList", (a, f) -> playerRankList());
        route("queryTeamInfo", (a, f) -> teamInfo());
        route("queryPlayesByTeam/{teamId}", (a, f) -> teamMembers(a.get(0)));
        MatchEndpoints.register(this);
        InMatchStatEndpoints.register(this);
        LeagueEndpoints.register(this);
        PlayerEndpoints.register(this);
        TeamEndpoints.register(this);
        CompareEndpoints.register(this);
        UserEndpoints.register(this);
    }

    void route(String pattern, Handler handler) {
        routes.put(pattern, handler);
    }

    /** Starts serving on 127.0.0.1 and returns the bound port (port 0 picks a free one). */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int bound = new FootballServer().start(port);
        System.out.println("Football server at http://127.0.0.1:" + bound);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = new HashMap<>();
            fields(ex.getRequestURI().getRawQuery(), form);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                fields(new String(body, StandardCharsets.UTF_8), form);
            }
            JsonElement answer = null;
            List<String> path = segments(ex.getRequestURI().getPath());
            for (Map.Entry<String, Handler> r : routes.entrySet()) {
                List<String> args = match(segments(r.getKey()), path);
                if (args != null) {
                    answer = r.getValue().answer(args, form);
                    break;
                }
            }
            if (answer == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found: " + ex.getRequestURI().getPath());
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer));
            }
        } catch (Failure f) {
            send(ex, f.status, "text/plain; charset=utf-8", f.getMessage());
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Adds the fields of a form-urlencoded string (a query or a POST body). */
    private static void fields(String encoded, Map<String, String> form) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static List<String> segments(String path) {
        List<String> list = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        return list;
    }

    /** The values of the {placeholders} if the path fits the pattern, else null. */
    private static List<String> match(List<String> pattern, List<String> path) {
        if (pattern.size() != path.size()) {
            return null;
        }
        List<String> args = new ArrayList<>();
        for (int i = 0; i < pattern.size(); i++) {
            String p = pattern.get(i);
            if (p.startsWith("{")) {
                args.add(path.get(i));
            } else if (!p.equals(path.get(i))) {
                return null;
            }
        }
        return args;
    }

    static Integer number(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    Team team(String id) {
        Integer n = number(id);
        return n == null ? null : season.teams.get(n);
    }

    // ---------------------------------------------------------------- match lists

    /** Matches under way (line-ups out, playing, half time, paused, called off), by kick-off. */
    List<Match> playing() {
        List<Match> list = new ArrayList<>();
        for (Match m : season.byDate()) {
            if (m.status != 0 && m.status != 6) {
                list.add(m);
            }
        }
        return list;
    }

    List<Match> finishedLatestFirst() {
        List<Match> list = new ArrayList<>();
        for (Match m : season.byDate()) {
            if (m.finished()) {
                list.add(m);
            }
        }
        Collections.reverse(list);
        return list;
    }

    List<Match> notPlayed() {
        List<Match> list = new ArrayList<>();
        for (Match m : season.byDate()) {
            if (m.status == 0) {
                list.add(m);
            }
        }
        return list;
    }

    /** Page 1 is the first PAGE_SIZE matches; a page past the end is an empty list. */
    private JsonElement page(List<Match> list, String pageArg) {
        Integer page = number(pageArg);
        if (page == null) {
            return null;
        }
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        int to = Math.min(list.size(), page * PAGE_SIZE);
        return matches(page < 1 || from >= to ? Collections.<Match>emptyList() : list.subList(from, to));
    }

    /** The matches of a round by kick-off; round 0 means the current round. */
    private JsonElement byRound(String turnArg) {
        Integer turn = number(turnArg);
        if (turn == null) {
            return null;
        }
        int round = turn == 0 ? season.currentRound() : turn;
        List<Match> list = new ArrayList<>();
        for (Match m : season.byDate()) {
            if (m.round == round) {
                list.add(m);
            }
        }
        return matches(list);
    }

    private JsonElement byTeam(String teamId) {
        Team t = team(teamId);
        if (t == null) {
            return null;
        }
        return matches(Stats.of(season.byDate(), t));
    }

    JsonArray matches(List<Match> list) {
        JsonArray a = new JsonArray();
        for (Match m : list) {
            a.add(matchJson(m));
        }
        return a;
    }

    /** A MatchEntity: the score and minute from the events; no score before the line-ups. */
    JsonObject matchJson(Match m) {
        JsonObject o = new JsonObject();
        o.addProperty("game_id", String.valueOf(m.id));
        o.addProperty("match_day", m.round);
        o.addProperty("game_date", m.date);
        o.addProperty("minute", m.minute());
        o.addProperty("game_status", m.status);
        side(o, "home_", m.home, m);
        side(o, "away_", m.away, m);
        return o;
    }

    void side(JsonObject o, String prefix, Team t, Match m) {
        o.addProperty(prefix + "team_id", String.valueOf(t.id));
        o.addProperty(prefix + "team_name_en", t.en);
        o.addProperty(prefix + "team_name_zh", t.zh);
        o.addProperty(prefix + "team_logo", t.logo);
        if (m.status != 0) {
            o.addProperty(prefix + "score", String.valueOf(m.goals(t)));
        }
    }

    // ---------------------------------------------------------------- first-level rank lists

    /**
     * LeaguesRankEntity rows: row 0 the leader of the table (total = points, match_day = the
     * current round), then per stat the team with the highest season total (possession: the
     * highest average share, rounded).
     */
    private JsonElement teamRankList() {
        List<Match> played = season.finishedMatches();
        List<Stats.Row> table = Stats.table(season.teams.values(), played, true, true);
        List<Team> order = new ArrayList<>();
        for (Stats.Row r : table) {
            order.add(r.team);
        }
        JsonArray a = new JsonArray();
        for (int code : TEAM_RANK_ROWS) {
            Team t;
            int total;
            if (code == 1) {
                t = table.get(0).team;
                total = table.get(0).points();
            } else {
                t = Stats.leader(order, x -> code == 2 ? Stats.possession(x, played) : Stats.teamTotal(code, x, played));
                total = Stats.teamTotal(code, t, played);
            }
            JsonObject o = new JsonObject();
            o.addProperty("statistical_term_name_en", STAT_NAMES.get(code)[0]);
            o.addProperty("statistical_term_name_zh", STAT_NAMES.get(code)[1]);
            o.addProperty("team_id", String.valueOf(t.id));
            o.addProperty("team_name_en", t.en);
            o.addProperty("team_name_zh", t.zh);
            o.addProperty("team_logo", t.logo);
            o.addProperty("total", total);
            o.addProperty("match_day", String.valueOf(season.currentRound()));
            a.add(o);
        }
        return a;
    }

    /** PlayerRankEntity rows: per stat the player with the highest season total; row 0 the top scorer. */
    private JsonElement playerRankList() {
        List<Match> played = season.finishedMatches();
        JsonArray a = new JsonArray();
        for (int code : PLAYER_RANK_ROWS) {
            Player p = Stats.leader(season.players.values(), x -> Stats.playerTotal(code, x, played));
            JsonObject o = playerJson(p);
            o.addProperty("statistical_term_name_en", STAT_NAMES.get(code)[0]);
            o.addProperty("statistical_term_name_zh", STAT_NAMES.get(code)[1]);
            o.addProperty("total", Stats.playerTotal(code, p, played));
            o.addProperty("match_day", String.valueOf(season.currentRound()));
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- teams and squads

    /** TeamBaseInfoEntity list, each team with its squad. */
    private JsonElement teamInfo() {
        JsonArray a = new JsonArray();
        for (Team t : season.teams.values()) {
            JsonObject o = teamJson(t);
            JsonArray squad = new JsonArray();
            for (Player p : t.players) {
                squad.add(playerJson(p));
            }
            o.add("players", squad);
            a.add(o);
        }
        return a;
    }

    /** TeamMemberEntity list: each player with his season's appearances, starts, times on as a sub and minutes. */
    private JsonElement teamMembers(String teamId) {
        Team t = team(teamId);
        if (t == null) {
            return null;
        }
        List<Match> played = Stats.of(season.finishedMatches(), t);
        JsonArray a = new JsonArray();
        for (Player p : t.players) {
            int apps = 0;
            int subs = 0;
            int minutes = 0;
            for (Match m : played) {
                int min = m.minutesPlayed(p);
                if (min >= 0) {
                    apps++;
                    minutes += min;
                    if (m.cameOn(p)) {
                        subs++;
                    }
                }
            }
            JsonObject o = playerJson(p);
            o.addProperty("total", apps);
            o.addProperty("setup_times", apps - subs);
            o.addProperty("bench_times", subs);
            o.addProperty("minites", minutes);
            a.add(o);
        }
        return a;
    }

    JsonObject teamJson(Team t) {
        JsonObject o = new JsonObject();
        o.addProperty("team_id", String.valueOf(t.id));
        o.addProperty("team_name_en", t.en);
        o.addProperty("team_name_zh", t.zh);
        o.addProperty("team_logo", t.logo);
        return o;
    }

    /** A PlayerInfoEntity, with the player's team. */
    JsonObject playerJson(Player p) {
        JsonObject o = new JsonObject();
        o.addProperty("player_id", String.valueOf(p.id));
        o.addProperty("player_name_en", p.en);
        o.addProperty("player_name_zh", p.zh);
        o.addProperty("head_image", String.format(season.headImage, p.id));
        o.addProperty("position", p.position);
        o.addProperty("team_id", String.valueOf(p.team.id));
        o.addProperty("team_name_en", p.team.en);
        o.addProperty("team_name_zh", p.team.zh);
        o.addProperty("team_logo", p.team.logo);
        o.addProperty("jersey_num", String.valueOf(p.shirt));
        o.addProperty("age", String.valueOf(p.age));
        o.addProperty("country", p.country);
        return o;
    }
}
