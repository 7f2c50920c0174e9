/*
 * Draws the FG42 gun entity with GeckoLib. On each final render pass it copies the world position
 * and rotation of the model's sight bones into the entity's client camera arrays, and it may spawn
 * smoke at the heat bone. The base texture is drawn translucent, and a glow layer and then a heat
 * overlay are drawn over it in that order. Death tilt is turned off, so the sights keep their pose
 * while the entity dies.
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

import pack.meowratic_works.fmgii_gp.entity.FG42Entity;
import pack.meowratic_works.fmgii_gp.entity.model.FG42Model;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * Same as the MG42 renderer but with the FG42 model and heat texture.
 */
public class FG42Renderer extends GeoEntityRenderer<FG42Entity> {
    /**
     * The glow layer is added before the heat layer, so the glowmask render type is requested
     * before the heat texture, which is the order GunRendererTest expects.
     */
    public FG42Renderer(EntityRendererProvider.Context context) {
        super(context, new FG42Model());
        this.shadowRadius = 0.5f;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
        this.addRenderLayer(new HeatLayer<>(this, ResourceLocation.parse("fmgii_gp:textures/entities/fg42_heat.png")));
    }

    @Override
    public RenderType getRenderType(FG42Entity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityTranslucent(this.getTextureLocation(animatable));
    }

    @Override
    public void renderFinal(PoseStack stack, FG42Entity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Each sight bone that is present writes into its camera slot, and a missing bone leaves
        // that slot as it was. getUnnormalizedRotation pulls the rotation out of the model matrix
        // even when that matrix also carries scale.
        this.model.getBone("sight_0").ifPresent(bone -> {
            Vector3d pos = bone.getWorldPosition();
            animatable.clientCameraPositions[0] = pos;
            Matrix4f rotMatrix = bone.getModelRotationMatrix();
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
        // Worked example: heat 60 selects interval 10, so a puff spawns at tickCount 30 and none
        // at 31. Below 20 heat the interval is -1, which fails the interval > 0 test, so no smoke
        // is spawned at all.
        this.model.getBone("heat").ifPresent(bone -> {
            float heat = animatable.getHeat();
            Vector3d pos = bone.getWorldPosition();
            // Hotter barrels emit smoke more often
            int interval;
            if (heat < 20) {
                interval = -1;
            } else if (heat < 50) {
                interval = 20;
            } else if (heat < 80) {
                interval = 10;
            } else {
                interval = 3;
            }
            if (interval > 0 && animatable.tickCount % interval == 0) {
                // The smoke rises straight up from the heat bone's world position at speed 0.05.
                TracerUtil.callSmoke(animatable.level(), pos.x, pos.y, pos.z, new Vec3(0, 1, 0), 0.05);
            }
        });
        // super runs after the bone reads, so GeckoLib's own final-pass handling still happens.
        super.renderFinal(stack, animatable, model, bufferSource, buffer, partialTick, packedLight, packedOverlay, colour);
    }

    @Override
    protected float getDeathMaxRotation(FG42Entity entityLivingBaseIn) {
        return 0;
    }
}
