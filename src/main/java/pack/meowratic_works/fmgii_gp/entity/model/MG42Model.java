/*
 * Maps an MG42Entity to its GeckoLib animation, geometry and texture files, picking the texture
 * from the entity's name with "mg42" as fallback. On each frame, setCustomAnimations applies the
 * base animation and then overrides three bones. The gun bone receives the entity's default yaw,
 * and the yaw and pitch bones receive turret angles blended by partial tick.
 */
package pack.meowratic_works.fmgii_gp.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import pack.meowratic_works.fmgii_gp.entity.MG42Entity;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class MG42Model extends GeoModel<MG42Entity> {
    @Override
    public ResourceLocation getAnimationResource(MG42Entity e) {
        return ResourceLocation.parse("fmgii_gp:animations/mg42.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(MG42Entity e) {
        return ResourceLocation.parse("fmgii_gp:geo/mg42.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MG42Entity e) {
        String tex = e.getTexture();
        // Both null and "" resolve to fmgii_gp:textures/entities/mg42.png; any other name keeps
        // its own file.
        if (tex == null || tex.isEmpty()) tex = "mg42";
        return ResourceLocation.parse("fmgii_gp:textures/entities/" + tex + ".png");
    }

    @Override
    public void setCustomAnimations(MG42Entity e, long id, AnimationState<MG42Entity> state) {
        // The base animation is applied first, so the manual bone rotations that follow take
        // precedence.
        super.setCustomAnimations(e, id, state);
        GeoBone yaw = getAnimationProcessor().getBone("yaw");
        GeoBone pitch = getAnimationProcessor().getBone("pitch");
        GeoBone gun = getAnimationProcessor().getBone("gun");
        // Just yaw and pitch are tested; if either is missing, the method returns and no bone is
        // rotated.
        if (yaw == null || pitch == null) return;

        float pt = state.getPartialTick();
        float baseYaw = e.getDefaultYaw();
        // Example: with a previous yaw of -10, a current yaw of 10 and pt 0.5, the blended yaw is
        // 0 degrees.
        float jsonYaw = Mth.lerp(pt, e.getPrevTurretYaw(), e.getTurretYaw());
        float jsonPitch = Mth.lerp(pt, e.getPrevTurretPitch(), e.getTurretPitch());
        // The default yaw is not interpolated; it is negated and converted, so 180 degrees becomes
        // -π radians.
        gun.setRotY(-baseYaw * Mth.DEG_TO_RAD);
        yaw.setRotY(-jsonYaw * Mth.DEG_TO_RAD);
        pitch.setRotX(-jsonPitch * Mth.DEG_TO_RAD);
    }
}
