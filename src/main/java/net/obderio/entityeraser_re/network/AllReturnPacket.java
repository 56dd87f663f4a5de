/*
 * Carries one boolean flag over a Forge network channel and, when handled, stores it in the static
 * allReturn field of AllReturn. Every buffer access, field read, supplier call and context call
 * goes through a method handle. Each helper builds that handle or a ConstantCallSite on first use,
 * caches it in its own slot of Linkage.cells, and calls it with invokeExact afterwards. A failed
 * lookup is cached as a LinkageError and rethrown on every later call. Helpers resolve their own
 * dependencies lazily, so callers may use them in any order.
 */
package net.obderio.entityeraser_re.network;

import io.netty.buffer.ByteBuf;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Supplier;

import net.obderio.eraser_re_service.AllReturn;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class AllReturnPacket {
    /**
     * The getter handle finds this field by the string "allReturn", so renaming it breaks encoding
     * and handling at runtime, not at compile time.
     */
    private final boolean allReturn;

    public AllReturnPacket(boolean allReturn) {
        this.allReturn = allReturn;
    }

    /**
     * Decoding constructor: reads exactly one boolean, matching the single write in toBytes; the
     * read and write order must stay in step.
     */
    public AllReturnPacket(FriendlyByteBuf buf) {
        this.allReturn = readBooleanSite(buf);
    }

    /**
     * Writes the flag as one boolean; the ByteBuf returned by writeBoolean is discarded.
     */
    public void toBytes(FriendlyByteBuf buf) {
        writeBooleanSite(buf, getAllReturn(this));
    }

    /**
     * The queued runnable sets the static flag later on the context's work queue, while
     * setPacketHandled(true) runs right away, so the packet is marked handled before the store is
     * guaranteed to have happened. The context supplier is called twice, through slots 7 and 9.
     */
    public void handler(Supplier<NetworkEvent.Context> ctx) {
        enqueueWork(contextForWorkSite(ctx), () -> setStaticAllReturn(getAllReturnFromHandler(this)));
        setPacketHandled(contextForHandledSite(ctx), true);
    }

    /**
     * Returns the target unchanged, so the site type must already equal the handle type; only slot
     * 12 uses it, where both are (boolean)void.
     */
    private static CallSite bootstrap$$(MethodHandles.Lookup caller, String name, MethodType type, MethodHandle info) {
        return new ConstantCallSite(info);
    }

    // Widens the receiver parameter of the target to the call site's first parameter type.
    private static CallSite bootstrap$$$(MethodHandles.Lookup caller, String name, MethodType type, MethodHandle info) {
        // For the readBoolean handle (FriendlyByteBuf)boolean and site type (Object)boolean the
        // result is (Object)boolean, which casts the argument on each call, so an argument of
        // another class fails with ClassCastException.
        return new ConstantCallSite(info.asType(info.type().changeParameterType(0, type.parameterType(0))));
    }

    private static boolean readBooleanSite(Object buf) {
        // Slot 0 holds this call site; null means no resolution has been tried yet.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Arguments reach the bootstrap as (lookup, name, site type, target); Linkage.site
                // checks the built target against the site type at index 2.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", objectToBooleanType(), readBooleanHandle()),
                        null);
            } catch (LinkageError error) {
                // Caching the error means later calls rethrow it at once instead of retrying
                // resolution. This also catches a cached error rethrown by bootstrapMethod or
                // readBooleanHandle.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static types to equal the site type (Object)boolean
            // exactly; changing the parameter or the cast raises WrongMethodTypeException.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(buf);
        } catch (Throwable thrown) {
            // Rethrows whatever the target threw, checked or not, without wrapping it.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves bootstrap$$$ once in slot 1; every site except slot 12 is built through it.
     */
    private static MethodHandle bootstrapMethod() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(AllReturnPacket.class, "bootstrap$$$", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                // Reflective exceptions become the matching LinkageError, so the cache holds only
                // one error type.
                linked = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(1, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // Matches the parameter list of both bootstrap methods; findStatic needs the exact type,
        // return included.
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class});
    }

    private static MethodType objectToBooleanType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{Object.class});
    }

    /**
     * Slot 2; the handle takes the FriendlyByteBuf receiver as its first parameter.
     */
    private static MethodHandle readBooleanHandle() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        MethodHandles.lookup().findVirtual(FriendlyByteBuf.class, "readBoolean", readBooleanHandleType()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(2, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(2, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType readBooleanHandleType() {
        return MethodType.methodType(boolean.class, new Class<?>[]{});
    }

    /**
     * The ByteBuf return mirrors the declared return type of FriendlyByteBuf.writeBoolean, which
     * the handle type in writeBooleanHandleType requires.
     */
    private static ByteBuf writeBooleanSite(Object buf, boolean value) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", writeBooleanSiteType(), writeBooleanHandle()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            // The cast and arguments must match (Object, boolean)ByteBuf exactly for invokeExact.
            return (ByteBuf) ((CallSite) linked.get()).getTarget().invokeExact(buf, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType writeBooleanSiteType() {
        return MethodType.methodType(ByteBuf.class, new Class<?>[]{Object.class, boolean.class});
    }

    /**
     * Slot 4; findVirtual fails if the return type in writeBooleanHandleType differs from the
     * declared one.
     */
    private static MethodHandle writeBooleanHandle() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        MethodHandles.lookup().findVirtual(FriendlyByteBuf.class, "writeBoolean", writeBooleanHandleType()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(4, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(4, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType writeBooleanHandleType() {
        return MethodType.methodType(ByteBuf.class, new Class<?>[]{boolean.class});
    }

    /**
     * Slot 5, used when encoding; getAllReturnFromHandler reads the same field through its own
     * slot.
     */
    private static boolean getAllReturn(Object packet) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", objectToBooleanType(), allReturnGetterHandle()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(packet);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 6; the getter handle is shared by the sites in slots 5 and 15.
     */
    private static MethodHandle allReturnGetterHandle() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        MethodHandles.lookup().findGetter(AllReturnPacket.class, "allReturn", boolean.class), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(6, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(6, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Calls Supplier.get on the handler's supplier; the Object result is later cast to
     * NetworkEvent.Context by the enqueueWork site.
     */
    private static Object contextForWorkSite(Object supplier) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", objectToObjectType(), supplierGetHandle()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(supplier);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectToObjectType() {
        return MethodType.methodType(Object.class, new Class<?>[]{Object.class});
    }

    /**
     * Supplier.get is erased to ()Object, so the lookup uses noArgsObjectType; slots 7 and 9 share
     * this handle.
     */
    private static MethodHandle supplierGetHandle() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, MethodHandles.lookup().findVirtual(Supplier.class, "get", noArgsObjectType()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(8, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(8, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType noArgsObjectType() {
        return MethodType.methodType(Object.class, new Class<?>[]{});
    }

    /**
     * Same call as contextForWorkSite but cached in slot 9, so each site resolves once on its own.
     */
    private static Object contextForHandledSite(Object supplier) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", objectToObjectType(), supplierGetHandle()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(supplier);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The site widens the Context receiver to Object; the returned future is ignored by handler.
     */
    private static CompletableFuture<?> enqueueWork(Object ctx, Runnable runnable) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", enqueueWorkSiteType(), enqueueWorkHandle()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            // The raw CompletableFuture cast keeps the static type equal to the site's return
            // type.
            return (CompletableFuture) ((CallSite) linked.get()).getTarget().invokeExact(ctx, runnable);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType enqueueWorkSiteType() {
        return MethodType.methodType(CompletableFuture.class, new Class<?>[]{Object.class, Runnable.class});
    }

    private static MethodHandle enqueueWorkHandle() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        MethodHandles.lookup().findVirtual(NetworkEvent.Context.class, "enqueueWork", enqueueWorkHandleType()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(11, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(11, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType enqueueWorkHandleType() {
        return MethodType.methodType(CompletableFuture.class, new Class<?>[]{Runnable.class});
    }

    /**
     * Slot 12 uses the plain bootstrap because the site type (boolean)void already equals the
     * static setter's type.
     */
    private static void setStaticAllReturn(boolean value) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(bootstrapMethodPlain(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", booleanToVoidType(), staticAllReturnSetterHandle()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 13 holds bootstrap$$, resolved like bootstrapMethod.
     */
    private static MethodHandle bootstrapMethodPlain() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13,
                        MethodHandles.lookup().findStatic(AllReturnPacket.class, "bootstrap$$", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(13, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(13, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType booleanToVoidType() {
        return MethodType.methodType(void.class, new Class<?>[]{boolean.class});
    }

    /**
     * findStaticSetter fails if the field is final or not accessible from this class's lookup;
     * that failure is cached as a LinkageError.
     */
    private static MethodHandle staticAllReturnSetterHandle() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        MethodHandles.lookup().findStaticSetter(AllReturn.class, "allReturn", boolean.class), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(14, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(14, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Runs inside the queued runnable, so the field is read when the work runs; since the field is
     * final, the value is the one decoded.
     */
    private static boolean getAllReturnFromHandler(Object packet) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", objectToBooleanType(), allReturnGetterHandle()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(packet);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 16; after widening, the target takes the context as Object and the flag as boolean.
     */
    private static void setPacketHandled(Object ctx, boolean handled) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(bootstrapMethod(), MethodHandles.lookup(), "\b\b\b\b\b\b\b\b\b", objectBooleanToVoidType(), setPacketHandledHandle()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(ctx, handled);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectBooleanToVoidType() {
        return MethodType.methodType(void.class, new Class<?>[]{Object.class, boolean.class});
    }

    private static MethodHandle setPacketHandledHandle() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        MethodHandles.lookup().findVirtual(NetworkEvent.Context.class, "setPacketHandled", booleanToVoidType()),
                        null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(17, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(17, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    // Lazily resolved call sites and method handles, cached once per slot.
    private static final class Linkage {
        /**
         * Eighteen slots, indexes 0 to 17, each owned by one helper; a new helper needs an unused
         * index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(18);
        /**
         * Holds the resolved CallSite or MethodHandle; null when resolution failed.
         */
        final Object value;
        /**
         * Set only when resolution failed; get throws it in place of returning value.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs an entry only into an empty slot and the current entry is
         * returned, so when threads race the first stored entry wins and every caller gets that
         * same one.
         */
        static Linkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        /**
         * Throws the cached error on every call, so one failed lookup fails all later uses of that
         * slot the same way.
         */
        Object get() {
            if (error != null)
                throw error;
            return value;
        }

        /**
         * Casts nothing blindly: a result that is not a CallSite raises ClassCastException, and a
         * target whose type differs from args[2] raises WrongMethodTypeException. Errors propagate
         * as thrown; any other throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bsm, Object... args) {
            try {
                Object result = bsm.invokeWithArguments(args);
                if (!(result instanceof CallSite))
                    throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters, Lookup first, then passes its result
         * through the identity handle for the class in args[2], which casts it to that class.
         */
        static Object constant(MethodHandle bsm, Object... args) {
            try {
                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as is. Otherwise the exception type
         * picks the error, defaulting to IncompatibleClassChangeError; for example, a
         * NoSuchFieldException becomes a NoSuchFieldError with the same message.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            if (ex.getCause() instanceof LinkageError)
                return (LinkageError) ex.getCause();

            LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException)
                error = new IllegalAccessError(ex.getMessage());
            if (ex instanceof NoSuchMethodException)
                error = new NoSuchMethodError(ex.getMessage());
            if (ex instanceof NoSuchFieldException)
                error = new NoSuchFieldError(ex.getMessage());
            // The new error's cause is the original cause, or the exception itself when it has
            // none.
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

        /**
         * The cast to T is erased, so the throwable is rethrown unchanged, even a checked one. The
         * RuntimeException return type lets callers write throw pass(...), though the method never
         * returns.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
