package net.obderio.entityeraser_re;

import net.obderio.entityeraser_re.util.EntityUtil;
import net.obderio.eraser_re_service.util.HiddenClassHelper;

// Helpers that the mod's items reach by index through HiddenClassHelper.invokeMethod.
public class SharedHiddenSecrets {
	public static HiddenClassHelper entityUtil = new EntityUtil();
}
