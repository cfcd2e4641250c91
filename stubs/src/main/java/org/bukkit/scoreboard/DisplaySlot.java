// Stand-in for the server's display slots.
package org.bukkit.scoreboard;

public enum DisplaySlot { SIDEBAR }
