// Stand-in for Minecraft 1.20.1's Entity: alive until it is killed.
package net.minecraft.world.entity;

public class Entity {
	private boolean removed;

	public void m_6074_() {
		removed = true;
	}

	public boolean m_6084_() {
		return !removed;
	}
}
