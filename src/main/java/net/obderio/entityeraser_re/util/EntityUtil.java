package net.obderio.entityeraser_re.util;

import net.minecraft.world.entity.Entity;
import net.obderio.eraser_re_service.util.HiddenClassHelper;

// Method 0 (its only method): kills the entity it is given.
public class EntityUtil implements HiddenClassHelper {
	public void kill(Entity entity) {
		entity.m_6074_();
	}
}
