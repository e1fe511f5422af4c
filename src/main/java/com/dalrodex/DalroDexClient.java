/*
 * Hooks into Fabric's client command registration event so that, each time it fires,
 * NameColorCommand adds its commands to the supplied dispatcher.
 */
package com.dalrodex;

import com.dalrodex.command.NameColorCommand;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

public class DalroDexClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            NameColorCommand.register(dispatcher);
        });
    }
}
