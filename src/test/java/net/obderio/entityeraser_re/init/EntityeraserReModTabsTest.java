package net.obderio.entityeraser_re.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.obderio.entityeraser_re.EntityeraserReMod;
import org.junit.jupiter.api.Test;

class EntityeraserReModTabsTest {
	@Test
	void toolsAndUtilitiesReceivesEntityEraserThenKillSelfAndOtherTabsNothing() {
		new EntityeraserReMod();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		bus.register(EntityeraserReModTabs.class);
		BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
		BuildCreativeModeTabContentsEvent combat = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_);
		bus.post(tools);
		bus.post(combat);
		assertEquals(List.of(EntityeraserReModItems.ENTITY_ERASER.get(), EntityeraserReModItems.KILL_SELF.get()), tools.getEntries());
		assertEquals(List.of(), combat.getEntries());
	}
}
