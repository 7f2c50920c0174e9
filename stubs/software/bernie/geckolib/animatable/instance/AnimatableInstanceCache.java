// Stand-in for GeckoLib's AnimatableInstanceCache: the per-entity animation state (no animations run here).
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoEntity;

public class AnimatableInstanceCache {
    public AnimatableInstanceCache(GeoEntity animatable) {
    }
}
