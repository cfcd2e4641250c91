// Stand-in for the server's chat colours.
package org.bukkit;

public enum ChatColor {
  BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN,
  AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, MAGIC, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

  @Override
  public String toString() { return "§" + "0123456789abcdefklmnor".charAt(ordinal()); }

  public static String translateAlternateColorCodes(char code, String text) {
    // Keeps the code letter's case, unlike Bukkit, which lowercases it.
    return text.replaceAll(code + "(?i)([0-9a-fk-or])", "§$1");
  }
}
