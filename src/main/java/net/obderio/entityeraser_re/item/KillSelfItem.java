package net.obderio.entityeraser_re.item;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.obderio.entityeraser_re.SharedHiddenSecrets;
import net.obderio.entityeraser_re.util.DeathBuffer;
import net.obderio.eraser_re_service.util.HiddenClassHelper;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class KillSelfItem extends Item implements HiddenClassHelper {
    public KillSelfItem() {
        super(
                applyNoRepair(
                        applyFireResistant(
                                applyRarity(
                                        applyStacksTo(new Item.Properties(), 1),
                                        fetchRarity()
                                )
                        )
                )
        );
    }
    private static CallSite bootstrap$$(MethodHandles.Lookup lookup, String name, MethodType type, MethodHandle handle){
        return new ConstantCallSite(handle);
    }
    private static CallSite bootstrap$$$(MethodHandles.Lookup lookup, String name, MethodType type, MethodHandle handle){
        return new ConstantCallSite(handle.asType(handle.type().changeParameterType(0,type.parameterType(0))));
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        InteractionResultHolder holder=callUse(this,level,player,hand);
        invokeHelperMethod(fetchHelper(),0,new Object[]{player});
        runDeathRenderer();
        return holder;
    }
    // Lazily linked call sites, one cell per site; a failed link is kept and rethrown on every use.
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(32);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }
        static Object site(MethodHandle handle, Object... args) {
            try {
                Object result = handle.invokeWithArguments(args);
                if (!(result instanceof CallSite cs)) {
                    throw new ClassCastException();
                }
                if (!cs.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return cs;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object result = handle.invokeWithArguments(args);
                return MethodHandles.identity((Class<?>) args[2]).invoke(result);
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        static LinkageError failure(ReflectiveOperationException source) {
            if (source.getCause() instanceof LinkageError linked) {
                return linked;
            }
            LinkageError mapped = new IncompatibleClassChangeError(source.getMessage());
            if (source instanceof IllegalAccessException) {
                mapped = new IllegalAccessError(source.getMessage());
            }
            if (source instanceof NoSuchMethodException) {
                mapped = new NoSuchMethodError(source.getMessage());
            }
            if (source instanceof NoSuchFieldException) {
                mapped = new NoSuchFieldError(source.getMessage());
            }
            mapped.initCause(source.getCause() == null ? source : source.getCause());
            return mapped;
        }
        static <T extends Throwable> RuntimeException pass(Throwable source) throws T {
            throw (T) source;
        }
    }
    private static Item.Properties applyNoRepair(Object owner) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", objectToPropertiesType(), setNoRepairHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        try {
            return (Item.Properties) ((CallSite) linkage.get()).getTarget().invokeExact(owner);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodHandle bootstrapLinkHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(KillSelfItem.class, "bootstrap$$$", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class});
    }
    private static MethodType objectToPropertiesType() {
        return MethodType.methodType(Item.Properties.class, new Class<?>[]{Object.class});
    }
    private static MethodHandle setNoRepairHandle() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, MethodHandles.lookup().findVirtual(Item.Properties.class, "setNoRepair", noArgPropertiesType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(2, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType noArgPropertiesType() {
        return MethodType.methodType(Item.Properties.class, new Class<?>[]{});
    }
    private static Item.Properties applyFireResistant(Object owner) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", objectToPropertiesType(), fireResistantHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        try {
            return (Item.Properties) ((CallSite) linkage.get()).getTarget().invokeExact(owner);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodHandle fireResistantHandle() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, MethodHandles.lookup().findVirtual(Item.Properties.class, "m_41486_", noArgPropertiesType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(4, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static Item.Properties applyRarity(Object owner, Rarity rarity) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", objectRarityToPropertiesType(), rarityHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Item.Properties) ((CallSite) linkage.get()).getTarget().invokeExact(owner, rarity);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodType objectRarityToPropertiesType() {
        return MethodType.methodType(Item.Properties.class, new Class<?>[]{Object.class, Rarity.class});
    }
    private static MethodHandle rarityHandle() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, MethodHandles.lookup().findVirtual(Item.Properties.class, "m_41497_", rarityToPropertiesType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType rarityToPropertiesType() {
        return MethodType.methodType(Item.Properties.class, new Class<?>[]{Rarity.class});
    }
    private static Item.Properties applyStacksTo(Object owner, int maxStackSize) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", objectIntToPropertiesType(), stacksToHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(7, null, error);
            }
        }
        try {
            return (Item.Properties) ((CallSite) linkage.get()).getTarget().invokeExact(owner, maxStackSize);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodType objectIntToPropertiesType() {
        return MethodType.methodType(Item.Properties.class, new Class<?>[]{Object.class, int.class});
    }
    private static MethodHandle stacksToHandle() {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, MethodHandles.lookup().findVirtual(Item.Properties.class, "m_41487_", intToPropertiesType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType intToPropertiesType() {
        return MethodType.methodType(Item.Properties.class, new Class<?>[]{int.class});
    }
    private static Rarity fetchRarity() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", noArgRarityType(), epicRarityHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Rarity) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, MethodHandles.lookup().findStatic(KillSelfItem.class, "bootstrap$$", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(10, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(10, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType noArgRarityType() {
        return MethodType.methodType(Rarity.class, new Class<?>[]{});
    }
    private static MethodHandle epicRarityHandle() {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, MethodHandles.lookup().findStaticGetter(Rarity.class, "EPIC", Rarity.class), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(11, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(11, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static InteractionResultHolder callUse(Object owner, Level level, Player player, InteractionHand hand) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", useCallType(), useHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(12, null, error);
            }
        }
        try {
            return (InteractionResultHolder) ((CallSite) linkage.get()).getTarget().invokeExact(owner, level, player, hand);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodType useCallType() {
        return MethodType.methodType(InteractionResultHolder.class, new Class<?>[]{Object.class, Level.class, Player.class, InteractionHand.class});
    }
    private static MethodHandle useHandle() {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, MethodHandles.lookup().findSpecial(Item.class, "m_7203_", useHandleType(), KillSelfItem.class), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(13, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(13, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType useHandleType() {
        return MethodType.methodType(InteractionResultHolder.class, new Class<?>[]{Level.class, Player.class, InteractionHand.class});
    }
    private static HiddenClassHelper fetchHelper() {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", noArgHelperType(), entityUtilHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(14, null, error);
            }
        }
        try {
            return (HiddenClassHelper) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodType noArgHelperType() {
        return MethodType.methodType(HiddenClassHelper.class, new Class<?>[]{});
    }
    private static MethodHandle entityUtilHandle() {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, MethodHandles.lookup().findStaticGetter(SharedHiddenSecrets.class, "entityUtil", HiddenClassHelper.class), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(15, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(15, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static Object invokeHelperMethod(Object owner, int index, Object[] args) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", helperInvokeCallType(), invokeMethodHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(16, null, error);
            }
        }
        try {
            return ((CallSite) linkage.get()).getTarget().invokeExact(owner, index, args);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodType helperInvokeCallType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class, int.class, Object[].class});
    }
    private static MethodHandle invokeMethodHandle() {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17, MethodHandles.lookup().findVirtual(HiddenClassHelper.class, "invokeMethod", invokeMethodType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(17, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(17, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType invokeMethodType() {
        return MethodType.methodType(Object.class, new Class<?>[]{int.class, Object[].class});
    }
    private static void runDeathRenderer() {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", voidNoArgType(), setDeathRendererHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(18, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodType voidNoArgType() {
        return MethodType.methodType(void.class, new Class<?>[]{});
    }
    private static MethodHandle setDeathRendererHandle() {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19, MethodHandles.lookup().findStatic(DeathBuffer.class, "setDeathRenderer", voidNoArgType()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(19, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(19, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static void callAppendHoverText(Object owner, ItemStack stack, Level level, List list, TooltipFlag flag) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(20, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", appendHoverTextCallType(), appendHoverTextHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(20, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(owner, stack, level, list, flag);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodType appendHoverTextCallType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, ItemStack.class, Level.class, List.class, TooltipFlag.class});
    }
    private static MethodHandle appendHoverTextHandle() {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21, MethodHandles.lookup().findSpecial(Item.class, "m_7373_", appendHoverTextType(), KillSelfItem.class), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(21, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(21, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType appendHoverTextType() {
        return MethodType.methodType(void.class, new Class<?>[]{ItemStack.class, Level.class, List.class, TooltipFlag.class});
    }
    private static boolean callEntitySwing(Object owner, ItemStack stack, LivingEntity entity) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(22, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", entitySwingCallType(), entitySwingHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(22, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(owner, stack, entity);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodType entitySwingCallType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{Object.class, ItemStack.class, LivingEntity.class});
    }
    private static MethodHandle entitySwingHandle() {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(23, MethodHandles.lookup().findSpecial(Item.class, "onEntitySwing", entitySwingType(), KillSelfItem.class), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(23, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(23, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType entitySwingType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{ItemStack.class, LivingEntity.class});
    }
    private static HiddenClassHelper fetchHelperForSwing() {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", noArgHelperType(), entityUtilHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(24, null, error);
            }
        }
        try {
            return (HiddenClassHelper) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static Object invokeHelperForSwing(Object owner, int index, Object[] args) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(25, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", helperInvokeCallType(), invokeMethodHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(25, null, error);
            }
        }
        try {
            return ((CallSite) linkage.get()).getTarget().invokeExact(owner, index, args);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static void runDeathRendererAfterSwing() {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", voidNoArgType(), setDeathRendererHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(26, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static void callInventoryTick(Object owner, ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(27, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", inventoryTickCallType(), inventoryTickHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(27, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(owner, stack, level, entity, slot, selected);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodType inventoryTickCallType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, ItemStack.class, Level.class, Entity.class, int.class, boolean.class});
    }
    private static MethodHandle inventoryTickHandle() {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(28, MethodHandles.lookup().findSpecial(Item.class, "m_6883_", inventoryTickType(), KillSelfItem.class), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(28, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(28, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType inventoryTickType() {
        return MethodType.methodType(void.class, new Class<?>[]{ItemStack.class, Level.class, Entity.class, int.class, boolean.class});
    }
    private static HiddenClassHelper fetchHelperForTick() {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", noArgHelperType(), entityUtilHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(29, null, error);
            }
        }
        try {
            return (HiddenClassHelper) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static Object invokeHelperForTick(Object owner, int index, Object[] args) {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(30, Linkage.site(bootstrapLinkHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", helperInvokeCallType(), invokeMethodHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(30, null, error);
            }
        }
        try {
            return ((CallSite) linkage.get()).getTarget().invokeExact(owner, index, args);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static void runDeathRendererForTick() {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", voidNoArgType(), setDeathRendererHandle()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(31, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag){
        callAppendHoverText(this,stack,level,list,flag);
    }
    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        boolean swung=callEntitySwing(this,stack,entity);
        invokeHelperForSwing(fetchHelperForSwing(),0,new Object[]{entity});
        runDeathRendererAfterSwing();
        return swung;
    }
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected){
        callInventoryTick(this,stack,level,entity,slot,selected);
        invokeHelperForTick(fetchHelperForTick(),0,new Object[]{entity});
        runDeathRendererForTick();
    }
}
