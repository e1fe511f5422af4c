// Stand-in for the Fabric loader and the Minecraft client: starts the mod and runs chat lines from standard input.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Main {
    /**
     * Unlike the real client entry point, which parses launch options and starts the game, this
     * loads the mod's client entrypoint, builds a tab list from the arguments, and replays chat
     * lines from standard input.
     */
    public static void main(String[] args) throws Exception {
        ((ClientModInitializer) Class.forName(read("fabric.mod.json", "client")).getDeclaredConstructor().newInstance()).onInitializeClient();
        Class<?> mixin = Class.forName(read("dalrodex.mixins.json", "package") + "." + read("dalrodex.mixins.json", "client"));
        Object mixinInstance = mixin.getDeclaredConstructor().newInstance();
        Method handler = Arrays.stream(mixin.getDeclaredMethods()).filter(method -> method.isAnnotationPresent(Inject.class)).findFirst().get();
        handler.setAccessible(true);

        List<net.minecraft.class_640> tabList = new ArrayList<>();
        for (String name : args) {
            tabList.add(new net.minecraft.class_640(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name)));
        }
        net.minecraft.class_310 client = net.minecraft.class_310.method_1551();
        client.networkHandler = new net.minecraft.class_634(tabList);
        client.field_1724 = new net.minecraft.class_746(tabList.get(0).method_2966().getId(), net.minecraft.class_2561.method_43470(args[0]));

        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        for (ClientCommandRegistrationCallback callback : ClientCommandRegistrationCallback.EVENT.listeners) {
            callback.register(dispatcher, null);
        }
        FabricClientCommandSource source = new FabricClientCommandSource() {
            public void sendFeedback(net.minecraft.class_2561 message) {
                System.out.println(message.getString());
            }

            public void sendError(net.minecraft.class_2561 message) {
                System.out.println("Error: " + message.getString());
            }
        };

        net.minecraft.class_355 hud = new net.minecraft.class_355();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (line.startsWith("?")) {
                    System.out.println(dispatcher.getCompletionSuggestions(line.substring(1), source).join().list());
                } else if (line.startsWith("/")) {
                    dispatcher.execute(line.substring(1), source);
                    for (net.minecraft.class_640 entry : tabList) {
                        CallbackInfoReturnable<net.minecraft.class_2561> cir = new CallbackInfoReturnable<>("method_1918", true, hud.method_1918(entry));
                        // The first @Inject method is called by reflection on a plain instance
                        // rather than woven into class_355 as Mixin does, so hud.method_1918
                        // itself stays unchanged.
                        handler.invoke(mixinInstance, entry, cir);
                        System.out.println("Tab list: " + draw(cir.getReturnValue()));
                    }
                }
            } catch (IllegalArgumentException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }

    private static String read(String resource, String key) throws Exception {
        String json = new String(Main.class.getResourceAsStream("/" + resource).readAllBytes());
        Matcher matcher = Pattern.compile("\"" + key + "\"\\s*:\\s*\\[?\\s*\"([^\"]+)\"").matcher(json);
        matcher.find();
        return matcher.group(1);
    }

    private static String draw(net.minecraft.class_2561 text) {
        net.minecraft.class_5250 mutable = (net.minecraft.class_5250) text;
        String drawn = mutable.text + (mutable.color == null ? "" : String.format("(#%06x)", mutable.color));
        for (net.minecraft.class_2561 sibling : mutable.siblings) {
            drawn += draw(sibling);
        }
        return drawn;
    }
}
