// Stand-in for GeckoLib's AnimationProcessor: the bones of the model in use, by name.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public class AnimationProcessor<T> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public void setActiveModel(BakedGeoModel model) {
        bones.clear();
        for (GeoBone bone : model.getBones()) {
            bones.put(bone.getName(), bone);
        }
    }

    /** The bone of that name, or null when the model has none. */
    public GeoBone getBone(String name) {
        return bones.get(name);
    }
}
