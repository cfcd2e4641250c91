/*
 * Drives the plugin through the console loop of Bukkit.main: console lines (join, op, tick and
 * player commands) go in through System.in, and everything printed to System.out is compared with
 * the expected text. The tests cover the animated sidebar and its toggle, and the permission check
 * on reload.
 */
package hy.HypexPI.HypePulse;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Bukkit;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class HypePulseTest {
    static final String LINES = " | §4 | §fJugador: §aAl | §2 | §7Solo Java Edition]\n", FIRST = "Al sees [§b§lHYPE" + LINES;
    @Rule public TemporaryFolder plugins = new TemporaryFolder();

    String run(InputStream... console) throws Exception {
        var out = new ByteArrayOutputStream();
        System.setIn(new SequenceInputStream(Collections.enumeration(List.of(console))));
        System.setOut(new PrintStream(out));
        Bukkit.main(new String[] {plugins.getRoot().getPath()});
        return out.toString();
    }

    static InputStream lines(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    @Test
    public void javaPlayersSeeTheAnimatedSidebarUntilToggledOff() throws Exception {
        assertEquals(FIRST + "Al sees [§3§lHYPE" + LINES + FIRST + "Al sees []\nAl: §cScoreboard oculta.\nAl: §aScoreboard activada.\n" + FIRST,
                run(lines("join Al\njoin *Bo\njoin Cy 00000000-0-0-0-1\ntick 21\nAl /hypepulse toggle\njoin Al\ntick 20\nAl /hypepulse toggle\ntick 20\n")));
    }

    @Test
    public void reloadNeedsPermissionAndReadsTheEditedConfig() throws Exception {
        // Reading this stream rewrites config.yml and gives end of input at once, so the edit
        // lands only after the console has read all of the first stream and before the second
        // reload.
        InputStream edit = new InputStream() {
            public int read() throws IOException {
                Files.writeString(plugins.getRoot().toPath().resolve("HypePulse/config.yml"), "scoreboard: {title: '&aNuevo', lines: [Uno]}");
                return -1;
            }
        };
        // Tick 1 on a fresh server runs the timers only at tick 0.
        assertEquals(FIRST + "Al: §bHypePulse v1.0 §7- Solo Java Edition\n".repeat(2) + "Al: §a[HypePulse] ¡Recargado!\nAl sees [§aNuevo | Uno]\n",
                run(lines("join Al\nAl /hypepulse\nAl /hypepulse reload\nop Al\n"), edit, lines("Al /hypepulse reload\ntick 1\n")));
    }
}
