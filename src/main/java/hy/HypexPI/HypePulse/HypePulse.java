/*
 * Shows each eligible online player a personal sidebar scoreboard, built from config and rebuilt
 * on a repeating timer. On each tick the shared title-animation index advances once, then a fresh
 * scoreboard is rendered for every player who passes the name and UUID check and has not hidden
 * it. Players toggle visibility through the command, which edits the in-memory hidden set that
 * both the timer and the join handler consult. A reload subcommand rereads the config, so later
 * renders pick up new titles and lines.
 */
package hy.HypexPI.HypePulse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Criteria;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class HypePulse extends JavaPlugin implements Listener, CommandExecutor {

    private final Set<UUID> hiddenPlayers = new HashSet<>();
    private int animIndex = 0;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("hypepulse").setExecutor(this);

        // The period is read once here, so a config reload changes the content but not the update
        // interval.
        Bukkit.getScheduler().runTaskTimer(this, () -> {
            updateAnimations();
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (isJavaPlayer(player) && !hiddenPlayers.contains(player.getUniqueId())) {
                    updateScoreboard(player);
                }
            }
        }, 0L, getConfig().getLong("settings.update-interval", 20L));
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Renders at once on join instead of leaving the player without a board until the next
        // tick.
        if (isJavaPlayer(event.getPlayer()) && !hiddenPlayers.contains(event.getPlayer().getUniqueId())) {
            updateScoreboard(event.getPlayer());
        }
    }

    private boolean isJavaPlayer(Player player) {
        // A player is excluded if either the name begins with "*" or the UUID text begins with
        // eight zeros.
        return !player.getName().startsWith("*") && !player.getUniqueId().toString().startsWith("00000000");
    }

    private void updateAnimations() {
        List<String> titles = getConfig().getStringList("scoreboard.title-animation");
        if (titles.isEmpty()) return;
        // The index advances before rendering, so with three titles the first tick shows the
        // second title and then cycles 2, 0, 1.
        animIndex = (animIndex + 1) % titles.size();
    }

    private void updateScoreboard(Player player) {
        Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();

        List<String> titles = getConfig().getStringList("scoreboard.title-animation");
        // Taking the index modulo the current size keeps it in range if a reload shortened the
        // list.
        String titleStr = titles.isEmpty() ? getConfig().getString("scoreboard.title", "&b&lHYPE") : titles.get(animIndex % titles.size());
        Objective obj = board.registerNewObjective("hypepulse", Criteria.DUMMY, color(player, titleStr));
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);

        List<String> lines = getConfig().getStringList("scoreboard.lines");
        // Scores count down from the line count, so three lines get 3, 2 and 1, and the sidebar's
        // descending sort keeps config order.
        int scoreCount = lines.size();

        for (String line : lines) {
            String formattedLine = color(player, line);
            
            // Líneas vacías reciben un código de color único para no colisionar
            if (formattedLine.trim().isEmpty()) {
                // Each position picks a different color constant, so a blank line at score 2
                // always becomes the third constant.
                formattedLine = ChatColor.values()[scoreCount].toString(); 
            }

            obj.getScore(formattedLine).setScore(scoreCount); // Esto fuerza la ordenación
            
            scoreCount--;
        }
        player.setScoreboard(board);
    }

    private String color(Player p, String text) {
        if (text == null) return "";
        String formatted = text;
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            // Placeholders are filled before the '&' codes are translated, so codes inside
            // placeholder output are also colored.
            formatted = PlaceholderAPI.setPlaceholders(p, formatted);
        }
        return ChatColor.translateAlternateColorCodes('&', formatted);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders get no reply.
        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;

        if (args.length > 0) {
            // Without the permission, "reload" falls through to the version message.
            if (args[0].equalsIgnoreCase("reload") && p.hasPermission("hypepulse.reload")) {
                reloadConfig();
                p.sendMessage("§a[HypePulse] ¡Recargado!");
                return true;
            }
            if (args[0].equalsIgnoreCase("toggle")) {
                if (hiddenPlayers.contains(p.getUniqueId())) {
                    hiddenPlayers.remove(p.getUniqueId());
                    p.sendMessage("§aScoreboard activada.");
                } else {
                    hiddenPlayers.add(p.getUniqueId());
                    // An empty board is applied at once, because the timer stops updating hidden
                    // players but would otherwise leave their last sidebar showing.
                    p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
                    p.sendMessage("§cScoreboard oculta.");
                }
                return true;
            }
        }
        p.sendMessage("§bHypePulse v1.0 §7- Solo Java Edition");
        return true;
    }
}
