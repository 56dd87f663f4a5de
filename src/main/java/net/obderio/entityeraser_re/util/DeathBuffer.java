package net.obderio.entityeraser_re.util;

// The mod's death rendering state, read by the client's renderer.
public class DeathBuffer {
	public static boolean deathRenderer = false;

	public static void setDeathRenderer() {
		deathRenderer = true;
	}
}
