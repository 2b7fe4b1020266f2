package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.Season.Event;
import server.Season.Match;
import server.Season.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntBiFunction;

/**
 * The replacement server's endpoints for the standings (/queryIntegral) and the team
 * rankings (/teamRankList/query*). Both answer a JSON object whose keys "0", "1", ... are the
 * tabs of the screen (the entries of its string array in arrays_league.xml), each a list of
 * teams ranked 1, 2, ... by what that tab shows, over the season's finished matches.
 */
final class LeagueEndpoints {

    /** Pitch size in metres, to turn the events' percent positions into lengths. */
    private static final double LENGTH = 105;

    private LeagueEndpoints() {
    }

    static void register(FootballServer server) {
        server.route("queryIntegral", (a, f) -> integral(server));
        Predicate<Event> goal = e -> e.type == 3;
        Predicate<Event> setPiece = goal.and(e -> e.has('P') || e.has('F') || e.has('C'));
        Predicate<Event> header = goal.and(e -> e.has('H'));
        Predicate<Event> shot = Stats.counted(6);
        Predicate<Event> pass = type(7);
        Predicate<Event> cross = type(8);
        ToIntBiFunction<Match, Team> goals = (m, t) -> m.goals(t);
        ToIntBiFunction<Match, Team> conceded = (m, t) -> m.goals(m.opponent(t));
        rank(server, "queryTeamGoal", perMatch(goals), home(perMatch(goals)), away(perMatch(goals)),
                perMatch(count(setPiece)), perMatch(count(header)));
        rank(server, "queryPossession", possession(), home(possession()), away(possession()));
        rank(server, "queryLoss", perMatch(conceded), home(perMatch(conceded)), away(perMatch(conceded)),
                perMatch(against(setPiece)), perMatch(against(header)));
        rank(server, "queryShootInfo", perMatch(count(shot)), perMatch(count(shot.and(Event::inBox))),
                perMatch(count(Stats.counted(32))), ratio(count(goal), count(shot), true));
        rank(server, "queryPassBall", perMatch(count(pass)), ratio(count(pass.and(e -> e.ok)), count(pass), true),
                perMatch(count(pass.and(e -> e.has('A')))), mean(pass, Event::length, true));
        rank(server, "queryPassCenter", perMatch(count(cross)), perMatch(count(cross.and(e -> e.ok))),
                mean(cross, Event::length, false));
        rank(server, "queryDribble", perMatch(count(type(9))), ratio(count(type(9).and(e -> e.ok)), count(type(9)), false));
        rank(server, "queryClean", perMatch(count(type(10))));
        rank(server, "queryAerial", perMatch(count(type(11))), ratio(count(type(11).and(e -> e.ok)), count(type(11)), false));
        rank(server, "queryTackleAndIntercept", perMatch(count(type(23))), perMatch(count(type(22))),
                mean(Stats.counted(12), e -> e.x * LENGTH / 100, true));
        ToIntBiFunction<Match, Team> saves = count(type(13));
        rank(server, "querySavesTatistics", perMatch(saves),
                ratio(saves, (m, t) -> saves.applyAsInt(m, t) + against(goal).applyAsInt(m, t), true),
                perMatch((m, t) -> conceded.applyAsInt(m, t) == 0 ? 1 : 0));
        rank(server, "queryFoul", perMatch(count(type(14))));
        rank(server, "queryRedAndYellowCard", perMatch(count(Stats.counted(15))), perMatch(count(Stats.counted(25))));
    }

    // ---------------------------------------------------------------- standings

    /**
     * LeaguesIntegralRankEntity lists: tab 0 the table of all results, 1 home results, 2 away
     * results (by points, goal difference, goals, team id); 3 the matches in which the team
     * scored first, 4 those in which it conceded first (by win rate, then in the order of tab 0).
     * successRate is the share of the counted matches won, in percent.
     */
    private static JsonElement integral(FootballServer server) {
        Season season = server.season;
        List<Match> played = season.finishedMatches();
        JsonObject tabs = new JsonObject();
        tabs.add("0", integralRows(server, Stats.table(season.teams.values(), played, true, true)));
        tabs.add("1", integralRows(server, Stats.table(season.teams.values(), played, true, false)));
        tabs.add("2", integralRows(server, Stats.table(season.teams.values(), played, false, true)));
        for (int tab = 3; tab <= 4; tab++) {
            boolean scoredFirst = tab == 3;
            List<Stats.Row> rows = new ArrayList<>();
            for (Stats.Row total : Stats.table(season.teams.values(), played, true, true)) {
                Team t = total.team;
                Stats.Row r = new Stats.Row(t);
                for (Match m : Stats.of(played, t)) {
                    Team first = firstScorer(m);
                    if (first != null && (first == t) == scoredFirst) {
                        int own = m.goals(t);
                        int other = m.goals(m.opponent(t));
                        r.played++;
                        r.goalsFor += own;
                        r.goalsAgainst += other;
                        if (own > other) {
                            r.won++;
                        } else if (own == other) {
                            r.drawn++;
                        } else {
                            r.lost++;
                        }
                    }
                }
                rows.add(r);
            }
            Collections.sort(rows, Comparator.comparingDouble(r -> -winRate(r)));
            tabs.add(String.valueOf(tab), integralRows(server, rows));
        }
        return tabs;
    }

    /** The side that scored the match's first goal (own goals count for the other side); null at 0-0. */
    private static Team firstScorer(Match m) {
        for (Event e : m.events) {
            if (e.type == 3) {
                return e.team;
            } else if (e.type == 54) {
                return m.opponent(e.team);
            }
        }
        return null;
    }

    private static double winRate(Stats.Row r) {
        return r.played == 0 ? 0 : round1(100.0 * r.won / r.played);
    }

    private static JsonArray integralRows(FootballServer server, List<Stats.Row> rows) {
        JsonArray a = new JsonArray();
        int rank = 0;
        for (Stats.Row r : rows) {
            JsonObject o = server.teamJson(r.team);
            o.addProperty("rank", ++rank);
            o.addProperty("round", r.played);
            o.addProperty("win", r.won);
            o.addProperty("tied", r.drawn);
            o.addProperty("lose", r.lost);
            o.addProperty("goal", r.goalsFor);
            o.addProperty("fumble", r.goalsAgainst);
            o.addProperty("goaldiff", r.goalDiff());
            o.addProperty("integral", r.points());
            o.addProperty("successRate", winRate(r));
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- team rankings

    /** One team's figures on one tab (a TeamRankCommonEntity) and the value it is ranked by. */
    private static final class Line {
        Team team;
        int total, played;
        double rate, possession, key;
        String para1;
    }

    /** Works out a team's line from its finished matches (those the tab counts). */
    private interface Tab {
        Line line(Team t, List<Match> matches);
    }

    /**
     * Answers /teamRankList/{name} with one ranked list per tab, in the screen's tab order; teams
     * level on a tab keep their order in the table (as the leaders of /rankList/queryTeamRankList).
     */
    private static void rank(FootballServer server, String name, Tab... tabs) {
        server.route("teamRankList/" + name, (a, f) -> {
            List<Match> played = server.season.finishedMatches();
            JsonObject answer = new JsonObject();
            for (int i = 0; i < tabs.length; i++) {
                List<Line> lines = new ArrayList<>();
                for (Stats.Row r : Stats.table(server.season.teams.values(), played, true, true)) {
                    Line l = tabs[i].line(r.team, Stats.of(played, r.team));
                    l.team = r.team;
                    lines.add(l);
                }
                Collections.sort(lines, Comparator.comparingDouble(l -> -l.key));
                JsonArray list = new JsonArray();
                int rank = 0;
                for (Line l : lines) {
                    JsonObject o = server.teamJson(l.team);
                    o.addProperty("rank", ++rank);
                    o.addProperty("total", l.total);
                    o.addProperty("total_times", l.played);
                    o.addProperty("successRate", l.rate);
                    o.addProperty("possession_percentage", l.possession);
                    o.addProperty("para1", l.para1 == null ? "0" : l.para1);
                    list.add(o);
                }
                answer.add(String.valueOf(i), list);
            }
            return answer;
        });
    }

    /** The tab counted over the team's home matches only. */
    private static Tab home(Tab tab) {
        return (t, ms) -> tab.line(t, only(ms, m -> m.home == t));
    }

    private static Tab away(Tab tab) {
        return (t, ms) -> tab.line(t, only(ms, m -> m.away == t));
    }

    private static List<Match> only(List<Match> ms, Predicate<Match> test) {
        List<Match> list = new ArrayList<>();
        for (Match m : ms) {
            if (test.test(m)) {
                list.add(m);
            }
        }
        return list;
    }

    /** A season total and, as successRate, its average per match; ranked by the total. */
    private static Tab perMatch(ToIntBiFunction<Match, Team> count) {
        return (t, ms) -> {
            Line l = new Line();
            l.total = sum(ms, t, count);
            l.played = ms.size();
            l.rate = ms.isEmpty() ? 0 : round1((double) l.total / ms.size());
            l.key = l.total;
            return l;
        };
    }

    /** The successes as total and their share of the tries in percent; ranked by the share or the total. */
    private static Tab ratio(ToIntBiFunction<Match, Team> part, ToIntBiFunction<Match, Team> all, boolean byRate) {
        return (t, ms) -> {
            Line l = new Line();
            int tries = sum(ms, t, all);
            l.total = sum(ms, t, part);
            l.played = ms.size();
            l.rate = tries == 0 ? 0 : round1(100.0 * l.total / tries);
            l.key = byRate ? l.rate : l.total;
            return l;
        };
    }

    /** The average of a measure (metres) over the team's events of a kind, as para1 or successRate. */
    private static Tab mean(Predicate<Event> kind, ToDoubleFunction<Event> measure, boolean asPara1) {
        return (t, ms) -> {
            List<Event> events = Stats.events(ms, t, kind);
            double sum = 0;
            for (Event e : events) {
                sum += measure.applyAsDouble(e);
            }
            Line l = new Line();
            l.total = events.size();
            l.played = ms.size();
            l.key = events.isEmpty() ? 0 : round1(sum / events.size());
            if (asPara1) {
                l.para1 = String.format(Locale.ROOT, "%.1f", l.key);
            } else {
                l.rate = l.key;
            }
            return l;
        };
    }

    /** The average share of the passes per match (see Stats.possession). */
    private static Tab possession() {
        return (t, ms) -> {
            Line l = new Line();
            l.possession = round1(Stats.possession(t, ms));
            l.total = (int) Math.round(l.possession);
            l.played = ms.size();
            l.key = l.possession;
            return l;
        };
    }

    private static Predicate<Event> type(int type) {
        return e -> e.type == type;
    }

    /** The team's events of a kind in a match. */
    private static ToIntBiFunction<Match, Team> count(Predicate<Event> kind) {
        return (m, t) -> Stats.events(Collections.singletonList(m), t, kind).size();
    }

    /** The opponent's events of a kind in a match. */
    private static ToIntBiFunction<Match, Team> against(Predicate<Event> kind) {
        return (m, t) -> Stats.events(Collections.singletonList(m), m.opponent(t), kind).size();
    }

    private static int sum(List<Match> ms, Team t, ToIntBiFunction<Match, Team> count) {
        int n = 0;
        for (Match m : ms) {
            n += count.applyAsInt(m, t);
        }
        return n;
    }


    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
