package net.obderio.entityeraser_re.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.obderio.entityeraser_re.EntityeraserReMod;
import net.obderio.entityeraser_re.init.EntityeraserReModItems;
import net.obderio.entityeraser_re.util.DeathBuffer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KillSelfItemTest {
	private static Item killSelf;
	private final ItemStack stack = new ItemStack(killSelf);

	@BeforeAll
	static void loadMod() {
		new EntityeraserReMod();
		killSelf = EntityeraserReModItems.KILL_SELF.get();
	}

	@BeforeEach
	void switchDeathRendererOff() {
		DeathBuffer.deathRenderer = false;
	}

	@Test
	void useKillsTheUserAndReturnsWhatItemUseReturned() {
		Player player = new Player();
		player.m_21008_(InteractionHand.OFF_HAND, stack);
		InteractionResultHolder<ItemStack> result = killSelf.m_7203_(new Level(), player, InteractionHand.OFF_HAND);
		assertEquals(InteractionResult.PASS, result.m_19089_());
		assertSame(stack, result.m_19095_());
		assertFalse(player.m_6084_());
		assertTrue(DeathBuffer.deathRenderer);
	}

	@Test
	void swingKillsTheSwinger() {
		LivingEntity swinger = new LivingEntity();
		assertFalse(killSelf.onEntitySwing(stack, swinger));
		assertFalse(swinger.m_6084_());
		assertTrue(DeathBuffer.deathRenderer);
	}

	@Test
	void inventoryTickKillsTheCarrier() {
		Entity carrier = new Entity();
		killSelf.m_6883_(stack, new Level(), carrier, 3, false);
		assertFalse(carrier.m_6084_());
		assertTrue(DeathBuffer.deathRenderer);
	}

	@Test
	void stacksToOneEpicFireResistantWithoutRepair() {
		assertEquals(1, killSelf.m_41459_());
		assertEquals(Rarity.EPIC, killSelf.m_41460_(stack));
		assertTrue(killSelf.m_41475_());
		assertFalse(killSelf.isRepairable(stack));
	}
}
