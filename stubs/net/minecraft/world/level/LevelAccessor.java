// Stand-in for Minecraft's LevelAccessor: what OnPlacedMg is handed as the world.
package net.minecraft.world.level;

public interface LevelAccessor {
}
