// Stand-in for Brigadier's CommandDispatcher: runs a typed command and suggests its last word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        Map<String, String> arguments = new HashMap<>();
        String[] words = input.split(" ", -1);
        ArgumentBuilder<S> node = walk(words, words.length, arguments);
        if (node.command == null) {
            throw unknown();
        }
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        Map<String, String> arguments = new HashMap<>();
        String[] words = input.split(" ", -1);
        String last = words[words.length - 1];
        ArgumentBuilder<S> node = walk(words, words.length - 1, arguments).child(last);
        // A partly typed literal gets no suggestions here, whereas Brigadier suggests the literals
        // that start with it.
        if (node == null || node.suggestions == null) {
            return CompletableFuture.completedFuture(new Suggestions(List.of()));
        }
        return node.suggestions.apply(new CommandContext<>(source, arguments), new SuggestionsBuilder(last));
    }

    private ArgumentBuilder<S> walk(String[] words, int count, Map<String, String> arguments) {
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < count; i++) {
            node = node.child(words[i]);
            if (node == null) {
                throw unknown();
            }
            arguments.put(node.name, words[i]);
        }
        return node;
    }

    /**
     * Brigadier throws its checked CommandSyntaxException here, while this stub throws
     * IllegalArgumentException.
     */
    private static IllegalArgumentException unknown() {
        return new IllegalArgumentException("Unknown or incomplete command");
    }
}
