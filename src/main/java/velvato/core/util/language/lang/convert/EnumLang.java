/*
 * Each constant owns a message map that the static init fills from its classpath resource, and
 * init stops with FileNotFoundException at the first missing resource; isLoaded is true once any
 * key has been read.
 */
package velvato.core.util.language.lang.convert;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The languages the plugin ships. init reads each one's lang/<code>.lang, made of key=value lines.
 */
public enum EnumLang {

	EN_US("en_US");

	private final String code;
	private final Map<String, String> messages = new HashMap<String, String>();

	EnumLang(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public boolean isLoaded() {
		return !messages.isEmpty();
	}

	public static void init() throws IOException {
		for (EnumLang lang : values()) {
			InputStream in = EnumLang.class.getResourceAsStream("/lang/" + lang.code + ".lang");
			if (in == null) {
				throw new FileNotFoundException("lang/" + lang.code + ".lang");
			}
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					int split = line.indexOf('=');
					// split > 0 skips lines with no = and lines starting with =; a=b=c stores key
					// a with value b=c, nothing is trimmed, and a repeated key keeps its last
					// value.
					if (split > 0) {
						lang.messages.put(line.substring(0, split), line.substring(split + 1));
					}
				}
			}
		}
	}

}
