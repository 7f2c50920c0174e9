package pack.meowratic_works.fmgii_gp.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import pack.meowratic_works.fmgii_gp.entity.PZ39Entity;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class PZ39Model extends GeoModel<PZ39Entity> {
    @Override
    public ResourceLocation getAnimationResource(PZ39Entity e) {
        return ResourceLocation.parse("fmgii_gp:animations/pz39.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(PZ39Entity e) {
        return ResourceLocation.parse("fmgii_gp:geo/pz39.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PZ39Entity e) {
        String tex = e.getTexture();
        // Example: the default "pz39" resolves to fmgii_gp:textures/entities/pz39.png, and null or
        // "" resolves to the same path.
        if (tex == null || tex.isEmpty()) tex = "pz39";
        return ResourceLocation.parse("fmgii_gp:textures/entities/" + tex + ".png");
    }

    @Override
    public void setCustomAnimations(PZ39Entity e, long id, AnimationState<PZ39Entity> state) {
        // The base call runs first, so the manual rotations below override whatever the animation
        // file set for these bones.
        super.setCustomAnimations(e, id, state);
        GeoBone yaw = getAnimationProcessor().getBone("yaw");
        GeoBone pitch = getAnimationProcessor().getBone("pitch");
        GeoBone gun = getAnimationProcessor().getBone("gun");
        // Only yaw and pitch are checked; if either is absent, no rotation is applied this frame.
        if (yaw == null || pitch == null) return;

        float pt = state.getPartialTick();
        float baseYaw = e.getDefaultYaw();
        float jsonYaw = Mth.lerp(pt, e.getPrevTurretYaw(), e.getTurretYaw());
        // Mth.lerp gives prev + pt*(cur-prev); with pitch going from 0 to 10 and pt 0.3, the bone
        // gets 3 degrees.
        float jsonPitch = Mth.lerp(pt, e.getPrevTurretPitch(), e.getTurretPitch());
        gun.setRotY(-baseYaw * Mth.DEG_TO_RAD);
        yaw.setRotY(-jsonYaw * Mth.DEG_TO_RAD);
        pitch.setRotX(-jsonPitch * Mth.DEG_TO_RAD);
    }
}
