/*
 * Runs the mod end to end through Main: run feeds the lines to standard input, passes the names as
 * the tab list, and returns all printed output, in which each colored letter shows its hex color.
 * The last test calls ColorUtil.parseColor directly.
 */
package com.dalrodex;

import com.dalrodex.util.ColorUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;
import org.junit.Test;

import static org.junit.Assert.*;

public class DalroDexTest {
    private static String run(String input, String... players) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out));
        try {
            // The first name becomes the local player, so a command without a target acts on it.
            Main.main(players);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    public void nameColorPaintsTheTabList() throws Exception {
        // Steve's gradient stays in place on the next command, and the lowercase alex target
        // colors the Alex entry while the feedback echoes the name as typed.
        assertEquals("Applied gradient to Steve\nTab list: S(#ff5555)t(#d4557f)e(#aa55aa)v(#7f55d4)e(#5555ff)\nTab list: Alex\n"
                + "Applied gradient to alex\nTab list: S(#ff5555)t(#d4557f)e(#aa55aa)v(#7f55d4)e(#5555ff)\nTab list: A(#ffaa00)l(#aac638)e(#55e271)x(#00ffaa)\n",
                run("/namecolor red blue\n/namecolor gold #00FFAA alex\n", "Steve", "Alex"));
    }

    @Test
    public void uncolorNameClearsOwnGradientOnly() throws Exception {
        // Q is a one-letter name, so it takes color1 alone; uncolorname without a target clears
        // only the first player, Uma.
        assertTrue(run("/namecolor red blue\n/namecolor red blue Q\n/uncolorname\n", "Uma", "Q")
                .endsWith("Removed gradient from Uma\nTab list: Uma\nTab list: Q(#ff5555)\n"));
    }

    @Test
    public void suggestsColorsHexAndPlayers() throws Exception {
        String out = run("?namecolor re\n?namecolor red 0f\n?namecolor red blue a\n?uncolorname st\n", "Steve", "Alex");
        assertTrue(out.startsWith("[red, ") && out.contains(" dark_green"));
        assertTrue(out.endsWith("]\n[0f0000, 0fffff]\n[Alex]\n[Steve]\n"));
    }

    @Test
    public void errorsAndTheNextLineStillRuns() throws Exception {
        // A rejected command still prints the tab list, but an incomplete one fails before
        // running, so no tab list follows it.
        assertEquals("Error: Invalid color(s) provided.\nTab list: Eve\nError: Player not found.\nTab list: Eve\n"
                + "Error: Unknown or incomplete command\nError: Player not found.\nTab list: Eve\n",
                run("/namecolor red bleu\n/namecolor red blue Herobrine\n/namecolor red\n/uncolorname Herobrine\n", "Eve"));
    }

    @Test
    public void parsesNamedAndHexColors() {
        assertEquals(Integer.valueOf(0xFF5555), ColorUtil.parseColor("RED"));
        assertEquals(Integer.valueOf(0x00FFAA), ColorUtil.parseColor("00FFAA"));
        assertNull(ColorUtil.parseColor("#0FFAA"));
        assertNull(ColorUtil.parseColor("00FFAZ"));
    }
}
