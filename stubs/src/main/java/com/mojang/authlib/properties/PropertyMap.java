// Stand-in for the server's authlib: only what VelvaToAPI calls.
package com.mojang.authlib.properties;

import java.util.HashMap;

public class PropertyMap extends HashMap<String, Property> {

	private static final long serialVersionUID = 1L;
}
