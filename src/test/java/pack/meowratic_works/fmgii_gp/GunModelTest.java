/*
 * Renders every gun type through the shared test helpers and reads the GeckoLib bone rotations
 * that result. It checks that the gun, yaw and pitch bones follow the default yaw and the turret
 * angles blended by partial tick. It also checks that an empty texture name falls back to the
 * gun's own texture, and that the Flak 38 sight and crank bones follow its pitch and its crank
 * counters. Bone angles are compared in radians, with the sign flipped for the gun, yaw, pitch and
 * sight bones.
 */
package pack.meowratic_works.fmgii_gp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import example.ExampleHost;
import net.meowratic_works.fmgii.mg.MgEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pack.meowratic_works.fmgii_gp.entity.Flak38Entity;
import pack.meowratic_works.fmgii_gp.init.FMGIIGPEntities;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class GunModelTest {
    @BeforeAll
    static void bootTheMod() {
        ExampleHost.load("Tester");
    }

    /**
     * The bones are posed during rendering, so the model is read back from the renderer after
     * TestGuns.render has run at the given partial tick.
     */
    private static GeoModel<?> model(MgEntity gun, float partialTick) {
        return ((GeoEntityRenderer<?>) TestGuns.render(gun, partialTick)).getGeoModel();
    }

    private static float rad(float degrees) {
        return degrees * Mth.DEG_TO_RAD;
    }

    private static void assertResource(ResourceLocation location) {
        // Looks the asset up on the test classpath under assets/namespace/path, and names the
        // location in the failure message.
        assertNotNull(GunModelTest.class.getClassLoader().getResource("assets/" + location.getNamespace() + "/" + location.getPath()), location.toString());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void gunYawAndPitchBonesFollowTheDefaultYawAndTheInterpolatedTurretAngles() {
        for (TestGuns.Gun<?> type : TestGuns.ALL) {
            MgEntity gun = type.create(new ServerLevel());
            gun.setDefaultYaw(30);
            gun.aim(20, -20);
            gun.aim(20, -20);
            GeoModel model = model(gun, 0.25f);
            assertResource(model.getAnimationResource((GeoEntity) gun));
            // The previous and current angles must differ, or the blend at 0.25 would equal both
            // ends and the interpolation would go untested.
            assertNotEquals(gun.getPrevTurretYaw(), gun.getTurretYaw());
            // Worked blend: with a previous yaw of 0 and a current yaw of 20, a partial tick of
            // 0.25 gives 5 degrees, which the yaw bone must hold as -5 degrees in radians.
            float yaw = gun.getPrevTurretYaw() + 0.25f * (gun.getTurretYaw() - gun.getPrevTurretYaw());
            float pitch = gun.getPrevTurretPitch() + 0.25f * (gun.getTurretPitch() - gun.getPrevTurretPitch());
            // The gun bone carries only the default yaw of 30, flipped to -30, with no turret
            // angle added.
            assertEquals(rad(-30), ((GeoBone) model.getBone("gun").orElseThrow()).getRotY(), 1e-6, type.name());
            assertEquals(rad(-yaw), ((GeoBone) model.getBone("yaw").orElseThrow()).getRotY(), 1e-6, type.name());
            assertEquals(rad(-pitch), ((GeoBone) model.getBone("pitch").orElseThrow()).getRotX(), 1e-6, type.name());
        }
    }

    @Test
    void anEmptyTextureNameFallsBackToTheGunsOwnTexture() {
        for (TestGuns.Gun<?> type : TestGuns.ALL) {
            assertFallback(type);
        }
    }

    private static <E extends MgEntity> void assertFallback(TestGuns.Gun<E> type) {
        E gun = type.create(new ServerLevel());
        // An empty string means no texture was chosen. The first render type requested carries the
        // base texture, which is why asked.get(0) is read.
        type.setTexture().accept(gun, "");
        List<RenderType> asked = new ArrayList<>();
        TestGuns.render(gun, 0, asked);
        ResourceLocation texture = asked.get(0).texture();
        assertEquals(ResourceLocation.parse("fmgii_gp:textures/entities/" + type.name() + ".png"), texture);
        assertResource(texture);
    }

    @Test
    void flak38SightFollowsTheInterpolatedPitchAndTheCranksTheirRotations() {
        Flak38Entity flak = FMGIIGPEntities.FLAK38.get().create(new ServerLevel());
        flak.aim(20, -20);
        flak.aim(20, -20);
        GeoModel<?> model = model(flak, 0.5f);
        // At partial tick 0.5 the blend reduces to the midpoint of the previous and current pitch.
        float pitch = (flak.getPrevTurretPitch() + flak.getTurretPitch()) / 2;
        assertEquals(rad(-pitch), model.getBone("sight_adj").orElseThrow().getRotX(), 1e-6);
        assertNotEquals(0, flak.crankYawRotation);
        // The crank bones take the crank counters without a sign flip, unlike the sight_adj bone,
        // which is driven by pitch.
        assertEquals(rad(flak.crankYawRotation), model.getBone("yaw_crank").orElseThrow().getRotX(), 1e-6);
        assertEquals(rad(flak.crankPitchRotation), model.getBone("pitch_crank").orElseThrow().getRotX(), 1e-6);
    }
}
