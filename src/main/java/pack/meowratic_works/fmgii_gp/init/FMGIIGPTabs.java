/*
 * Registers one creative tab under fmgii_gp, titled by a translation key, with the CAL_50 ammo
 * item as its icon and the five box items listed in order.
 */
package pack.meowratic_works.fmgii_gp.init;

import net.meowratic_works.fmgii.init.FMGIIItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class FMGIIGPTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "fmgii_gp");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MGGP_TAB = REGISTRY.register("mggp_tab",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.fmgii_gp.mggp_tab")).icon(() -> new ItemStack(FMGIIItems.CAL_50.get())).displayItems((parameters, tabData) -> {
				tabData.accept(FMGIIGPItems.GUN_BOX.get());
				tabData.accept(FMGIIGPItems.GUN_BOX2.get());
				tabData.accept(FMGIIGPItems.GUN_BOX3.get());
				tabData.accept(FMGIIGPItems.GUN_BOX4.get());
				tabData.accept(FMGIIGPItems.GUN_BOX5.get());
			}).build());
}
