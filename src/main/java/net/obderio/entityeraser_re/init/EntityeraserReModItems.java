package net.obderio.entityeraser_re.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.obderio.entityeraser_re.EntityeraserReMod;
import net.obderio.entityeraser_re.item.KillSelfItem;

public class EntityeraserReModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, EntityeraserReMod.MODID);
	public static final RegistryObject<Item> ENTITY_ERASER = REGISTRY.register("entity_eraser", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> KILL_SELF = REGISTRY.register("kill_self", () -> new KillSelfItem());
}
