// Stand-in for a scoreboard objective.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
  final Scoreboard board;
  final String title;
  final Map<String, Integer> scores = new HashMap<>();

  Objective(Scoreboard board, String title) { this.board = board; this.title = title; }

  public interface Score {
    void setScore(int score);
  }

  /**
   * Any slot makes this the sidebar; Bukkit honours the given slot.
   */
  public void setDisplaySlot(DisplaySlot slot) { board.sidebar = this; }
  public Score getScore(String entry) { return score -> scores.put(entry, score); }

  @Override
  public String toString() {
    var shown = new ArrayList<>(scores.keySet());
    shown.sort((a, b) -> scores.get(b) - scores.get(a));
    shown.add(0, title);
    return "[" + String.join(" | ", shown) + "]";
  }
}
