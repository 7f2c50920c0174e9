package pack.meowratic_works.fmgii_gp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import example.ExampleHost;
import net.meowratic_works.fmgii.mg.MgEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import pack.meowratic_works.fmgii_gp.entity.FG42Entity;
import pack.meowratic_works.fmgii_gp.entity.Flak38Entity;
import pack.meowratic_works.fmgii_gp.entity.MG34Entity;
import pack.meowratic_works.fmgii_gp.entity.MG42Entity;
import pack.meowratic_works.fmgii_gp.entity.PZ39Entity;
import pack.meowratic_works.fmgii_gp.init.FMGIIGPEntities;

/**
 * The mod booted through the example host, and the five guns with their own texture accessors.
 */
final class TestGuns {
    /**
     * Declared before ALL because static fields start in textual order. The mod is then loaded
     * before the .get() calls in ALL run.
     */
    static final ExampleHost.Loaded MOD = ExampleHost.load("Tester");

    /**
     * Each entity class has its own texture accessors, so they are carried here as method
     * references.
     */
    record Gun<E extends MgEntity>(EntityType<E> type, String name, BiConsumer<E, String> setTexture, Function<E, String> texture) {
        E create(ServerLevel level) {
            return type.create(level);
        }
    }

    static final List<Gun<?>> ALL = List.of(
            new Gun<>(FMGIIGPEntities.MG42.get(), "mg42", MG42Entity::setTexture, MG42Entity::getTexture),
            new Gun<>(FMGIIGPEntities.MG34.get(), "mg34", MG34Entity::setTexture, MG34Entity::getTexture),
            new Gun<>(FMGIIGPEntities.FG42.get(), "fg42", FG42Entity::setTexture, FG42Entity::getTexture),
            new Gun<>(FMGIIGPEntities.FLAK38.get(), "flak38", Flak38Entity::setTexture, Flak38Entity::getTexture),
            new Gun<>(FMGIIGPEntities.PZ39.get(), "pz39", PZ39Entity::setTexture, PZ39Entity::getTexture));

    /** A level with a stone floor at y 0 from -3 to 3, and a player standing on it at (0.5, 1, 0.5). */
    static Player playerOnFloor(float yaw, float pitch) {
        // Each call makes a fresh level, so entities and particles from one test never show up in
        // another.
        ServerLevel level = new ServerLevel();
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        Player player = new Player(level, "Tester");
        // At x and z 0.5 the player stands at the centre of the middle block. At y 1 the player
        // stands on the top face of the floor blocks at y 0.
        player.setPos(0.5, 1, 0.5);
        player.setYRot(yaw);
        player.setXRot(pitch);
        return player;
    }

    /** A gun in a new level, loaded from a player's rounds and fired that many times. */
    static MgEntity fired(EntityType<? extends MgEntity> type, int shots) {
        Player player = playerOnFloor(0, 0);
        MgEntity gun = type.create((ServerLevel) player.level());
        Item ammo = gun.usedAmmo();
        // One round is added and loaded before each shot. Once the heat reaches maxOverheat(),
        // shoot() fires no more, and later rounds stay loaded or in the inventory. The heat ends
        // at shots × overheatValue(), capped at the maximum.
        for (int shot = 0; shot < shots; shot++) {
            player.getInventory().add(new ItemStack(ammo, 1));
            gun.reload(player);
            gun.shoot();
        }
        return gun;
    }

    /** Draws one frame of the gun; the render types asked for, in order, are added to the list. */
    static EntityRenderer<?> render(MgEntity gun, float partialTick, List<RenderType> asked) {
        // This lambda is the MultiBufferSource, and each getBuffer call records its render type in
        // order. The empty consumer discards the vertices.
        return ExampleHost.renderFrame(MOD, gun, partialTick, type -> {
            asked.add(type);
            return new VertexConsumer() {};
        });
    }

    /**
     * For callers that don't check which render types were asked for.
     */
    static EntityRenderer<?> render(MgEntity gun, float partialTick) {
        return render(gun, partialTick, new ArrayList<>());
    }

    private TestGuns() {
    }
}
