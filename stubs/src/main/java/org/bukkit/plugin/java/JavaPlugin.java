// Stand-in for the server's plugin base.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
  public File configFile;
  private YamlConfiguration config;

  public abstract void onEnable();

  public Bukkit getServer() { return Bukkit.server; }
  public Command getCommand(String name) { return executor -> Bukkit.server.commands.put(name, executor); }
  /**
   * Returns null until reloadConfig has run, whereas Bukkit loads the config on first call.
   */
  public YamlConfiguration getConfig() { return config; }
  public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }

  public void saveDefaultConfig() {
    if (!configFile.exists()) try {
      configFile.getParentFile().mkdirs();
      Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    reloadConfig();
  }
}
