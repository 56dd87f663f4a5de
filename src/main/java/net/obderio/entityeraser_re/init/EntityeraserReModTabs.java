/*
 * Adds this mod's items to one existing creative tab, and holds a deferred creative-tab register
 * under the namespace entityeraser_re. Forge calls buildTabContentsVanilla on the mod event bus
 * once for each tab being built. If that tab's key is the one returned by targetTabKey, the method
 * resolves the ENTITY_ERASER and KILL_SELF registry objects to items and adds them in that order.
 */
package net.obderio.entityeraser_re.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityeraserReModTabs {
	/**
	 * This class adds no entries to the register itself.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "entityeraser_re");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent event) {
		// Keys are compared by reference with ==, and for every other tab the event is ignored.
		if (tabKeyOf(event) == targetTabKey()) {
			// The eraser is added before the kill-self item, so it comes first in the tab.
			addItem( event,(ItemLike) resolveItem(entityEraserItem()));
			addItemOther( event,(ItemLike) resolveOtherItem(killSelfItem()));
		}
	}

	private static ResourceKey tabKeyOf(Object event) {
		return ((BuildCreativeModeTabContentsEvent) event).getTabKey();
	}

	private static ResourceKey targetTabKey() {
		return CreativeModeTabs.f_256869_;
	}

	private static RegistryObject entityEraserItem() {
		return EntityeraserReModItems.ENTITY_ERASER;
	}

	private static RegistryObject killSelfItem() {
		return EntityeraserReModItems.KILL_SELF;
	}

	/**
	 * Forge's RegistryObject.get throws if the entry is not yet registered, so this must run after
	 * item registration.
	 */
	private static Object resolveItem(Object holder) {
		return ((RegistryObject) holder).get();
	}

	private static Object resolveOtherItem(Object holder) {
		return ((RegistryObject) holder).get();
	}

	/**
	 * Both add helpers make the same event call.
	 */
	private static void addItem(Object target, ItemLike item) {
		((BuildCreativeModeTabContentsEvent) target).m_246326_(item);
	}

	private static void addItemOther(Object target, ItemLike item) {
		((BuildCreativeModeTabContentsEvent) target).m_246326_(item);
	}

}
