// Stand-in for GeckoLib's GeoEntityRenderer. Nothing is drawn: a frame runs the model's animation hook,
// gives each bone its model rotation matrix (its parents' rotations, then its own) and its world position
// (the entity's position plus the bone's pivot in blocks, turned by those rotations), then asks for the
// render type, runs the layers and renderFinal.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Matrix4f;
import org.joml.Vector3d;
import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    protected final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        renderLayers.add(layer);
        return this;
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityCutoutNoCull(texture);
    }

    public void renderFinal(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
            float partialTick, int packedLight, int packedOverlay, int colour) {
    }

    /** How far, in degrees, a dying entity tips over. */
    protected float getDeathMaxRotation(T animatable) {
        return 90;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(entity));
        model.setCustomAnimations(entity, entity.getId(), new AnimationState<>(entity, partialTick));
        // The root carries no turn for the entity's yaw, which goes unused, so bone positions
        // ignore which way the entity faces, unlike GeckoLib.
        Matrix4f root = new Matrix4f();
        if (entity instanceof LivingEntity living && living.deathTime > 0) {
            // Tips linearly to full tilt after 20 ticks; GeckoLib, like vanilla, eases the tilt by
            // a square root.
            float progress = Math.min(1f, (living.deathTime + partialTick) / 20f);
            root.rotateZ(progress * getDeathMaxRotation(entity) * Mth.DEG_TO_RAD);
        }
        Map<GeoBone, Matrix4f> placed = new HashMap<>();
        for (GeoBone bone : baked.getBones()) {
            Matrix4f transform = place(bone, root, placed);
            Vector3f pivot = transform.transformPosition(new Vector3f(bone.getPivotX(), bone.getPivotY(), bone.getPivotZ())).div(16f);
            bone.setWorldPosition(new Vector3d(entity.getX() + pivot.x, entity.getY() + pivot.y, entity.getZ() + pivot.z));
            bone.setModelRotationMatrix(new Matrix4f().set3x3(transform));
        }
        RenderType renderType = getRenderType(entity, getTextureLocation(entity), bufferSource, partialTick);
        VertexConsumer buffer = bufferSource.getBuffer(renderType);
        for (GeoRenderLayer<T> layer : renderLayers) {
            // Layers and renderFinal get an overlay of 0, not the overlay GeckoLib packs from the
            // entity's hurt state.
            layer.render(poseStack, entity, baked, renderType, bufferSource, buffer, partialTick, packedLight, 0);
        }
        renderFinal(poseStack, entity, baked, bufferSource, buffer, partialTick, packedLight, 0, 0xFFFFFFFF);
    }

    /** The bone's transform in pixels: its parent's, then its own rotation about its pivot. */
    private static Matrix4f place(GeoBone bone, Matrix4f root, Map<GeoBone, Matrix4f> placed) {
        Matrix4f transform = placed.get(bone);
        if (transform == null) {
            transform = new Matrix4f(bone.getParent() == null ? root : place(bone.getParent(), root, placed))
                    .translate(bone.getPivotX(), bone.getPivotY(), bone.getPivotZ())
                    .rotateY(bone.getRotY())
                    .rotateX(bone.getRotX())
                    .translate(-bone.getPivotX(), -bone.getPivotY(), -bone.getPivotZ());
            placed.put(bone, transform);
        }
        return transform;
    }
}
