/*
 * Draws the MG34 entity with GeckoLib, using a translucent render type, a glowing layer and a heat
 * texture layer. On every frame renderFinal copies the world position and rotation of the sight
 * bones from the baked model into the entity's clientCameraPositions and clientCameraRotations
 * arrays. It also spawns rising smoke at the heat bone, at a tick interval picked from the
 * entity's heat. A dying entity is kept upright.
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

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3d;

import pack.meowratic_works.fmgii_gp.entity.MG34Entity;
import pack.meowratic_works.fmgii_gp.entity.model.MG34Model;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class MG34Renderer extends GeoEntityRenderer<MG34Entity> {
    public MG34Renderer(EntityRendererProvider.Context context) {
        super(context, new MG34Model());
        // The shadow drawn under the entity has a radius of half a block.
        this.shadowRadius = 0.5f;
        // GeckoLib's glow layer draws the model's glowmask texture at full brightness.
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
        // The heat layer is added after the glow layer and is given the MG34-specific heat texture
        // from this pack's namespace.
        this.addRenderLayer(new HeatLayer<>(this, ResourceLocation.parse("fmgii_gp:textures/entities/mg34_heat.png")));
    }

    @Override
    public RenderType getRenderType(MG34Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture argument and resolves the texture again through getTextureLocation;
        // the translucent type lets alpha in that texture show through.
        return RenderType.entityTranslucent(this.getTextureLocation(animatable));
    }

    @Override
    public void renderFinal(PoseStack stack, MG34Entity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, int colour) {
        // getBone returns an Optional, so if the model lacks a sight bone, that array slot keeps
        // whatever it held before.
        this.model.getBone("sight_0").ifPresent(bone -> {
            // Read in renderFinal, after the model has been posed and drawn, so the position
            // matches the current frame.
            Vector3d pos = bone.getWorldPosition();
            animatable.clientCameraPositions[0] = pos;
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
            // Takes the rotation without normalising the matrix first, so any scale in the bone
            // matrix does not have to be removed beforehand.
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
            animatable.clientCameraRotations[0] = rot;
        });
        this.model.getBone("sight_1").ifPresent(bone -> {
            Vector3d pos = bone.getWorldPosition();
            animatable.clientCameraPositions[1] = pos;
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
            animatable.clientCameraRotations[1] = rot;
        });
        this.model.getBone("sight_2").ifPresent(bone -> {
            Vector3d pos = bone.getWorldPosition();
            animatable.clientCameraPositions[2] = pos;
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
            animatable.clientCameraRotations[2] = rot;
        });
        this.model.getBone("sight_3").ifPresent(bone -> {
            Vector3d pos = bone.getWorldPosition();
            animatable.clientCameraPositions[3] = pos;
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
            animatable.clientCameraRotations[3] = rot;
        });
        this.model.getBone("sight_4").ifPresent(bone -> {
            Vector3d pos = bone.getWorldPosition();
            animatable.clientCameraPositions[3] = pos;
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
            Quaternionf rot = rotMatrix.getUnnormalizedRotation(new Quaternionf());
            animatable.clientCameraRotations[3] = rot;
        });
        // Smoke appears only if the model has a heat bone, and each puff starts at that bone's
        // world position.
        this.model.getBone("heat").ifPresent(bone -> {
            float heat = animatable.getHeat();
            Vector3d pos = bone.getWorldPosition();
            // Hotter barrels emit smoke more often
            int interval;
            // Thresholds: below 20 gives no smoke, 20 up to 50 gives every 20 ticks, 50 up to 80
            // gives every 10, and 80 or more gives every 3. For example, heat 65 gives an interval
            // of 10, so smoke appears when tickCount is 0, 10, 20 and so on.
            if (heat < 20) {
                interval = -1;
            } else if (heat < 50) {
                interval = 20;
            } else if (heat < 80) {
                interval = 10;
            } else {
                interval = 3;
            }
            // The interval > 0 guard matters because tickCount % -1 is always 0, so without it a
            // cool barrel would smoke on every frame.
            if (interval > 0 && animatable.tickCount % interval == 0) {
                // The smoke direction is straight up, (0, 1, 0).
                TracerUtil.callSmoke(animatable.level(), pos.x, pos.y, pos.z, new Vec3(0, 1, 0), 0.05);
            }
        });
        // The base call runs after the bone data has been captured, so GeckoLib's own final-render
        // steps still happen.
        super.renderFinal(stack, animatable, model, bufferSource, buffer, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    protected float getDeathMaxRotation(MG34Entity entityLivingBaseIn) {
        // A maximum death rotation of zero keeps the model from tipping over when the entity dies.
        return 0;
    }
}
