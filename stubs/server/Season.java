package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The records of the made-up season in season.json (format described in FootballServer), read once
 * into plain objects. Nothing here is a ready answer: scores, minutes and playing time are worked
 * out from the events each time they are asked for.
 */
final class Season {

    /** Where the data file is looked for when it is not on the class path. */
    static final String DATA_FILE = "stubs/server/season.json";

    final LocalDate today;
    final String headImage;
    final Map<Integer, Team> teams = new LinkedHashMap<>();
    final Map<Integer, Player> players = new LinkedHashMap<>();
    final Map<Integer, Match> matches = new LinkedHashMap<>();

    static final class Team {
        int id;
        String en, zh, logo, color;
        final List<Player> players = new ArrayList<>();
    }

    static final class Player {
        int id;
        Team team;
        String en, zh, position, country;
        int shirt, age;

        boolean isGoalkeeper() {
            return "Goalkeeper".equals(position);
        }
    }

    static final class Lineup {
        int formation;
        final List<Player> starters = new ArrayList<>();
        final List<Player> bench = new ArrayList<>();
    }

    static final class Event {
        int min, type, x, y, ex, ey;
        boolean home, ok;
        Team team;
        Player player, rel;
        String q;

        boolean has(char qualifier) {
            return q.indexOf(qualifier) >= 0;
        }

        /** Inside the opponent's penalty box. */
        boolean inBox() {
            return inBox(x, y);
        }

        /** The penalty box: x >= 84, 21 <= y <= 79. */
        static boolean inBox(int x, int y) {
            return x >= 84 && y >= 21 && y <= 79;
        }

        /** Metres, on a 105 x 68 m pitch, from where the ball was played to where it ended. */
        double length() {
            return Math.hypot((ex - x) * 1.05, (ey - y) * 0.68);
        }
    }

    static final class Match {
        int id, round, day, status;
        String time, date;
        Team home, away;
        Lineup homeLineup, awayLineup;
        final List<Event> events = new ArrayList<>();

        boolean involves(Team t) {
            return home == t || away == t;
        }

        Team opponent(Team t) {
            return home == t ? away : home;
        }

        Lineup lineup(Team t) {
            return home == t ? homeLineup : awayLineup;
        }

        boolean finished() {
            return status == 6;
        }

        /** Goals for a team: its own goals and the other side's own goals. */
        int goals(Team t) {
            int n = 0;
            for (Event e : events) {
                if ((e.type == 3 && e.team == t) || (e.type == 54 && e.team != t)) {
                    n++;
                }
            }
            return n;
        }

        /** The minute of the latest event; 0 before kick-off. */
        int minute() {
            int m = 0;
            for (Event e : events) {
                m = Math.max(m, e.min);
            }
            return m;
        }

        /** The minute the match stops counting for a player on the pitch: full time, or now. */
        int endMinute() {
            return finished() ? Math.max(90, minute()) : minute();
        }

        /**
         * Minutes on the pitch of one player in this match: from kick-off or his substitution on,
         * to his substitution off, his sending-off or the end. -1 when he did not play.
         */
        int minutesPlayed(Player p) {
            if (!involves(p.team) || lineup(p.team) == null) {
                return -1;
            }
            int on = lineup(p.team).starters.contains(p) ? 0 : -1;
            int off = endMinute();
            for (Event e : events) {
                if (e.type == 35 && e.player == p) {
                    on = e.min;
                } else if ((e.type == 35 && e.rel == p) || ((e.type == 25 || e.type == 36) && e.player == p)) {
                    off = Math.min(off, e.min);
                }
            }
            return on < 0 ? -1 : Math.max(0, off - on);
        }

        boolean cameOn(Player p) {
            for (Event e : events) {
                if (e.type == 35 && e.player == p) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The round of the latest match under way or played; the first round before any is. */
    int currentRound() {
        int round = 0;
        int first = Integer.MAX_VALUE;
        for (Match m : matches.values()) {
            first = Math.min(first, m.round);
            if (m.status != 0) {
                round = Math.max(round, m.round);
            }
        }
        return round > 0 ? round : (first == Integer.MAX_VALUE ? 0 : first);
    }

    List<Match> finishedMatches() {
        List<Match> list = new ArrayList<>();
        for (Match m : matches.values()) {
            if (m.finished()) {
                list.add(m);
            }
        }
        return list;
    }

    /** Matches in kick-off order (the match id breaks ties). */
    List<Match> byDate() {
        List<Match> list = new ArrayList<>(matches.values());
        Collections.sort(list, (a, b) -> {
            int c = a.date.compareTo(b.date);
            return c != 0 ? c : Integer.compare(a.id, b.id);
        });
        return list;
    }

    /** Reads season.json from the class path next to this class, or else from DATA_FILE. */
    static Season load() throws IOException {
        InputStream in = Season.class.getResourceAsStream("season.json");
        if (in == null) {
            in = new FileInputStream(new File(DATA_FILE));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Season(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    private Season(JsonObject root) {
        today = LocalDate.parse(root.get("today").getAsString());
        headImage = root.get("headImage").getAsString();
        for (JsonElement te : root.getAsJsonArray("teams")) {
            JsonObject o = te.getAsJsonObject();
            Team t = new Team();
            t.id = o.get("id").getAsInt();
            t.en = o.get("en").getAsString();
            t.zh = o.get("zh").getAsString();
            t.logo = o.get("logo").getAsString();
            t.color = o.get("color").getAsString();
            for (JsonElement pe : o.getAsJsonArray("players")) {
                JsonArray a = pe.getAsJsonArray();
                Player p = new Player();
                p.id = a.get(0).getAsInt();
                p.en = a.get(1).getAsString();
                p.zh = a.get(2).getAsString();
                p.shirt = a.get(3).getAsInt();
                p.position = a.get(4).getAsString();
                p.age = a.get(5).getAsInt();
                p.country = a.get(6).getAsString();
                p.team = t;
                t.players.add(p);
                players.put(p.id, p);
            }
            teams.put(t.id, t);
        }
        for (JsonElement me : root.getAsJsonArray("matches")) {
            JsonObject o = me.getAsJsonObject();
            Match m = new Match();
            m.id = o.get("id").getAsInt();
            m.round = o.get("round").getAsInt();
            m.day = o.get("day").getAsInt();
            m.time = o.get("time").getAsString();
            m.date = today.plusDays(m.day) + " " + m.time;
            m.home = teams.get(o.get("home").getAsInt());
            m.away = teams.get(o.get("away").getAsInt());
            m.status = o.get("status").getAsInt();
            if (o.has("lineups")) {
                JsonObject l = o.getAsJsonObject("lineups");
                m.homeLineup = lineup(l.getAsJsonObject("h"));
                m.awayLineup = lineup(l.getAsJsonObject("a"));
            }
            if (o.has("events")) {
                for (JsonElement ee : o.getAsJsonArray("events")) {
                    m.events.add(event(m, ee.getAsJsonArray()));
                }
            }
            matches.put(m.id, m);
        }
    }

    private Lineup lineup(JsonObject o) {
        Lineup l = new Lineup();
        l.formation = o.get("formation").getAsInt();
        for (JsonElement e : o.getAsJsonArray("xi")) {
            l.starters.add(players.get(e.getAsInt()));
        }
        for (JsonElement e : o.getAsJsonArray("bench")) {
            l.bench.add(players.get(e.getAsInt()));
        }
        return l;
    }

    /** [min, "h"|"a", player, type, x, y, ex, ey, ok, "qualifiers", rel]; the last two may be left out. */
    private Event event(Match m, JsonArray a) {
        Event e = new Event();
        e.min = a.get(0).getAsInt();
        e.home = "h".equals(a.get(1).getAsString());
        e.team = e.home ? m.home : m.away;
        e.player = players.get(a.get(2).getAsInt());
        e.type = a.get(3).getAsInt();
        e.x = a.get(4).getAsInt();
        e.y = a.get(5).getAsInt();
        e.ex = a.get(6).getAsInt();
        e.ey = a.get(7).getAsInt();
        e.ok = a.get(8).getAsInt() == 1;
        e.q = a.size() > 9 ? a.get(9).getAsString() : "";
        e.rel = a.size() > 10 ? players.get(a.get(10).getAsInt()) : null;
        return e;
    }
}
