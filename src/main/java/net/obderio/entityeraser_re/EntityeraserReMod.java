package net.obderio.entityeraser_re;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.obderio.entityeraser_re.init.EntityeraserReModItems;
import net.obderio.entityeraser_re.init.EntityeraserReModTabs;
import net.obderio.entityeraser_re.network.AllReturnPacket;

@Mod("entityeraser_re")
public class EntityeraserReMod {
	public static final String MODID = "entityeraser_re";
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public EntityeraserReMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		EntityeraserReModItems.REGISTRY.register(bus);
		EntityeraserReModTabs.REGISTRY.register(bus);
		PACKET_HANDLER.registerMessage(0, AllReturnPacket.class, AllReturnPacket::toBytes, AllReturnPacket::new, AllReturnPacket::handler);
	}
}
