// Stand-in for GeckoLib's GeoBone: a named bone with a parent, a pivot in pixels and a rotation in radians;
// the renderer gives it its world position and model rotation matrix each frame.
package software.bernie.geckolib.cache.object;

import org.joml.Matrix4f;
import org.joml.Vector3d;

public class GeoBone {
    private final String name;
    private final GeoBone parent;
    private final float pivotX;
    private final float pivotY;
    private final float pivotZ;
    private float rotX;
    /**
     * Only X and Y rotations are kept here, while GeckoLib's GeoBone also has a Z rotation.
     */
    private float rotY;
    private final Vector3d worldPosition = new Vector3d();
    private final Matrix4f modelRotationMatrix = new Matrix4f();

    public GeoBone(String name, GeoBone parent, float pivotX, float pivotY, float pivotZ) {
        this.name = name;
        this.parent = parent;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
    }

    public String getName() {
        return name;
    }

    public GeoBone getParent() {
        return parent;
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    public float getPivotZ() {
        return pivotZ;
    }

    public float getRotX() {
        return rotX;
    }

    public float getRotY() {
        return rotY;
    }

    public void setRotX(float rotX) {
        this.rotX = rotX;
    }

    public void setRotY(float rotY) {
        this.rotY = rotY;
    }

    public Vector3d getWorldPosition() {
        return new Vector3d(worldPosition);
    }

    public void setWorldPosition(Vector3d position) {
        worldPosition.set(position);
    }

    public Matrix4f getModelRotationMatrix() {
        return modelRotationMatrix;
    }

    public void setModelRotationMatrix(Matrix4f matrix) {
        modelRotationMatrix.set(matrix);
    }
}
