// Stand-in for Fabric API's client command source.
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {
    void sendFeedback(net.minecraft.class_2561 message);

    void sendError(net.minecraft.class_2561 message);
}
