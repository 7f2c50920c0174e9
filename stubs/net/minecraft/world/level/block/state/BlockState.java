// Stand-in for Minecraft's BlockState: whether the cell is air and whether placing may replace it.
package net.minecraft.world.level.block.state;

public class BlockState {
    private final boolean air;
    private final boolean replaceable;

    public BlockState(boolean air, boolean replaceable) {
        this.air = air;
        this.replaceable = replaceable;
    }

    public boolean isAir() {
        return air;
    }

    public boolean canBeReplaced() {
        return replaceable;
    }
}
