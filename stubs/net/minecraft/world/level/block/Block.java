// Stand-in for Minecraft's Block: a kind of block, replaceable (like air) or not (like stone).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    public Block(boolean air, boolean replaceable) {
        this.defaultState = new BlockState(air, replaceable);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
