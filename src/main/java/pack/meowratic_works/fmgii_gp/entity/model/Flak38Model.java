/*
 * Maps a Flak38Entity to its GeckoLib animation, geometry and texture files, with the texture
 * taken from the entity's name and "flak38" as the fallback. Each frame, setCustomAnimations runs
 * the base animation and then drives six bones. The gun takes the default yaw, and the yaw and
 * pitch bones take interpolated turret angles. A sight adjuster copies the pitch, and two crank
 * bones spin by angles read straight from the entity.
 */
package pack.meowratic_works.fmgii_gp.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import pack.meowratic_works.fmgii_gp.entity.Flak38Entity;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class Flak38Model extends GeoModel<Flak38Entity> {
    @Override
    public ResourceLocation getAnimationResource(Flak38Entity e) {
        return ResourceLocation.parse("fmgii_gp:animations/flak38.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(Flak38Entity e) {
        return ResourceLocation.parse("fmgii_gp:geo/flak38.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Flak38Entity e) {
        String tex = e.getTexture();
        // A null or empty name falls back to "flak38", giving
        // fmgii_gp:textures/entities/flak38.png.
        if (tex == null || tex.isEmpty()) tex = "flak38";
        return ResourceLocation.parse("fmgii_gp:textures/entities/" + tex + ".png");
    }

    @Override
    public void setCustomAnimations(Flak38Entity e, long id, AnimationState<Flak38Entity> state) {
        // Runs the file animation first; the manual rotations below replace its values for these
        // bones.
        super.setCustomAnimations(e, id, state);
        GeoBone yaw = getAnimationProcessor().getBone("yaw");
        GeoBone pitch = getAnimationProcessor().getBone("pitch");
        GeoBone gun = getAnimationProcessor().getBone("gun");
        GeoBone crank_yaw = getAnimationProcessor().getBone("yaw_crank");
        GeoBone crank_pitch = getAnimationProcessor().getBone("pitch_crank");
        GeoBone sight_adj = getAnimationProcessor().getBone("sight_adj");
        // Of the six bones looked up, only yaw and pitch are checked; if either is missing, the
        // frame gets no manual rotation at all.
        if (yaw == null || pitch == null) return;

        float pt = state.getPartialTick();
        float baseYaw = e.getDefaultYaw();
        float jsonYaw = Mth.lerp(pt, e.getPrevTurretYaw(), e.getTurretYaw());
        // Example: a pitch going from 20 to 30 with pt 0.25 gives 22.5 degrees here.
        float jsonPitch = Mth.lerp(pt, e.getPrevTurretPitch(), e.getTurretPitch());
        gun.setRotY(-baseYaw * Mth.DEG_TO_RAD);
        yaw.setRotY(-jsonYaw * Mth.DEG_TO_RAD);
        pitch.setRotX(-jsonPitch * Mth.DEG_TO_RAD);
        // The sight adjuster turns by the same interpolated pitch as the pitch bone, so the two
        // stay aligned.
        sight_adj.setRotX(-jsonPitch * Mth.DEG_TO_RAD);

        // The crank angles come from public entity fields with no interpolation and no negation.
        // This differs from the turret bones: a crank value of 180 gives π radians about X.
        crank_yaw.setRotX(e.crankYawRotation * Mth.DEG_TO_RAD);
        crank_pitch.setRotX(e.crankPitchRotation * Mth.DEG_TO_RAD);
    }
}
