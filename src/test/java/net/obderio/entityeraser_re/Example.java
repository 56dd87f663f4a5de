package net.obderio.entityeraser_re;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PacketDistributor;
import net.obderio.entityeraser_re.init.EntityeraserReModItems;
import net.obderio.entityeraser_re.init.EntityeraserReModTabs;
import net.obderio.entityeraser_re.network.AllReturnPacket;
import net.obderio.entityeraser_re.util.DeathBuffer;
import net.obderio.eraser_re_service.AllReturn;

// Does Forge's and the game's part against the stand-in in stubs/, and prints what the mod gives back.
public class Example {
	public static void main(String[] args) {
		new EntityeraserReMod();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		bus.register(EntityeraserReModTabs.class);
		for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.f_256869_, CreativeModeTabs.f_256797_)) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
			bus.post(event);
			List<String> names = new ArrayList<>();
			event.getEntries().forEach(entry -> EntityeraserReModItems.REGISTRY.getEntries().stream().filter(item -> item.get() == entry).forEach(item -> names.add(item.getId().toString())));
			System.out.println(tab + " received " + names);
		}

		Item killSelf = EntityeraserReModItems.KILL_SELF.get();
		ItemStack stack = new ItemStack(killSelf);
		System.out.println("kill_self: max stack " + killSelf.m_41459_() + ", rarity " + killSelf.m_41460_(stack) + ", fire resistant " + killSelf.m_41475_() + ", repairable " + killSelf.isRepairable(stack));
		Level level = new Level();
		Player player = new Player();
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		InteractionResultHolder<ItemStack> result = killSelf.m_7203_(level, player, InteractionHand.MAIN_HAND);
		System.out.println("use: result " + result.m_19089_() + ", holds the used stack " + (result.m_19095_() == stack) + ", player alive " + player.m_6084_() + ", death renderer on " + DeathBuffer.deathRenderer);
		LivingEntity swinger = new LivingEntity();
		killSelf.onEntitySwing(stack, swinger);
		System.out.println("swing: swinger alive " + swinger.m_6084_());
		Entity carrier = new Entity();
		killSelf.m_6883_(stack, level, carrier, 0, true);
		System.out.println("inventory tick: carrier alive " + carrier.m_6084_());
		List<Component> tooltip = new ArrayList<>();
		killSelf.m_7373_(stack, level, tooltip, TooltipFlag.f_256752_);
		System.out.println("tooltip lines added: " + tooltip.size());

		for (boolean value : new boolean[] {true, false}) {
			EntityeraserReMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new AllReturnPacket(value));
			System.out.println("sent AllReturnPacket(" + value + "): allReturn " + AllReturn.allReturn);
		}
	}
}
