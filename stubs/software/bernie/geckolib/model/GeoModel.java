// Stand-in for GeckoLib's GeoModel: names an entity's model, texture and animation files, and loads the model
// file (assets/<namespace>/<path> on the classpath) into bones with name, parent and pivot.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public abstract class GeoModel<T extends GeoEntity> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private ResourceLocation currentLocation;
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** Loads the model file the first time it is named, and makes its bones the processor's. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        // Only the last named model is kept, so alternating between two locations reads the file
        // again each time; GeckoLib bakes every model once into its cache.
        if (!location.equals(currentLocation)) {
            currentModel = load(location);
            currentLocation = location;
            processor.setActiveModel(currentModel);
        }
        return currentModel;
    }

    public AnimationProcessor<T> getAnimationProcessor() {
        return processor;
    }

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(processor.getBone(name));
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    /**
     * Reads only each bone's name, parent and pivot; cubes and the rotation a bone has in the file
     * are dropped, unlike GeckoLib's baking.
     */
    private static BakedGeoModel load(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalArgumentException("No model file " + path);
            }
            JsonObject geometry = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            Map<String, JsonObject> raw = new LinkedHashMap<>();
            for (JsonElement bone : geometry.getAsJsonArray("bones")) {
                raw.put(bone.getAsJsonObject().get("name").getAsString(), bone.getAsJsonObject());
            }
            Map<String, GeoBone> bones = new LinkedHashMap<>();
            for (String name : raw.keySet()) {
                bake(name, raw, bones);
            }
            return new BakedGeoModel(new ArrayList<>(bones.values()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static GeoBone bake(String name, Map<String, JsonObject> raw, Map<String, GeoBone> bones) {
        GeoBone bone = bones.get(name);
        if (bone == null) {
            JsonObject json = raw.get(name);
            GeoBone parent = json.has("parent") ? bake(json.get("parent").getAsString(), raw, bones) : null;
            JsonArray pivot = json.getAsJsonArray("pivot");
            bone = new GeoBone(name, parent, pivot.get(0).getAsFloat(), pivot.get(1).getAsFloat(), pivot.get(2).getAsFloat());
            bones.put(name, bone);
        }
        return bone;
    }
}
