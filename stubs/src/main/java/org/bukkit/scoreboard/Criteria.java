// Stand-in for the server's objective criteria.
package org.bukkit.scoreboard;

public enum Criteria { DUMMY }
