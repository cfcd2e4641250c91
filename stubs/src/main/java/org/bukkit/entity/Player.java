// Stand-in for an online player.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
  final String name;
  final UUID id;
  public boolean op;

  public Player(String name, UUID id) { this.name = name; this.id = id; }

  public String getName() { return name; }
  public UUID getUniqueId() { return id; }
  /**
   * Every permission follows op alone here; Bukkit resolves each permission node separately.
   */
  public boolean hasPermission(String permission) { return op; }
  public void sendMessage(String message) { System.out.println(name + ": " + message); }
  public void setScoreboard(Scoreboard board) { System.out.println(name + " sees " + board); }
}
