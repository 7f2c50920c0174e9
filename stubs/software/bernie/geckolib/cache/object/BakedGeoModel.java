// Stand-in for GeckoLib's BakedGeoModel: the bones loaded from a model file.
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Optional;

public class BakedGeoModel {
    private final List<GeoBone> bones;

    public BakedGeoModel(List<GeoBone> bones) {
        this.bones = List.copyOf(bones);
    }

    public List<GeoBone> getBones() {
        return bones;
    }

    public Optional<GeoBone> getBone(String name) {
        return bones.stream().filter(bone -> bone.getName().equals(name)).findFirst();
    }
}
