// Stand-in for a scoreboard.
package org.bukkit.scoreboard;

public class Scoreboard {
  Objective sidebar;

  /**
   * Ignores name and criteria, unlike Bukkit.
   */
  public Objective registerNewObjective(String name, Criteria criteria, String title) { return new Objective(this, title); }

  @Override
  public String toString() { return sidebar == null ? "[]" : sidebar.toString(); }
}
