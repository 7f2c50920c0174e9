// Stand-in for GeckoLib's GeoEntity: an entity drawn through a GeckoLib model.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;

public interface GeoEntity {
    AnimatableInstanceCache getAnimatableInstanceCache();
}
