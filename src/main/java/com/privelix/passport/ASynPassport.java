/*
 * Static slot for the passport handler; it stays null until initSDK stores one.
 */
package com.privelix.passport;

import com.privelix.handler.PPHandler;

public class ASynPassport
{
	public static PPHandler ppHandler = null;

	public static void initSDK(PPHandler handler)
	{
		ppHandler = handler;
	}
}
