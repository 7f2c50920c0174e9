// Stand-in for the base mod's MgEntity: a mounted gun. It keeps the seats, guns and rider offsets that each gun
// sets up, the hooks that the guns override with plain defaults, the turret angles, rounds and heat, and the
// little play that makes the guns' values count: aim, reload, shoot and take.
package net.meowratic_works.fmgii.mg;

import java.util.ArrayList;
import java.util.List;

import net.meowratic_works.fmgii.events.TakeEvent;
import net.meowratic_works.fmgii.mg.gun.GunData;
import net.meowratic_works.fmgii.mg.seat.SeatData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;

import org.joml.Quaternionf;
import org.joml.Vector3d;

public abstract class MgEntity extends LivingEntity {
    protected final List<SeatData> seats = new ArrayList<>();
    protected final List<GunData> guns = new ArrayList<>();
    protected final Vec3[] riders;
    protected final double gunLength;
    /** Filled by the renderer each frame from the sight bones, for the gunner's camera. */
    public final Vector3d[] clientCameraPositions = new Vector3d[4];
    public final Quaternionf[] clientCameraRotations = new Quaternionf[4];
    public float crankYawRotation;
    public float crankPitchRotation;
    private float defaultYaw;
    private float turretYaw;
    private float prevTurretYaw;
    private float turretPitch;
    private float prevTurretPitch;
    private float heat;
    private int ammo;

    /** The fifth value and the passenger views are taken as the base mod takes them; nothing here reads them. */
    protected MgEntity(EntityType<? extends MgEntity> type, Level level, Vec3[] riders, double gunLength, double secondLength,
            boolean[] passengerView) {
        super(type, level);
        this.riders = riders;
        this.gunLength = gunLength;
    }

    protected void initSeats() {
    }

    protected void initGuns() {
    }

    protected int reloadCooldown() {
        return 0;
    }

    protected float shootAnimationSpeed() {
        return 1.0f;
    }

    protected boolean playsOverheatAnim() {
        return false;
    }

    protected int overheatCooldown() {
        return 0;
    }

    public float overheatValue() {
        return 1.0f;
    }

    public float maxOverheat() {
        return 100.0f;
    }

    public boolean hasXRot() {
        return true;
    }

    public int getMaxAmmo() {
        return 0;
    }

    public Item usedAmmo() {
        return null;
    }

    public float getMouseSensitivityMultiplier() {
        return 1.0f;
    }

    public float getPosYAdj() {
        return 0.0f;
    }

    protected float maxHealth() {
        return 20.0f;
    }

    public Vec2 yawLimit() {
        return new Vec2(-180, 180);
    }

    public boolean hasYawLimit() {
        return false;
    }

    public Vec2 pitchLimit() {
        return new Vec2(-90, 90);
    }

    public boolean hasPitchLimit() {
        return false;
    }

    public float yawSpeed() {
        return 10.0f;
    }

    public float pitchSpeed() {
        return 10.0f;
    }

    public boolean hasCoopReload() {
        return false;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    public float getDefaultYaw() {
        return defaultYaw;
    }

    public void setDefaultYaw(float defaultYaw) {
        this.defaultYaw = defaultYaw;
    }

    public float getTurretYaw() {
        return turretYaw;
    }

    public float getPrevTurretYaw() {
        return prevTurretYaw;
    }

    public float getTurretPitch() {
        return turretPitch;
    }

    public float getPrevTurretPitch() {
        return prevTurretPitch;
    }

    public float getHeat() {
        return heat;
    }

    public int getAmmo() {
        return ammo;
    }

    public int getPassengerIndex(Entity passenger) {
        return getPassengers().indexOf(passenger);
    }

    /** Turns a gun-frame offset about the X axis by a pitch in degrees. */
    public Vec3 rotateX(Vec3 vec, float degrees) {
        return vec.xRot(-degrees * Mth.DEG_TO_RAD);
    }

    /** Turns a gun-frame offset about the Y axis by a yaw in degrees. */
    public Vec3 rotateY(Vec3 vec, float degrees) {
        return vec.yRot(-degrees * Mth.DEG_TO_RAD);
    }

    /** Puts passenger i at riders[i], turned by the gun's yaw. */
    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction callback) {
        Vec3 local = rotateY(riders[getPassengerIndex(passenger)], getYRot());
        callback.accept(passenger, getX() + local.x, getY() + local.y, getZ() + local.z);
    }

    /**
     * Turns the turret toward these angles by at most yawSpeed() and pitchSpeed(), within the limits where the
     * gun has them; the cranks turn by the same steps.
     */
    public void aim(float yaw, float pitch) {
        prevTurretYaw = turretYaw;
        prevTurretPitch = turretPitch;
        float targetYaw = hasYawLimit() ? clamp(yaw, yawLimit().x, yawLimit().y) : yaw;
        float targetPitch = hasPitchLimit() ? clamp(pitch, pitchLimit().x, pitchLimit().y) : pitch;
        float yawStep = clamp(targetYaw - turretYaw, -yawSpeed(), yawSpeed());
        float pitchStep = clamp(targetPitch - turretPitch, -pitchSpeed(), pitchSpeed());
        turretYaw += yawStep;
        turretPitch += pitchStep;
        crankYawRotation += yawStep;
        crankPitchRotation += pitchStep;
    }

    /** Moves rounds of usedAmmo() from the player's inventory into the gun, up to getMaxAmmo(); gives the count moved. */
    public int reload(Player player) {
        int moved = 0;
        for (ItemStack stack : player.getInventory().items) {
            if (!stack.isEmpty() && stack.getItem() == usedAmmo()) {
                int taken = Math.min(stack.getCount(), getMaxAmmo() - ammo);
                stack.shrink(taken);
                ammo += taken;
                moved += taken;
            }
        }
        return moved;
    }

    /** Fires one round when loaded and below maxOverheat(); the heat rises by overheatValue(), never past the maximum. */
    public boolean shoot() {
        if (ammo <= 0 || heat >= maxOverheat()) {
            return false;
        }
        ammo--;
        heat = Math.min(heat + overheatValue(), maxOverheat());
        return true;
    }

    /** Hands the gun back: a TakeEvent with its display name and the rounds left in it, then it leaves the level. */
    public void take(Player player) {
        NeoForge.EVENT_BUS.post(new TakeEvent(player, getName().getString(), ammo));
        discard();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
