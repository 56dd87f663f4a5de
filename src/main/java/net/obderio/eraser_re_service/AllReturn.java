package net.obderio.eraser_re_service;

// Set by AllReturnPacket's handler; the service side reads it.
public class AllReturn {
	public static boolean allReturn = false;
}
