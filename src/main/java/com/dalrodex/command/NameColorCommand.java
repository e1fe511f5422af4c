/*
 * Registers two client commands. namecolor parses two colors with ColorUtil.parseColor and stores
 * them as a gradient for a player's UUID in GradientManager. uncolorname removes that stored
 * gradient. Both commands resolve a player name to a UUID the same way, falling back to field_1724
 * when no name is given, and they report failure with an error message and result 0. Tab
 * completion uses ColorUtil.suggestColors for colors and the entries of
 * class_310.method_1551().method_1562().method_2880() for player names.
 */
package com.dalrodex.command;

import com.dalrodex.util.ColorUtil;
import com.dalrodex.util.GradientManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class NameColorCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        // color1 has no executes of its own, so /namecolor needs both colors. With two words it
        // targets the caller, and a third word names another player. Each argument is a single
        // word, such as 'dark_red' or 'ff8800'.
        dispatcher.register(ClientCommandManager.literal("namecolor")
                .then(ClientCommandManager.argument("color1", StringArgumentType.word())
                        .suggests(NameColorCommand::suggestColors)
                        .then(ClientCommandManager.argument("color2", StringArgumentType.word())
                                .suggests(NameColorCommand::suggestColors)
                                .executes(context -> execute(context, null))
                                .then(ClientCommandManager.argument("player", StringArgumentType.word())
                                        .suggests(NameColorCommand::suggestPlayers)
                                        .executes(context -> execute(context, StringArgumentType.getString(context, "player")))
                                )
                        )
                )
        );

        // With no argument, uncolorname targets the caller; a single word names another player.
        dispatcher.register(ClientCommandManager.literal("uncolorname")
                .executes(context -> executeUncolor(context, null))
                .then(ClientCommandManager.argument("player", StringArgumentType.word())
                        .suggests(NameColorCommand::suggestPlayers)
                        .executes(context -> executeUncolor(context, StringArgumentType.getString(context, "player")))
                )
        );
    }

    /**
     * Lowercases the text typed so far and offers every candidate ColorUtil returns, in its order;
     * for 'red' that is red, then dark_red.
     */
    private static CompletableFuture<Suggestions> suggestColors(CommandContext<FabricClientCommandSource> context, SuggestionsBuilder builder) {
        String input = builder.getRemaining().toLowerCase();
        List<String> suggestions = ColorUtil.suggestColors(input);
        for (String suggestion : suggestions) {
            builder.suggest(suggestion);
        }
        return builder.buildFuture();
    }

    private static CompletableFuture<Suggestions> suggestPlayers(CommandContext<FabricClientCommandSource> context, SuggestionsBuilder builder) {
        String input = builder.getRemaining().toLowerCase();
        net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
        // When method_1562() is null, the loop is skipped and an empty suggestion set is built.
        if (client.method_1562() != null) {
            for (net.minecraft.class_640 entry : client.method_1562().method_2880()) {
                String name = entry.method_2966().getName();
                // Matching is a case-insensitive prefix test, but each name is suggested in the
                // case it is listed with.
                if (name.toLowerCase().startsWith(input)) {
                    builder.suggest(name);
                }
            }
        }
        return builder.buildFuture();
    }

    /**
     * Both colors must parse before any player lookup happens; a null targetPlayerName means no
     * player argument was typed.
     */
    private static int execute(CommandContext<FabricClientCommandSource> context, String targetPlayerName) {
        String color1Str = StringArgumentType.getString(context, "color1");
        String color2Str = StringArgumentType.getString(context, "color2");
        
        Integer color1 = ColorUtil.parseColor(color1Str);
        Integer color2 = ColorUtil.parseColor(color2Str);

        // If either color fails to parse, such as 'ff88' with only four digits, the command ends
        // with result 0 and nothing is stored.
        if (color1 == null || color2 == null) {
            context.getSource().sendError(net.minecraft.class_2561.method_43470("Invalid color(s) provided."));
            return 0;
        }

        net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
        UUID targetUuid = null;

        // Without a name, the UUID and the echoed name come from field_1724; if that is null, the
        // UUID stays null and the check below reports the player as not found.
        if (targetPlayerName == null) {
            if (client.field_1724 != null) {
                targetUuid = client.field_1724.method_5667();
                targetPlayerName = client.field_1724.method_5477().getString();
            }
        } else {
            if (client.method_1562() != null) {
                for (net.minecraft.class_640 entry : client.method_1562().method_2880()) {
                    // The first entry whose name equals the typed one, ignoring case, wins. The
                    // feedback still echoes the name as typed, not as listed.
                    if (entry.method_2966().getName().equalsIgnoreCase(targetPlayerName)) {
                        targetUuid = entry.method_2966().getId();
                        break;
                    }
                }
            }
        }

        if (targetUuid == null) {
            context.getSource().sendError(net.minecraft.class_2561.method_43470("Player not found."));
            return 0;
        }

        // Any gradient already stored for this UUID is replaced.
        GradientManager.setGradient(targetUuid, color1, color2);
        context.getSource().sendFeedback(net.minecraft.class_2561.method_43470("Applied gradient to " + targetPlayerName));
        return 1;
    }

    /**
     * Resolves the target exactly as execute does, then drops its gradient.
     */
    private static int executeUncolor(CommandContext<FabricClientCommandSource> context, String targetPlayerName) {
        net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
        UUID targetUuid = null;

        if (targetPlayerName == null) {
            if (client.field_1724 != null) {
                targetUuid = client.field_1724.method_5667();
                targetPlayerName = client.field_1724.method_5477().getString();
            }
        } else {
            if (client.method_1562() != null) {
                for (net.minecraft.class_640 entry : client.method_1562().method_2880()) {
                    if (entry.method_2966().getName().equalsIgnoreCase(targetPlayerName)) {
                        targetUuid = entry.method_2966().getId();
                        break;
                    }
                }
            }
        }

        if (targetUuid == null) {
            context.getSource().sendError(net.minecraft.class_2561.method_43470("Player not found."));
            return 0;
        }

        // Removing a UUID that has no gradient leaves the map unchanged, yet the success message
        // is still sent.
        GradientManager.removeGradient(targetUuid);
        context.getSource().sendFeedback(net.minecraft.class_2561.method_43470("Removed gradient from " + targetPlayerName));
        return 1;
    }
}
