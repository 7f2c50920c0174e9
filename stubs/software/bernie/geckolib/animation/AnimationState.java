// Stand-in for GeckoLib's AnimationState: what a model's animation hook is told about the frame.
package software.bernie.geckolib.animation;

public class AnimationState<T> {
    private final float partialTick;

    public AnimationState(T animatable, float partialTick) {
        this.partialTick = partialTick;
    }

    public float getPartialTick() {
        return partialTick;
    }
}
