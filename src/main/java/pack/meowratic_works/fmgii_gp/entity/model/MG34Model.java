/*
 * Maps an MG34Entity to its GeckoLib animation, geometry and texture files, using the entity's
 * texture name and falling back to "mg34". Each frame, setCustomAnimations lets the base animation
 * run and then sets three bone rotations. The gun bone gets the default yaw, while the yaw and
 * pitch bones follow turret angles interpolated between the previous and current tick.
 */
package pack.meowratic_works.fmgii_gp.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import pack.meowratic_works.fmgii_gp.entity.MG34Entity;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class MG34Model extends GeoModel<MG34Entity> {
    @Override
    public ResourceLocation getAnimationResource(MG34Entity e) {
        return ResourceLocation.parse("fmgii_gp:animations/mg34.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(MG34Entity e) {
        return ResourceLocation.parse("fmgii_gp:geo/mg34.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MG34Entity e) {
        String tex = e.getTexture();
        // An empty or null name becomes "mg34"; any other name is placed directly into the
        // textures/entities path with a .png suffix.
        if (tex == null || tex.isEmpty()) tex = "mg34";
        return ResourceLocation.parse("fmgii_gp:textures/entities/" + tex + ".png");
    }

    @Override
    public void setCustomAnimations(MG34Entity e, long id, AnimationState<MG34Entity> state) {
        // The superclass call goes first, so the rotations set below override the animation file
        // for these bones.
        super.setCustomAnimations(e, id, state);
        GeoBone yaw = getAnimationProcessor().getBone("yaw");
        GeoBone pitch = getAnimationProcessor().getBone("pitch");
        GeoBone gun = getAnimationProcessor().getBone("gun");
        // Only yaw and pitch are checked here; if either one is absent, no rotation is applied.
        if (yaw == null || pitch == null) return;

        float pt = state.getPartialTick();
        float baseYaw = e.getDefaultYaw();
        // Interpolation smooths motion between ticks: prev 0, cur 40 and pt 0.75 give 30 degrees.
        float jsonYaw = Mth.lerp(pt, e.getPrevTurretYaw(), e.getTurretYaw());
        float jsonPitch = Mth.lerp(pt, e.getPrevTurretPitch(), e.getTurretPitch());
        // All three angles are negated degrees converted to radians; for example, 45 becomes -π/4.
        gun.setRotY(-baseYaw * Mth.DEG_TO_RAD);
        yaw.setRotY(-jsonYaw * Mth.DEG_TO_RAD);
        pitch.setRotX(-jsonPitch * Mth.DEG_TO_RAD);
    }
}
