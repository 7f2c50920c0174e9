/*
 * Tests the gun-box placement handler by posting right-click-item events to the NeoForge bus, or
 * by calling OnPlacedMg.execute directly, and then inspecting the entities and sounds left in the
 * player's level. It covers where the gun stands and which way it faces, which gun each box
 * yields, and that one box is used per placement outside creative. It also covers the cases that
 * must place nothing: the off hand, a look that hits no block, a solid target cell, and an item
 * that is not a box.
 */
package pack.meowratic_works.fmgii_gp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.ExampleHost;
import net.meowratic_works.fmgii.init.FMGIIItems;
import net.meowratic_works.fmgii.mg.MgEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pack.meowratic_works.fmgii_gp.events.OnPlacedMg;
import pack.meowratic_works.fmgii_gp.init.FMGIIGPEntities;
import pack.meowratic_works.fmgii_gp.init.FMGIIGPItems;

class OnPlacedMgTest {
    @BeforeAll
    static void bootTheMod() {
        ExampleHost.load("Tester");
    }

    /**
     * Gets a player standing on a floor from TestGuns.playerOnFloor with the given look angles,
     * and puts the stack in the main hand, so yaw and pitch decide which block the look hits.
     */
    private static Player holding(ItemStack stack, float yaw, float pitch) {
        Player player = TestGuns.playerOnFloor(yaw, pitch);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player;
    }

    private static void rightClick(Player player, InteractionHand hand) {
        // Posting on the global bus reaches the placement handler only if the handler is
        // subscribed there.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
    }

    private static List<Entity> guns(Player player) {
        return player.level().getAllEntities();
    }

    @Test
    void rightClickWithABoxStandsItsGunOnTheFloorAndUsesTheBox() {
        // Two boxes let the test see one box used while the stack is not left empty.
        ItemStack boxes = new ItemStack(FMGIIGPItems.GUN_BOX4.get(), 2);
        Player player = holding(boxes, 90, 60);
        rightClick(player, InteractionHand.MAIN_HAND);
        // Looking west and down, the look meets the floor block at x -1; the gun stands on it.
        Entity gun = guns(player).get(0);
        assertSame(FMGIIGPEntities.FLAK38.get(), gun.getType());
        // The gun lands on top of the floor block at y 1.0, centred on z 0.5, at x -0.65 over the
        // block at x -1.
        assertEquals(-0.65, gun.getX(), 1e-6);
        assertEquals(1.0, gun.getY(), 1e-6);
        assertEquals(0.5, gun.getZ(), 1e-6);
        assertEquals(90, gun.getYRot());
        // The count drops from two to one because the player is not in creative.
        assertEquals(1, boxes.getCount());
    }

    @Test
    void gunStandsBesideTheClickedFaceTurnedToThePlayerWithTheAnvilSoundAtTheHitPoint() {
        Player player = holding(new ItemStack(FMGIIGPItems.GUN_BOX.get()), -90, 0);
        player.level().setBlock(new BlockPos(2, 2, 0), Blocks.STONE.defaultBlockState(), 3);
        rightClick(player, InteractionHand.MAIN_HAND);
        // Looking east at eye height, the look enters the block at (2, 2, 0) by its west face.
        MgEntity gun = assertInstanceOf(MgEntity.class, guns(player).get(0));
        // x 1.8 is 0.2 short of the west face at x 2, on the player's side. y 2.0 is the bottom of
        // the struck block, and z 0.5 is the centre of its column.
        assertEquals(1.8, gun.getX(), 1e-6);
        assertEquals(2.0, gun.getY(), 1e-6);
        assertEquals(0.5, gun.getZ(), 1e-6);
        // Every yaw field must take the player's -90: current and previous, for the entity, the
        // body and the head, plus the default yaw. That way the gun does not swing in on its first
        // frame, and pitch starts level at 0.
        assertEquals(List.of(-90f, -90f, -90f, -90f, -90f, -90f, -90f, 0f, 0f),
                List.of(gun.getYRot(), gun.yRotO, gun.getDefaultYaw(), gun.yBodyRot, gun.yBodyRotO, gun.yHeadRot, gun.yHeadRotO,
                        gun.getXRot(), gun.xRotO));
        // The sound plays at the clicked block position, using the vanilla anvil place event on
        // the neutral channel.
        Level.PlayedSound sound = player.level().getPlayedSounds().get(0);
        assertEquals(new BlockPos(2, 2, 0), sound.pos());
        assertSame(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.place")), sound.sound());
        assertEquals(SoundSource.NEUTRAL, sound.source());
    }

    @Test
    void inCreativeTheBoxIsKept() {
        ItemStack box = new ItemStack(FMGIIGPItems.GUN_BOX5.get());
        Player player = holding(box, 0, 60);
        // instabuild is the creative ability flag. With it set, the stack must keep its one box.
        player.getAbilities().instabuild = true;
        rightClick(player, InteractionHand.MAIN_HAND);
        // GUN_BOX5 is expected to yield the PZ39 gun.
        assertSame(FMGIIGPEntities.PZ39.get(), guns(player).get(0).getType());
        assertEquals(1, box.getCount());
    }

    @Test
    void nothingIsPlacedOrUsedFromTheOffHandOnAMissIntoASolidCellOrWithAnItemThatIsNoBox() {
        ItemStack box = new ItemStack(FMGIIGPItems.GUN_BOX.get());
        Player offHand = holding(box, 0, 60);
        // Clicking with the off hand, which holds nothing here, must not fall back to the box in
        // the main hand.
        rightClick(offHand, InteractionHand.OFF_HAND);
        // A pitch of -60 looks upward, so the look meets no block.
        Player miss = holding(box, 0, -60);
        rightClick(miss, InteractionHand.MAIN_HAND);
        Player solid = holding(box, 0, 60);
        solid.level().setBlock(new BlockPos(0, 1, 0), Blocks.STONE.defaultBlockState(), 3);
        // Calls execute directly with a hit on the top of (0, 0, 0) while stone fills (0, 1, 0),
        // the cell the gun would stand in.
        OnPlacedMg.execute(solid.level(), 0.5, 1, 0.5, solid, new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, new BlockPos(0, 0, 0)));
        ItemStack rounds = new ItemStack(FMGIIItems.MEDIUM_BULLET.get(), 5);
        Player noBox = holding(rounds, 0, 60);
        rightClick(noBox, InteractionHand.MAIN_HAND);

        // Each player's level is checked separately. The one box shared by three of the players
        // and the five rounds must both be untouched.
        for (Player player : List.of(offHand, miss, solid, noBox)) {
            assertTrue(guns(player).isEmpty());
            assertTrue(player.level().getPlayedSounds().isEmpty());
        }
        assertEquals(1, box.getCount());
        assertEquals(5, rounds.getCount());
    }
}
