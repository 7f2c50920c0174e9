// Example host: does NeoForge's part of loading the mod inside Minecraft, which can't run here, and then plays
// each gun once: placed from its box, aimed, loaded, fired until hot, drawn for one frame and taken back.
package example;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.meowratic_works.fmgii.init.FMGIIItems;
import net.meowratic_works.fmgii.mg.MgEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import pack.meowratic_works.fmgii_gp.FMGIIGermanPack;
import pack.meowratic_works.fmgii_gp.FMGIIGermanPackClient;
import pack.meowratic_works.fmgii_gp.events.OnPlacedMg;
import pack.meowratic_works.fmgii_gp.events.listener.OnTakeGun;
import pack.meowratic_works.fmgii_gp.init.FMGIIGPRenderers;

public final class ExampleHost {
    /** What a caller needs of the loaded mod. */
    public record Loaded(ModContainer container, Map<EntityType<?>, EntityRendererProvider<?>> renderers, ServerLevel level, CreativeModeTab tab) {
    }

    private static Loaded loaded;

    /** Loads the mod once per JVM, as the loader would, for the player of that name; a later call gives the same mod back. */
    public static synchronized Loaded load(String userName) {
        Minecraft.getInstance().setUser(new User(userName));
        if (loaded == null) {
            IEventBus modBus = BusBuilder.builder().build();
            FMGIIItems.REGISTRY.register(modBus);
            ModContainer container = new ModContainer("fmgii_gp");
            new FMGIIGermanPack(modBus, container);
            new FMGIIGermanPackClient(container);
            // NeoForge finds @EventBusSubscriber classes by scanning the mod, but this host
            // registers only the four listed. A new subscriber class has to be added to this list.
            for (Class<?> subscriber : List.of(FMGIIGermanPackClient.class, FMGIIGPRenderers.class, OnPlacedMg.class, OnTakeGun.class)) {
                // As the loader does: each @EventBusSubscriber class goes on the bus that its annotation names.
                boolean onModBus = subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD;
                (onModBus ? modBus : NeoForge.EVENT_BUS).register(subscriber);
            }
            // NeoForge posts one RegisterEvent per registry, while this host posts a single one.
            modBus.post(new RegisterEvent());
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new FMLClientSetupEvent());
            EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("fmgii_gp", "mggp_tab"));
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
            loaded = new Loaded(container, renderers.getRenderers(), new ServerLevel(), tab);
        }
        return loaded;
    }

    /** Draws one frame of the entity through a renderer from the provider the mod registered for its type, and gives the renderer back. */
    @SuppressWarnings("unchecked")
    public static EntityRenderer<Entity> renderFrame(Loaded mod, Entity entity, float partialTick, MultiBufferSource buffers) {
        EntityRendererProvider<Entity> provider = (EntityRendererProvider<Entity>) mod.renderers().get(entity.getType());
        EntityRenderer<Entity> renderer = provider.create(new EntityRendererProvider.Context());
        renderer.render(entity, entity.getYRot(), partialTick, new PoseStack(), buffers, 0xF000F0);
        return renderer;
    }

    public static void main(String[] args) {
        Loaded mod = load(args.length > 0 ? args[0] : "Dev");
        ServerLevel level = mod.level();
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        Player player = new Player(level, Minecraft.getInstance().getUser().getName());
        player.setPos(0.5, 1, 0.5);
        player.setYRot(30);
        player.setXRot(60);
        for (ItemStack box : mod.tab().getDisplayItems()) {
            player.getInventory().add(box.copy());
        }
        for (int i = 0; i < 4; i++) {
            player.getInventory().add(new ItemStack(FMGIIItems.MEDIUM_BULLET.get(), 64));
        }
        player.getInventory().add(new ItemStack(FMGIIItems.AA_BULLET.get(), 64));
        player.getInventory().add(new ItemStack(FMGIIItems.CAL_50.get(), 64));

        for (ItemStack shown : mod.tab().getDisplayItems()) {
            Item box = shown.getItem();
            player.getInventory().selected = player.getInventory().items.indexOf(
                    player.getInventory().items.stream().filter(stack -> stack.getItem() == box).findFirst().orElseThrow());
            NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
            MgEntity gun = (MgEntity) level.getAllEntities().get(level.getAllEntities().size() - 1);
            String name = gun.getName().getString();
            System.out.printf("%s placed at (%.2f, %.2f, %.2f) facing yaw %.1f; boxes left: %d%n",
                    name, gun.getX(), gun.getY(), gun.getZ(), gun.getYRot(), player.getInventory().countItem(box));

            gun.aim(15, -10);
            int rounds = gun.reload(player);
            int fired = 0;
            while (gun.getHeat() < gun.maxOverheat()) {
                if (gun.shoot()) {
                    fired++;
                } else if (gun.reload(player) == 0) {
                    break;
                }
            }
            System.out.printf("  aimed toward yaw 15 pitch -10, turret now at yaw %.1f pitch %.1f; loaded %d, fired %d, %d rounds left, heat %.1f of %.1f%n",
                    gun.getTurretYaw(), gun.getTurretPitch(), rounds, fired, gun.getAmmo(), gun.getHeat(), gun.maxOverheat());

            int smokeBefore = level.getParticles().size();
            renderFrame(mod, gun, 0.5f, renderType -> new VertexConsumer() {});
            System.out.printf("  drawn: camera slot 0 at (%.2f, %.2f, %.2f), smoke puffs %d%n", gun.clientCameraPositions[0].x,
                    gun.clientCameraPositions[0].y, gun.clientCameraPositions[0].z, level.getParticles().size() - smokeBefore);

            Item ammo = gun.usedAmmo();
            int roundsBefore = player.getInventory().countItem(ammo);
            gun.take(player);
            System.out.printf("  taken back: %d box, %d rounds; %d %s guns still in the level%n",
                    player.getInventory().countItem(box), player.getInventory().countItem(ammo) - roundsBefore,
                    level.getAllEntities().size(), name);
        }
    }
}
