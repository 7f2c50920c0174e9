// Stand-in for Minecraft's Blocks: the two blocks this project's world is made of.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(true, true);
    public static final Block STONE = new Block(false, false);
}
