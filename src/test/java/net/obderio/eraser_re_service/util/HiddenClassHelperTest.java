package net.obderio.eraser_re_service.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class HiddenClassHelperTest {
	private static class Helper implements HiddenClassHelper {
		private String second(String value) {
			return "second " + value;
		}

		private String first(String value) {
			return "first " + value;
		}

		private void fails() {
			throw new IllegalArgumentException("fails");
		}
	}

	@Test
	void callsTheOwnDeclaredMethodAtThatIndexByNameAndPassesOnWhatItThrows() {
		Helper helper = new Helper();
		assertEquals("first a", helper.invokeMethod(1, "a"));
		assertEquals("second b", helper.invokeMethod(2, "b"));
		assertThrows(IllegalArgumentException.class, () -> helper.invokeMethod(0));
	}
}
