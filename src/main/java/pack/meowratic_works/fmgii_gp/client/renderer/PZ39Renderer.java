/*
 * Draws the PZ39 entity through GeckoLib with a glow layer and a heat-texture layer. On each
 * render call it copies the world position and rotation of each sight bone into the entity's
 * client camera arrays, and it may spawn smoke at the heat bone. The constructor sets up the model
 * and layers once. renderFinal does its bone reads and smoke check first, then hands off to
 * GeckoLib's own renderFinal. getRenderType and getDeathMaxRotation change the blend mode and the
 * death tilt.
 */
package pack.meowratic_works.fmgii_gp.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.meowratic_works.fmgii.client.renderer.layer.HeatLayer;
import net.meowratic_works.fmgii.utils.TracerUtil;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

import pack.meowratic_works.fmgii_gp.entity.PZ39Entity;
import pack.meowratic_works.fmgii_gp.entity.model.PZ39Model;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class PZ39Renderer extends GeoEntityRenderer<PZ39Entity> {
    public PZ39Renderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PZ39Model());
        // The shadow under the entity has a radius of half a block.
        this.shadowRadius = 0.5f;
        // AutoGlowingGeoLayer draws the parts marked in the model's glowmask texture at full
        // brightness.
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
        // The heat layer gets its texture from a parsed namespace:path location, and parse throws
        // if the string is not a valid resource location.
        this.addRenderLayer(new HeatLayer<>(this, ResourceLocation.parse("fmgii_gp:textures/entities/pz39_heat.png")));
    }


    /**
     * The texture argument is ignored and the texture is fetched again. The translucent entity
     * render type blends alpha in the texture instead of cutting it out.
     */
    @Override
    public RenderType getRenderType(PZ39Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(getTextureLocation(animatable));
    }

    @Override
    public void renderFinal(PoseStack stack, PZ39Entity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, int colour) {

        // Each sight bone is read only if the model has it. A missing bone gives an empty Optional
        // and is skipped, so that array slot keeps whatever it last held.
        this.model.getBone("sight_0").ifPresent(bone -> {
            // getWorldPosition is already in world space, so no entity offset has to be added to
            // the stored value.
            animatable.clientCameraPositions[0] = bone.getWorldPosition();
            var rotMatrix = bone.getModelRotationMatrix();
            // A new Quaternionf is the target on each read, so the stored rotation is never a
            // shared object that a later frame overwrites.
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf()); // 이동/스케일 제거
            animatable.clientCameraRotations[0] = rot;
        });
        this.model.getBone("sight_1").ifPresent(bone -> {
            animatable.clientCameraPositions[1] = bone.getWorldPosition();
            var rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf()); // 이동/스케일 제거
            animatable.clientCameraRotations[1] = rot;
        });
        this.model.getBone("sight_2").ifPresent(bone -> {
            animatable.clientCameraPositions[2] = bone.getWorldPosition();
            var rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf()); // 이동/스케일 제거
            animatable.clientCameraRotations[2] = rot;
        });
        this.model.getBone("sight_3").ifPresent(bone -> {
            animatable.clientCameraPositions[3] = bone.getWorldPosition();
            var rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf()); // 이동/스케일 제거
            animatable.clientCameraRotations[3] = rot;
        });
        this.model.getBone("sight_4").ifPresent(bone -> {
            animatable.clientCameraPositions[3] = bone.getWorldPosition();
            var rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf()); // 이동/스케일 제거
            animatable.clientCameraRotations[3] = rot;
        });
        // The smoke check runs only when the model has a bone named heat.
        this.model.getBone("heat").ifPresent(bone -> {
            float heat = animatable.getHeat();
            var pos = bone.getWorldPosition();
            // Picks how many ticks apart smoke puffs are: hotter means shorter spacing, and -1
            // means no smoke. Example: heat 65 falls in the 50 to 80 band, so interval is 10 and
            // smoke spawns when tickCount is a multiple of 10.
            int interval;
            if (heat < 20f) {
                interval = -1;
            } else if (heat < 50f) {
                interval = 20;
            } else if (heat < 80f) {
                interval = 10;
            } else  {
                interval = 3;
            }
            // The interval > 0 test filters out the -1 case. The test is made on every render
            // call, so each call made while tickCount matches passes it.
            if (interval > 0 && (animatable.tickCount % interval == 0)) {
                // Smoke starts at the heat bone's world position and is given a straight-up
                // direction vector.
                TracerUtil.callSmoke(animatable.level(), pos.x, pos.y, pos.z, new Vec3(0, 1, 0), 0.05);
            }
        });

        // GeckoLib's own final step runs after the bone data has been copied out.
        super.renderFinal(stack, animatable, model, bufferSource, buffer, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    protected float getDeathMaxRotation(PZ39Entity entityLivingBaseIn) {
        // Zero keeps the entity from tipping onto its side during the death animation.
        return 0f;
    }
}
