// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

import java.util.UUID;

public record class_746(UUID method_5667, class_2561 method_5477) {
}
