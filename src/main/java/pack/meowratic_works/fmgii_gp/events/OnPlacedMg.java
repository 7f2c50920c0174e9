/*
 * Spawns an entity chosen by the held item when a player right-clicks while aiming at a block, and
 * does this on the server only. onRightClickItem drops client-side calls and calls from a hand
 * other than the one in use, ray-casts 5 blocks and forwards a block hit to execute. The public
 * execute overload enters the same path with a null event. execute maps the main-hand item through
 * PlacementRegistry.ITEM_TO_ENTITY, puts the new entity on the free block beside the hit face and
 * turns it to the player's yaw. It then plays an anvil sound, adds the entity to the level and
 * takes one item from non-creative players.
 */
package pack.meowratic_works.fmgii_gp.events;

import javax.annotation.Nullable;

import net.meowratic_works.fmgii.mg.MgEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import pack.meowratic_works.fmgii_gp.init.PlacementRegistry;

@EventBusSubscriber
public class OnPlacedMg {
   @SubscribeEvent
   public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
      if (!event.getLevel().isClientSide()) {
         // 检查是否为主手
         Player player = event.getEntity();
         if (event.getHand() != player.getUsedItemHand()) {
            return; // 副手直接返回
         }

         // Reach is 5 blocks and fluids are ignored; a miss in the air still comes back as a block
         // hit, of type MISS, so only a BLOCK hit places anything.
         HitResult hit = player.pick(5, 0, false);
         if (hit instanceof BlockHitResult blockHit && hit.getType() == HitResult.Type.BLOCK) {
            // The exact hit point is passed on only to position the placement sound; the spawn
            // spot comes from the hit block and its face.
            Vec3 pos = blockHit.getLocation();
            execute(event, event.getLevel(), pos.x, pos.y, pos.z, player, blockHit);
         }
      }
   }

   /**
    * For callers that have no event; forwards to the same placement logic with a null event.
    */
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, BlockHitResult blockHit) {
      execute(null, world, x, y, z, entity, blockHit);
   }

   private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity,
         BlockHitResult blockHit) {
      if (entity == null)
         return;
      // The item always comes from the main hand, whichever hand fired the event; a caller that is
      // not a LivingEntity gets an empty stack.
      ItemStack usedItem = entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY;

      EntityType<?> type = PlacementRegistry.ITEM_TO_ENTITY.get(usedItem.getItem());

      if (type != null) {
         if (world instanceof ServerLevel serverLevel) {

            // This is the neighbour of the clicked face: clicking the top of the block at (3, 64,
            // 7) gives (3, 65, 7).
            BlockPos placePos = blockHit.getBlockPos().relative(blockHit.getDirection());

            // Uses the centre of that block on x and z and its floor on y, so (3, 65, 7) becomes
            // (3.5, 65.0, 7.5).
            double px = placePos.getX() + 0.5;
            double py = placePos.getY();
            double pz = placePos.getZ() + 0.5;
            BlockState state = serverLevel.getBlockState(placePos);
            // An occupied target such as stone returns here, before the item is consumed; air and
            // other replaceable states let placement go on.
            if (!state.canBeReplaced()) {
               return;
            }
            Entity entityinstance = type.create(serverLevel);
            if (entityinstance != null) {
                entityinstance.setPos(px, py, pz);

                // 沿视线方向水平偏移0.3格
                Vec3 look = entity.getLookAngle();
                // getLookAngle is a unit vector that includes pitch, so the horizontal nudge is
                // the full 0.3 only when looking level. Facing +x while level moves 3.5 to 3.8;
                // looking 60 degrees down shrinks the nudge to 0.15.
                entityinstance.setPos(
                entityinstance.getX() + look.x * 0.3,
                entityinstance.getY(),
                entityinstance.getZ() + look.z * 0.3);

                float yaw = entity.getYRot();

                entityinstance.setYRot(yaw);
                entityinstance.setXRot(0.0F);

                if (entityinstance instanceof MgEntity mgEntity) {
                    mgEntity.setDefaultYaw(yaw);
                }

                entityinstance.setYBodyRot(yaw);
                entityinstance.setYHeadRot(yaw);
                // The previous-tick rotations match the current ones, so interpolation on the
                // first frames starts from the placed angle instead of turning from zero.
                entityinstance.yRotO = yaw;
                entityinstance.xRotO = 0.0F;

                if (entityinstance instanceof LivingEntity living) {
                    living.yBodyRotO = yaw;
                    living.yHeadRotO = yaw;
                }

                if (world instanceof Level level) {
                    level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.anvil.place")), SoundSource.NEUTRAL, 1, 1);
                }
                serverLevel.addFreshEntity(entityinstance);
            }
         }
         // Creative players keep the item; shrink changes the held main-hand stack itself.
         if (entity instanceof Player player && !player.getAbilities().instabuild) {
            usedItem.shrink(1);
         }
      }
   }
}
