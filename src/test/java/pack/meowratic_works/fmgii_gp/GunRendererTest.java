/*
 * Drives each gun renderer in the test host and inspects what it leaves behind: the camera slot 0
 * values copied from the sight bone, the render types requested and their order, and the smoke
 * particles added to the gun's level. Heat is raised through TestGuns.fired, and smoke timing is
 * checked on both sides of each heat band edge at 20, 50 and 80.
 */
package pack.meowratic_works.fmgii_gp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import example.ExampleHost;
import net.meowratic_works.fmgii.mg.MgEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;

import org.joml.Quaternionf;
import org.joml.Vector3d;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pack.meowratic_works.fmgii_gp.init.FMGIIGPEntities;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class GunRendererTest {
    @BeforeAll
    static void bootTheMod() {
        ExampleHost.load("Tester");
    }

    private static ResourceLocation texture(String name) {
        return ResourceLocation.parse("fmgii_gp:textures/entities/" + name + ".png");
    }

    @Test
    void eachGunHasARendererThatFillsCameraSlotZeroFromTheSightAndSmokesWhenHot() {
        // The renderer keys must match the gun types exactly, so a gun with no renderer, or a
        // renderer with no gun, fails here.
        assertEquals(TestGuns.ALL.stream().map(TestGuns.Gun::type).collect(Collectors.toSet()), TestGuns.MOD.renderers().keySet());
        for (TestGuns.Gun<?> type : TestGuns.ALL) {
            // Twenty shots at 2 heat each give 40 heat, inside the 20 to 49 band, and exactly one
            // puff is expected.
            MgEntity gun = TestGuns.fired(type.type(), 20);
            gun.setPos(3, 1, -2);
            gun.setDefaultYaw(90);
            List<RenderType> asked = new ArrayList<>();
            GeoEntityRenderer<?> renderer = (GeoEntityRenderer<?>) TestGuns.render(gun, 0, asked);

            GeoBone sight = renderer.getGeoModel().getBone("sight_0").orElseThrow();
            assertEquals(sight.getWorldPosition(), gun.clientCameraPositions[0], type.name());
            assertEquals(sight.getModelRotationMatrix().getUnnormalizedRotation(new Quaternionf()), gun.clientCameraRotations[0], type.name());
            // A default yaw of 90 turns the sight a quarter turn, which shows up as a rotation of
            // -90 degrees about Y.
            assertTrue(gun.clientCameraRotations[0].equals(new Quaternionf().rotateY(-90 * Mth.DEG_TO_RAD), 1e-5f), type.name());
            // The expected order is the translucent base texture, then the emissive glowmask, then
            // the translucent heat overlay.
            assertEquals(List.of(RenderType.entityTranslucent(texture(type.name())), RenderType.eyes(texture(type.name() + "_glowmask")),
                    RenderType.entityTranslucent(texture(type.name() + "_heat"))), asked);

            Vector3d heat = renderer.getGeoModel().getBone("heat").orElseThrow().getWorldPosition();
            Level.Particle smoke = gun.level().getParticles().get(0);
            assertEquals(1, gun.level().getParticles().size(), type.name());
            // The smoke must start at the heat bone's world position and move up at 0.05.
            assertEquals(List.of(heat.x, heat.y, heat.z, 0.05), List.of(smoke.pos().x, smoke.pos().y, smoke.pos().z, smoke.speed().y));
        }
    }

    @Test
    void smokeStartsAt20HeatEvery20TicksThenEvery10From50AndEvery3From80() {
        // {shots of 2 heat each, tick, puffs}
        int[][] cases = {{9, 0, 0}, {10, 20, 1}, {10, 10, 0}, {24, 10, 0}, {25, 10, 1}, {25, 5, 0}, {39, 3, 0}, {40, 3, 1}, {40, 4, 0}};
        // Traced: 10 shots give 20 heat and interval 20, so tick 20 puffs. 25 shots give 50 heat
        // and interval 10, so tick 10 puffs and tick 5 does not. 40 shots give 80 heat and
        // interval 3, so tick 3 puffs and tick 4 does not.
        for (int[] c : cases) {
            MgEntity gun = TestGuns.fired(FMGIIGPEntities.MG42.get(), c[0]);
            gun.tickCount = c[1];
            TestGuns.render(gun, 0);
            assertEquals(c[2], gun.level().getParticles().size(), "heat " + gun.getHeat() + " tick " + c[1]);
        }
    }

    @Test
    void aDyingGunDoesNotTilt() {
        for (TestGuns.Gun<?> type : TestGuns.ALL) {
            MgEntity gun = TestGuns.fired(type.type(), 0);
            TestGuns.render(gun, 0);
            // The slot 0 values from a live render are kept for comparison after deathTime is set.
            // If they are unchanged, no death rotation reached the sight bone.
            Set<Object> alive = Set.of(gun.clientCameraPositions[0], gun.clientCameraRotations[0]);
            gun.deathTime = 15;
            TestGuns.render(gun, 0);
            assertEquals(alive, Set.of(gun.clientCameraPositions[0], gun.clientCameraRotations[0]), type.name());
        }
    }
}
