/*
 * Points a PZ39Entity at its GeckoLib animation, geometry and texture files in the fmgii_gp
 * namespace. The texture comes from the entity's synced name, with "pz39" as the fallback. Every
 * frame, setCustomAnimations first runs the base animation and then sets three bone rotations. The
 * gun bone takes the fixed default yaw, while the yaw and pitch bones follow turret angles blended
 * between ticks.
 */
package pack.meowratic_works.fmgii_gp.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import pack.meowratic_works.fmgii_gp.entity.FG42Entity;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

/**
 * Maps an FG42Entity to its GeckoLib animation, geometry and texture files under fmgii_gp, taking
 * the texture name from the entity and falling back to "fg42". On each frame, setCustomAnimations
 * runs the base animation and then overwrites three bones. The gun bone takes the entity's default
 * yaw, and the yaw and pitch bones take turret angles interpolated between the previous and
 * current tick.
 */
public class FG42Model extends GeoModel<FG42Entity> {
    @Override
    public ResourceLocation getAnimationResource(FG42Entity e) {
        return ResourceLocation.parse("fmgii_gp:animations/fg42.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(FG42Entity e) {
        return ResourceLocation.parse("fmgii_gp:geo/fg42.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(FG42Entity e) {
        String tex = e.getTexture();
        if (tex == null || tex.isEmpty()) tex = "fg42";
        // Example: a name "fg42" yields fmgii_gp:textures/entities/fg42.png. parse throws if the
        // name holds characters not allowed in a resource path.
        return ResourceLocation.parse("fmgii_gp:textures/entities/" + tex + ".png");
    }

    @Override
    public void setCustomAnimations(FG42Entity e, long id, AnimationState<FG42Entity> state) {
        // The base animation runs first so that the rotations set afterwards win for these bones.
        super.setCustomAnimations(e, id, state);
        GeoBone yaw = getAnimationProcessor().getBone("yaw");
        GeoBone pitch = getAnimationProcessor().getBone("pitch");
        GeoBone gun = getAnimationProcessor().getBone("gun");
        // Only yaw and pitch are null-checked; when either bone is absent, the method returns
        // before setting any rotation.
        if (yaw == null || pitch == null) return;

        float pt = state.getPartialTick();
        float baseYaw = e.getDefaultYaw();
        // Partial tick blends the two tick values: with a previous yaw of 10, a current yaw of 20
        // and pt 0.5, the result is 15 degrees.
        float jsonYaw = Mth.lerp(pt, e.getPrevTurretYaw(), e.getTurretYaw());
        float jsonPitch = Mth.lerp(pt, e.getPrevTurretPitch(), e.getTurretPitch());
        // Angles are stored in degrees and negated before conversion, so a default yaw of 90
        // becomes -π/2 radians on the bone.
        gun.setRotY(-baseYaw * Mth.DEG_TO_RAD);
        yaw.setRotY(-jsonYaw * Mth.DEG_TO_RAD);
        pitch.setRotX(-jsonPitch * Mth.DEG_TO_RAD);
    }
}
