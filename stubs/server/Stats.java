package server;

import server.Season.Event;
import server.Season.Match;
import server.Season.Player;
import server.Season.Team;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

/**
 * Totals, averages and ranks worked out from the events of a set of matches (the season's
 * finished matches, or one match), keyed by the stat codes of the app's FBTypeConstants.
 */
final class Stats {

    private Stats() {
    }

    /**
     * The events a stat code counts, credited to the event's team and player. Goals (3) and
     * conceded (5) of a team, assists (4) of a player and possession (2) are worked out apart.
     */
    static Predicate<Event> counted(int code) {
        switch (code) {
            case 3: return e -> e.type == 3;
            case 6: return e -> e.type == 3 || e.type == 6;
            case 32: return e -> e.type == 3 || (e.type == 6 && e.ok);
            case 41: return e -> e.type == 3 && e.has('P');
            case 12: return e -> e.type == 22 || e.type == 23;
            case 25: return e -> e.type == 25 || e.type == 36;
            default: return e -> e.type == code;
        }
    }

    /** Events of one team in the given matches that pass a test. */
    static List<Event> events(Collection<Match> matches, Team t, Predicate<Event> test) {
        List<Event> list = new ArrayList<>();
        for (Match m : matches) {
            for (Event e : m.events) {
                if (e.team == t && test.test(e)) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    /** Events of one player in the given matches that pass a test. */
    static List<Event> events(Collection<Match> matches, Player p, Predicate<Event> test) {
        List<Event> list = new ArrayList<>();
        for (Match m : matches) {
            for (Event e : m.events) {
                if (e.player == p && test.test(e)) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    static List<Match> of(Collection<Match> matches, Team t) {
        List<Match> list = new ArrayList<>();
        for (Match m : matches) {
            if (m.involves(t)) {
                list.add(m);
            }
        }
        return list;
    }

    /** A team's total for a stat code over the given matches. */
    static int teamTotal(int code, Team t, Collection<Match> matches) {
        if (code == 2) {
            return (int) Math.round(possession(t, matches));
        }
        int n = 0;
        for (Match m : of(matches, t)) {
            if (code == 3) {
                n += m.goals(t);
            } else if (code == 5) {
                n += m.goals(m.opponent(t));
            } else {
                n += events(Collections.singletonList(m), t, counted(code)).size();
            }
        }
        return n;
    }

    /** A player's total for a stat code over the given matches; assists are goals he set up. */
    static int playerTotal(int code, Player p, Collection<Match> matches) {
        if (code == 4) {
            int n = 0;
            for (Match m : matches) {
                for (Event e : m.events) {
                    if (e.type == 3 && e.rel == p) {
                        n++;
                    }
                }
            }
            return n;
        }
        return events(matches, p, counted(code)).size();
    }

    /** A team's share of the passes in one match, in percent (50 when neither side passed). */
    static double possession(Team t, Match m) {
        int own = 0;
        int all = 0;
        for (Event e : m.events) {
            if (e.type == 7) {
                all++;
                if (e.team == t) {
                    own++;
                }
            }
        }
        return all == 0 ? 50.0 : 100.0 * own / all;
    }

    /** The average of a team's possession over its matches among the given ones. */
    static double possession(Team t, Collection<Match> matches) {
        List<Match> played = of(matches, t);
        double sum = 0;
        for (Match m : played) {
            sum += possession(t, m);
        }
        return played.isEmpty() ? 0 : sum / played.size();
    }

    /** The first item with the highest value; earlier items win ties. */
    static <T> T leader(Collection<T> items, ToDoubleFunction<T> value) {
        T best = null;
        double top = 0;
        for (T item : items) {
            double v = value.applyAsDouble(item);
            if (best == null || v > top) {
                best = item;
                top = v;
            }
        }
        return best;
    }

    /** One team's line in a league table. */
    static final class Row {
        final Team team;
        int played, won, drawn, lost, goalsFor, goalsAgainst;

        Row(Team team) {
            this.team = team;
        }

        int points() {
            return 3 * won + drawn;
        }

        int goalDiff() {
            return goalsFor - goalsAgainst;
        }
    }

    /**
     * The league table from the results of the given matches, counting a team's home matches,
     * away matches or both; ordered by points, goal difference, goals scored, then team id.
     */
    static List<Row> table(Collection<Team> teams, Collection<Match> matches, boolean home, boolean away) {
        Map<Team, Row> rows = new LinkedHashMap<>();
        for (Team t : teams) {
            rows.put(t, new Row(t));
        }
        for (Match m : matches) {
            if (home) {
                add(rows.get(m.home), m.goals(m.home), m.goals(m.away));
            }
            if (away) {
                add(rows.get(m.away), m.goals(m.away), m.goals(m.home));
            }
        }
        List<Row> list = new ArrayList<>(rows.values());
        Collections.sort(list, (a, b) -> {
            if (a.points() != b.points()) {
                return b.points() - a.points();
            }
            if (a.goalDiff() != b.goalDiff()) {
                return b.goalDiff() - a.goalDiff();
            }
            if (a.goalsFor != b.goalsFor) {
                return b.goalsFor - a.goalsFor;
            }
            return a.team.id - b.team.id;
        });
        return list;
    }

    private static void add(Row r, int scored, int conceded) {
        r.played++;
        r.goalsFor += scored;
        r.goalsAgainst += conceded;
        if (scored > conceded) {
            r.won++;
        } else if (scored == conceded) {
            r.drawn++;
        } else {
            r.lost++;
        }
    }
}
