package net.obderio.eraser_re_service.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

// Reaches a class that cannot be named (such as a hidden class) through its own declared methods, by index.
public interface HiddenClassHelper {
	default Object invokeMethod(int index, Object... args) {
		Method[] methods = getClass().getDeclaredMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName).thenComparing(Method::toString));
		Method method = methods[index];
		method.setAccessible(true);
		try {
			return method.invoke(this, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Error error)
				throw error;
			throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
