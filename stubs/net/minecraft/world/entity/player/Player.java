// Stand-in for Minecraft's Player: a named player with an inventory and abilities, who can look at blocks.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private static final double EYE_HEIGHT = 1.62;
    private final String name;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    public Player(Level level, String name) {
        // No entity type is passed, so getType() gives null here, where the game's players have
        // the player type.
        super(null, level);
        this.name = name;
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items.set(inventory.selected, stack);
        } else {
            inventory.offhand.set(0, stack);
        }
    }

    /**
     * Walks from the eyes along the look, cell by cell, and returns the first block that is not air,
     * with the face the look entered it by and the point where it did; past the distance, a miss at the look's end.
     */
    public HitResult pick(double distance, float partialTick, boolean hitFluids) {
        // Ignores partialTick and hitFluids and treats every non-air cell as a full cube, unlike
        // the game, which interpolates the eye position and traces block shapes and, when asked,
        // fluids.
        Vec3 from = new Vec3(getX(), getY() + EYE_HEIGHT, getZ());
        Vec3 delta = getLookAngle().scale(distance);
        double[] start = {from.x, from.y, from.z};
        double[] step = {delta.x, delta.y, delta.z};
        int[] cell = {(int) Math.floor(from.x), (int) Math.floor(from.y), (int) Math.floor(from.z)};
        double[] next = new double[3];
        for (int axis = 0; axis < 3; axis++) {
            double edge = step[axis] > 0 ? cell[axis] + 1 : cell[axis];
            next[axis] = step[axis] == 0 ? Double.POSITIVE_INFINITY : (edge - start[axis]) / step[axis];
        }
        while (true) {
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            double t = next[axis];
            if (t > 1) {
                Vec3 end = from.add(delta);
                return BlockHitResult.miss(end, enteredFace(axis, step[axis] > 0), BlockPos.containing(end.x, end.y, end.z));
            }
            cell[axis] += step[axis] > 0 ? 1 : -1;
            next[axis] += Math.abs(1 / step[axis]);
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (!level().getBlockState(pos).isAir()) {
                return new BlockHitResult(from.add(delta.scale(t)), enteredFace(axis, step[axis] > 0), pos);
            }
        }
    }

    private static Direction enteredFace(int axis, boolean positive) {
        return switch (axis) {
            case 0 -> positive ? Direction.WEST : Direction.EAST;
            case 1 -> positive ? Direction.DOWN : Direction.UP;
            default -> positive ? Direction.NORTH : Direction.SOUTH;
        };
    }

    /**
     * Defines nothing, unlike the game's player, which syncs values such as its shown skin parts
     * and main arm.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }
}
