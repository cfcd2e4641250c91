// Stand-in for the Minecraft server and its console.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Bukkit {
  public static Bukkit server;
  public final Map<String, CommandExecutor> commands = new HashMap<>();
  final Map<String, Player> online = new LinkedHashMap<>();
  final List<Listener> listeners = new ArrayList<>();
  final List<Runnable> timers = new ArrayList<>();
  long tick;

  public static Bukkit getPluginManager() { return server; }
  public static Bukkit getScheduler() { return server; }
  public static Bukkit getScoreboardManager() { return server; }
  public static Collection<Player> getOnlinePlayers() { return server.online.values(); }

  /**
   * Only PlaceholderAPI counts as enabled, unlike Bukkit, which checks the loaded plugins.
   */
  public boolean isPluginEnabled(String name) { return name.equals("PlaceholderAPI"); }
  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
  public Scoreboard getNewScoreboard() { return new Scoreboard(); }

  public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
    timers.add(() -> { if (tick >= delay && (tick - delay) % period == 0) task.run(); });
  }

  public static void main(String[] args) throws Exception {
    server = new Bukkit();
    var yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
    var plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
    plugin.configFile = new File(args.length > 0 ? args[0] : "plugins", yml.getString("name") + "/config.yml");
    plugin.onEnable();
    var in = new Scanner(System.in);
    while (in.hasNextLine()) {
      var w = in.nextLine().split(" /?");
      switch (w[0]) {
        case "join" -> {
          var player = new Player(w[1], w.length > 2 ? UUID.fromString(w[2]) : UUID.nameUUIDFromBytes(w[1].getBytes()));
          server.online.put(w[1], player);
          // Each @EventHandler method gets the join event whatever its parameter type; Bukkit
          // calls only handlers declared for that event.
          for (Listener listener : server.listeners) for (var m : listener.getClass().getMethods())
            if (m.isAnnotationPresent(EventHandler.class)) m.invoke(listener, new PlayerJoinEvent(player));
        }
        case "op" -> server.online.get(w[1]).op = true;
        case "tick" -> { for (long end = server.tick + Long.parseLong(w[1]); server.tick < end; server.tick++) server.timers.forEach(Runnable::run); }
        default -> server.commands.get(w[1]).onCommand(server.online.get(w[0]), plugin.getCommand(w[1]), w[1], Arrays.copyOfRange(w, 2, w.length));
      }
    }
  }
}
