/*
 * Converts typed color text into 24-bit RGB integers, offers completions for partially typed
 * colors, and blends two RGB colors. Parsing and suggestions both draw on one name table filled
 * once at class load. Parsing accepts a name, or six hex digits with an optional leading '#'.
 */
package com.dalrodex.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ColorUtil {
    /**
     * Maps lowercase names to 0xRRGGBB values. Suggestion order within each group follows this
     * HashMap's iteration order, not the order of insertion.
     */
    public static final Map<String, Integer> NAMED_COLORS = new HashMap<>();

    static {
        NAMED_COLORS.put("black", 0x000000);
        NAMED_COLORS.put("dark_blue", 0x0000AA);
        NAMED_COLORS.put("dark_green", 0x00AA00);
        NAMED_COLORS.put("dark_aqua", 0x00AAAA);
        NAMED_COLORS.put("dark_red", 0xAA0000);
        NAMED_COLORS.put("dark_purple", 0xAA00AA);
        NAMED_COLORS.put("gold", 0xFFAA00);
        NAMED_COLORS.put("gray", 0xAAAAAA);
        NAMED_COLORS.put("dark_gray", 0x555555);
        NAMED_COLORS.put("blue", 0x5555FF);
        NAMED_COLORS.put("green", 0x55FF55);
        NAMED_COLORS.put("aqua", 0x55FFFF);
        NAMED_COLORS.put("red", 0xFF5555);
        NAMED_COLORS.put("light_purple", 0xFF55FF);
        NAMED_COLORS.put("yellow", 0xFFFF55);
        NAMED_COLORS.put("white", 0xFFFFFF);
        NAMED_COLORS.put("pink", 0xFFC0CB);
        NAMED_COLORS.put("orange", 0xFFA500);
        NAMED_COLORS.put("purple", 0x800080);
        NAMED_COLORS.put("brown", 0xA52A2A);
        NAMED_COLORS.put("cyan", 0x00FFFF);
        NAMED_COLORS.put("magenta", 0xFF00FF);
        NAMED_COLORS.put("lime", 0x00FF00);
        NAMED_COLORS.put("maroon", 0x800000);
        NAMED_COLORS.put("navy", 0x000080);
        NAMED_COLORS.put("olive", 0x808000);
        NAMED_COLORS.put("silver", 0xC0C0C0);
        NAMED_COLORS.put("teal", 0x008080);
    }

    public static Integer parseColor(String input) {
        if (input == null) return null;
        input = input.toLowerCase();
        // Names are checked before '#' is stripped, so '#red' becomes 'red', fails the
        // six-character test and returns null.
        if (NAMED_COLORS.containsKey(input)) {
            return NAMED_COLORS.get(input);
        }
        if (input.startsWith("#")) {
            input = input.substring(1);
        }
        // Only exactly six characters are parsed as hex: '#FF8800' becomes 'ff8800' and yields
        // 0xFF8800, while 'fff' returns null.
        if (input.length() == 6) {
            try {
                return Integer.parseInt(input, 16);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static List<String> suggestColors(String input) {
        String lowerInput = input.toLowerCase();
        List<String> suggestions = new ArrayList<>();

        // 1. Exact matches or starts with
        if (NAMED_COLORS.containsKey(lowerInput)) {
            suggestions.add(lowerInput);
        }

        // On empty input, every name passes this prefix filter and the contains filter below
        // matches nothing, so all names are suggested and no hex is added.
        List<String> prefixMatches = NAMED_COLORS.keySet().stream()
                .filter(c -> c.startsWith(lowerInput) && !c.equals(lowerInput))
                .collect(Collectors.toList());
        suggestions.addAll(prefixMatches);

        // 2. Fuzzy/contains matches
        List<String> fuzzyMatches = NAMED_COLORS.keySet().stream()
                .filter(c -> c.contains(lowerInput) && !c.startsWith(lowerInput))
                .collect(Collectors.toList());
        suggestions.addAll(fuzzyMatches);

        // 3. Hex suggestions
        if (lowerInput.matches("[0-9a-f]+") && lowerInput.length() < 6) {
            // Short hex input is padded to six digits both ways: 'c' offers 'c00000' and 'cfffff'.
            suggestions.add(lowerInput + "0".repeat(6 - lowerInput.length()));
            suggestions.add(lowerInput + "f".repeat(6 - lowerInput.length()));
        }

        return suggestions;

    }

    /**
     * Splits both colors into 8-bit red, green and blue channels, ignoring bits above 24, and
     * moves each channel linearly from color1 at ratio 0 to color2 at ratio 1.
     */
    public static int interpolateColor(int color1, int color2, float ratio) {
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;

        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;

        // The cast truncates: blending 0x000000 toward 0xFFFFFF at 0.5 gives 127.5 per channel,
        // stored as 127, so the result is 0x7F7F7F.
        int r = (int) (r1 + (r2 - r1) * ratio);
        int g = (int) (g1 + (g2 - g1) * ratio);
        int b = (int) (b1 + (b2 - b1) * ratio);

        return (r << 16) | (g << 8) | b;
    }
}
